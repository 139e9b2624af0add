/*
 * Fills EvaluateActivity's view fields from a layout and wires its four rating tabs to
 * onViewClicked. The constructor looks up each id in source, and Utils fails when a view is
 * missing or of the wrong type. Each tab view is kept in a field so unbind can detach its
 * listener. unbind nulls the target's fields, removes those listeners and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

/**
 * The target is held until unbind; while it is set, the views and their listeners keep the
 * activity reachable.
 */
public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the rb_evaluate1 view so unbind can remove its click listener; the next three fields do
   * the same for rb_evaluate2 to rb_evaluate4.
   */
  private View view2131296939;

  private View view2131296940;

  private View view2131296941;

  private View view2131296942;

  @UiThread
  public EvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    // The tab is first looked up as a plain View, so the same reference can be cast into the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.rb_evaluate1, "field 'rbEvaluate1' and method 'onViewClicked'");
    target.rbEvaluate1 = Utils.castView(view, R.id.rb_evaluate1, "field 'rbEvaluate1'", RadioButton.class);
    view2131296939 = view;
    // Clicks go through a debouncing listener to onViewClicked, which uses the view's id to pick
    // the comment type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_evaluate2, "field 'rbEvaluate2' and method 'onViewClicked'");
    target.rbEvaluate2 = Utils.castView(view, R.id.rb_evaluate2, "field 'rbEvaluate2'", RadioButton.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_evaluate3, "field 'rbEvaluate3' and method 'onViewClicked'");
    target.rbEvaluate3 = Utils.castView(view, R.id.rb_evaluate3, "field 'rbEvaluate3'", RadioButton.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_evaluate4, "field 'rbEvaluate4' and method 'onViewClicked'");
    target.rbEvaluate4 = Utils.castView(view, R.id.rb_evaluate4, "field 'rbEvaluate4'", RadioButton.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so this guard lets unbind run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPraise = null;
    target.tvEvaluate = null;
    target.rbEvaluate1 = null;
    target.rbEvaluate2 = null;
    target.rbEvaluate3 = null;
    target.rbEvaluate4 = null;
    target.rvContent = null;
    target.refreshLayout = null;

    // Listeners are removed so the views no longer point back to the activity through
    // onViewClicked.
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;

    this.target = null;
  }
}
