/*
 * Connects InvoiceActivity's annotated fields to the views in its layout. It routes clicks on the
 * back button, the three radio buttons and the save button to onViewClicked. The constructor looks
 * up each view by id and fails if a required view is missing or of the wrong type. It also keeps
 * the five clickable views so unbind can detach their listeners. unbind reverses all of this: it
 * clears every bound field on the target, removes the five listeners and drops the target, after
 * which a second call throws.
 */
package com.zenrevio.airport.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class InvoiceActivity_ViewBinding<T extends InvoiceActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the activity's field holds the same view
   * cast to its type.
   */
  private View ivBackView;

  private View rbNoInvoiceView;

  private View rbVatInvoiceView;

  private View rbPviView;

  private View btSaveView;

  /**
   * The lookups search source, so the layout must already be inflated into it, as onCreate does by
   * calling setContentView before ButterKnife.bind.
   */
  @UiThread
  public InvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error if the view is absent. This one view both fills
    // ivBack and receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only found and cast.
    target.businessBshDetail = Utils.findRequiredViewAsType(source, R.id.business_bsh_detail, "field 'businessBshDetail'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_no_invoice, "field 'rbNoInvoice' and method 'onViewClicked'");
    target.rbNoInvoice = Utils.castView(view, R.id.rb_no_invoice, "field 'rbNoInvoice'", RadioButton.class);
    rbNoInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_vat_invoice, "field 'rbVatInvoice' and method 'onViewClicked'");
    target.rbVatInvoice = Utils.castView(view, R.id.rb_vat_invoice, "field 'rbVatInvoice'", RadioButton.class);
    rbVatInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pvi, "field 'rbPvi' and method 'onViewClicked'");
    target.rbPvi = Utils.castView(view, R.id.rb_pvi, "field 'rbPvi'", RadioButton.class);
    rbPviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RadioGroup itself gets no listener; type changes come only from clicks on the individual
    // radio buttons.
    target.rgInvoice = Utils.findRequiredViewAsType(source, R.id.rg_invoice, "field 'rgInvoice'", RadioGroup.class);
    target.etUnitName = Utils.findRequiredViewAsType(source, R.id.et_unit_name, "field 'etUnitName'", EditText.class);
    target.etTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.et_taxpayer_number, "field 'etTaxpayerNumber'", EditText.class);
    target.etRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.et_registered_address, "field 'etRegisteredAddress'", EditText.class);
    target.etRegisteredTelephone = Utils.findRequiredViewAsType(source, R.id.et_registered_telephone, "field 'etRegisteredTelephone'", EditText.class);
    target.etDepositBank = Utils.findRequiredViewAsType(source, R.id.et_deposit_bank, "field 'etDepositBank'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
  }

  /**
   * Must be called once only; the null check on target makes a second call throw
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.businessBshDetail = null;
    target.rlTitle = null;
    target.rbNoInvoice = null;
    target.rbVatInvoice = null;
    target.rbPvi = null;
    target.rgInvoice = null;
    target.etUnitName = null;
    target.etTaxpayerNumber = null;
    target.etRegisteredAddress = null;
    target.etRegisteredTelephone = null;
    target.etDepositBank = null;
    target.etBankAccount = null;
    target.btSave = null;
    target.llUnit = null;
    target.llMore = null;

    // Detaching the listeners stops the views from referring to the target through the anonymous
    // listener objects.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rbNoInvoiceView.setOnClickListener(null);
    rbNoInvoiceView = null;
    rbVatInvoiceView.setOnClickListener(null);
    rbVatInvoiceView = null;
    rbPviView.setOnClickListener(null);
    rbPviView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;

    this.target = null;
  }
}
