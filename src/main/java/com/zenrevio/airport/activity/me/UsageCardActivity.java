/*
 * Coupon picker used when placing an order. It reuses MyCardActivity's paging with two tabs and
 * chooses the request from the extras the launching call set. The extras are checked in this
 * order: cart ids, then store id, then goods spec. Clicking a coupon on tab 0 returns result code
 * 6 with its amount, id and limit, then finishes.
 */
package com.zenrevio.airport.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenrevio.airport.R;
import com.zenrevio.airport.netBean.SelfNetBean.CouponBean;
import com.zenrevio.airport.network.JsonCallback;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;

/**
 * 下单时选优惠券：标签 0 可用、1 不可用（即请求的 type）。选中可用的券后以请求码和结果码 6
 * 返回 AMOUNT、COUPONID、LIMITAMOUNT。
 */
public class UsageCardActivity extends MyCardActivity {

    /**
     * 单件商品（代购或商品规格）下单
     */
    public static void startForResult(Activity activity, int goodsSpecId, int num) {
        activity.startActivityForResult(new Intent(activity, UsageCardActivity.class)
                .putExtra("GOODSSPECID", goodsSpecId).putExtra("NUM", num), 6);
    }

    /**
     * 购物车下单，cartIds 为逗号分隔的购物车条目 id
     */
    public static void startForResult(Activity activity, String cartIds) {
        activity.startActivityForResult(new Intent(activity, UsageCardActivity.class)
                .putExtra("CARTIDS", cartIds), 6);
    }

    /**
     * 店内买单
     */
    public static void startForResult(Activity activity, int storeId, double amount) {
        activity.startActivityForResult(new Intent(activity, UsageCardActivity.class)
                .putExtra("STOREID", storeId).putExtra("AMOUNT", amount), 6);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the parent's title first, and this call replaces it.
        super.onCreate(savedInstanceState);
        mTitlebar.setTitle(getString(R.string.lm_choose_coupon));
    }

    @Override
    protected int[] getTabs() {
        return new int[]{R.string.lm_coupon_usable, R.string.lm_coupon_unusable};
    }

    @Override
    protected void getCoupons(int tab, int page, JsonCallback callback) {
        Intent intent = getIntent();
        // Cart ids win over a store id, and the goods-spec request is the fallback when neither is
        // present.
        if (intent.hasExtra("CARTIDS")) {
            RequestPackage.HomePackage.getmembercouponsforcartorderV2(mContext, tab, ACache.memberId, intent.getStringExtra("CARTIDS"), page, callback);
        } else if (intent.hasExtra("STOREID")) {
            // The store id defaults to -1 and the amount to 0 when missing.
            RequestPackage.HomePackage.getmembercouponsforstoreorder(mContext, ACache.memberId, tab, intent.getIntExtra("STOREID", -1), intent.getDoubleExtra("AMOUNT", 0), page, callback);
        } else {
            // NUM defaults to 1 and GOODSSPECID to -1.
            RequestPackage.HomePackage.getmembercouponsforgoodsorder(mContext, tab, ACache.memberId, intent.getIntExtra("GOODSSPECID", -1), intent.getIntExtra("NUM", 1), page, callback);
        }
    }

    @Override
    protected void onCouponClick(int tab, CouponBean bean) {
        // Clicks on tab 1 are ignored and return nothing. The result code is 6, not RESULT_OK, so
        // callers must compare against 6.
        if (tab == 0) {
            setResult(6, new Intent().putExtra("AMOUNT", bean.getAmount())
                    .putExtra("COUPONID", bean.getId()).putExtra("LIMITAMOUNT", bean.getLimitAmount()));
            finish();
        }
    }
}
