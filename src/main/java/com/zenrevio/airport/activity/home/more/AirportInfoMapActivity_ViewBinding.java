/*
 * Binds three views of AirportInfoMapActivity by id and clears them again, mirroring its BindView
 * fields; the map view is not part of it. The constructor fills the target's fields, and unbind
 * nulls them and drops the target, so a second unbind throws.
 */
package com.zenrevio.airport.activity.home.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;

public class AirportInfoMapActivity_ViewBinding<T extends AirportInfoMapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AirportInfoMapActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here rather than
    // later.
    target.airportPhoneListview = Utils.findRequiredViewAsType(source, R.id.airport_phone_listview, "field 'airportPhoneListview'", RecyclerView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_airport_map, "field 'mTitlebar'", TitleBar.class);
    target.mMapClick = Utils.findRequiredView(source, R.id.map_click, "field 'mMapClick'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.airportPhoneListview = null;
    target.mTitlebar = null;
    target.mMapClick = null;

    this.target = null;
  }
}
