/*
 * Binds the airport chooser's back button, search box, detail text and select view into an
 * AirportChooseActivity, and routes back-button taps to onAirportBack() through a debouncing
 * listener. unbind() clears those fields, removes the listener and drops the target, throwing if
 * it is called twice.
 */
package com.zenrevio.airport.activity.home.airport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.HomeLeftRightSelectView;

public class AirportChooseActivity_ViewBinding<T extends AirportChooseActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind() can remove its click listener.
   */
  private View view2131296360;

  @UiThread
  public AirportChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once and serves as both the airportBack field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.business_back, "field 'airportBack' and method 'onAirportBack'");
    target.airportBack = Utils.castView(view, R.id.business_back, "field 'airportBack'", ImageView.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Taps go to onAirportBack(), not to the activity's empty onClick(View).
        target.onAirportBack();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.businessBshDetail = Utils.findRequiredViewAsType(source, R.id.business_bsh_detail, "field 'businessBshDetail'", TextView.class);
    target.leftRightSelectview = Utils.findRequiredViewAsType(source, R.id.left_right_selectview, "field 'leftRightSelectview'", HomeLeftRightSelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind(), so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.airportBack = null;
    target.etSearch = null;
    target.businessBshDetail = null;
    target.leftRightSelectview = null;

    // Removing the listener releases the anonymous listener that captures the activity.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;

    this.target = null;
  }
}
