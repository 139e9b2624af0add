/*
 * Binds the usage-card activity's title bar, tab layout and view pager from its layout into its
 * fields, and clears them again on unbind. It installs no listeners, so unbind only has to null
 * fields.
 */
package com.zenrevio.airport.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;

public class UsageCardActivity_ViewBinding<T extends UsageCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UsageCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_coupon, "field 'mTitlebar'", TitleBar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_coupon_activity, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_coupon_activity, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTablayout = null;
    target.mViewpager = null;

    this.target = null;
  }
}
