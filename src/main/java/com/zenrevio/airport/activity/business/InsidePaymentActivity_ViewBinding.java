/*
 * Connects InsidePaymentActivity's fields to the views of the given source by id and routes clicks
 * on six views to onViewClicked. The constructor must run before the activity touches any bound
 * field. unbind() nulls the fields and removes the listeners, and it may be called only once,
 * because a second call throws IllegalStateException.
 */
package com.zenrevio.airport.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;

public class InsidePaymentActivity_ViewBinding<T extends InsidePaymentActivity> implements Unbinder {
  /**
   * Held until unbind, where null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each view field keeps a clickable view so unbind can remove its listener.
   */
  private View view2131296945;

  private View view2131296946;

  private View view2131296947;

  private View view2131296948;

  private View view2131297321;

  private View view2131296804;

  @UiThread
  public InsidePaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // message names the field.
    target.titlebarAirportFree = Utils.findRequiredViewAsType(source, R.id.titlebar_airport_free, "field 'titlebarAirportFree'", TitleBar.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvYhAmount = Utils.findRequiredViewAsType(source, R.id.tv_yh_amount, "field 'tvYhAmount'", TextView.class);
    target.tvZkAmount = Utils.findRequiredViewAsType(source, R.id.tv_zk_amount, "field 'tvZkAmount'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    // Each radio button is both a field and a click target, so it is looked up once and then cast
    // to the field type.
    view = Utils.findRequiredView(source, R.id.rb_pay0, "field 'rbPay0' and method 'onViewClicked'");
    target.rbPay0 = Utils.castView(view, R.id.rb_pay0, "field 'rbPay0'", RadioButton.class);
    view2131296945 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before forwarding the view
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pay1, "field 'rbPay1' and method 'onViewClicked'");
    target.rbPay1 = Utils.castView(view, R.id.rb_pay1, "field 'rbPay1'", RadioButton.class);
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pay2, "field 'rbPay2' and method 'onViewClicked'");
    target.rbPay2 = Utils.castView(view, R.id.rb_pay2, "field 'rbPay2'", RadioButton.class);
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pay3, "field 'rbPay3' and method 'onViewClicked'");
    target.rbPay3 = Utils.castView(view, R.id.rb_pay3, "field 'rbPay3'", RadioButton.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    target.swFb = Utils.findRequiredViewAsType(source, R.id.sw_fb, "field 'swFb'", Switch.class);
    // tv_pay and ll_coupon are click targets only and are not assigned to any field.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields and listeners are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebarAirportFree = null;
    target.etAmount = null;
    target.tvYhAmount = null;
    target.tvZkAmount = null;
    target.tvScore = null;
    target.tvLocation = null;
    target.tvSumPrice = null;
    target.rbPay0 = null;
    target.rbPay1 = null;
    target.rbPay2 = null;
    target.rbPay3 = null;
    target.rgPay = null;
    target.swFb = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;

    this.target = null;
  }
}
