/*
 * Connects BusinessSearchActivity to its layout. The constructor finds each required view by id
 * and stores it in the activity's fields. It routes clicks on the back button, the search text and
 * the clear view to the activity's onViewClicked through debouncing listeners. unbind reverses
 * this once: it nulls the activity fields, detaches the three listeners and drops the target, and
 * a second call throws IllegalStateException.
 */
package com.zenrevio.airport.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.zenrevio.airport.R;

public class BusinessSearchActivity_ViewBinding<T extends BusinessSearchActivity> implements Unbinder {
  protected T target;

  private View businessBackView;

  private View businessSsTextView;

  private View tvClrarView;

  @UiThread
  public BusinessSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.business_back, "field 'businessBack' and method 'onViewClicked'");
    target.businessBack = Utils.castView(view, R.id.business_back, "field 'businessBack'", ImageView.class);
    businessBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessAdd = Utils.findRequiredViewAsType(source, R.id.business_add, "field 'businessAdd'", ImageView.class);
    target.businessBshDetail = Utils.findRequiredViewAsType(source, R.id.business_bsh_detail, "field 'businessBshDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.business_ss_text, "field 'businessSsText' and method 'onViewClicked'");
    target.businessSsText = Utils.castView(view, R.id.business_ss_text, "field 'businessSsText'", TextView.class);
    businessSsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHots = Utils.findRequiredViewAsType(source, R.id.ll_hots, "field 'llHots'", LinearLayout.class);
    target.tclTagView = Utils.findRequiredViewAsType(source, R.id.tcl_tagView, "field 'tclTagView'", TagContainerLayout.class);
    target.tclTagHot = Utils.findRequiredViewAsType(source, R.id.tcl_tagHot, "field 'tclTagHot'", TagContainerLayout.class);
    // tv_clrar gets only a listener and no field, so the activity reaches it solely through the
    // click callback; unbind just detaches the listener.
    view = Utils.findRequiredView(source, R.id.tv_clrar, "method 'onViewClicked'");
    tvClrarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy and null check make a repeated unbind fail at once with a clear message,
    // before it reaches the already-nulled listener fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.businessBack = null;
    target.businessAdd = null;
    target.businessBshDetail = null;
    target.businessSsText = null;
    target.llHots = null;
    target.tclTagView = null;
    target.tclTagHot = null;

    businessBackView.setOnClickListener(null);
    businessBackView = null;
    businessSsTextView.setOnClickListener(null);
    businessSsTextView = null;
    tvClrarView.setOnClickListener(null);
    tvClrarView = null;

    this.target = null;
  }
}
