/*
 * Connects OrderPurchasingDetailsActivity's fields to the views of a layout it has already
 * inflated, and later releases them. The constructor looks up each required id in source, casts it
 * to the field's type and stores it on target. Two of these views, the back button and the shop
 * chat icon, also get click listeners that forward to target.onViewClicked. unbind reverses all of
 * this once: it nulls every field, detaches both listeners and then drops target, so a second call
 * fails.
 */
package com.zenrevio.airport.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.ExpandableLinearLayout;

public class OrderPurchasingDetailsActivity_ViewBinding<T extends OrderPurchasingDetailsActivity> implements Unbinder {
    /**
     * The bound activity; it stays set until unbind, and null marks the bindings as already
     * cleared.
     */
    protected T target;

    /**
     * Kept so that unbind can still reach the back button and remove its listener after the target
     * field is nulled; shopChatView does the same for the chat icon.
     */
    private View businessBackView;
    private View shopChatView;

    @UiThread
    public OrderPurchasingDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // This view is both a field and a click target, so it is fetched once and then cast, not
        // looked up twice.
        view = Utils.findRequiredView(source, R.id.business_back, "field 'businessBack' and method 'onViewClicked'");
        target.businessBack = Utils.castView(view, R.id.business_back, "field 'businessBack'", ImageView.class);
        businessBackView = view;
        // DebouncingOnClickListener filters out rapid repeat taps, so they do not each reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are plain fields, each looked up and cast in one call, with no
        // listener.
        target.businessBshDetail = Utils.findRequiredViewAsType(source, R.id.business_bsh_detail, "field 'businessBshDetail'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
        // Both listeners pass the clicked view, which lets one onViewClicked serve the back button
        // and the chat icon.
        view = Utils.findRequiredView(source, R.id.iv_shop_chat, "field 'ivShopChat' and method 'onViewClicked'");
        target.ivShopChat = Utils.castView(view, R.id.iv_shop_chat, "field 'ivShopChat'", ImageView.class);
        shopChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
        target.tvPostal = Utils.findRequiredViewAsType(source, R.id.tv_postal, "field 'tvPostal'", TextView.class);
        target.tvFddq = Utils.findRequiredViewAsType(source, R.id.tv_fddq, "field 'tvFddq'", TextView.class);
        target.buySfk = Utils.findRequiredViewAsType(source, R.id.buy_sfk, "field 'buySfk'", TextView.class);
        target.tvStatueHint = Utils.findRequiredViewAsType(source, R.id.tv_statue_hint, "field 'tvStatueHint'", TextView.class);
        target.tvFunction1 = Utils.findRequiredViewAsType(source, R.id.tv_function1, "field 'tvFunction1'", TextView.class);
        target.tvFunction2 = Utils.findRequiredViewAsType(source, R.id.tv_function2, "field 'tvFunction2'", TextView.class);
        target.tvFunction3 = Utils.findRequiredViewAsType(source, R.id.tv_function3, "field 'tvFunction3'", TextView.class);
        target.ivStatueHint = Utils.findRequiredViewAsType(source, R.id.iv_statue_hint, "field 'ivStatueHint'", ImageView.class);
        target.llStatue = Utils.findRequiredViewAsType(source, R.id.ll_statue, "field 'llStatue'", LinearLayout.class);
        target.ellProduct = Utils.findRequiredViewAsType(source, R.id.ell_product, "field 'ellProduct'", ExpandableLinearLayout.class);
        target.ivSellerImg = Utils.findRequiredViewAsType(source, R.id.iv_sellerImg, "field 'ivSellerImg'", ImageView.class);
        target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_sellerName, "field 'tvSellerName'", TextView.class);
        target.llStatueBar = Utils.findRequiredViewAsType(source, R.id.ll_statue_bar, "field 'llStatueBar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.businessBack = null;
        target.businessBshDetail = null;
        target.rlTitle = null;
        target.tvNamePhone = null;
        target.tvLocation = null;
        target.llLocation = null;
        target.ivShopChat = null;
        target.tvOrderNumber = null;
        target.tvOrderTime = null;
        target.tvPayType = null;
        target.tvTotalMoney = null;
        target.tvPostal = null;
        target.tvFddq = null;
        target.buySfk = null;
        target.tvStatueHint = null;
        target.tvFunction1 = null;
        target.tvFunction2 = null;
        target.tvFunction3 = null;
        target.ivStatueHint = null;
        target.llStatue = null;
        target.ellProduct = null;
        target.ivSellerImg = null;
        target.tvSellerName = null;
        target.llStatueBar = null;

        // The anonymous listeners capture target, so they are removed from the kept views before
        // those references are dropped.
        businessBackView.setOnClickListener(null);
        businessBackView = null;
        shopChatView.setOnClickListener(null);
        shopChatView = null;

        // Cleared last, so the guard above rejects any later call.
        this.target = null;
    }
}
