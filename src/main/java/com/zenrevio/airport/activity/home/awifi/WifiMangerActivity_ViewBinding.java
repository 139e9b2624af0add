/*
 * Binds WifiMangerActivity's views: rvVisitlist and tvWifi go into the activity's fields, and
 * clicks on six views (tv_wifi, check_wifi, open_wifi, business_back, close_wifi, scan_wifi) go to
 * the activity's onClick. unbind undoes this and can succeed only once.
 */
package com.zenrevio.airport.activity.home.awifi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class WifiMangerActivity_ViewBinding<T extends WifiMangerActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    protected T target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View tvWifiView;
  private View checkWifiView;
  private View openWifiView;
  private View businessBackView;
  private View closeWifiView;
  private View scanWifiView;

  @UiThread
  public WifiMangerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups fail at once if the id is missing from the layout, naming the field or
    // method in the message.
    target.rvVisitlist = Utils.findRequiredViewAsType(source, R.id.rv_visitlist, "field 'rvVisitlist'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_wifi, "field 'tvWifi' and method 'onClick'");
    target.tvWifi = Utils.castView(view, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    tvWifiView = view;
    // The debouncing listener lets a rapid double tap call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_wifi, "method 'onClick'");
    checkWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_wifi, "method 'onClick'");
    openWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_back, "method 'onClick'");
    businessBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_wifi, "method 'onClick'");
    closeWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_wifi, "method 'onClick'");
    scanWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's bound fields are nulled before the listeners are detached.
    target.rvVisitlist = null;
    target.tvWifi = null;

    tvWifiView.setOnClickListener(null);
    tvWifiView = null;
    checkWifiView.setOnClickListener(null);
    checkWifiView = null;
    openWifiView.setOnClickListener(null);
    openWifiView = null;
    businessBackView.setOnClickListener(null);
    businessBackView = null;
    closeWifiView.setOnClickListener(null);
    closeWifiView = null;
    scanWifiView.setOnClickListener(null);
    scanWifiView = null;

    this.target = null;
  }
}
