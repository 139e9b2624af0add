/*
 * Binds AirportMoreActivity's eleven view fields by id and gives each of its six panels a
 * debouncing click listener that calls the matching handler. The panel views are also kept in
 * private fields. This lets unbind detach their listeners after clearing the activity's fields.
 * unbind may run only once.
 */
package com.zenrevio.airport.activity.home.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;

public class AirportMoreActivity_ViewBinding<T extends AirportMoreActivity> implements Unbinder {
  protected T target;

  /**
   * The panel views are held here so unbind can remove their listeners even after the activity's
   * fields are nulled.
   */
  private View jcdpView;
  private View jcdtView;
  private View jcdhView;
  private View jcjtView;
  private View yxView;
  private View xsView;

  @UiThread
  public AirportMoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each panel: found as a plain View, cast for the field, saved, then given its
    // listener.
    View view;
    target.tianqiImg = Utils.findRequiredViewAsType(source, R.id.tianqi_img, "field 'tianqiImg'", ImageView.class);
    target.ssd = Utils.findRequiredViewAsType(source, R.id.ssd, "field 'ssd'", TextView.class);
    // The description names both the field and the method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.linearlayout_airport_more_jcdp, "field 'linearlayoutAirportMoreJcdp' and method 'onLinearlayoutAirportMoreJcdpClicked'");
    // castView fails if the view found is not a LinearLayout.
    target.linearlayoutAirportMoreJcdp = Utils.castView(view, R.id.linearlayout_airport_more_jcdp, "field 'linearlayoutAirportMoreJcdp'", LinearLayout.class);
    jcdpView = view;
    // DebouncingOnClickListener ignores clicks that follow each other in quick succession, so a
    // double tap starts the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the handler on the target captured at bind time.
        target.onLinearlayoutAirportMoreJcdpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_airport_more_jcdt, "field 'linearlayoutAirportMoreJcdt' and method 'onLinearlayoutAirportMoreJcdtClicked'");
    target.linearlayoutAirportMoreJcdt = Utils.castView(view, R.id.linearlayout_airport_more_jcdt, "field 'linearlayoutAirportMoreJcdt'", LinearLayout.class);
    jcdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearlayoutAirportMoreJcdtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_airport_more_jcdh, "field 'linearlayoutAirportMoreJcdh' and method 'onLinearlayoutAirportMoreJcdhClicked'");
    target.linearlayoutAirportMoreJcdh = Utils.castView(view, R.id.linearlayout_airport_more_jcdh, "field 'linearlayoutAirportMoreJcdh'", LinearLayout.class);
    jcdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearlayoutAirportMoreJcdhClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_airport_more_jcjt, "field 'linearlayoutAirportMoreJcjt' and method 'onLinearlayoutAirportMoreJcjtClicked'");
    target.linearlayoutAirportMoreJcjt = Utils.castView(view, R.id.linearlayout_airport_more_jcjt, "field 'linearlayoutAirportMoreJcjt'", LinearLayout.class);
    jcjtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearlayoutAirportMoreJcjtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_airport_more_yx, "field 'linearlayoutAirportMoreYx' and method 'onLinearlayoutAirportMoreYxClicked'");
    target.linearlayoutAirportMoreYx = Utils.castView(view, R.id.linearlayout_airport_more_yx, "field 'linearlayoutAirportMoreYx'", LinearLayout.class);
    yxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearlayoutAirportMoreYxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_airport_more_xs, "field 'linearlayoutAirportMoreXs' and method 'onLinearlayoutAirportMoreXsClicked'");
    target.linearlayoutAirportMoreXs = Utils.castView(view, R.id.linearlayout_airport_more_xs, "field 'linearlayoutAirportMoreXs'", LinearLayout.class);
    xsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearlayoutAirportMoreXsClicked();
      }
    });
    // These three follow the panels, so if several ids are missing, a panel's failure is reported
    // first.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_airport_more, "field 'mTitlebar'", TitleBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCondText = Utils.findRequiredViewAsType(source, R.id.tv_condText, "field 'tvCondText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the stored panel views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are cleared first, so the activity keeps no views after unbinding.
    target.tianqiImg = null;
    target.ssd = null;
    target.linearlayoutAirportMoreJcdp = null;
    target.linearlayoutAirportMoreJcdt = null;
    target.linearlayoutAirportMoreJcdh = null;
    target.linearlayoutAirportMoreJcjt = null;
    target.linearlayoutAirportMoreYx = null;
    target.linearlayoutAirportMoreXs = null;
    target.mTitlebar = null;
    target.tvTime = null;
    target.tvCondText = null;

    // Each listener is removed before its stored view is released, so the view no longer holds a
    // listener that reaches the activity.
    jcdpView.setOnClickListener(null);
    jcdpView = null;
    jcdtView.setOnClickListener(null);
    jcdtView = null;
    jcdhView.setOnClickListener(null);
    jcdhView = null;
    jcjtView.setOnClickListener(null);
    jcjtView = null;
    yxView.setOnClickListener(null);
    yxView = null;
    xsView.setOnClickListener(null);
    xsView = null;

    // Nulling target last is what makes a later unbind throw.
    this.target = null;
  }
}
