/*
 * Assigns FollowActivity's list view and title bar fields from views found by id in the given
 * source view, and sets them back to null on unbind.
 */
package com.zenrevio.airport.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;
import com.zenrevio.airport.widget.swipelistview.SwipeMenuListView;

public class FollowActivity_ViewBinding<T extends FollowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FollowActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or its view
    // is of another type.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview_follow_activity, "field 'mListview'", SwipeMenuListView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_follow, "field 'mTitlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListview = null;
    target.mTitlebar = null;

    this.target = null;
  }
}
