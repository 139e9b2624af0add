/*
 * Binds the view: the constructor finds the required SwipeMenuListView
 * listview_fragment_collection_incidentally in source and stores it in the target's mListview.
 * unbind nulls that field and the target.
 */
package com.zenrevio.airport.activity.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.swipelistview.SwipeMenuListView;

public class CollectionDynamicFragment_ViewBinding<T extends CollectionDynamicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionDynamicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview_fragment_collection_incidentally, "field 'mListview'", SwipeMenuListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListview = null;

    this.target = null;
  }
}
