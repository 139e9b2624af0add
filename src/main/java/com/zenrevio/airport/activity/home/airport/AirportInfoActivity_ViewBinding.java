/*
 * Binds the title bar, message list and refresh layout of AirportInfoActivity and forwards list
 * item taps to onBusinessBshItemClick with all four listener arguments. unbind clears the fields
 * and the item listener, and it throws if called again.
 */
package com.zenrevio.airport.activity.home.airport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;
import com.zenrevio.airport.widget.loadmoreview.ListView;

public class AirportInfoActivity_ViewBinding<T extends AirportInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the list view so unbind can remove the item listener set on it.
   */
  private View view2131296296;

  @UiThread
  public AirportInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.airport_info_listview, "field 'airportInfoListview' and method 'onBusinessBshItemClick'");
    target.airportInfoListview = Utils.castView(view, R.id.airport_info_listview, "field 'airportInfoListview'", ListView.class);
    view2131296296 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onBusinessBshItemClick(p0, p1, p2, p3);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.airportInfoListview = null;
    target.refreshLayout = null;

    ((AdapterView<?>) view2131296296).setOnItemClickListener(null);
    view2131296296 = null;

    // Nulling target last makes a second unbind fail the check above.
    this.target = null;
  }
}
