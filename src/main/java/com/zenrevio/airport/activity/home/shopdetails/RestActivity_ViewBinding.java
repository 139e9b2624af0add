/*
 * Looks up each clickable or displayed view of a RestActivity layout inside the given root view
 * and stores it in the matching field of the target. It also attaches click listeners that all
 * forward to target.onViewClicked. The constructor does all lookups at once, and a required id
 * that is missing makes it fail with the quoted description in the message. The five clickable
 * views are kept in this object only so that unbind can detach their listeners. unbind must follow
 * construction and may run once: it nulls the target's fields, removes the listeners and clears
 * target, so a second call throws.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * The type parameter lets one binding serve RestActivity and its subclasses, since every field and
 * the onViewClicked callback are reached through T.
 */
public class RestActivity_ViewBinding<T extends RestActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; its null state is what unbind checks to
   * reject a second call.
   */
  protected T target;

  /**
   * These view fields exist only so unbind can reach the views whose click listeners were set and
   * clear them; the activity's own fields are nulled separately.
   */
  private View ivBackView;

  private View ivShopChatView;

  private View rbImageShowView;

  private View rbEvaluateView;

  private View ivCallView;

  @UiThread
  public RestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it serves twice, as the ivBack field and as the
    // click source, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a rapid repeat tap instead of letting every tap reach
    // onViewClicked, which then tells the source view apart by its id.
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
    view = Utils.findRequiredView(source, R.id.rb_imageShow, "field 'rbImageShow' and method 'onViewClicked'");
    target.rbImageShow = Utils.castView(view, R.id.rb_imageShow, "field 'rbImageShow'", RadioButton.class);
    rbImageShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_evaluate, "field 'rbEvaluate' and method 'onViewClicked'");
    target.rbEvaluate = Utils.castView(view, R.id.rb_evaluate, "field 'rbEvaluate'", RadioButton.class);
    rbEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgShopGroup = Utils.findRequiredViewAsType(source, R.id.rg_shop_group, "field 'rgShopGroup'", RadioGroup.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvFullcut = Utils.findRequiredViewAsType(source, R.id.tv_fullcut, "field 'tvFullcut'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // iv_call only gets a listener and no field, so the description names the method alone and the
    // target gets nothing assigned.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    ivCallView = view;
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
    // Rejects a second unbind, because target is set to null at the end of the first call.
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
    target.rbImageShow = null;
    target.rbEvaluate = null;
    target.rgShopGroup = null;
    target.tvLocation = null;
    target.tvDiscount = null;
    target.tvFullcut = null;
    target.llDiscount = null;
    target.llCoupon = null;
    target.rvContent = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable through its views after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShopChatView.setOnClickListener(null);
    ivShopChatView = null;
    rbImageShowView.setOnClickListener(null);
    rbImageShowView = null;
    rbEvaluateView.setOnClickListener(null);
    rbEvaluateView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;

    // Cleared last, after the fields and listeners, so any later unbind hits the guard above.
    this.target = null;
  }
}
