/*
 * Binds the views of AirportFreeActivity for Butter Knife. The constructor looks up each view in
 * source, stores it in the matching target field, and connects the four tab containers and the
 * find view to target.onClick. unbind undoes this by clearing the fields and removing the
 * listeners. The binding keeps the clickable views in its own fields so unbind can reach them. The
 * activity's view fields hold views only between construction and unbind.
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

public class AirportFreeActivity_ViewBinding<T extends AirportFreeActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null means the bindings are already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener the constructor set; the same holds for the
   * other four view fields.
   */
  private View linearlayoutFreeTab1View;

  private View linearlayoutFreeTab2View;

  private View linearlayoutFreeTab3View;

  private View linearlayoutFreeTab4View;

  private View airportFindView;

  @UiThread
  public AirportFreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the layout lacks the id or
    // the view has another type, instead of leaving the field null.
    target.homePageBanner = Utils.findRequiredViewAsType(source, R.id.home_page_banner, "field 'homePageBanner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_airport_free, "field 'mTitlebar'", TitleBar.class);
    target.mTextviewItemTab1 = Utils.findRequiredViewAsType(source, R.id.textview_item_free_tab1, "field 'mTextviewItemTab1'", TextView.class);
    // This container backs both a field and the onClick method, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.linearlayout_free_tab1, "field 'mLinearlayoutTab1' and method 'onClick'");
    target.mLinearlayoutTab1 = Utils.castView(view, R.id.linearlayout_free_tab1, "field 'mLinearlayoutTab1'", LinearLayout.class);
    linearlayoutFreeTab1View = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has run its posted reset, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewItemTab2 = Utils.findRequiredViewAsType(source, R.id.textview_item_free_tab2, "field 'mTextviewItemTab2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_free_tab2, "field 'mLinearlayoutTab2' and method 'onClick'");
    target.mLinearlayoutTab2 = Utils.castView(view, R.id.linearlayout_free_tab2, "field 'mLinearlayoutTab2'", LinearLayout.class);
    linearlayoutFreeTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewItemTab3 = Utils.findRequiredViewAsType(source, R.id.textview_item_free_tab3, "field 'mTextviewItemTab3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_free_tab3, "field 'mLinearlayoutTab3' and method 'onClick'");
    target.mLinearlayoutTab3 = Utils.castView(view, R.id.linearlayout_free_tab3, "field 'mLinearlayoutTab3'", LinearLayout.class);
    linearlayoutFreeTab3View = view;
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.airportRmspListview = Utils.findRequiredViewAsType(source, R.id.airport_rmsp_listview, "field 'airportRmspListview'", RecyclerView.class);
    // airport_find has no field in the activity, only the click method, so only the listener is
    // set and the view is kept.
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
    // Calling unbind a second time throws here, before any listener field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homePageBanner = null;
    target.refreshLayout = null;
    target.mTitlebar = null;
    target.mTextviewItemTab1 = null;
    target.mLinearlayoutTab1 = null;
    target.mTextviewItemTab2 = null;
    target.mLinearlayoutTab2 = null;
    target.mTextviewItemTab3 = null;
    target.mLinearlayoutTab3 = null;
    target.mTextviewItemTab4 = null;
    target.mLinearlayoutTab4 = null;
    target.airportRmspListview = null;

    // Listeners are removed before the views are released so that detached views no longer call
    // into the activity.
    linearlayoutFreeTab1View.setOnClickListener(null);
    linearlayoutFreeTab1View = null;
    linearlayoutFreeTab2View.setOnClickListener(null);
    linearlayoutFreeTab2View = null;
    linearlayoutFreeTab3View.setOnClickListener(null);
    linearlayoutFreeTab3View = null;
    linearlayoutFreeTab4View.setOnClickListener(null);
    linearlayoutFreeTab4View = null;
    airportFindView.setOnClickListener(null);
    airportFindView = null;

    // Clearing target marks this binding as used, which the check at the top of unbind relies on.
    this.target = null;
  }
}
