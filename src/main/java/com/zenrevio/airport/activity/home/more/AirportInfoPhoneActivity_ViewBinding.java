/*
 * Binds the list, title bar and address text of AirportInfoPhoneActivity by id and releases them
 * in unbind. Each lookup is required and checked against the field's type, so a layout lacking one
 * of these ids fails at bind time. unbind nulls the three fields and the target, which makes a
 * second call throw.
 */
package com.zenrevio.airport.activity.home.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;

public class AirportInfoPhoneActivity_ViewBinding<T extends AirportInfoPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AirportInfoPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.airportPhoneListview = Utils.findRequiredViewAsType(source, R.id.airport_phone_listview, "field 'airportPhoneListview'", ListView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_airport_phone, "field 'mTitlebar'", TitleBar.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this check rejects any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.airportPhoneListview = null;
    target.mTitlebar = null;
    target.mTvAddress = null;

    this.target = null;
  }
}
