/*
 * Finds CommunitySubTabFragment's SwipeRefreshLayout and RecyclerView under the fragment's root
 * view and writes them into its fields; unbind() sets them back to null.
 */
package com.zenrevio.airport.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class CommunitySubTabFragment_ViewBinding<T extends CommunitySubTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommunitySubTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.communitySubTabListview = Utils.findRequiredViewAsType(source, R.id.community_sub_tab_listview, "field 'communitySubTabListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.communitySubTabListview = null;

    this.target = null;
  }
}
