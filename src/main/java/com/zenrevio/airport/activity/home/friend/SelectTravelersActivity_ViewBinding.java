/*
 * Binds the views of SelectTravelersActivity by id and attaches their click listeners for
 * ButterKnife. The constructor looks up each view in source, stores it in the target's fields, and
 * routes clicks on the two airport labels and the date label to onViewClicked. unbind reverses
 * this: it nulls the target's fields, removes the three listeners and drops the target, so it can
 * succeed only once.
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

public class SelectTravelersActivity_ViewBinding<T extends SelectTravelersActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept in a field so that unbind can remove its listener later.
   */
  private View view2131297283;

  private View view2131297367;

  private View view2131297088;

  @UiThread
  public SelectTravelersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type. A layout change that drops or retypes one of these views
    // therefore fails at bind time, not later at use.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_add_found, "field 'mTitlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_fromAirportInfo, "field 'tvFromAirportInfo' and method 'onViewClicked'");
    target.tvFromAirportInfo = Utils.castView(view, R.id.tv_fromAirportInfo, "field 'tvFromAirportInfo'", TextView.class);
    view2131297283 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toAirportInfo, "field 'tvToAirportInfo' and method 'onViewClicked'");
    target.tvToAirportInfo = Utils.castView(view, R.id.tv_toAirportInfo, "field 'tvToAirportInfo'", TextView.class);
    view2131297367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etFlight = Utils.findRequiredViewAsType(source, R.id.et_flightnumber, "field 'etFlight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tc_startTime, "field 'tcStartTime' and method 'onViewClicked'");
    target.tcStartTime = Utils.castView(view, R.id.tc_startTime, "field 'tcStartTime'", TextView.class);
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.tvFromAirportInfo = null;
    target.tvToAirportInfo = null;
    target.etFlight = null;
    target.tcStartTime = null;

    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131297367.setOnClickListener(null);
    view2131297367 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;

    this.target = null;
  }
}
