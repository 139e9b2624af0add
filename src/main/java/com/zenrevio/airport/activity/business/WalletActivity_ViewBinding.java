/*
 * Connects WalletActivity's fields to its layout and sends clicks on four views to
 * WalletActivity.onViewClicked through debouncing listeners. The constructor finds each required
 * view in source and fails at bind time if one is missing or of the wrong type. Clickable views
 * are also kept in private fields so unbind can detach their listeners. unbind clears the nine
 * view fields, the listeners and the target, and throws if called a second time.
 */
package com.zenrevio.airport.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  protected T target;

  private View view2131296360;

  private View view2131297337;

  private View view2131297381;

  private View view2131297211;

  @UiThread
  public WalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.business_back, "field 'businessBack' and method 'onViewClicked'");
    target.businessBack = Utils.castView(view, R.id.business_back, "field 'businessBack'", ImageView.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessBshDetail = Utils.findRequiredViewAsType(source, R.id.business_bsh_detail, "field 'businessBshDetail'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvFrozenmoney = Utils.findRequiredViewAsType(source, R.id.tv_frozenmoney, "field 'tvFrozenmoney'", TextView.class);
    target.tvWithdrawalsmoney = Utils.findRequiredViewAsType(source, R.id.tv_withdrawalsmoney, "field 'tvWithdrawalsmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawals, "field 'tvWithdrawals' and method 'onViewClicked'");
    target.tvWithdrawals = Utils.castView(view, R.id.tv_withdrawals, "field 'tvWithdrawals'", TextView.class);
    view2131297381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTransactionrecord = Utils.findRequiredViewAsType(source, R.id.rv_transactionrecord, "field 'rvTransactionrecord'", RecyclerView.class);
    // toobat_right is looked up only for its click, since WalletActivity has no field for it; the
    // view is still stored so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.toobat_right, "method 'onViewClicked'");
    view2131297211 = view;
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
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.businessBack = null;
    target.businessBshDetail = null;
    target.rlTitle = null;
    target.tvRule = null;
    target.tvTotalMoney = null;
    target.tvFrozenmoney = null;
    target.tvWithdrawalsmoney = null;
    target.tvWithdrawals = null;
    target.rvTransactionrecord = null;

    // Listeners are removed because each one captures target, and leaving them on the views would
    // keep the activity reachable after unbind.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    this.target = null;
  }
}
