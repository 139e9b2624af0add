/*
 * Generated ButterKnife binding for AddFriendActivity. The constructor assigns the list, the
 * refresh layout and the search box from the source view, and forwards debounced clicks on the
 * search box to onViewClicked. unbind() clears those fields and the listener, and a second call
 * throws.
 */
package com.zenrevio.airport.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class AddFriendActivity_ViewBinding<T extends AddFriendActivity> implements Unbinder {
  protected T target;

  /**
   * The search box is kept here so unbind can remove its listener after the target's field has
   * been set to null.
   */
  private View etSearchDetailClick;

  @UiThread
  public AddFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.airportInfoListview = Utils.findRequiredViewAsType(source, R.id.airport_info_listview, "field 'airportInfoListview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search_detail, "field 'etSearchDetail' and method 'onViewClicked'");
    target.etSearchDetail = Utils.castView(view, R.id.et_search_detail, "field 'etSearchDetail'", EditText.class);
    etSearchDetailClick = view;
    // onViewClicked takes no View argument, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.airportInfoListview = null;
    target.refreshLayout = null;
    target.etSearchDetail = null;

    etSearchDetailClick.setOnClickListener(null);
    etSearchDetailClick = null;

    this.target = null;
  }
}
