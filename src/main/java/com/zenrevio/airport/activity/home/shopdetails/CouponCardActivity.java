/*
 * Shows one store's coupons in a paged list with pull-to-refresh and load-more, and lets the user
 * claim a coupon. onCreate reads the store id, builds the adapter (whose button calls claim) and
 * calls refresh. refresh resets to page 1 and bumps requestSeq before getData, and load-more calls
 * getData directly. getData captures the current sequence number so that replies from a superseded
 * request are dropped. The flag field tells the shared callback whether to replace the list or
 * append to it, and every parsed reply advances pageIndex.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

/**
 * 店铺优惠券：分页列出店铺的优惠券，点击领取。
 */
public class CouponCardActivity extends MosActivity {

    /**
     * -1 when the intent has no "storeId"; it is still sent to the request unchanged.
     */
    private int mStoreId;
    /**
     * The next page to request: reset to 1 by refresh and incremented after each reply that
     * parses.
     */
    private int pageIndex = 1;
    /**
     * True while the pending request is a refresh and false for load-more; it picks setNewData or
     * addData and decides whether failures call loadMoreFail.
     */
    private boolean flag;
    /**
     * Only refresh increments this, so a load-more still in flight is also ignored. Example: page
     * 3 is sent with seq 1, the user pulls to refresh (seq 2), and the late page-3 reply is
     * discarded.
     */
    private int requestSeq;
    private SwipeRefreshLayout refreshLayout;
    private BaseQuickAdapter<Coupon, BaseViewHolder> mAdapter;

    public static void start(Context context, int storeId) {
        context.startActivity(new Intent(context, CouponCardActivity.class).putExtra("storeId", storeId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_card);
        mStoreId = getIntent().getIntExtra("storeId", -1);
        ((TitleBar) findViewById(R.id.titlebar_coupon_card)).setTitle(getString(R.string.home_coupons));
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView rvCoupon = findViewById(R.id.rv_coupon);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_coupon_card) {
            @Override
            protected void convert(BaseViewHolder helper, Coupon item) {
                helper.setText(R.id.tv_coupon_name, item.name);
                // The listener is set again on every bind because rows are recycled; each bind
                // captures the id of the item now shown.
                helper.getView(R.id.tv_coupon_get).setOnClickListener(v -> claim(item.id));
            }
        };
        rvCoupon.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            // Clearing flag makes the reply append to the list instead of replacing it.
            flag = false;
            getData();
        }, rvCoupon);
        refreshLayout.setOnRefreshListener(this::refresh);
        refresh();
    }

    private void refresh() {
        flag = true;
        pageIndex = 1;
        requestSeq++;
        getData();
    }

    private void getData() {
        final int seq = requestSeq;
        RequestPackage.HomePackage.getstorecoupons(mContext, mStoreId, pageIndex, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String s) {
                if (seq != requestSeq) return;
                refreshLayout.setRefreshing(false);
                // With an empty body, a refresh only stops the spinner, while a load-more is
                // marked failed.
                if (StringUtils.isEmpty(s)) {
                    if (!flag) mAdapter.loadMoreFail();
                    return;
                }
                PageNavigation<Coupon> page = GsonUtils.fromJson(s, new TypeToken<PageNavigation<Coupon>>() {
                }.getType());
                pageIndex++;
                if (flag) {
                    mAdapter.setNewData(page.getList());
                } else if (page.getList() != null) {
                    mAdapter.addData(page.getList());
                }
                if (page.isIsLastPage()) {
                    // The argument is true only for a refresh, so the end state differs between a
                    // last page reached by refresh and one reached by load-more.
                    mAdapter.loadMoreEnd(flag);
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // super.onError runs before the staleness check, so it runs even for superseded
                // requests.
                if (seq != requestSeq) return;
                refreshLayout.setRefreshing(false);
                if (!flag) mAdapter.loadMoreFail();
            }
        });
    }

    private void claim(int couponId) {
        // Sends the cached member id; only success shows a toast, and the list is not reloaded.
        RequestPackage.Self.mergemembercoupon(mContext, ACache.memberId, couponId, new JsonCallBackWrapper(this, true) {
            @Override
            public void onSuccess(String s) {
                showToast(getString(R.string.home_claimed));
            }
        });
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    static class Coupon {
        int id;
        String name;
    }
}
