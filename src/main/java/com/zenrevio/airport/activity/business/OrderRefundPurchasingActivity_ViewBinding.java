/*
 * Connects OrderRefundPurchasingActivity to its layout. The constructor looks up each bound id in
 * source and stores the view in the matching target field. Clicks on back, the image area and
 * confirm are routed to onViewClicked. The three clickable views are kept in fields so unbind can
 * remove their listeners. unbind nulls every field it set and then target, so a second call throws
 * IllegalStateException.
 */
package com.zenrevio.airport.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.ExpandableLinearLayout;
import com.zenrevio.airport.widget.FlowLayout;

/**
 * The type parameter lets a subclass of the activity be bound with the same code.
 */
public class OrderRefundPurchasingActivity_ViewBinding<T extends OrderRefundPurchasingActivity> implements Unbinder {
  protected T target;

  private View ivBackClickView;

  private View flowImagesClickView;

  private View llConfirmClickView;

  @UiThread
  public OrderRefundPurchasingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, and the quoted text names the field and
    // method in the message. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before an earlier one has been
    // handled, so a quick double tap on back does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which combines the lookup and the
    // type check.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ellProduct = Utils.findRequiredViewAsType(source, R.id.ell_product, "field 'ellProduct'", ExpandableLinearLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalGoodsMoney, "field 'tvTotalGoodsMoney'", TextView.class);
    target.tvPostal = Utils.findRequiredViewAsType(source, R.id.tv_postal, "field 'tvPostal'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    // The image container gets the same lookup-plus-listener treatment as back, though
    // onViewClicked has no case for it.
    view = Utils.findRequiredView(source, R.id.flowlayout_images, "field 'flowImages' and method 'onViewClicked'");
    target.flowImages = Utils.castView(view, R.id.flowlayout_images, "field 'flowImages'", FlowLayout.class);
    flowImagesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    llConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ellProduct = null;
    target.tvTotalCount = null;
    target.tvTotalGoodsMoney = null;
    target.tvPostal = null;
    target.etContent = null;
    target.tvTotalMoney = null;
    target.flowImages = null;
    target.llConfirm = null;
    target.tvOrderNum = null;

    // Listeners are removed before the view references are dropped, so a later click can no longer
    // reach the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    flowImagesClickView.setOnClickListener(null);
    flowImagesClickView = null;
    llConfirmClickView.setOnClickListener(null);
    llConfirmClickView = null;

    this.target = null;
  }
}
