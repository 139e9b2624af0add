/*
 * Connects AirportInfoTraficcActivity's list view and title bar fields to views found by id under
 * a source view, and clears them on unbind.
 */
package com.zenrevio.airport.activity.home.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;

public class AirportInfoTraficcActivity_ViewBinding<T extends AirportInfoTraficcActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AirportInfoTraficcActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, so a layout
    // mismatch surfaces at bind time.
    target.airportPhoneListview = Utils.findRequiredViewAsType(source, R.id.airport_traffic_listview, "field 'airportPhoneListview'", ListView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_airport_traffic, "field 'mTitlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.airportPhoneListview = null;
    target.mTitlebar = null;

    this.target = null;
  }
}
