/*
 * Binds SystemMessageActivity's list views: the constructor finds the RecyclerView and
 * SwipeRefreshLayout under the source view and stores them in the activity's fields, and unbind()
 * releases both references.
 */
package com.zenrevio.airport.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class SystemMessageActivity_ViewBinding<T extends SystemMessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SystemMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.airportInfoListview = Utils.findRequiredViewAsType(source, R.id.airport_info_listview, "field 'airportInfoListview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and throwing when it is null makes a second unbind() fail loudly
    // instead of silently nulling the fields again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.airportInfoListview = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
