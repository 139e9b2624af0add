/*
 * Wires AddTravelersActivity's annotated fields to views in a given layout and routes clicks on
 * the departure, arrival and date views to its onViewClicked. The constructor looks up and casts
 * each view, keeping the three clickable ones in its own fields. unbind later clears every target
 * field and detaches those listeners, and may run only once.
 */
package com.zenrevio.airport.activity.home.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;

public class AddTravelersActivity_ViewBinding<T extends AddTravelersActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the departure view that got a click listener, so unbind can remove it; the next two
   * fields do the same for the arrival and date views.
   */
  private View view2131297283;

  private View view2131297367;

  private View view2131297088;

  @UiThread
  public AddTravelersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: the description string names the field, and the call fails rather
    // than returning null if the view is missing or of another type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_add_found, "field 'mTitlebar'", TitleBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fromAirportInfo, "field 'tvFromAirportInfo' and method 'onViewClicked'");
    target.tvFromAirportInfo = Utils.castView(view, R.id.tv_fromAirportInfo, "field 'tvFromAirportInfo'", TextView.class);
    view2131297283 = view;
    // The listener forwards to onViewClicked, passing the clicked view so the switch there can
    // pick the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toAirportInfo, "field 'tvToAirportInfo' and method 'onViewClicked'");
    target.tvToAirportInfo = Utils.castView(view, R.id.tv_toAirportInfo, "field 'tvToAirportInfo'", TextView.class);
    view2131297367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFlightnumber = Utils.findRequiredViewAsType(source, R.id.et_flightnumber, "field 'etFlightnumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tc_startTime, "field 'tcStartTime' and method 'onViewClicked'");
    target.tcStartTime = Utils.castView(view, R.id.tc_startTime, "field 'tcStartTime'", TextView.class);
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, since the first call clears it at the
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.etTitle = null;
    target.tvFromAirportInfo = null;
    target.tvToAirportInfo = null;
    target.etFlightnumber = null;
    target.tcStartTime = null;
    target.desc = null;

    // Listeners are removed before the references are dropped so the views no longer point back at
    // the activity.
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131297367.setOnClickListener(null);
    view2131297367 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;

    this.target = null;
  }
}
