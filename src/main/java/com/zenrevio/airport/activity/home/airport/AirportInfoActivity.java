/*
 * Shows a paged, pull-to-refresh list of messages for the airport saved under SELECTEDAIRPORTBEAN,
 * with each row giving a title and an issue time. onRefresh loads page 1 and replaces the list.
 * onLoadMore appends the next page while the last response reports more pages. Both keep the
 * newest response in airportInfo for the next page check, and tapping a row opens that message in
 * AirportBigScreenActivity.
 */
package com.zenrevio.airport.activity.home.airport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.more.AirportBigScreenActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportInfo;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AirportBigScreen;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.TitleBar;
import com.zenrevio.airport.widget.loadmoreview.ListView;
import com.zenrevio.airport.widget.loadmoreview.LoadMoreFooter;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AirportInfoActivity extends MosActivity implements LoadMoreFooter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.title)
    TitleBar mTitlebar;
    @BindView(R.id.airport_info_listview)
    ListView airportInfoListview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private AirportInfoAdapter airportInfoAdapter;

    /**
     * Backing list shared with the adapter. It is only cleared or appended to in place, followed
     * by a notify, and is never replaced.
     */
    List<AirportBigScreen> data = new ArrayList<>();


    /**
     * Last page response, whose page number and page count decide whether another page exists. It
     * is null until the first load succeeds.
     */
    private AirportInfo airportInfo;
    private LoadMoreFooter loadMoreFooter;
    private AirportBean mAirportBean;

    public static void start(Context context) {
        Intent starter = new Intent(context, AirportInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_info);
        initData();
    }

    private void initData() {
        // The airport chosen elsewhere is stored as JSON. With nothing stored, mAirportBean stays
        // null and the title is left unchanged.
        String selected = SharedHelper.getString("SELECTEDAIRPORTBEAN");
        if (!TextUtils.isEmpty(selected)) {
            mAirportBean = GsonUtils.fromJson(selected, AirportBean.class);
        }
        if (mAirportBean != null) mTitlebar.setTitle(mAirportBean.getAirportName());
        airportInfoAdapter = new AirportInfoAdapter(mContext, data);
        // The footer is built before onRefresh runs, since onRefresh sets its state straight away.
        loadMoreFooter = new LoadMoreFooter(mContext, airportInfoListview, this);
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshing(true);
        onRefresh();
        airportInfoListview.setAdapter(airportInfoAdapter);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }


    @Override
    public void onLoadMore() {

        // No page has loaded yet, so there is nothing to continue from.
        if (airportInfo == null) {
            loadMoreFooter.setState(0);
            return;
        }

        int pages = airportInfo.getPages();
        int pageNum = airportInfo.getPageNum();

        // Another page exists while pageNum is below pages, so pages 3 and pageNum 1 requests page
        // 2. That response then becomes airportInfo, which moves pageNum to 2.
        if (pages > pageNum) {
            RequestPackage.HomePackage.getAirportMessages(mContext, mAirportBean.getId(), 0, airportInfo.getPageNum() + 1, new JsonCallBackWrapper(this, false) {
                @Override
                public void onSuccess(String s) {
                    refreshLayout.setRefreshing(false);
                    loadMoreFooter.setState(LoadMoreFooter.STATE_ENDLESS);
                    if (StringUtils.isEmpty(s)) {
                        return;
                    }
                    airportInfo = GsonUtils.fromJson(s, AirportInfo.class);
                    List<AirportBigScreen> list = airportInfo.getList();
                    data.addAll(list);
                    airportInfoAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // Last page reached, so the footer is set to state 0, the same state used when nothing
            // has loaded yet.
            loadMoreFooter.setState(0);
        }
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        loadMoreFooter.setState(LoadMoreFooter.STATE_ENDLESS);

        // Always asks for page 1. The response replaces both airportInfo and the list, so paging
        // restarts from the top.
        RequestPackage.HomePackage.getAirportMessages(mContext, mAirportBean.getId(), 0, 1, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String s) {
                // The spinner and footer are reset before the empty check, so they do not stay
                // stuck when the response is empty.
                refreshLayout.setRefreshing(false);
                loadMoreFooter.setState(LoadMoreFooter.STATE_ENDLESS);
                if (StringUtils.isEmpty(s)) {
                    return;
                }
                airportInfo = GsonUtils.fromJson(s, AirportInfo.class);
                List<AirportBigScreen> list = airportInfo.getList();
                data.clear();
                data.addAll(list);
                airportInfoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills each airport_info_item row with the message title and its issue time.
     */
    class AirportInfoAdapter extends CommonAdapter<AirportBigScreen> {

        public AirportInfoAdapter(Context context, List<AirportBigScreen> datas) {
            super(context, R.layout.airport_info_item, datas);
        }

        @Override
        protected void convert(ViewHolder holder, AirportBigScreen item, int position) {
            holder.setText(R.id.name, item.getTitle());
            holder.setText(R.id.date, item.getIssueTime());
        }
    }


    @Override
    public void onClick(View v) {

    }


    @OnItemClick({R.id.airport_info_listview})
    public void onBusinessBshItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the tapped message, looked up by its position in data.
        AirportBigScreenActivity.start(data.get(position), mContext, false);
    }
}
