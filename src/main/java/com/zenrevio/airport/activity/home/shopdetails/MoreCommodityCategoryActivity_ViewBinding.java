/*
 * Binds the view: the constructor finds the required RecyclerView list_view in source and stores
 * it in the target's rvSelectType. unbind nulls that field and the target reference.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class MoreCommodityCategoryActivity_ViewBinding<T extends MoreCommodityCategoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoreCommodityCategoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvSelectType = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'rvSelectType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvSelectType = null;

    this.target = null;
  }
}
