/*
 * Binds an AirportFoodActivity to its inflated layout. The constructor finds each required view by
 * id and assigns it to the activity's fields. It gives the four tab layouts and the airport_find
 * view debouncing listeners that all call the activity's single onClick. unbind must follow once:
 * it nulls those fields, detaches the five listeners and clears the target, and a second call
 * throws.
 */
package com.zenrevio.airport.activity.home.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;
import com.zenrevio.airport.widget.viewpager.view.viewpager.Banner;

public class AirportFoodActivity_ViewBinding<T extends AirportFoodActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled last in unbind, which treats null as already unbound.
   */
  protected T target;

  /**
   * The five views with listeners, kept only so unbind can detach them. airport_find has no
   * activity field, so airportFindView is its only reference here.
   */
  private View tab1View;

  private View tab2View;

  private View tab3View;

  private View tab4View;

  private View airportFindView;

  @UiThread
  public AirportFoodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.homePageBanner = Utils.findRequiredViewAsType(source, R.id.home_page_banner, "field 'homePageBanner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.airportRmspListview = Utils.findRequiredViewAsType(source, R.id.airport_rmsp_listview, "field 'airportRmspListview'", RecyclerView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_airport_free, "field 'mTitlebar'", TitleBar.class);
    target.mTextviewItemTab1 = Utils.findRequiredViewAsType(source, R.id.textview_item_free_tab1, "field 'mTextviewItemTab1'", TextView.class);
    // Each tab layout is both a field and a click target, so it is looked up once, cast for the
    // field and kept for unbind. The tab TextViews are fields only; the activity reads its filter
    // values from their tags.
    view = Utils.findRequiredView(source, R.id.linearlayout_free_tab1, "field 'mLinearlayoutTab1' and method 'onClick'");
    target.mLinearlayoutTab1 = Utils.castView(view, R.id.linearlayout_free_tab1, "field 'mLinearlayoutTab1'", LinearLayout.class);
    tab1View = view;
    // All five listeners forward to onClick, which tells the views apart by id; debouncing drops a
    // rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewItemTab2 = Utils.findRequiredViewAsType(source, R.id.textview_item_free_tab2, "field 'mTextviewItemTab2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_free_tab2, "field 'mLinearlayoutTab2' and method 'onClick'");
    target.mLinearlayoutTab2 = Utils.castView(view, R.id.linearlayout_free_tab2, "field 'mLinearlayoutTab2'", LinearLayout.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewItemTab3 = Utils.findRequiredViewAsType(source, R.id.textview_item_free_tab3, "field 'mTextviewItemTab3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_free_tab3, "field 'mLinearlayoutTab3' and method 'onClick'");
    target.mLinearlayoutTab3 = Utils.castView(view, R.id.linearlayout_free_tab3, "field 'mLinearlayoutTab3'", LinearLayout.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewItemTab4 = Utils.findRequiredViewAsType(source, R.id.textview_item_free_tab4, "field 'mTextviewItemTab4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_free_tab4, "field 'mLinearlayoutTab4' and method 'onClick'");
    target.mLinearlayoutTab4 = Utils.castView(view, R.id.linearlayout_free_tab4, "field 'mLinearlayoutTab4'", LinearLayout.class);
    tab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.airport_find, "method 'onClick'");
    airportFindView = view;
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
    // Guards against a second unbind, which would otherwise reach the already-nulled listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homePageBanner = null;
    target.refreshLayout = null;
    target.airportRmspListview = null;
    target.mTitlebar = null;
    target.mTextviewItemTab1 = null;
    target.mLinearlayoutTab1 = null;
    target.mTextviewItemTab2 = null;
    target.mLinearlayoutTab2 = null;
    target.mTextviewItemTab3 = null;
    target.mLinearlayoutTab3 = null;
    target.mTextviewItemTab4 = null;
    target.mLinearlayoutTab4 = null;

    // Detaching the listeners drops the references to the activity that the anonymous listeners
    // held through these views.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tab4View.setOnClickListener(null);
    tab4View = null;
    airportFindView.setOnClickListener(null);
    airportFindView = null;

    this.target = null;
  }
}
