/*
 * Finds the friend-list screen's views in the given root, stores them in the activity's fields and
 * connects three image buttons to activity methods: back to onAirportBack, iv_select to
 * onRefreshClicked and add to onViewClicked. The constructor must run on the UI thread after the
 * layout is set. unbind reverses every assignment once.
 */
package com.zenrevio.airport.activity.home.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class AirportFriendActivity_ViewBinding<T extends AirportFriendActivity> implements Unbinder {
  protected T target;

  private View businessBackView;

  private View ivSelectView;

  private View addView;

  @UiThread
  public AirportFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // mismatch fails at bind time instead of as a null later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.business_back, "field 'businessBack' and method 'onAirportBack'");
    target.businessBack = Utils.castView(view, R.id.business_back, "field 'businessBack'", ImageView.class);
    // The raw view is kept so unbind can still detach its listener after the target's field is
    // cleared.
    businessBackView = view;
    // ButterKnife's debouncing listener drops clicks that follow each other in quick succession,
    // so a double tap calls onAirportBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAirportBack();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onRefreshClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The field rvFindlist is filled from the view with id rv_findtraffic, so renaming either side
    // means changing this lookup.
    target.rvFindlist = Utils.findRequiredViewAsType(source, R.id.rv_findtraffic, "field 'rvFindlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.refreshLayout = null;
    target.businessBack = null;
    target.title = null;
    target.ivSelect = null;
    target.add = null;
    target.rvFindlist = null;

    // Detaching the listeners stops the views from referencing the activity through the anonymous
    // click classes.
    businessBackView.setOnClickListener(null);
    businessBackView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    addView.setOnClickListener(null);
    addView = null;

    this.target = null;
  }
}
