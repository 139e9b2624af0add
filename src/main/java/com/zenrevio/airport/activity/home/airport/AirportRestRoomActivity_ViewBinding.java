/*
 * Connects the AirportRestRoomActivity layout to its fields and click handler. The constructor
 * looks up thirteen views by id in the given root, casts each one to its declared type and stores
 * it in the target's fields. It also wires the four tab layouts and the find-more text to the
 * target's onClick through debounced listeners. Those five clickable views are kept here as well,
 * so that unbind can later detach their listeners and drop every reference; unbind must follow the
 * constructor and may run only once.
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
 * The type parameter lets a subclass of the activity reuse these bindings. target is the only link
 * to the activity, and it is null once unbind has run, which is what the guard in unbind tests.
 */
public class AirportRestRoomActivity_ViewBinding<T extends AirportRestRoomActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener; the same object is also stored
   * in target.mLinearlayoutTab1.
   */
  private View restRoomTab1View;

  private View restRoomTab2View;

  private View restRoomTab3View;

  private View restRoomTab4View;

  /**
   * Holds the find-more text view for listener removal in unbind; the target also keeps it as
   * mTextViewFoundMore.
   */
  private View fondMoreView;

  @UiThread
  public AirportRestRoomActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // and the quoted text names the field in that error. A layout change therefore fails here at
    // bind time rather than as a later null.
    target.homePageBanner = Utils.findRequiredViewAsType(source, R.id.home_page_banner, "field 'homePageBanner'", Banner.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_rest_room, "field 'mTitlebar'", TitleBar.class);
    // Looked up once as a plain View, so the same reference can both be cast into the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.linearlayout_rest_room_tab1, "field 'mLinearlayoutTab1' and method 'onClick'");
    target.mLinearlayoutTab1 = Utils.castView(view, R.id.linearlayout_rest_room_tab1, "field 'mLinearlayoutTab1'", LinearLayout.class);
    restRoomTab1View = view;
    // Butter Knife's debouncing listener drops a click that follows another one too quickly, so a
    // fast double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_rest_room_tab2, "field 'mLinearlayoutTab2' and method 'onClick'");
    target.mLinearlayoutTab2 = Utils.castView(view, R.id.linearlayout_rest_room_tab2, "field 'mLinearlayoutTab2'", LinearLayout.class);
    restRoomTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_rest_room_tab3, "field 'mLinearlayoutTab3' and method 'onClick'");
    target.mLinearlayoutTab3 = Utils.castView(view, R.id.linearlayout_rest_room_tab3, "field 'mLinearlayoutTab3'", LinearLayout.class);
    restRoomTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_rest_room_tab4, "field 'mLinearlayoutTab4' and method 'onClick'");
    target.mLinearlayoutTab4 = Utils.castView(view, R.id.linearlayout_rest_room_tab4, "field 'mLinearlayoutTab4'", LinearLayout.class);
    restRoomTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.airportRmspListview = Utils.findRequiredViewAsType(source, R.id.listview_rest_room, "field 'airportRmspListview'", RecyclerView.class);
    target.mTextviewItemTab1 = Utils.findRequiredViewAsType(source, R.id.textview_item_rest_room_tab1, "field 'mTextviewItemTab1'", TextView.class);
    target.mTextviewItemTab2 = Utils.findRequiredViewAsType(source, R.id.textview_item_rest_room_tab2, "field 'mTextviewItemTab2'", TextView.class);
    target.mTextviewItemTab3 = Utils.findRequiredViewAsType(source, R.id.textview_item_rest_room_tab3, "field 'mTextviewItemTab3'", TextView.class);
    target.mTextviewItemTab4 = Utils.findRequiredViewAsType(source, R.id.textview_item_rest_room_tab4, "field 'mTextviewItemTab4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textview_rest_room_fond_more, "field 'mTextViewFoundMore' and method 'onClick'");
    target.mTextViewFoundMore = Utils.castView(view, R.id.textview_rest_room_fond_more, "field 'mTextViewFoundMore'", TextView.class);
    fondMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here before it touches the stored views, so each binding allows
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.homePageBanner = null;
    target.mTitlebar = null;
    target.mLinearlayoutTab1 = null;
    target.mLinearlayoutTab2 = null;
    target.mLinearlayoutTab3 = null;
    target.mLinearlayoutTab4 = null;
    target.airportRmspListview = null;
    target.mTextviewItemTab1 = null;
    target.mTextviewItemTab2 = null;
    target.mTextviewItemTab3 = null;
    target.mTextviewItemTab4 = null;
    target.mTextViewFoundMore = null;
    target.refreshLayout = null;

    // Each anonymous listener captures target, so removing it cuts the path from the view back to
    // the activity.
    restRoomTab1View.setOnClickListener(null);
    restRoomTab1View = null;
    restRoomTab2View.setOnClickListener(null);
    restRoomTab2View = null;
    restRoomTab3View.setOnClickListener(null);
    restRoomTab3View = null;
    restRoomTab4View.setOnClickListener(null);
    restRoomTab4View = null;
    fondMoreView.setOnClickListener(null);
    fondMoreView = null;

    // Cleared last, which arms the guard above for any repeat call.
    this.target = null;
  }
}
