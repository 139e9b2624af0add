/*
 * Binds the views: the constructor finds the required SwipeRefreshLayout refresh_layout and the
 * RecyclerView rv_collection_incidentally in source. It assigns them to the target's refreshLayout
 * and mListview, and unbind nulls both and the target.
 */
package com.zenrevio.airport.activity.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class GoodsIncidentallyFragment_ViewBinding<T extends GoodsIncidentallyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsIncidentallyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.rv_collection_incidentally, "field 'mListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mListview = null;

    this.target = null;
  }
}
