/*
 * Lists stores for the current airport in pages of a RecyclerView, with pull-to-refresh and
 * load-more. refresh sets flag to true and resets pageIndex to 1. A load-more request sets flag to
 * false. getData copies flag into a final local so its callback knows which kind of request it
 * answers. A load-more reply that arrives after a newer refresh has started is dropped. setData
 * advances pageIndex after each handled reply and either replaces or appends the list.
 */
package com.zenrevio.airport.activity.home.travel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosFragment;
import com.zenrevio.airport.activity.home.shopdetails.ShopFreeActivity;
import com.zenrevio.airport.netBean.HomeNetBean.store.Store;
import com.zenrevio.airport.netBean.HomeNetBean.store.TopStores;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AirportTravelAroundTabFragment extends MosFragment {
    @BindView(R.id.airprot_travel_tab_listview)
    RecyclerView airprotTravelTabListview;
    @BindView(R.id.refresh_layout)
    android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * This is updated from every successful reply and decides whether setData ends load-more or
     * leaves it open.
     */
    private boolean isLastPage;
    private final int PAGE_SIZE = 10;
    /**
     * The page number for the next request. It is 1 right after refresh, and setData raises it
     * after each reply it handles.
     */
    private int pageIndex = 1;
    /**
     * True while the latest request is a refresh and false while it is a load-more. Callbacks
     * compare it with their own copy to spot stale replies.
     */
    boolean flag = true;
    /**
     * Sent as "searchKey" only when it is non-null.
     */
    String searchKey;

    public AirportTravelAroundTabFragment() {
    }

    public static AirportTravelAroundTabFragment newInstance() {
        Bundle args = new Bundle();
        AirportTravelAroundTabFragment fragment = new AirportTravelAroundTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initRecycleView();
    }

    @Override
    protected void initData() {
        // The first load is an ordinary refresh of page 1.
        refresh();
    }

    public void getData() {
        HttpParams httpParams = new HttpParams();

        httpParams.put("rq", "/app/getStores");
        httpParams.put("sourceFlag", 2);
        httpParams.put("flag", 1);
        httpParams.put("pageNum", pageIndex);
        httpParams.put("orderBy", 1);
        if (searchKey != null)
            httpParams.put("searchKey", searchKey);
        // Reads the activity's static airport id at request time, so a request made after the
        // activity has been destroyed sends -1.
        httpParams.put("airportInfoId", AirportTravelActivity.airportInfoId);
        final boolean refreshing = flag;

        RequestPackage.HomePackage.getStoresList(mContext, httpParams, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String s) {
                // A load-more reply is stale when a refresh has started since it was sent (flag is
                // true again). It is dropped so an old page is not appended to the new list, and
                // the spinner and footer are left untouched.
                if (!refreshing && flag)
                    return;
                refreshLayout.setRefreshing(false);
                if (StringUtils.isEmpty(s)) {
                    // On an empty reply, a load-more marks its footer as failed so it can be
                    // retried. A refresh only stops the spinner.
                    if (!refreshing) mAdapter.loadMoreFail();
                    return;
                }
                TopStores stores = GsonUtils.fromJson(s, TopStores.class);
                List<Store> storeList = stores.getList();
                isLastPage = stores.isIsLastPage();
                AirportTravelAroundTabFragment.this.setData(refreshing, storeList);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (!refreshing && flag)
                    return;
                refreshLayout.setRefreshing(false);
                // Errors are handled like an empty reply: stale load-more replies are ignored, the
                // spinner stops, and a load-more failure is reported to the footer.
                if (!refreshing) mAdapter.loadMoreFail();
            }
        });

    }

    public void initRecycleView() {
        airprotTravelTabListview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<Store, BaseViewHolder>(R.layout.airport_travel_tab_item) {
            @Override
            protected void convert(BaseViewHolder helper, final Store item) {
                item.getHotImg();
                String logo1 = item.getLogo();
                if (!StringUtils.isEmpty(logo1)) {
                    GlideUtil.loadImage((ImageView) helper.getView(R.id.iv_logo), logo1);
                } else {
                    GlideUtil.loadDrawableImage((ImageView) helper.getView(R.id.iv_logo), R.drawable.fake_lygs_logo);
                }
                // Besides an empty value, the literal string "null" also counts as no id, so a
                // server that sends "null" still hides the badge.
                String discountId = item.getDiscountId();
                String couponId = item.getCouponId();
                // discount and coupon badges show only when the id is set
                if (!TextUtils.isEmpty(discountId) && !"null".equals(discountId)) {
                    helper.setVisible(R.id.zk, true);
                } else {
                    helper.setVisible(R.id.zk, false);
                }
                if (!TextUtils.isEmpty(couponId) && !"null".equals(couponId)) {
                    helper.setVisible(R.id.yh, true);
                } else {
                    helper.setVisible(R.id.yh, false);
                }

                helper.setText(R.id.title, item.getName());
                // The terminal is printed as it comes. A missing street becomes an empty string
                // rather than the text "null".
                helper.setText(R.id.location, item.getAirportTerminal() + " " + (TextUtils.isEmpty(item.getStreet()) ? "" : item.getStreet()));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the store detail screen and passes the store id as "STOREID".
                        mContext.startActivity(new Intent(mContext, ShopFreeActivity.class).putExtra("STOREID", item.getId()));
                    }
                });
            }
        };

        airprotTravelTabListview.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // flag must be cleared before getData so that request copies false and is treated
                // as load-more.
                flag = false;
                getData();
            }
        }, airprotTravelTabListview);
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    public void refresh() {
        flag = true;
        pageIndex = 1;
        getData();
    }

    /**
     * pageIndex goes up even when the list is empty or null. For example, a refresh sends page 1
     * and this sets pageIndex to 2, so the next load-more asks for page 2.
     */
    private void setData(boolean f, List<Store> dataList) {
        this.pageIndex++;
        int size = dataList == null ? 0 : dataList.size();
        if (f) {
            // A refresh replaces the whole list, even when the new one is empty. A load-more
            // appends only when it brought items.
            mAdapter.setNewData(dataList);
        } else {
            if (size > 0) {
                mAdapter.addData(dataList);
            }

        }
        if (isLastPage) {
            // Passing f means that when the last page came from a refresh, loadMoreEnd hides the
            // end-of-list footer. After a load-more, the footer stays visible to show that no more
            // data exists.
            mAdapter.loadMoreEnd(f);
        } else {
            mAdapter.loadMoreComplete();

        }
    }


    @Override
    protected boolean isNeedTransStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_airport_travel;
    }
}
