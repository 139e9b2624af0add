/*
 * Fills BuyCarActivity's view fields from the source view, failing if a required view is missing
 * or of the wrong type, and sends debounced clicks on the buy view to onViewClicked. unbind clears
 * those fields, detaches that listener and drops the target.
 */
package com.zenrevio.airport.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;

public class BuyCarActivity_ViewBinding<T extends BuyCarActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131297236;

  @UiThread
  public BuyCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.airport_info_listview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_follow, "field 'mTitlebar'", TitleBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bug, "field 'tvBug' and method 'onViewClicked'");
    target.tvBug = Utils.castView(view, R.id.tv_bug, "field 'tvBug'", TextView.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.mTitlebar = null;
    target.tvPrice = null;
    target.tvBug = null;

    view2131297236.setOnClickListener(null);
    view2131297236 = null;

    this.target = null;
  }
}
