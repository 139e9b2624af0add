/*
 * Connects AirportTravelTabFragment's refreshLayout and airprotTravelTabListview fields to the
 * views with the matching ids in source. A missing view or a wrong type fails with the quoted
 * field description. unbind nulls both fields and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.zenrevio.airport.activity.home.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class AirportTravelTabFragment_ViewBinding<T extends AirportTravelTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AirportTravelTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.airprotTravelTabListview = Utils.findRequiredViewAsType(source, R.id.airprot_travel_tab_listview, "field 'airprotTravelTabListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.airprotTravelTabListview = null;

    this.target = null;
  }
}
