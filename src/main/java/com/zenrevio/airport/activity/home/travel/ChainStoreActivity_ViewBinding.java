/*
 * Connects ChainStoreActivity's annotated fields and handlers to the views under a given root. The
 * constructor looks up each required view by id, casts it to the field's type, stores it in the
 * activity and installs listeners that forward item clicks to onBusinessBshItemClick and layout
 * clicks to onClick. Views that carry listeners are also kept here, so that unbind can detach
 * those listeners before clearing every bound field and the target itself.
 */
package com.zenrevio.airport.activity.home.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;
import com.zenrevio.airport.widget.loadmoreview.ListView;

public class ChainStoreActivity_ViewBinding<T extends ChainStoreActivity> implements Unbinder {
  protected T target;

  private View airportRmspListviewView;

  private View linearlayoutFreeTab3View;

  private View linearlayoutFreeTab4View;

  @UiThread
  public ChainStoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the item-click handler, and the description names both,
    // so the error for a missing view mentions each of them.
    view = Utils.findRequiredView(source, R.id.airport_rmsp_listview, "field 'airportRmspListview' and method 'onBusinessBshItemClick'");
    target.airportRmspListview = Utils.castView(view, R.id.airport_rmsp_listview, "field 'airportRmspListview'", ListView.class);
    // Kept only so that unbind can remove the item-click listener.
    airportRmspListviewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onBusinessBshItemClick(p0, p1, p2, p3);
      }
    });
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_airport_free, "field 'mTitlebar'", TitleBar.class);
    target.mTextviewItemTab3 = Utils.findRequiredViewAsType(source, R.id.textview_item_free_tab3, "field 'mTextviewItemTab3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_free_tab3, "field 'mLinearlayoutTab3' and method 'onClick'");
    target.mLinearlayoutTab3 = Utils.castView(view, R.id.linearlayout_free_tab3, "field 'mLinearlayoutTab3'", LinearLayout.class);
    linearlayoutFreeTab3View = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before forwarding them
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewItemTab4 = Utils.findRequiredViewAsType(source, R.id.textview_item_free_tab4, "field 'mTextviewItemTab4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_free_tab4, "field 'mLinearlayoutTab4' and method 'onClick'");
    target.mLinearlayoutTab4 = Utils.castView(view, R.id.linearlayout_free_tab4, "field 'mLinearlayoutTab4'", LinearLayout.class);
    linearlayoutFreeTab4View = view;
    // The tab-4 layout forwards to the same onClick as tab 3, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.airportRmspListview = null;
    target.mTitlebar = null;
    target.mTextviewItemTab3 = null;
    target.mLinearlayoutTab3 = null;
    target.mTextviewItemTab4 = null;
    target.mLinearlayoutTab4 = null;

    ((AdapterView<?>) airportRmspListviewView).setOnItemClickListener(null);
    airportRmspListviewView = null;
    linearlayoutFreeTab3View.setOnClickListener(null);
    linearlayoutFreeTab3View = null;
    linearlayoutFreeTab4View.setOnClickListener(null);
    linearlayoutFreeTab4View = null;

    this.target = null;
  }
}
