/*
 * Binds thirty-four views of a BusinessBuyActivity from an inflated root into the activity's
 * fields. Clicks on nine of them go to the single onViewClicked(View) method, which has to tell
 * them apart by id. Each of those nine views is also kept in a private field so unbind can detach
 * its listener. Every id must exist with the declared class, or construction throws before the
 * activity is usable. unbind undoes all of this once, and a second call throws.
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
import com.zenrevio.airport.widget.AmountView;

public class BusinessBuyActivity_ViewBinding<T extends BusinessBuyActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; its null state is what unbind checks
   * to refuse a second run.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the bug view. The other private View fields
   * below serve the same purpose for their own views.
   */
  private View bugView;

  private View businessBackView;

  private View llCouponView;

  private View llInvoiceView;

  private View llLocationView;

  private View rbPay0View;

  private View rbPay1View;

  private View rbPay2View;

  private View rbPay3View;

  /**
   * target is final because every anonymous listener captures it and calls onViewClicked on it
   * until unbind removes the listener.
   */
  @UiThread
  public BusinessBuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view. The untyped lookup lets one reference be cast into the
    // activity field and also stored for listener removal.
    View view;
    target.llBusinessselfget = Utils.findRequiredViewAsType(source, R.id.ll_businessselfget, "field 'llBusinessselfget'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    target.rbBusinessselfget = Utils.findRequiredViewAsType(source, R.id.rb_businessselfget, "field 'rbBusinessselfget'", CheckBox.class);
    target.ivStoresLogo = Utils.findRequiredViewAsType(source, R.id.iv_stores_logo, "field 'ivStoresLogo'", ImageView.class);
    target.ivStoresName = Utils.findRequiredViewAsType(source, R.id.iv_stores_name, "field 'ivStoresName'", TextView.class);
    target.ivShopChat = Utils.findRequiredViewAsType(source, R.id.iv_shop_chat, "field 'ivShopChat'", ImageView.class);
    target.buyTp = Utils.findRequiredViewAsType(source, R.id.buy_tp, "field 'buyTp'", ImageView.class);
    target.buyDetail = Utils.findRequiredViewAsType(source, R.id.buy_detail, "field 'buyDetail'", TextView.class);
    // The description names both the field and the method, so the error for a missing view says
    // what depends on it.
    view = Utils.findRequiredView(source, R.id.bug, "field 'bug' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, and this happens before any listener is
    // attached.
    target.bug = Utils.castView(view, R.id.bug, "field 'bug'", TextView.class);
    bugView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has processed the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buyJg = Utils.findRequiredViewAsType(source, R.id.buy_jg, "field 'buyJg'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sumPrice, "field 'tvSumPrice'", TextView.class);
    target.buySfk = Utils.findRequiredViewAsType(source, R.id.buy_sfk, "field 'buySfk'", TextView.class);
    target.buyYh = Utils.findRequiredViewAsType(source, R.id.buy_yh, "field 'buyYh'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llNamePhone = Utils.findRequiredViewAsType(source, R.id.ll_name_phone, "field 'llNamePhone'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The view is found and cast the same way as bug. Its click also goes to onViewClicked, so the
    // activity tells ll_location apart from the other views by id.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onViewClicked'");
    target.llInvoice = Utils.castView(view, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    llInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the four payment radio buttons gets its own click listener. onViewClicked therefore
    // receives the individual button that was tapped.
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
    // rgPay is bound as a plain field with no listener from this binding.
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    // business_back is bound the same way as the other clickable views. Its click goes through the
    // same onViewClicked as the other eight.
    view = Utils.findRequiredView(source, R.id.business_back, "field 'businessBack' and method 'onViewClicked'");
    target.businessBack = Utils.castView(view, R.id.business_back, "field 'businessBack'", ImageView.class);
    businessBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessBshDetail = Utils.findRequiredViewAsType(source, R.id.business_bsh_detail, "field 'businessBshDetail'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    // ll_coupon is the last of the nine clickable views. Its listener is removed in unbind through
    // llCouponView.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // swFb gets no listener from this binding.
    target.swFb = Utils.findRequiredViewAsType(source, R.id.sw_fb, "field 'swFb'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity fields are cleared first, so after unbind every view field of the activity is
    // null and must not be touched.
    target.llBusinessselfget = null;
    target.rlTitle = null;
    target.llStore = null;
    target.rbBusinessselfget = null;
    target.ivStoresLogo = null;
    target.ivStoresName = null;
    target.ivShopChat = null;
    target.buyTp = null;
    target.buyDetail = null;
    target.bug = null;
    target.buyJg = null;
    target.amountView = null;
    target.tvYf = null;
    target.tvSumPrice = null;
    target.buySfk = null;
    target.buyYh = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llNamePhone = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.tvInvoice = null;
    target.llInvoice = null;
    target.rbPay0 = null;
    target.rbPay1 = null;
    target.rbPay2 = null;
    target.rbPay3 = null;
    target.rgPay = null;
    target.businessBack = null;
    target.businessBshDetail = null;
    target.tvCouponCount = null;
    target.llCoupon = null;
    target.tvScore = null;
    target.swFb = null;

    // Each listener holds the activity through target. Removing it keeps a view that outlives the
    // activity from keeping the activity reachable.
    bugView.setOnClickListener(null);
    bugView = null;
    businessBackView.setOnClickListener(null);
    businessBackView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llInvoiceView.setOnClickListener(null);
    llInvoiceView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    rbPay0View.setOnClickListener(null);
    rbPay0View = null;
    rbPay1View.setOnClickListener(null);
    rbPay1View = null;
    rbPay2View.setOnClickListener(null);
    rbPay2View = null;
    rbPay3View.setOnClickListener(null);
    rbPay3View = null;

    // Nulling target last arms the check at the top of unbind.
    this.target = null;
  }
}
