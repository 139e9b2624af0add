/*
 * Binds twenty-seven views of an OrderDetailsActivity from an inflated root into its fields, and
 * sends clicks on business_back, iv_shop_chat and tv_function1 to the activity's
 * onViewClicked(View). Those three views are also kept privately so unbind can strip their
 * listeners. unbind then nulls everything and can run only once. Any absent id or wrong view class
 * makes the constructor throw.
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

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; unbind checks it to refuse a second
   * run.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on business_back. ivShopChatView and
   * tvFunction1View do the same for their views.
   */
  private View businessBackView;

  private View ivShopChatView;

  private View tvFunction1View;

  /**
   * target is final because the three anonymous listeners capture it and call onViewClicked on it
   * until unbind removes them.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The untyped lookup lets the same view be cast into businessBack and also saved in
    // businessBackView.
    view = Utils.findRequiredView(source, R.id.business_back, "field 'businessBack' and method 'onViewClicked'");
    target.businessBack = Utils.castView(view, R.id.business_back, "field 'businessBack'", ImageView.class);
    businessBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one, so a double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessBshDetail = Utils.findRequiredViewAsType(source, R.id.business_bsh_detail, "field 'businessBshDetail'", TextView.class);
    // ll_location has no click listener here, unlike in BusinessBuyActivity_ViewBinding and
    // ShopCarBuyActivity_ViewBinding, where the same id is clickable.
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llStatue = Utils.findRequiredViewAsType(source, R.id.ll_statue, "field 'llStatue'", LinearLayout.class);
    target.ivStatueHint = Utils.findRequiredViewAsType(source, R.id.iv_statue_hint, "field 'ivStatueHint'", ImageView.class);
    target.tvStatueHint = Utils.findRequiredViewAsType(source, R.id.tv_statue_hint, "field 'tvStatueHint'", TextView.class);
    target.ivStoresLogo = Utils.findRequiredViewAsType(source, R.id.iv_stores_logo, "field 'ivStoresLogo'", ImageView.class);
    target.ivStoresName = Utils.findRequiredViewAsType(source, R.id.iv_stores_name, "field 'ivStoresName'", TextView.class);
    // The chat icon is bound like business_back. onViewClicked tells the two apart by their ids.
    view = Utils.findRequiredView(source, R.id.iv_shop_chat, "field 'ivShopChat' and method 'onViewClicked'");
    target.ivShopChat = Utils.castView(view, R.id.iv_shop_chat, "field 'ivShopChat'", ImageView.class);
    ivShopChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ell_product must be an ExpandableLinearLayout, or the type check in findRequiredViewAsType
    // throws.
    target.ellProduct = Utils.findRequiredViewAsType(source, R.id.ell_product, "field 'ellProduct'", ExpandableLinearLayout.class);
    target.buySfk = Utils.findRequiredViewAsType(source, R.id.buy_sfk, "field 'buySfk'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.ll_invoice_info, "field 'llInvoiceInfo'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvPostal = Utils.findRequiredViewAsType(source, R.id.tv_postal, "field 'tvPostal'", TextView.class);
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.tvFddq = Utils.findRequiredViewAsType(source, R.id.tv_fddq, "field 'tvFddq'", TextView.class);
    target.tvYhhd = Utils.findRequiredViewAsType(source, R.id.tv_yhhd, "field 'tvYhhd'", TextView.class);
    // Of the three function views, only tv_function1 is wired here. tvFunction2 and tvFunction3
    // are bound without listeners, so any click handling for them has to be attached by the
    // activity itself.
    view = Utils.findRequiredView(source, R.id.tv_function1, "field 'tvFunction1' and method 'onViewClicked'");
    target.tvFunction1 = Utils.castView(view, R.id.tv_function1, "field 'tvFunction1'", TextView.class);
    tvFunction1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFunction2 = Utils.findRequiredViewAsType(source, R.id.tv_function2, "field 'tvFunction2'", TextView.class);
    target.tvFunction3 = Utils.findRequiredViewAsType(source, R.id.tv_function3, "field 'tvFunction3'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The field name and the id differ here: mTvInvoiceInfo reads R.id.tv_fp. Renaming either side
    // must keep this pairing.
    target.mTvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_fp, "field 'mTvInvoiceInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty-seven activity fields are cleared before the listeners, so the activity must not
    // use any view field after unbind.
    target.businessBack = null;
    target.businessBshDetail = null;
    target.llLocation = null;
    target.llStatue = null;
    target.ivStatueHint = null;
    target.tvStatueHint = null;
    target.ivStoresLogo = null;
    target.ivStoresName = null;
    target.ivShopChat = null;
    target.ellProduct = null;
    target.buySfk = null;
    target.tvPayType = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.llInvoiceInfo = null;
    target.tvTotalMoney = null;
    target.tvPostal = null;
    target.tvYh = null;
    target.tvFddq = null;
    target.tvYhhd = null;
    target.tvFunction1 = null;
    target.tvFunction2 = null;
    target.tvFunction3 = null;
    target.rlTitle = null;
    target.tvNamePhone = null;
    target.tvLocation = null;
    target.mTvInvoiceInfo = null;

    // Each removed listener held the activity through target. Detaching it keeps a surviving view
    // from keeping the activity reachable.
    businessBackView.setOnClickListener(null);
    businessBackView = null;
    ivShopChatView.setOnClickListener(null);
    ivShopChatView = null;
    tvFunction1View.setOnClickListener(null);
    tvFunction1View = null;

    // Nulling target last arms the check at the top of unbind.
    this.target = null;
  }
}
