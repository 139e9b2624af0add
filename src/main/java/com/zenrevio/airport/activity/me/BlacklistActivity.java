/*
 * Shows the user's blacklist as a paged list with pull-to-refresh and load-more. refresh sets flag
 * and resets to page 1, load-more clears flag, and both go through getData. The getData callback
 * drops stale replies and hands each accepted page to setData, which replaces or appends rows and
 * advances pageIndex. Tapping a row opens that member's profile, and tapping its check box removes
 * the entry on the server and then drops the row locally.
 */
package com.zenrevio.airport.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.UserInfoActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.netBean.HomeNetBean.airport.SystemMeaasgeBean;
import com.zenrevio.airport.netBean.SelfNetBean.BlackListBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlacklistActivity extends MosActivity {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.airport_info_listview)
    RecyclerView airportInfoListview;
    List<SystemMeaasgeBean> data = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * True for a refresh (page 1, rows replaced) and false for a load-more (rows appended).
     * getData snapshots it to tell stale replies apart.
     */
    private boolean flag;
    /**
     * pageIndex is the next page to request. It starts at 1 and advances only when setData accepts
     * a page.
     */
    private int pageIndex = 1,PAGE_SIZE = 10;
    /**
     * Comes from the last accepted reply and decides whether setData ends loading or allows
     * another page.
     */
    private boolean isLastPage = false;


    public static void start(Context c){
        c.startActivity(new Intent(c,BlacklistActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    private void initData(){
        initAdapter();
    }

    private void initAdapter() {
        airportInfoListview.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        mAdapter = new BaseQuickAdapter<BlackListBean,BaseViewHolder>(R.layout.item_black_list){

            @Override
            protected void convert(BaseViewHolder helper, final BlackListBean item) {
                // The check box acts as the remove button. Its listener captures this row's item,
                // and rebinding a recycled holder replaces it with the new row's item.
                CheckBox view = helper.getView(R.id.textview_item_follow_activity_watch);
                GlideUtil.loadImage((ImageView) helper.getView(R.id.imageview_item_follow_activity_img),item.getImg());
                helper.setText(R.id.textview_item_follow_activity_name , item.getMemberName())
                        .setText(R.id.textview_item_follow_activity_city , item.getProvince())
                        .setText(R.id.textview_item_follow_activity_fan , item.getFansCount() + getResources().getString(R.string.fans));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeBlack(item);
                    }
                });

            }
        };
        airportInfoListview.setAdapter(mAdapter);
        // Load-more clears flag but keeps pageIndex, so it fetches the page after the last
        // accepted one.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                flag = false;
                getData();
            }
        },airportInfoListview);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is looked up by position in the adapter's current data.
                BlackListBean bean = (BlackListBean) mAdapter.getData().get(position);
                UserInfoActivity.start(mContext, bean.getMemberId());

            }
        });
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // Loads page 1 as soon as the list is set up.
        refresh();

    }

    protected void removeBlack(final BlackListBean data) {
        RequestPackage.Self.deletememberblacklist(mContext, data.getId(), new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String returnInfo) {
                // The index is taken before removal so notifyItemRemoved gets the row's old
                // position. The row is dropped only after the server reports success.
                int position = mAdapter.getData().indexOf(data);
                mAdapter.getData().remove(data);
                mAdapter.notifyItemRemoved(position);
            }
        });
    }

    private void refresh() {
        flag = true;
        pageIndex = 1;
        getData();
    }

    private void getData() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageIndex", pageIndex + "");
        paramMap.put("pageSize", PAGE_SIZE);
        Log.d(TAG, "getData: " + paramMap);
        // Snapshots the mode and page so the callback can tell whether a newer request has
        // started. For example, if a load-more for page 3 is in flight and the user pulls to
        // refresh, flag becomes true and pageIndex 1. The page-3 reply then sees false against
        // true and is dropped.
        final boolean requestFlag = flag;
        final int requestPage = pageIndex;
        RequestPackage.Self.getmemberblacklist(mContext,pageIndex , new JsonCallBackWrapper(BlacklistActivity.this,false) {
            @Override
            public void onSuccess(String returnInfo) {
                if (requestFlag != flag || requestPage != pageIndex) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                // An empty reply stops the spinner but leaves the rows, pageIndex and isLastPage
                // unchanged.
                if (StringUtils.isEmpty(returnInfo)){
                    return;
                }
                PageNavigation<BlackListBean> mPageNavigation = GsonUtils.fromJson(returnInfo, new TypeToken<PageNavigation<BlackListBean>>() {
                }.getType());
                // isLastPage must be set before setData, which reads it.
                isLastPage = mPageNavigation.isIsLastPage();
               setData(requestFlag,mPageNavigation.getList());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (requestFlag != flag || requestPage != pageIndex) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                // Only a failed load-more resets the adapter's load-more state; a failed refresh
                // just stops the spinner.
                if (!requestFlag) mAdapter.loadMoreFail();
            }
        });
    }


    private void setData(boolean flag, List<BlackListBean> galleryList) {
        // pageIndex advances even for an empty page. After a refresh accepts page 1, it stands at
        // 2.
        pageIndex++;
        final int size = galleryList == null ? 0 : galleryList.size();
        // Uses the snapshot passed in rather than the field, so the mode matches the request that
        // produced this page.
        if (flag) {
            mAdapter.setNewData(galleryList);
        } else {
            if (size > 0) {
                mAdapter.addData(galleryList);
            }
        }
                // A refresh that lands on the last page calls loadMoreEnd(true), and a load-more
                // calls loadMoreEnd(false). Otherwise loadMoreComplete leaves load-more open for
                // the next page.
                if (isLastPage) {
                    mAdapter.loadMoreEnd(flag);
                } else {
                    mAdapter.loadMoreComplete();
                }


    }

}
