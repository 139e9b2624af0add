/*
 * Binds the title bar and list view of AirportBigScreenActivity by id and clears them again on
 * unbind; no click listeners are attached. A missing or wrongly typed view fails at construction.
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

public class AirportBigScreenActivity_ViewBinding<T extends AirportBigScreenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AirportBigScreenActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar_airport_big_screen, "field 'mTitleBar'", TitleBar.class);
    target.airportbigscreenListview = Utils.findRequiredViewAsType(source, R.id.airport_bigscreen_listview, "field 'airportbigscreenListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guards against unbinding twice, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.airportbigscreenListview = null;

    this.target = null;
  }
}
