/*
 * Assigns MyCommunitySubActivity's back image and content frame fields, and sends clicks on the
 * back and community_add views to onViewClicked. The clicks go through DebouncingOnClickListener,
 * which drops a click that arrives while another bound click is still being handled. unbind clears
 * the fields and removes both listeners, so the views stop calling the activity.
 */
package com.zenrevio.airport.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class MyCommunitySubActivity_ViewBinding<T extends MyCommunitySubActivity> implements Unbinder {
  protected T target;

  /**
   * The two clicked views are kept here only so unbind can remove their listeners.
   */
  private View businessBackView;

  private View communityAddView;

  @UiThread
  public MyCommunitySubActivity_ViewBinding(final T target, View source) {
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
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // community_add has no field in the activity, so only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.community_add, "method 'onViewClicked'");
    communityAddView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.businessBack = null;
    target.flContent = null;

    // Removing the listeners stops a late click from calling onViewClicked on an activity whose
    // bindings are cleared.
    businessBackView.setOnClickListener(null);
    businessBackView = null;
    communityAddView.setOnClickListener(null);
    communityAddView = null;

    this.target = null;
  }
}
