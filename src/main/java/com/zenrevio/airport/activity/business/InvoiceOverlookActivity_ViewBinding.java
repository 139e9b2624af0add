/*
 * Connects InvoiceOverlookActivity's seven text and layout fields to its layout and sends
 * back-button clicks to onViewClicked. The back view is not stored in any activity field. Only
 * this class keeps it, so that unbind can later remove its listener.
 */
package com.zenrevio.airport.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class InvoiceOverlookActivity_ViewBinding<T extends InvoiceOverlookActivity> implements Unbinder {
  protected T target;

  /**
   * The only reference to the back view, needed to detach its listener in unbind.
   */
  private View ivBackView;

  @UiThread
  public InvoiceOverlookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is used only for the back button lookup below.
    View view;
    // Each lookup fails with the quoted field name if the layout lacks the id or the view has
    // another type.
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    target.tvTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.tv_taxpayer_number, "field 'tvTaxpayerNumber'", TextView.class);
    target.tvRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.tv_registered_address, "field 'tvRegisteredAddress'", TextView.class);
    target.tvRegisteredTelephone = Utils.findRequiredViewAsType(source, R.id.tv_registered_telephone, "field 'tvRegisteredTelephone'", TextView.class);
    target.tvDepositBank = Utils.findRequiredViewAsType(source, R.id.tv_deposit_bank, "field 'tvDepositBank'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_prof, "field 'llMore'", LinearLayout.class);
    // The description names only the method, because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Debounced, so a fast double tap on back calls onViewClicked once.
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUnitName = null;
    target.tvTaxpayerNumber = null;
    target.tvRegisteredAddress = null;
    target.tvRegisteredTelephone = null;
    target.tvDepositBank = null;
    target.tvBankAccount = null;
    target.llMore = null;

    // Removing the listener stops the back view from referring to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
