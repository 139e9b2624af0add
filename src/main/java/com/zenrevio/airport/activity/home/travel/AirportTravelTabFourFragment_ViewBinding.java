/*
 * Attaches AirportTravelTabFourFragment's four view fields and its list item click to the inflated
 * layout, and detaches them in unbind. The constructor looks up each view by id in source and
 * fails with the quoted description if a view is missing or has the wrong type. List item clicks
 * are forwarded unchanged to onBusinessBshItemClick.
 */
package com.zenrevio.airport.activity.home.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class AirportTravelTabFourFragment_ViewBinding<T extends AirportTravelTabFourFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the list view so unbind can remove the item click listener from that same view.
   */
  private View view2131296302;

  @UiThread
  public AirportTravelTabFourFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.airport_travel_for_tab_listview, "field 'airportTravelForTabListview' and method 'onBusinessBshItemClick'");
    target.airportTravelForTabListview = Utils.castView(view, R.id.airport_travel_for_tab_listview, "field 'airportTravelForTabListview'", ListView.class);
    view2131296302 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onBusinessBshItemClick(p0, p1, p2, p3);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.airportTravelForTabListview = null;
    target.tvAddress = null;
    target.tvTel = null;
    target.ivChat = null;

    ((AdapterView<?>) view2131296302).setOnItemClickListener(null);
    // The listener was removed just above, so later item clicks no longer reach the fragment.
    view2131296302 = null;

    this.target = null;
  }
}
