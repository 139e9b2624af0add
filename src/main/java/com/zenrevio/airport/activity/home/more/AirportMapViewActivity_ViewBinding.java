/*
 * Binds AirportMapViewActivity's TitleBar into mTitlebar from the source view; unbind() clears
 * that field and then the target.
 */
package com.zenrevio.airport.activity.home.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;

public class AirportMapViewActivity_ViewBinding<T extends AirportMapViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AirportMapViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming mTitlebar, when titlebar_airport_map is absent or not a TitleBar, so a layout
    // mismatch surfaces at bind time.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_airport_map, "field 'mTitlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;

    this.target = null;
  }
}
