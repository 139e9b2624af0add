/*
 * Shows one kind of order list in a paged, pull-to-refresh RecyclerView, where mType picks both
 * the row adapter and which of three RequestPackage.Self endpoints getData calls. refresh and the
 * load-more listener set flag and pageIndex, then call getData. Each request copies those two
 * values when it is sent. Its reply goes either to setData, which replaces or appends rows and
 * advances pageIndex, or to pageFailed. A reply whose copied page differs from the current
 * pageIndex is dropped.
 */
package com.zenrevio.airport.activity.me.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.business.OrderDetailsActivity;
import com.zenrevio.airport.activity.business.OrderPurchasingDetailsActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.common.MosFragment;
import com.zenrevio.airport.adapter.AskSellOrderAdapter;
import com.zenrevio.airport.adapter.HelpSellOrderAdapter;
import com.zenrevio.airport.adapter.OrderAdapter;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.netBean.OrderBean;
import com.zenrevio.airport.netBean.StarOrderBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class OrderAllFragment extends MosFragment {

    @BindView(R.id.listview_fragment_collection_shop)
    RecyclerView mListview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private List<OrderBean> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private int PAGE_SIZE = 10;

    /**
     * True while the next getData call is a refresh and false for load-more; each request copies
     * it into isRefresh when it is sent.
     */
    private boolean flag;
    /**
     * Reset to 1 on refresh, set to 2 after every refresh response and advanced by one after every
     * load-more response, even an empty one.
     */
    private int pageIndex;
    /**
     * Copied from the last accepted reply; setData reads it to decide whether the load-more footer
     * ends or stays open.
     */
    private boolean isLastPage;
    /**
     * Passed unchanged as the status argument of every order request; stays -1 until setStatue
     * changes it.
     */
    private int statue = -1;
    private int mType=0;//0自己的订单，1代采代办订单，2代采订单

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        initRecycleView();
    }

    @Override
    protected void initData() {
    }

    public void initRecycleView() {
        // Null until ButterKnife binds the views in initView, so a setType call made earlier only
        // records mType, and the list is built when initView runs this method. Each run that
        // passes this check creates a fresh adapter and starts a refresh.
        if (mListview != null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            mListview.setLayoutManager(manager);
            switch (mType) {
                // default sits with case 0, so any type other than 1 or 2 gets OrderAdapter.
                default:
                case 0:
                    mAdapter = new OrderAdapter(R.layout.item_comodity, this);
                    break;
                case 1:
                    mAdapter = new HelpSellOrderAdapter(R.layout.item_comodity, this);
                    break;
                case 2:
                    mAdapter = new AskSellOrderAdapter(R.layout.item_comodity, this);
                    break;
            }
            mListview.setAdapter(mAdapter);
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Marks the coming request as load-more, so its reply appends rows instead of
                    // replacing them.
                    flag = false;
                    getData();
                }
            }, mListview);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    List list = mAdapter.getData();
                    // getOrder fills OrderBean rows and the two purchasing requests fill
                    // StarOrderBean rows; an own order opens its details only when it has goods,
                    // and rows of any other class do nothing.
                    if(list.get(position) instanceof  OrderBean) {
                        OrderBean bean = (OrderBean) list.get(position);
                        if (bean.getOrderGoodses() != null && bean.getOrderGoodses().size() > 0)
                            OrderDetailsActivity.start(mContext, bean.getId());
                    }else if(list.get(position) instanceof StarOrderBean){
                        StarOrderBean bean = (StarOrderBean) list.get(position);
                        OrderPurchasingDetailsActivity.start(mContext, bean.getId());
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
            // Loads page 1 into the new adapter.
            refresh();
        }
    }

    /**
     * 刷新数据源
     *
     * @param list 数据
     */
    private void setData(boolean isRefresh, List list) {
        // pageIndex becomes the next page to ask for: a refresh reply for page 1 sets it to 2, and
        // a load-more reply for page 2 sets it to 3, whether or not any rows came back.
        pageIndex = isRefresh ? 2 : pageIndex + 1;
        final int size = null == list ? 0 : list.size();
        if (isRefresh) {
            // A refresh replaces the rows even when the list is empty or null, which clears the
            // screen; load-more appends only a non-empty list.
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        if (isLastPage) {
            // The argument hides the end footer, so no footer shows after a refresh that reaches
            // the last page, while a load-more that reaches it shows the end view.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * A failed page request, unless a newer one has replaced it: stops the spinner and lets
     * the load-more footer ask again.
     */
    private void pageFailed(boolean isRefresh, int requestPage) {
        if (requestPage != pageIndex || !isRefresh && requestPage == 1) return;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // A failed refresh only stops the spinner and keeps the old rows; only a load-more failure
        // switches the footer to its retry state.
        if (!isRefresh) mAdapter.loadMoreFail();
    }


    /**
     * 按类型获取订单列表
     */
    private void getData() {
        // Requests the page held in pageIndex; a type other than 0, 1 or 2 issues no request.
        switch (mType){
            case 0:
                getOrder();
                break;
            case 1:
                gethelppurchasingorders();
                break;
            case 2:
                getpurchasingorders();
                break;
        }
    }

    /**
     * 获取自己订单
     */
    private void getOrder() {
        // Later refresh or load-more calls overwrite flag and pageIndex, so both are copied here
        // to judge the reply against the state it was sent with.
        final boolean isRefresh = flag;
        final int requestPage = pageIndex;
        RequestPackage.Self.getstoreorders(mContext, ACache.memberId, statue, pageIndex, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String response) {
                // Drops a stale reply: for example, a load-more for page 3 that arrives after
                // refresh has reset pageIndex to 1. It also drops a load-more sent while pageIndex
                // was still 1, which would repeat the first page.
                if (requestPage != pageIndex || !isRefresh && requestPage == 1) return;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                PageNavigation<OrderBean> pageNavigation = GsonUtils.fromJson(response, new TypeToken<PageNavigation<OrderBean>>() {
                }.getType());
                // Must be set before setData, which reads it to close or reopen the footer.
                isLastPage = pageNavigation.isIsLastPage();
                setData(isRefresh, pageNavigation.getList());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // After the wrapper's own onError, pageFailed applies the same page check as
                // onSuccess.
                pageFailed(isRefresh, requestPage);
            }
        });
    }

    /**
     * 获取代采订单
     */
    private void getpurchasingorders() {
        final boolean isRefresh = flag;
        final int requestPage = pageIndex;
        // Uses the same capture, page check and paging as getOrder, but parses the reply into
        // StarOrderBean rows.
        RequestPackage.Self.getpurchasingorders(mContext, ACache.memberId, statue, pageIndex, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String response) {
                if (requestPage != pageIndex || !isRefresh && requestPage == 1) return;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                PageNavigation<StarOrderBean> pageNavigation = GsonUtils.fromJson(response, new TypeToken<PageNavigation<StarOrderBean>>() {
                }.getType());
                isLastPage = pageNavigation.isIsLastPage();
                setData(isRefresh, pageNavigation.getList());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                pageFailed(isRefresh, requestPage);
            }
        });
    }

    /**
     * 代采代办订单
     */
    private void gethelppurchasingorders() {
        final boolean isRefresh = flag;
        final int requestPage = pageIndex;
        // Works like getpurchasingorders against the help-purchasing endpoint, also with
        // StarOrderBean rows.
        RequestPackage.Self.gethelppurchasingorders(mContext, ACache.memberId, statue, pageIndex, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String response) {
                if (requestPage != pageIndex || !isRefresh && requestPage == 1) return;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                PageNavigation<StarOrderBean> pageNavigation = GsonUtils.fromJson(response, new TypeToken<PageNavigation<StarOrderBean>>() {
                }.getType());
                isLastPage = pageNavigation.isIsLastPage();
                setData(isRefresh, pageNavigation.getList());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                pageFailed(isRefresh, requestPage);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume and replaces the list.
        refresh();
    }

    public void refresh() {
        // flag and pageIndex must be set before getData, because the request copies them when it
        // is sent.
        flag = true;
        pageIndex = 1;
        getData();
    }

    public void setType(int type){
        // Rebuilds the adapter and reloads only when the views are already bound; otherwise the
        // type waits for initView.
        mType=type;
        initRecycleView();
    }

    public void setStatue(int statue){
        // Only stored here; it takes effect with the next request, because no reload starts in
        // this method.
        this.statue=statue;
    }
}
