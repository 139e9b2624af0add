package com.zenrevio.airport.activity.home.airport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;

/**
 * Binds three views of AirportMyFoundActivity by id: the constructor looks each up in source as a
 * required view of the stated type and assigns it to the target's field, and unbind clears those
 * fields and drops the target.
 */
public class AirportMyFoundActivity_ViewBinding<T extends AirportMyFoundActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AirportMyFoundActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvFindlist = Utils.findRequiredViewAsType(source, R.id.rv_findlist, "field 'rvFindlist'", RecyclerView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_rest_room_found, "field 'mTitlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here; each binding may be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.rvFindlist = null;
    target.mTitlebar = null;

    this.target = null;
  }
}
