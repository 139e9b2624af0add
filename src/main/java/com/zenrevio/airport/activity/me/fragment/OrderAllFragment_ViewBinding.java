/*
 * Binds the views: the constructor finds the required RecyclerView
 * listview_fragment_collection_shop and the SwipeRefreshLayout refresh_layout in source. It stores
 * them in the target's mListview and refreshLayout, and unbind nulls both and the target.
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

public class OrderAllFragment_ViewBinding<T extends OrderAllFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderAllFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview_fragment_collection_shop, "field 'mListview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeated unbind throws because the target was cleared earlier.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListview = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
