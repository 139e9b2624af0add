/*
 * Binds the list and title bar of AirportInfoStoreActivity by id, failing at bind time if either
 * is missing or of the wrong type. unbind nulls both fields along with the target, so a further
 * unbind throws.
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

public class AirportInfoStoreActivity_ViewBinding<T extends AirportInfoStoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AirportInfoStoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.airportPhoneListview = Utils.findRequiredViewAsType(source, R.id.airport_traffic_listview, "field 'airportPhoneListview'", ListView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_airport_info_store, "field 'mTitlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.airportPhoneListview = null;
    target.mTitlebar = null;

    this.target = null;
  }
}
