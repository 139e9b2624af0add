/*
 * Connects a BuyAgainActivity to the views of its layout. The constructor looks up each required
 * view under the source root, casts it to the type of the matching target field and stores it
 * there. It also wires nine clickable views to the target's single onViewClicked handler. The
 * private View fields keep those clickable views only so that unbind can later detach their
 * listeners. Binding needs the layout to be inflated already. Unbind clears every field on the
 * target and here, so it can run only once for each binding.
 */
package com.zenrevio.airport.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

/**
 * The type parameter lets subclasses of BuyAgainActivity reuse this binding. target is the
 * activity being filled, and it becomes null after unbind, which is how a second unbind is
 * detected.
 */
public class BuyAgainActivity_ViewBinding<T extends BuyAgainActivity> implements Unbinder {
  protected T target;

  /**
   * Each private view is the one given a click listener. They are held even where the target has
   * no field, as for the coupon and invoice rows, so the listener can still be removed.
   */
  private View businessBackView;

  private View bugView;

  private View rbPay0View;

  private View rbPay1View;

  private View rbPay2View;

  private View rbPay3View;

  private View llLocationView;

  private View llCouponView;

  private View llInvoiceView;

  @UiThread
  public BuyAgainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: found once, cast into the target field, kept in
    // its own field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.business_back, "field 'businessBack' and method 'onViewClicked'");
    target.businessBack = Utils.castView(view, R.id.business_back, "field 'businessBack'", ImageView.class);
    businessBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the reset posted by the previous
    // click has run, so a quick double tap reaches onViewClicked once. The handler tells views
    // apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in a single call.
    target.businessBshDetail = Utils.findRequiredViewAsType(source, R.id.business_bsh_detail, "field 'businessBshDetail'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rbBusinessselfget = Utils.findRequiredViewAsType(source, R.id.rb_businessselfget, "field 'rbBusinessselfget'", CheckBox.class);
    target.ivStoresLogo = Utils.findRequiredViewAsType(source, R.id.iv_stores_logo, "field 'ivStoresLogo'", ImageView.class);
    target.ivStoresName = Utils.findRequiredViewAsType(source, R.id.iv_stores_name, "field 'ivStoresName'", TextView.class);
    target.ivShopChat = Utils.findRequiredViewAsType(source, R.id.iv_shop_chat, "field 'ivShopChat'", ImageView.class);
    target.buyTp = Utils.findRequiredViewAsType(source, R.id.buy_tp, "field 'buyTp'", ImageView.class);
    target.buyDetail = Utils.findRequiredViewAsType(source, R.id.buy_detail, "field 'buyDetail'", TextView.class);
    target.buyType = Utils.findRequiredViewAsType(source, R.id.buy_type, "field 'buyType'", TextView.class);
    target.buyJg = Utils.findRequiredViewAsType(source, R.id.buy_jg, "field 'buyJg'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sumPrice, "field 'tvSumPrice'", TextView.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    target.buyYh = Utils.findRequiredViewAsType(source, R.id.buy_yh, "field 'buyYh'", TextView.class);
    target.buySfk = Utils.findRequiredViewAsType(source, R.id.buy_sfk, "field 'buySfk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bug, "field 'bug' and method 'onViewClicked'");
    target.bug = Utils.castView(view, R.id.bug, "field 'bug'", TextView.class);
    bugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_pay0, "field 'rbPay0' and method 'onViewClicked'");
    target.rbPay0 = Utils.castView(view, R.id.rb_pay0, "field 'rbPay0'", RadioButton.class);
    rbPay0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pay1, "field 'rbPay1' and method 'onViewClicked'");
    target.rbPay1 = Utils.castView(view, R.id.rb_pay1, "field 'rbPay1'", RadioButton.class);
    rbPay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pay2, "field 'rbPay2' and method 'onViewClicked'");
    target.rbPay2 = Utils.castView(view, R.id.rb_pay2, "field 'rbPay2'", RadioButton.class);
    rbPay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pay3, "field 'rbPay3' and method 'onViewClicked'");
    target.rbPay3 = Utils.castView(view, R.id.rb_pay3, "field 'rbPay3'", RadioButton.class);
    rbPay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rgPay is bound as a plain field, while the four rb_pay buttons each carry their own
    // listener. A payment tap therefore reaches onViewClicked with the tapped RadioButton.
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llNamePhone = Utils.findRequiredViewAsType(source, R.id.ll_name_phone, "field 'llNamePhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swFb = Utils.findRequiredViewAsType(source, R.id.sw_fb, "field 'swFb'", Switch.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);
    // ll_coupon and ll_invoice only route clicks. The description names just the method because no
    // target field receives them.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'onViewClicked'");
    llInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call at most once. A second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to the views, so any later use of these fields throws
    // NullPointerException.
    target.businessBack = null;
    target.businessBshDetail = null;
    target.rlTitle = null;
    target.tvLocation = null;
    target.rbBusinessselfget = null;
    target.ivStoresLogo = null;
    target.ivStoresName = null;
    target.ivShopChat = null;
    target.buyTp = null;
    target.buyDetail = null;
    target.buyType = null;
    target.buyJg = null;
    target.tvSumPrice = null;
    target.tvYf = null;
    target.buyYh = null;
    target.buySfk = null;
    target.bug = null;
    target.tvCount = null;
    target.tvScore = null;
    target.rbPay0 = null;
    target.rbPay1 = null;
    target.rbPay2 = null;
    target.rbPay3 = null;
    target.rgPay = null;
    target.tvName = null;
    target.tvInvoice = null;
    target.tvPhone = null;
    target.llNamePhone = null;
    target.llLocation = null;
    target.swFb = null;
    target.tvCouponCount = null;
    target.tvDiscounts = null;

    // Each listener holds the target, so removing it cuts the path from the view back to the
    // activity before the reference here is dropped.
    businessBackView.setOnClickListener(null);
    businessBackView = null;
    bugView.setOnClickListener(null);
    bugView = null;
    rbPay0View.setOnClickListener(null);
    rbPay0View = null;
    rbPay1View.setOnClickListener(null);
    rbPay1View = null;
    rbPay2View.setOnClickListener(null);
    rbPay2View = null;
    rbPay3View.setOnClickListener(null);
    rbPay3View = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llInvoiceView.setOnClickListener(null);
    llInvoiceView = null;

    // Clearing target marks this binding as spent for the check at the top.
    this.target = null;
  }
}
