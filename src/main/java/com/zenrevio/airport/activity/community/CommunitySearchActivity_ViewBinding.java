/*
 * Connects the search screen's views to CommunitySearchActivity's fields, and sends back and
 * search-label taps to its onViewClicked. The constructor looks up each id under the source root,
 * casts it to the field type, and stores it on the target. The clickable views are also kept in
 * this binding for unbind. unbind nulls the target's fields, detaches both listeners and then
 * drops the target, so it can run only once.
 */
package com.zenrevio.airport.activity.community;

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

/**
 * Binds four views. Two of them get click listeners.
 */
public class CommunitySearchActivity_ViewBinding<T extends CommunitySearchActivity> implements Unbinder {
  protected T target;

  private View businessBackView;

  /**
   * Second clickable view, held here because unbind clears target.businessSsText before it
   * detaches this listener.
   */
  private View businessSsTextView;

  @UiThread
  public CommunitySearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The plain view is fetched first so the same object can be cast into the field and also given
    // the click listener.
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
    // The search label reaches onViewClicked, where the id business_ss_text leads to search().
    view = Utils.findRequiredView(source, R.id.business_ss_text, "field 'businessSsText' and method 'onViewClicked'");
    target.businessSsText = Utils.castView(view, R.id.business_ss_text, "field 'businessSsText'", TextView.class);
    businessSsTextView = view;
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
    T target = this.target;
    // Calling unbind again throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.businessBack = null;
    target.businessAdd = null;
    target.businessBshDetail = null;
    target.businessSsText = null;

    // The click listeners are cleared before the references are dropped, so no view keeps
    // pointing at the target.
    businessBackView.setOnClickListener(null);
    businessBackView = null;
    businessSsTextView.setOnClickListener(null);
    businessSsTextView = null;

    // Done last, so the fields and listeners above are cleared through a target that is still set.
    this.target = null;
  }
}
