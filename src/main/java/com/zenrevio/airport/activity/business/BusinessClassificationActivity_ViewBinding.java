/*
 * Binds the category picker's title bar, its two RecyclerViews and the tvType label into
 * BusinessClassificationActivity's fields; ButterKnife's Utils throws if any id is missing or has
 * the wrong type, and no click listeners are attached.
 */
package com.zenrevio.airport.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;

public class BusinessClassificationActivity_ViewBinding<T extends BusinessClassificationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessClassificationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", TitleBar.class);
    target.rvListLeft = Utils.findRequiredViewAsType(source, R.id.rv_listLeft, "field 'rvListLeft'", RecyclerView.class);
    target.rvListRight = Utils.findRequiredViewAsType(source, R.id.rv_listRight, "field 'rvListRight'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields leaves the activity without view references; touching them afterwards
    // gives null.
    target.tbToolbar = null;
    target.rvListLeft = null;
    target.rvListRight = null;
    target.tvType = null;
    this.target = null;
  }
}
