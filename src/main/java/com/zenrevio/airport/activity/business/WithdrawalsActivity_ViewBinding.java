/*
 * Generated ButterKnife binding for WithdrawalsActivity. The constructor looks up each annotated
 * view in the given source view, casts it to the field's type and assigns it to the target. It
 * also attaches click listeners that forward to onViewClicked for the back, withdraw-all and
 * withdraw views. unbind() reverses all of this: it clears the fields, removes the listeners and
 * drops the target. After that, a second unbind call throws.
 */
package com.zenrevio.airport.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class WithdrawalsActivity_ViewBinding<T extends WithdrawalsActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners even after the target's
   * fields have been cleared.
   */
  private View businessBackClick;
  private View tvAllWithdrawalsClick;
  private View tvWithdrawalsClick;

  @UiThread
  public WithdrawalsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so the field name and handler name appear in the error.
    view = Utils.findRequiredView(source, R.id.business_back, "field 'businessBack' and method 'onViewClicked'");
    target.businessBack = Utils.castView(view, R.id.business_back, "field 'businessBack'", ImageView.class);
    businessBackClick = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a
    // double tap does not run onViewClicked twice. That matters most for the withdraw button,
    // which sends a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so they are looked up and cast in one step.
    target.businessBshDetail = Utils.findRequiredViewAsType(source, R.id.business_bsh_detail, "field 'businessBshDetail'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tvCardName'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_withdrawals, "field 'tvAllWithdrawals' and method 'onViewClicked'");
    target.tvAllWithdrawals = Utils.castView(view, R.id.tv_all_withdrawals, "field 'tvAllWithdrawals'", TextView.class);
    tvAllWithdrawalsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawals, "field 'tvWithdrawals' and method 'onViewClicked'");
    target.tvWithdrawals = Utils.castView(view, R.id.tv_withdrawals, "field 'tvWithdrawals'", TextView.class);
    tvWithdrawalsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Calling it twice is treated as an error, not
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.businessBack = null;
    target.businessBshDetail = null;
    target.rlTitle = null;
    target.tvCardName = null;
    target.etMoney = null;
    target.tvAllMoney = null;
    target.tvAllWithdrawals = null;
    target.tvWithdrawals = null;

    // Listeners are removed so the views no longer hold the anonymous classes that refer to the
    // activity.
    businessBackClick.setOnClickListener(null);
    businessBackClick = null;
    tvAllWithdrawalsClick.setOnClickListener(null);
    tvAllWithdrawalsClick = null;
    tvWithdrawalsClick.setOnClickListener(null);
    tvWithdrawalsClick = null;

    this.target = null;
  }
}
