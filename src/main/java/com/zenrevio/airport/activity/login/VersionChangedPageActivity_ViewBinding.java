/*
 * Binds the guide pager and its indicator into a VersionChangedPageActivity and nulls both on
 * unbind. Each lookup throws if its id is missing or the view has the wrong type.
 */
package com.zenrevio.airport.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.viewpager.view.indicator.FixedIndicatorView;

public class VersionChangedPageActivity_ViewBinding<T extends VersionChangedPageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VersionChangedPageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.guideViewPager = Utils.findRequiredViewAsType(source, R.id.guide_viewPager, "field 'guideViewPager'", ViewPager.class);
    target.guideIndicator = Utils.findRequiredViewAsType(source, R.id.guide_indicator, "field 'guideIndicator'", FixedIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a repeat call throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guideViewPager = null;
    target.guideIndicator = null;

    this.target = null;
  }
}
