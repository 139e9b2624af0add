/*
 * Binds EnterGameActivity's annotated fields to views in its layout and connects its clickable
 * views to onViewClicked. The constructor looks up each view by id under source and casts it into
 * the target's field. For the five clickable views it also keeps a reference and installs a
 * debounced click listener. unbind reverses all of this: it clears the fields, detaches each
 * stored listener and drops the target, so it can succeed only once.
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

@SuppressWarnings("all")
public class EnterGameActivity_ViewBinding<T extends EnterGameActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Holds the back-button view so unbind can remove its listener; the four fields below do the
   * same for the chat, image-tab, comments-tab and call views.
   */
  private View view2131296647;

  private View view2131296673;

  private View view2131296943;

  private View view2131296938;

  private View view2131296648;

  @UiThread
  public EnterGameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296647 = view;
    // Every click listener calls the same onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call.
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
    target.tvShopOther = Utils.findRequiredViewAsType(source, R.id.tv_shop_other, "field 'tvShopOther'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_imageShow, "field 'rbImageShow' and method 'onViewClicked'");
    target.rbImageShow = Utils.castView(view, R.id.rb_imageShow, "field 'rbImageShow'", RadioButton.class);
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_evaluate, "field 'rbEvaluate' and method 'onViewClicked'");
    target.rbEvaluate = Utils.castView(view, R.id.rb_evaluate, "field 'rbEvaluate'", RadioButton.class);
    view2131296938 = view;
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
    // The call button has only a click method and no field, so it is looked up but never assigned
    // to the target.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    view2131296648 = view;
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

    // Clearing the fields stops the activity from holding views after unbinding.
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

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;

    // Nulling target last marks the binding as cleared.
    this.target = null;
  }
}
