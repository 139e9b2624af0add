/*
 * Binds the shop detail screen's views to the fields of a ShopFoodActivity and sends clicks on
 * eleven of those views to the activity's single onViewClicked method. The constructor looks up
 * each view in the given root view, checks its type, stores it in the activity and, for clickable
 * views, keeps it in a private field and attaches a listener. unbind undoes this by nulling the
 * activity's view fields and removing every listener it attached. It must be called at most once
 * after construction, and the activity's fields are only usable between those two calls.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.viewpager.view.viewpager.Banner;

/**
 * The type parameter lets a subclass of ShopFoodActivity reuse this binder, since only fields and
 * the click method declared on ShopFoodActivity are touched.
 */
public class ShopFoodActivity_ViewBinding<T extends ShopFoodActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * Each of these fields holds one view that received a click listener, so unbind can later detach
   * exactly those listeners.
   */
  private View view2131296647;

  private View view2131296673;

  private View view2131296804;

  private View view2131297348;

  private View view2131296943;

  private View view2131296938;

  private View view2131296366;

  private View view2131296359;

  private View view2131296648;

  private View view2131297237;

  private View view2131297290;

  @UiThread
  public ShopFoodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds ButterKnife's error message, naming both the field and the
    // method that needed this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296647 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before it re-enables
    // itself, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All bound clicks share this one handler, so onViewClicked must tell the source apart by
        // the view it receives, typically by its id.
        target.onViewClicked(v);
      }
    });
    // Views without a click binding are looked up and cast in one call and are not kept in a
    // private field, since unbind only needs to null them on the activity.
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShopDesc = Utils.findRequiredViewAsType(source, R.id.tv_shop_desc, "field 'tvShopDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_other, "field 'tvShopOther' and method 'onViewClicked'");
    target.tvShopOther = Utils.castView(view, R.id.tv_shop_other, "field 'tvShopOther'", TextView.class);
    view2131297348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_imageShow, "field 'rbImageShow' and method 'onViewClicked'");
    target.rbImageShow = Utils.castView(view, R.id.rb_imageShow, "field 'rbImageShow'", RadioButton.class);
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_evaluate, "field 'rbEvaluate' and method 'onViewClicked'");
    target.rbEvaluate = Utils.castView(view, R.id.rb_evaluate, "field 'rbEvaluate'", RadioButton.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rgShopGroup = Utils.findRequiredViewAsType(source, R.id.rg_shop_group, "field 'rgShopGroup'", RadioGroup.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvFullcut = Utils.findRequiredViewAsType(source, R.id.tv_fullcut, "field 'tvFullcut'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rvContent and the grid field below are both RecyclerViews, so the activity must give each
    // its own layout manager and adapter.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.business_ss, "field 'businessSs' and method 'onViewClicked'");
    target.businessSs = Utils.castView(view, R.id.business_ss, "field 'businessSs'", CheckBox.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_add, "field 'businessAdd' and method 'onViewClicked'");
    target.businessAdd = Utils.castView(view, R.id.business_add, "field 'businessAdd'", ImageView.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIconYh = Utils.findRequiredViewAsType(source, R.id.tv_icon_yh, "field 'tvIconYh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Despite its field name, this view is cast to RecyclerView, so code using it must treat it as
    // a RecyclerView.
    target.gridViewForScrollView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridViewForScrollView'", RecyclerView.class);
    target.serveFacilityLl = Utils.findRequiredViewAsType(source, R.id.serve_facility_ll, "field 'serveFacilityLl'", LinearLayout.class);
    // This view has a click binding but no activity field; view2131297290 is the only reference to
    // it, kept solely to detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_getCoupon, "method 'onViewClicked'");
    view2131297290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of dereferencing the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that if anything below throws, a retry still reports the
    // bindings as cleared rather than running twice.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view hierarchy; any activity
    // code touching these fields after unbind will see null.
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
    target.rbImageShow = null;
    target.rbEvaluate = null;
    target.rgShopGroup = null;
    target.tvLocation = null;
    target.tvDiscount = null;
    target.tvFullcut = null;
    target.llDiscount = null;
    target.llCoupon = null;
    target.rvContent = null;
    target.businessSs = null;
    target.businessAdd = null;
    target.ivCall = null;
    target.tvIconYh = null;
    target.tvBuy = null;
    target.gridViewForScrollView = null;
    target.serveFacilityLl = null;

    // Each anonymous listener captured the target parameter, so removing it stops the views from
    // keeping the activity reachable. The order matches no dependency; each view is detached and
    // its field cleared independently.
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131297348.setOnClickListener(null);
    view2131297348 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
  }
}
