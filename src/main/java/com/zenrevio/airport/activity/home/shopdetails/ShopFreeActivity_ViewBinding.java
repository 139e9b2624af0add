/*
 * Looks up each view of a shop details screen inside a source view, stores it in the matching
 * field of a target activity, and attaches click handlers that all forward to the target's
 * onViewClicked. The constructor does every lookup and listener attachment at once. It also keeps
 * each clickable view in a private field, because the target's fields are cleared separately.
 * unbind undoes this work: it nulls the target's view fields, detaches each kept listener and
 * drops the target, so it can succeed only once after construction.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.viewpager.view.viewpager.Banner;

/**
 * The type parameter lets a subclass of ShopFreeActivity be bound with the same field assignments.
 */
public class ShopFreeActivity_ViewBinding<T extends ShopFreeActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind detects a second call by finding this
   * null.
   */
  protected T target;

  /**
   * Each of these private View fields holds one view that received a click listener, so unbind can
   * still reach it after the target's own field has been cleared; the view for tv_getCoupon has no
   * target field, so its field here is its only reference.
   */
  private View view2131296647;

  private View view2131296673;

  private View view2131297348;

  private View view2131296804;

  private View view2131296366;

  private View view2131296359;

  private View view2131296648;

  private View view2131297353;

  private View view2131297290;

  /**
   * Must run on the UI thread. A missing id makes Utils.findRequiredView throw, naming the field
   * or method from the description string, and a view of the wrong class makes castView throw, so
   * a layout lacking any of these ids fails here rather than at first use.
   */
  @UiThread
  public ShopFreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first, so the same View reference can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296647 = view;
    // DebouncingOnClickListener drops a click that arrives before the previously accepted one has
    // been reset, so a quick double tap reaches onViewClicked once; every listener passes the
    // clicked view so the target can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call and need no extra reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.shopPageBanner = Utils.findRequiredViewAsType(source, R.id.shop_page_banner, "field 'shopPageBanner'", Banner.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rbShopRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_shop_ratingBar, "field 'rbShopRatingBar'", RatingBar.class);
    target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_chat, "field 'ivShopChat' and method 'onViewClicked'");
    target.ivShopChat = Utils.castView(view, R.id.iv_shop_chat, "field 'ivShopChat'", ImageView.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopDesc = Utils.findRequiredViewAsType(source, R.id.tv_shop_desc, "field 'tvShopDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_other, "field 'tvShopOther' and method 'onViewClicked'");
    target.tvShopOther = Utils.castView(view, R.id.tv_shop_other, "field 'tvShopOther'", TextView.class);
    view2131297348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvFullcut = Utils.findRequiredViewAsType(source, R.id.tv_fullcut, "field 'tvFullcut'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDrawback = Utils.findRequiredViewAsType(source, R.id.ll_drawback, "field 'llDrawback'", LinearLayout.class);
    target.tvDrawback = Utils.findRequiredViewAsType(source, R.id.tv_drawback, "field 'tvDrawback'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // For this CheckBox the framework toggles the checked state before click listeners run, so
    // onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.business_ss, "field 'businessSs' and method 'onViewClicked'");
    target.businessSs = Utils.castView(view, R.id.business_ss, "field 'businessSs'", CheckBox.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_add, "field 'businessAdd' and method 'onViewClicked'");
    target.businessAdd = Utils.castView(view, R.id.business_add, "field 'businessAdd'", ImageView.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_showAll, "field 'tvShowAll' and method 'onViewClicked'");
    target.tvShowAll = Utils.castView(view, R.id.tv_showAll, "field 'tvShowAll'", TextView.class);
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridViewForScrollView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridViewForScrollView'", RecyclerView.class);
    target.serveFacilityLl = Utils.findRequiredViewAsType(source, R.id.serve_facility_ll, "field 'serveFacilityLl'", LinearLayout.class);
    // tv_getCoupon is bound only for its click; no target field receives it.
    view = Utils.findRequiredView(source, R.id.tv_getCoupon, "method 'onViewClicked'");
    view2131297290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the activity release its view references together with the
    // binding.
    target.ivBack = null;
    target.tvTitle = null;
    target.shopPageBanner = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.rbShopRatingBar = null;
    target.tvShopTime = null;
    target.ivShopChat = null;
    target.tvShopDesc = null;
    target.tvShopOther = null;
    target.tvLocation = null;
    target.tvDiscount = null;
    target.tvFullcut = null;
    target.llDiscount = null;
    target.llCoupon = null;
    target.llDrawback = null;
    target.tvDrawback = null;
    target.rvContent = null;
    target.businessSs = null;
    target.businessAdd = null;
    target.ivCall = null;
    target.tvShowAll = null;
    target.gridViewForScrollView = null;
    target.serveFacilityLl = null;

    // Each listener is an anonymous class that captures target, so each is detached before its
    // view reference is dropped; otherwise the views would keep holding the activity.
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131297348.setOnClickListener(null);
    view2131297348 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;

    // Clearing target last marks the binding as released for the check at the top.
    this.target = null;
  }
}
