/*
 * Connects EntertainmentActivity's layout to its fields. The constructor looks up each id in
 * source, casts the view to the field's type and assigns it to the target. For the five clickable
 * views it attaches a debounced listener that calls target.onClick, which tells them apart by view
 * id. Those five views are also held here, because unbind must remove their listeners before
 * dropping every reference, including target; unbind may run only once after construction.
 */
package com.zenrevio.airport.activity.home.airport;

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

/**
 * Binds twelve view fields of EntertainmentActivity and routes the four tab layouts and
 * tv_find to its onClick.
 */
public class EntertainmentActivity_ViewBinding<T extends EntertainmentActivity> implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on this.
   */
  protected T target;

  private View tab1ClickView;

  private View tab2ClickView;

  private View tab3ClickView;

  private View tab4ClickView;

  /**
   * tv_find has no field on the activity, so this is the only reference to it and the only way
   * unbind can reach its listener.
   */
  private View findClickView;

  @UiThread
  public EntertainmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when source lacks the id or holds another view type, and the error names
    // the quoted field, so a layout missing any of these ids fails at bind time.
    target.homePageBanner = Utils.findRequiredViewAsType(source, R.id.home_page_banner, "field 'homePageBanner'", Banner.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_entertainment, "field 'mTitlebar'", TitleBar.class);
    target.mTextviewItemTab1 = Utils.findRequiredViewAsType(source, R.id.textview_item_entertainment_tab1, "field 'mTextviewItemTab1'", TextView.class);
    // Looked up once as a View, so one reference is both cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.linearlayout_entertainment_tab1, "field 'mLinearlayoutTab1' and method 'onClick'");
    target.mLinearlayoutTab1 = Utils.castView(view, R.id.linearlayout_entertainment_tab1, "field 'mLinearlayoutTab1'", LinearLayout.class);
    tab1ClickView = view;
    // The debouncing listener drops a click that follows another one too quickly; the activity's
    // onClick then picks the popup by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewItemTab2 = Utils.findRequiredViewAsType(source, R.id.textview_item_entertainment_tab2, "field 'mTextviewItemTab2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_entertainment_tab2, "field 'mLinearlayoutTab2' and method 'onClick'");
    target.mLinearlayoutTab2 = Utils.castView(view, R.id.linearlayout_entertainment_tab2, "field 'mLinearlayoutTab2'", LinearLayout.class);
    tab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewItemTab3 = Utils.findRequiredViewAsType(source, R.id.textview_item_entertainment_tab3, "field 'mTextviewItemTab3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_entertainment_tab3, "field 'mLinearlayoutTab3' and method 'onClick'");
    target.mLinearlayoutTab3 = Utils.castView(view, R.id.linearlayout_entertainment_tab3, "field 'mLinearlayoutTab3'", LinearLayout.class);
    tab3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tab 4 uses the linearlayout_free_tab4 id, which is the id the activity's onClick checks to
    // open the sort popup.
    view = Utils.findRequiredView(source, R.id.linearlayout_free_tab4, "field 'mLinearlayoutTab4' and method 'onClick'");
    target.mLinearlayoutTab4 = Utils.castView(view, R.id.linearlayout_free_tab4, "field 'mLinearlayoutTab4'", LinearLayout.class);
    tab4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewItemTab4 = Utils.findRequiredViewAsType(source, R.id.textview_item_free_tab4, "field 'mTextviewItemTab4'", TextView.class);
    target.airportRmspListview = Utils.findRequiredViewAsType(source, R.id.listview_entertainment, "field 'airportRmspListview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // Bound for its click only, with no field assignment.
    view = Utils.findRequiredView(source, R.id.tv_find, "method 'onClick'");
    findClickView = view;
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
    // A second unbind throws here before it touches the stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.homePageBanner = null;
    target.mTitlebar = null;
    target.mTextviewItemTab1 = null;
    target.mLinearlayoutTab1 = null;
    target.mTextviewItemTab2 = null;
    target.mLinearlayoutTab2 = null;
    target.mTextviewItemTab3 = null;
    target.mLinearlayoutTab3 = null;
    target.mLinearlayoutTab4 = null;
    target.mTextviewItemTab4 = null;
    target.airportRmspListview = null;
    target.refreshLayout = null;

    // Each listener captures target, so removing it cuts the view's path back to the activity.
    tab1ClickView.setOnClickListener(null);
    tab1ClickView = null;
    tab2ClickView.setOnClickListener(null);
    tab2ClickView = null;
    tab3ClickView.setOnClickListener(null);
    tab3ClickView = null;
    tab4ClickView.setOnClickListener(null);
    tab4ClickView = null;
    findClickView.setOnClickListener(null);
    findClickView = null;

    // Cleared last, which arms the guard for any repeat call.
    this.target = null;
  }
}
