/*
 * Pages through a member's purchase records in a RecyclerView, with pull-to-refresh and load-more.
 * onRefresh resets to page 1 and replaces the data. The adapter's load-more callback asks for the
 * next page and appends it. Both paths go through getPurchasings, which tags each request with its
 * page and mode so that stale responses are dropped. setData advances pageIndex after each
 * accepted response. setId must be called before initData runs, since mId is sent with every
 * request.
 */
package com.zenrevio.airport.activity.me.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.business.BusinessDetailActivity;
import com.zenrevio.airport.activity.common.MosFragment;
import com.zenrevio.airport.adapter.IncidentallyAdapter;
import com.zenrevio.airport.netBean.HomeNetBean.store.IncidentallyBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.PurchasingsBean;
import com.zenrevio.airport.network.ExpandedListener;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class GoodsIncidentallyFragment extends MosFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "GoodsIncidentallyFragme";
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_collection_incidentally)
    RecyclerView mListview;
    /**
     * Next page to request. It starts at 1 on refresh and is incremented by setData after each
     * accepted page, so after the first refresh succeeds it is 2.
     */
    private  int pageIndex;
    private int PAGE_SIZE = 10;
    /**
     * Sent as "memberId2". It stays 0 if setId is never called.
     */
    private int mId;
    private float endY, statrY;
    /**
     * True for the request started by onRefresh and false for load-more. It is copied into
     * isRefresh when the request starts, so a later change does not affect that request's
     * callback.
     */
    private boolean flag;
    private boolean isLastPage;

    private IncidentallyAdapter mBusinessAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_incidentally;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initRecycleView();
    }


    @Override
    protected void initData() {
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(this);
        //加载data
        onRefresh();
    }

    private void getPurchasings() {
        // Stops the pull-to-refresh spinner as soon as the request is issued, not when it returns.
        refreshLayout.setRefreshing(false);
        HttpParams httpParams = new HttpParams();
        httpParams.put("rq", "/app/getPurchasings", new boolean[0]);
        httpParams.put("memberId", ACache.memberId, new boolean[0]);
        httpParams.put("memberId2", mId, new boolean[0]);
        httpParams.put("pageNum", pageIndex, new boolean[0]);
        final boolean isRefresh = flag;
        final int requestPage = pageIndex;
        RequestPackage.Purchasings.getPurchasings(mContext, httpParams, new JsonCallBackWrapper(this,true) {
            @Override
            public void onSuccess(String t) {
                // Drops a response whose page is no longer current, for example a load-more of
                // page 2 that returns after a refresh reset pageIndex to 1. It also drops a
                // load-more that asked for page 1 while the first refresh had not yet come back.
                if (requestPage != pageIndex || !isRefresh && requestPage == 1) return;
                if (StringUtils.isEmpty(t)) {
                    return;
                }
                PurchasingsBean business = GsonUtils.fromJson(t, PurchasingsBean.class);
                if (business != null) {
                    isLastPage = business.isIsLastPage();
                    setData(isRefresh, business.getList());
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (requestPage != pageIndex || !isRefresh && requestPage == 1) return;
                // Only load-more failures are reported to the adapter, which lets the user retry.
                // A failed refresh leaves the current rows shown.
                if (!isRefresh) mBusinessAdapter.loadMoreFail();
            }
        });
    }
    private void setData(boolean isRefresh, List<IncidentallyBean> data) {
        // Incremented before the data is applied, so the next load-more asks for the page after
        // this one even if this page was empty.
        pageIndex++;
        final int size = data == null ? 0 : data.size();
        // A refresh replaces all rows, even with an empty or null list. A load-more appends only
        // when the page has items.
        if (isRefresh) {
            mBusinessAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mBusinessAdapter.addData(data);
            }
        }
        // isLastPage comes from the response just parsed. On the last page loadMoreEnd is called
        // with isRefresh as its flag; otherwise the load-more footer returns to idle.
        if (isLastPage) {
            //no more pages
            mBusinessAdapter.loadMoreEnd(isRefresh);
        } else {
            mBusinessAdapter.loadMoreComplete();
        }
    }

    //初始化RecycleView
    public void initRecycleView() {
        mBusinessAdapter = new IncidentallyAdapter(R.layout.item_business);
        mBusinessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                BusinessDetailActivity.start(mContext, ((IncidentallyBean) data.get(position)).getId(), ((IncidentallyBean) data.get(position)).getType());
            }
        });
        mListview.setLayoutManager(new LinearLayoutManager(mContext));
        mListview.setAdapter(mBusinessAdapter);
        // Load-more is bound to mListview and always runs in append mode.
        mBusinessAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                flag = false;
                getPurchasings();
            }
        }, mListview);
    }

    public void setId(int id) {
        mId = id;
    }

    ExpandedListener mExpandedListener;

    public void setExpandedListener(ExpandedListener expandedListener) {
        mExpandedListener = expandedListener;
    }

    @Override
    public void onRefresh() {
        // Sets append mode off and restarts at page 1. It is also called directly by initData for
        // the first load.
        flag = true;
        pageIndex = 1;
        getPurchasings();
    }
}
