/*
 * Shows the member's coupons, with one tab per entry of getTabs. onCreate builds one RecyclerView
 * and adapter per tab, tracks each tab's last loaded page in mPages and hands the prebuilt views
 * to a PagerAdapter that only attaches and detaches them. Each page requests its first page as
 * soon as it is created, not when it is selected. Subclasses override getTabs, getCoupons and
 * onCouponClick to reuse this paging with another request and click action, as UsageCardActivity
 * does. The @BindView fields are used right after setContentView, so they must be bound by then.
 */
package com.zenrevio.airport.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.CommonWebActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.netBean.SelfNetBean.CouponBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.JsonCallback;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

/**
 * 我的卡券：每个标签一页，按优惠券状态分页加载（0未使用，1已使用，2已过期）
 */
public class MyCardActivity extends MosActivity {

    @BindView(R.id.titlebar_coupon)
    TitleBar mTitlebar;
    @BindView(R.id.tablayout_coupon_activity)
    TabLayout mTablayout;
    @BindView(R.id.viewpager_coupon_activity)
    ViewPager mViewpager;

    /**
     * 每个标签已加载到的页数
     */
    private int[] mPages;

    /**
     * @param index 先显示的标签，从 1 开始
     */
    public static void start(Context context, int index) {
        // The index is 1-based; onCreate subtracts 1, and a missing extra defaults to 1, the first
        // tab.
        context.startActivity(new Intent(context, MyCardActivity.class).putExtra("index", index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        mTitlebar.setTitle(getString(R.string.lm_my_card));
        mTitlebar.setrightText(getString(R.string.coupon_specification));
        mTitlebar.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, CommonWebActivity.class).putExtra("TYPE", 6));
            }
        });
        // These are final locals because the anonymous PagerAdapter reads them.
        final int[] tabs = getTabs();
        mPages = new int[tabs.length];
        final RecyclerView[] pages = new RecyclerView[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            // Pages are created eagerly, so with three tabs three page-1 requests go out during
            // onCreate.
            pages[i] = createPage(i);
        }
        mViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The prebuilt view itself is the page key, which is why isViewFromObject compares
                // identity. destroyItem only detaches it, so each list and its adapter survive
                // while off screen.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(tabs[position]);
            }
        });
        mTablayout.setupWithViewPager(mViewpager);
        // For example, index 2 selects position 1, the second tab.
        mViewpager.setCurrentItem(getIntent().getIntExtra("index", 1) - 1);
    }

    private RecyclerView createPage(final int tab) {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final BaseQuickAdapter<CouponBean, BaseViewHolder> adapter = new BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_me_coupon) {
            @Override
            protected void convert(BaseViewHolder helper, CouponBean item) {
                helper.setText(R.id.tv_coupon_amount, String.format("¥%.2f", item.getAmount()))
                        .setText(R.id.tv_coupon_name, item.getName())
                        .setText(R.id.tv_coupon_limit, getString(R.string.lm_coupon_limit, String.format("%.2f", item.getLimitAmount())))
                        .setText(R.id.tv_coupon_time, item.getEndTime());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The tab index is passed so that overrides can tell tabs apart.
                onCouponClick(tab, adapter.getData().get(position));
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPage(tab, adapter);
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        loadPage(tab, adapter);
        return recyclerView;
    }

    private void loadPage(final int tab, final BaseQuickAdapter<CouponBean, BaseViewHolder> adapter) {
        // The page is computed before the request, and mPages is updated only on success. Example:
        // with mPages[1] = 2, load-more asks for page 3; if that fails, the retry asks for 3
        // again.
        final int page = mPages[tab] + 1;
        getCoupons(tab, page, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String s) {
                PageNavigation<CouponBean> data = GsonUtils.fromJson(s, new TypeToken<PageNavigation<CouponBean>>() {
                }.getType());
                mPages[tab] = page;
                // Page 1 replaces the data and later pages append.
                if (page == 1) {
                    adapter.setNewData(data.getList());
                } else {
                    adapter.addData(data.getList());
                }
                if (data.isIsLastPage()) {
                    // The argument is true only when the first page is already the last one.
                    adapter.loadMoreEnd(page == 1);
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // A failed first page leaves the list empty without a load-more failure state.
                if (page != 1) adapter.loadMoreFail();
            }
        });
    }

    /**
     * The order of this array fixes the tab indices, and those indices are sent as the coupon
     * status.
     */
    protected int[] getTabs() {
        return new int[]{R.string.lm_coupon_unused, R.string.lm_coupon_used, R.string.lm_coupon_expired};
    }

    /**
     * @param tab 标签下标，这里即优惠券状态
     */
    protected void getCoupons(int tab, int page, JsonCallback callback) {
        // The tab index goes out as the status parameter, so it depends on the order in getTabs.
        RequestPackage.Self.getmembercoupons(mContext, ACache.memberId, tab, page, callback);
    }

    /**
     * Does nothing by default, so clicks have no effect here.
     */
    protected void onCouponClick(int tab, CouponBean bean) {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }
}
