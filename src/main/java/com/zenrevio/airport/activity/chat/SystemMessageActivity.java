/*
 * Shows the current member's system messages as a paged, swipe-to-refresh list and opens a
 * matching screen when a message is tapped. initAdapter sets up the list, load-more, item clicks
 * and the refresh gesture, then starts the first refresh. Both refresh and the load-more listener
 * call getData, which requests page pageIndex and passes the parsed page to setData. The flag
 * field records whether the newest request is a refresh. pageIndex advances by one for each page
 * that arrives.
 */
package com.zenrevio.airport.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.UserInfoActivity;
import com.zenrevio.airport.activity.business.BusinessDetailActivity;
import com.zenrevio.airport.activity.business.OrderPurchasingDetailsActivity;
import com.zenrevio.airport.activity.business.SocialDynamicsDetailActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.netBean.HomeNetBean.airport.SystemMeaasgeBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemMessageActivity extends MosActivity {
    @BindView(R.id.airport_info_listview)
    RecyclerView airportInfoListview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private ArrayList<SystemMeaasgeBean> airportInfo;
    private BaseQuickAdapter mAdapter;
    List<SystemMeaasgeBean> data = new ArrayList<>();

    /**
     * Page number sent with the next request. It starts at 1, refresh resets it to 1, and setData
     * increments it after each successful page.
     */
    private int pageIndex = 1;
    private int PAGE_SIZE = 10;
    /**
     * True after refresh starts a request and false after a load-more request. The callbacks
     * compare it with the value they captured when the request was sent.
     */
    private boolean flag;
    /**
     * Copied from each reply before setData runs. setData reads it to decide whether load-more has
     * ended.
     */
    private boolean isLastPage;

    /**
     * @param context Context
     * @desc 开启组件
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isOpenSubHandler() {
        // No background message thread is needed here, so MosActivity does not create one.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Views are bound inside MosActivity.setContentView, so the bound fields are usable only
        // after this call, which is why initData follows it.
        setContentView(R.layout.activity_messae_system);
        initData();

    }

    @Override
    public void onClick(View v) {

    }

    private void initData() {
        initAdapter();
    }

    private void initAdapter() {
        airportInfoListview.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mAdapter = new BaseQuickAdapter<SystemMeaasgeBean, BaseViewHolder>(R.layout.airport_message_item) {
            @Override
            protected void convert(BaseViewHolder helper, SystemMeaasgeBean item) {
                ImageView ivIcon = helper.getView(R.id.imageview_me_fragment_portrait);

                // Type 0 is a plain system message: title and body are both shown as text, with
                // the built-in system icon.
                if (item.getType() == 0) {
                    helper.setText(R.id.tv_title, item.getTitle());
                    helper.setText(R.id.tv_desc, item.getContent());
                    helper.setGone(R.id.tv_title, true);
                    helper.setGone(R.id.tv_desc, true);
                    GlideUtil.loadDrawableImage(ivIcon, R.drawable.icon_message_system);
                } else {
                    // For every other type the row loads the item's image, shows the title view
                    // with the content rendered as HTML, and hides the description view.
                    helper.setText(R.id.tv_desc, item.getContent());
                    GlideUtil.loadImage(ivIcon, item.getImg());
                    helper.setGone(R.id.tv_title, true);
                    ((TextView) helper.getView(R.id.tv_title)).setText(Html.fromHtml(item.getContent()));
                    helper.setGone(R.id.tv_desc, false);
                }
            }
        };
        airportInfoListview.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks the newest request as a load-more. getData captures this value before
                // sending.
                flag = false;
                getData();
            }
        }, airportInfoListview);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped message from the adapter's data, which is the list setData
                // fills.
                SystemMeaasgeBean item = (SystemMeaasgeBean) mAdapter.getData().get(position);
                // Type 0 opens the text detail screen with title and content. Types 1 to 4 open
                // the user, dynamic, business or order screen keyed by the message's bizId. Any
                // other type does nothing.
                switch (item.getType()){
                    case 0:
                        Intent intent = new Intent(mContext,SystemMessageDetailActivity.class);
                        intent.putExtra("title",item.getTitle());
                        intent.putExtra("content",item.getContent());
                        mContext.startActivity(intent);
                        break;
                    case 1:
                        UserInfoActivity.start(mContext,item.getBizId());
                        break;
                    case 2:
                        SocialDynamicsDetailActivity.start(mContext,item.getBizId());
                        break;
                    case 3:
                        BusinessDetailActivity.start(mContext,item.getBizId(),0);
                        break;
                    case 4:
                        OrderPurchasingDetailsActivity.start(mContext,item.getBizId());
                        break;
                }
            }
        });
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // Loads page 1 as soon as the list is set up, without waiting for a swipe.
        refresh();
    }

    private void refresh() {
        // Set before getData so the request it sends is captured as a refresh. pageIndex goes back
        // to 1 so the list restarts from the first page.
        flag = true;
        pageIndex = 1;
        getData();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", PAGE_SIZE);
        // The map only feeds this log line; the request below passes memberId and pageIndex
        // directly.
        Log.d(TAG, "getData: " + params);
        // Captured per request so each callback knows whether it belongs to a refresh or a
        // load-more, even if flag changes before the reply arrives.
        final boolean isRefresh = flag;
        RequestPackage.ChatPackage.getsystemmessages(mContext, ACache.memberId, pageIndex, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String s) {
                // A load-more reply that arrives after a later refresh has started is dropped.
                if (flag && !isRefresh) return;
                // The spinner is stopped before the empty check, so an empty body still ends the
                // refresh animation.
                refreshLayout.setRefreshing(false);
                if (StringUtils.isEmpty(s)) {
                    return;
                }
                PageNavigation<SystemMeaasgeBean> taskOrderBeanPageNavigation = GsonUtils.fromJson(s, new TypeToken<PageNavigation<SystemMeaasgeBean>>() {
                }.getType());
                // Stored before setData, which reads it to end or complete load-more.
                isLastPage = taskOrderBeanPageNavigation.isIsLastPage();
                setData(isRefresh, taskOrderBeanPageNavigation.getList());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Applies the same stale load-more check as onSuccess. A failed load-more marks
                // the adapter's footer as failed; a failed refresh only stops the spinner.
                if (flag && !isRefresh) return;
                refreshLayout.setRefreshing(false);
                if (!isRefresh) mAdapter.loadMoreFail();
            }
        });
    }

    private void setData(boolean isRefresh, List<SystemMeaasgeBean> data) {
        // Advances even when the page is empty. Example: refresh sets pageIndex to 1 and its reply
        // makes it 2, so the next load-more asks for page 2 and its reply makes it 3.
        pageIndex++;
        final int size = data == null ? 0 : data.size();

        // A refresh replaces the whole list. A load-more appends only when the page has items.
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }

        }
        // On the last page, load-more is ended with isRefresh passed as the adapter's flag.
        // Otherwise the footer is reset so the next scroll to the end requests the following page.
        if (isLastPage) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
