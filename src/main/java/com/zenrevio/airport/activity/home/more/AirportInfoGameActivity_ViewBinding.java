/*
 * Binds the list view and title bar of AirportInfoGameActivity by id and clears them on unbind,
 * without attaching listeners. Utils throws at construction when a view is missing or has another
 * type.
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

public class AirportInfoGameActivity_ViewBinding<T extends AirportInfoGameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AirportInfoGameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.airportPhoneListview = Utils.findRequiredViewAsType(source, R.id.airport_traffic_listview, "field 'airportPhoneListview'", ListView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_airport_game, "field 'mTitlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.airportPhoneListview = null;
    target.mTitlebar = null;

    this.target = null;
  }
}
