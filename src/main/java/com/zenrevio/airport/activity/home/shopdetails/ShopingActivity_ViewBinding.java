/*
 * Connects a ShopingActivity to the views of its inflated layout, in the ButterKnife way. The
 * constructor looks up each required view by id and stores it in the activity's fields. For the
 * four clickable views it also installs a debouncing click listener that forwards to the
 * activity's single onViewClicked. The same binding must later have unbind called once: it nulls
 * those fields, detaches the listeners and forgets the target, so a second call throws.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * The type parameter lets one binding serve ShopingActivity or a subclass; the constructor and
 * unbind both write through this generic target.
 */
public class ShopingActivity_ViewBinding<T extends ShopingActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; unbind treats null here as a sign that
   * it was already called.
   */
  protected T target;

  /**
   * The four View fields below keep the views that got click listeners so unbind can remove them.
   * For iv_call and tv_showAll these are the only references, since the activity has no field for
   * them.
   */
  private View ivBackView;

  private View ivShopChatView;

  private View ivCallView;

  private View tvShowAllView;

  @UiThread
  public ShopingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast for the field, then
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a rapid repeat click. All four clickable views share
    // onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.shopPageBanner = Utils.findRequiredViewAsType(source, R.id.shop_page_banner, "field 'shopPageBanner'", Banner.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rbShopRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_shop_ratingBar, "field 'rbShopRatingBar'", RatingBar.class);
    target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_chat, "field 'ivShopChat' and method 'onViewClicked'");
    target.ivShopChat = Utils.castView(view, R.id.iv_shop_chat, "field 'ivShopChat'", ImageView.class);
    ivShopChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopDesc = Utils.findRequiredViewAsType(source, R.id.tv_shop_desc, "field 'tvShopDesc'", TextView.class);
    target.tvShopOther = Utils.findRequiredViewAsType(source, R.id.tv_shop_other, "field 'tvShopOther'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvFullcut = Utils.findRequiredViewAsType(source, R.id.tv_fullcut, "field 'tvFullcut'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.llDrawback = Utils.findRequiredViewAsType(source, R.id.ll_drawback, "field 'llDrawback'", LinearLayout.class);
    target.tvDrawback = Utils.findRequiredViewAsType(source, R.id.tv_drawback, "field 'tvDrawback'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // iv_call and tv_showAll are click-only: they are found untyped and never assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_showAll, "method 'onViewClicked'");
    tvShowAllView = view;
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
    // A second unbind finds target null and throws here, before it reaches the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // held through these views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShopChatView.setOnClickListener(null);
    ivShopChatView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    tvShowAllView.setOnClickListener(null);
    tvShowAllView = null;

    this.target = null;
  }
}
