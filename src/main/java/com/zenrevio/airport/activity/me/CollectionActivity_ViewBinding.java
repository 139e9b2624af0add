/*
 * Fills CollectionActivity's title bar, tab layout and pager fields from the source view, failing
 * if a required view is missing or of the wrong type. Debounced clicks on the tab layout are
 * forwarded to onClick. unbind clears the fields, detaches that listener, and throws if called a
 * second time.
 */
package com.zenrevio.airport.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.NoScrollViewPager;
import com.zenrevio.airport.widget.TitleBar;

public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the tab layout.
   */
  private View view2131297082;

  @UiThread
  public CollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_collection_activity, "field 'mTitlebar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tablayout_collection_activity, "field 'mTablayout' and method 'onClick'");
    target.mTablayout = Utils.castView(view, R.id.tablayout_collection_activity, "field 'mTablayout'", TabLayout.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_collection_activity, "field 'mViewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTablayout = null;
    target.mViewpager = null;

    view2131297082.setOnClickListener(null);
    view2131297082 = null;

    this.target = null;
  }
}
