/*
 * Connects CommodityDetailsActivity to its layout. The constructor fills 39 view fields on the
 * activity and gives 17 views a debouncing click listener, each of which forwards to the
 * activity's single onViewClicked(View). Fourteen of the clickable views are also fields, while
 * tv_getDiscount, tv_shopping_cart and tv_chat_store are bound for clicks alone. This class also
 * keeps each clickable view, so unbind() can detach its listener after the activity's fields are
 * cleared. The constructor runs on the UI thread against an inflated layout, and unbind() may be
 * called once.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.CustomScrollView;
import com.zenrevio.airport.widget.viewpager.view.viewpager.Banner;

public class CommodityDetailsActivity_ViewBinding<T extends CommodityDetailsActivity> implements Unbinder {
  /**
   * The activity being filled; unbind() sets it to null so that a second call can be detected.
   */
  protected T target;

  /**
   * These fields hold the clickable views apart from the activity's fields, so their listeners can
   * still be removed after the activity fields are nulled.
   */
  private View ivBackView;

  private View tvGetDiscountView;

  private View rbSelect1View;

  private View rbSelect2View;

  private View rbSelect3View;

  private View rbEvaluate1View;

  private View rbEvaluate2View;

  private View rbEvaluate3View;

  private View rbEvaluate4View;

  private View ivSelectView;

  private View tvBugView;

  private View tvJoincarView;

  private View tvShowAllView;

  private View tvGoinView;

  private View tvShoppingCartView;

  private View tvChatStoreView;

  private View llSelectCommodityView;

  /**
   * target is final so the anonymous listeners can capture it; each listener therefore holds the
   * activity until unbind() removes it.
   */
  @UiThread
  public CommodityDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable view: findRequiredView fetches it, castView checks
    // its type for the field, and the same reference is kept for unbinding.
    View view;
    // The description names both the field and the method, so a missing iv_back fails with a
    // message pointing at both bindings.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks from the moment one fires until it re-enables
    // itself on a posted main-thread pass, so a quick double tap reaches onViewClicked once.
    // Because that flag is shared, a tap on another bound view in the same window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; since every listener here calls the same method, that view is the
        // only thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    // iv_select is wired before the plain fields below; lookup order does not change the result,
    // as each call targets a distinct id.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields like these get no listener; each is still required, so the layout must contain every
    // id or binding throws.
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", CustomScrollView.class);
    target.shopPageBanner = Utils.findRequiredViewAsType(source, R.id.shop_page_banner, "field 'shopPageBanner'", Banner.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSalesCount = Utils.findRequiredViewAsType(source, R.id.tv_salesCount, "field 'tvSalesCount'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    // ll_selectCommodity is clickable as a whole row, while v_selectCommodity right after it is
    // bound only as a field.
    view = Utils.findRequiredView(source, R.id.ll_selectCommodity, "field 'llSelectCommodity' and method 'onViewClicked'");
    target.llSelectCommodity = Utils.castView(view, R.id.ll_selectCommodity, "field 'llSelectCommodity'", LinearLayout.class);
    llSelectCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Declared as View, so any view type under v_selectCommodity passes the type check.
    target.vSelectCommodity = Utils.findRequiredViewAsType(source, R.id.v_selectCommodity, "field 'vSelectCommodity'", View.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivHasZK = Utils.findRequiredViewAsType(source, R.id.iv_hasZK, "field 'ivHasZK'", ImageView.class);
    target.ivHasYH = Utils.findRequiredViewAsType(source, R.id.iv_hasYH, "field 'ivHasYH'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopDesc = Utils.findRequiredViewAsType(source, R.id.tv_shop_desc, "field 'tvShopDesc'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goin, "field 'tvGoin' and method 'onViewClicked'");
    target.tvGoin = Utils.castView(view, R.id.tv_goin, "field 'tvGoin'", TextView.class);
    tvGoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvIntro is typed as WebView, so tv_intro in the layout must be a WebView or the type check
    // fails.
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", WebView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    // The four rb_evaluate RadioButtons, and the three rb_select ones further down, each get their
    // own listener, and all of them call the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.rb_evaluate1, "field 'rbEvaluate1' and method 'onViewClicked'");
    target.rbEvaluate1 = Utils.castView(view, R.id.rb_evaluate1, "field 'rbEvaluate1'", RadioButton.class);
    rbEvaluate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_evaluate2, "field 'rbEvaluate2' and method 'onViewClicked'");
    target.rbEvaluate2 = Utils.castView(view, R.id.rb_evaluate2, "field 'rbEvaluate2'", RadioButton.class);
    rbEvaluate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_evaluate3, "field 'rbEvaluate3' and method 'onViewClicked'");
    target.rbEvaluate3 = Utils.castView(view, R.id.rb_evaluate3, "field 'rbEvaluate3'", RadioButton.class);
    rbEvaluate3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_evaluate4, "field 'rbEvaluate4' and method 'onViewClicked'");
    target.rbEvaluate4 = Utils.castView(view, R.id.rb_evaluate4, "field 'rbEvaluate4'", RadioButton.class);
    rbEvaluate4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // tv_showAll is the only clickable among the evaluation views; rv_content before it and
    // ll_evaluate after it stay plain fields.
    view = Utils.findRequiredView(source, R.id.tv_showAll, "field 'tvShowAll' and method 'onViewClicked'");
    target.tvShowAll = Utils.castView(view, R.id.tv_showAll, "field 'tvShowAll'", TextView.class);
    tvShowAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bug, "field 'tvBug' and method 'onViewClicked'");
    target.tvBug = Utils.castView(view, R.id.tv_bug, "field 'tvBug'", TextView.class);
    tvBugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_joincar, "field 'tvJoincar' and method 'onViewClicked'");
    target.tvJoincar = Utils.castView(view, R.id.tv_joincar, "field 'tvJoincar'", TextView.class);
    tvJoincarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_select1, "field 'rbSelect1' and method 'onViewClicked'");
    target.rbSelect1 = Utils.castView(view, R.id.rb_select1, "field 'rbSelect1'", RadioButton.class);
    rbSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_select2, "field 'rbSelect2' and method 'onViewClicked'");
    target.rbSelect2 = Utils.castView(view, R.id.rb_select2, "field 'rbSelect2'", RadioButton.class);
    rbSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_select3, "field 'rbSelect3' and method 'onViewClicked'");
    target.rbSelect3 = Utils.castView(view, R.id.rb_select3, "field 'rbSelect3'", RadioButton.class);
    rbSelect3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the field names differ from the ids (selected_name becomes tvSelectedName,
    // selected_count becomes tvSelectedCount), so renaming either side means editing this lookup.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSelectedName = Utils.findRequiredViewAsType(source, R.id.selected_name, "field 'tvSelectedName'", TextView.class);
    target.tvSelectedCount = Utils.findRequiredViewAsType(source, R.id.selected_count, "field 'tvSelectedCount'", TextView.class);
    // From here, three views are bound only for clicks: the activity has no field for them, so the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.tv_getDiscount, "method 'onViewClicked'");
    tvGetDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_shopping_cart, like tv_getDiscount, exists here only as a listener holder.
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "method 'onViewClicked'");
    tvShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding; a new clickable id needs a matching View field here and a matching
    // release in unbind().
    view = Utils.findRequiredView(source, R.id.tv_chat_store, "method 'onViewClicked'");
    tvChatStoreView = view;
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
    // A second unbind() throws here, before the listener fields below, already null by then, could
    // be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's 39 fields are nulled first; the listeners are detached afterwards through
    // this class's own references.
    target.ivBack = null;
    target.ivSelect = null;
    target.svRoot = null;
    target.shopPageBanner = null;
    target.tvDesc = null;
    target.tvSalesCount = null;
    target.tvFreight = null;
    target.tvDiscount = null;
    target.llDiscount = null;
    target.llSelectCommodity = null;
    target.vSelectCommodity = null;
    target.tvPrice = null;
    target.ivHasZK = null;
    target.ivHasYH = null;
    target.ivLogo = null;
    target.tvShopName = null;
    target.tvShopDesc = null;
    target.tvLocation = null;
    target.tvDetails = null;
    target.tvGoin = null;
    target.tvIntro = null;
    target.tvEvaluate = null;
    target.tvPraise = null;
    target.rbEvaluate1 = null;
    target.rbEvaluate2 = null;
    target.rbEvaluate3 = null;
    target.rbEvaluate4 = null;
    target.rvContent = null;
    target.tvShowAll = null;
    target.llEvaluate = null;
    target.rlTitle = null;
    target.tvBug = null;
    target.tvJoincar = null;
    target.rbSelect1 = null;
    target.rbSelect2 = null;
    target.rbSelect3 = null;
    target.title = null;
    target.tvSelectedName = null;
    target.tvSelectedCount = null;

    // Each listener is removed before its reference is dropped, so the view no longer reaches the
    // activity through the captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetDiscountView.setOnClickListener(null);
    tvGetDiscountView = null;
    rbSelect1View.setOnClickListener(null);
    rbSelect1View = null;
    rbSelect2View.setOnClickListener(null);
    rbSelect2View = null;
    rbSelect3View.setOnClickListener(null);
    rbSelect3View = null;
    rbEvaluate1View.setOnClickListener(null);
    rbEvaluate1View = null;
    rbEvaluate2View.setOnClickListener(null);
    rbEvaluate2View = null;
    rbEvaluate3View.setOnClickListener(null);
    rbEvaluate3View = null;
    rbEvaluate4View.setOnClickListener(null);
    rbEvaluate4View = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvBugView.setOnClickListener(null);
    tvBugView = null;
    tvJoincarView.setOnClickListener(null);
    tvJoincarView = null;
    tvShowAllView.setOnClickListener(null);
    tvShowAllView = null;
    tvGoinView.setOnClickListener(null);
    tvGoinView = null;
    tvShoppingCartView.setOnClickListener(null);
    tvShoppingCartView = null;
    tvChatStoreView.setOnClickListener(null);
    tvChatStoreView = null;
    // llSelectCommodityView is released last although it was bound third; the order of these
    // releases does not matter, since each touches one view.
    llSelectCommodityView.setOnClickListener(null);
    llSelectCommodityView = null;

    // Nulling target last marks the binding as cleared for the check at the top of unbind().
    this.target = null;
  }
}
