/*
 * Connects PayFailActivity's fields to the views in source. The two labels are looked up and
 * type-checked. tv_show_order and tv_back_hone also get debounced listeners that call
 * onViewClicked, and those two views are kept so unbind can detach the listeners. unbind then
 * clears the fields and target, so a second call throws.
 */
package com.zenrevio.airport.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class PayFailActivity_ViewBinding<T extends PayFailActivity> implements Unbinder {
  protected T target;

  private View tvShowOrderClickView;

  private View tvRepayClickView;

  @UiThread
  public PayFailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_order, "field 'tvShowOrder' and method 'onViewClicked'");
    target.tvShowOrder = Utils.castView(view, R.id.tv_show_order, "field 'tvShowOrder'", TextView.class);
    tvShowOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id tv_back_hone is stored in the field tvRepay, matching the @BindView in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_back_hone, "field 'tvRepay' and method 'onViewClicked'");
    target.tvRepay = Utils.castView(view, R.id.tv_back_hone, "field 'tvRepay'", TextView.class);
    tvRepayClickView = view;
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
    // target is nulled at the end of unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPayType = null;
    target.tvPayMoney = null;
    target.tvShowOrder = null;
    target.tvRepay = null;

    // Listeners are detached before the references are dropped, so a click after unbind cannot
    // reach the activity.
    tvShowOrderClickView.setOnClickListener(null);
    tvShowOrderClickView = null;
    tvRepayClickView.setOnClickListener(null);
    tvRepayClickView = null;

    this.target = null;
  }
}
