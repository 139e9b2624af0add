/*
 * Collects invoice details for the current member and returns the chosen invoice to the caller as
 * result code 9 with "id" and "type" extras. The radio buttons set mInvoiceType and show or hide
 * the two input sections. The save button does one of two things. With no invoice chosen it
 * returns at once. Otherwise sendData validates the inputs, posts them through
 * RequestPackage.Purchasings.addInvoice, and returns the id and type from the parsed reply. Both
 * sections start hidden, which matches the starting type of -1.
 */
package com.zenrevio.airport.activity.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.InvoiceBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.UIUtils;

public class InvoiceActivity extends MosActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.business_bsh_detail)
    TextView businessBshDetail;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rb_no_invoice)
    RadioButton rbNoInvoice;
    @BindView(R.id.rb_vat_invoice)
    RadioButton rbVatInvoice;
    @BindView(R.id.rb_pvi)
    RadioButton rbPvi;
    @BindView(R.id.rg_invoice)
    RadioGroup rgInvoice;
    @BindView(R.id.et_unit_name)
    EditText etUnitName;
    @BindView(R.id.et_taxpayer_number)
    EditText etTaxpayerNumber;
    @BindView(R.id.et_registered_address)
    EditText etRegisteredAddress;
    @BindView(R.id.et_registered_telephone)
    EditText etRegisteredTelephone;
    @BindView(R.id.et_deposit_bank)
    EditText etDepositBank;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.ll_unit)
    LinearLayout llUnit;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    /**
     * -1 means no invoice, 0 means the form with only the unit name, and 1 means the full form
     * with taxpayer and bank fields. Only the radio handlers change it, and sendData and the save
     * branch read it.
     */
    private int mInvoiceType = -1;

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);
        // Both sections start hidden so the layout matches mInvoiceType of -1 before any radio
        // button is tapped.
        llUnit.setVisibility(View.GONE);
        llMore.setVisibility(View.GONE);
    }

    /**
     * Checks fields in screen order and stops at the first empty one with a toast, so each tap
     * shows at most one message. The unit name is required for both types. For type 0 the five
     * extra values stay null and are sent as null.
     */
    private void sendData() {
        String unitName = etUnitName.getText().toString();
        if (TextUtils.isEmpty(unitName)) {
            UIUtils.showMessage(mContext, getString(R.string.name_of_the_entity) + getString(R.string.mandatory));
            return;
        }
        String taxNumber = null;
        String registerAddress = null;
        String registerTelephone = null;
        String depositBank = null;
        String bankAccount = null;
        // Only type 1 requires the taxpayer and bank fields. For example, type 1 with an empty
        // registered address shows that field's message and sends nothing.
        if (mInvoiceType == 1) {
            taxNumber = etTaxpayerNumber.getText().toString();
            if (TextUtils.isEmpty(taxNumber)) {
                UIUtils.showMessage(mContext, getString(R.string.taxpayer_number) + getString(R.string.mandatory));
                return;
            }
            registerAddress = etRegisteredAddress.getText().toString();
            if (TextUtils.isEmpty(registerAddress)) {
                UIUtils.showMessage(mContext, getString(R.string.registered_address) + getString(R.string.mandatory));
                return;
            }
            registerTelephone = etRegisteredTelephone.getText().toString();
            if (TextUtils.isEmpty(registerTelephone)) {
                UIUtils.showMessage(mContext, getString(R.string.registered_telephone) + getString(R.string.mandatory));
                return;
            }
            depositBank = etDepositBank.getText().toString();
            if (TextUtils.isEmpty(depositBank)) {
                UIUtils.showMessage(mContext, getString(R.string.bcc_deposit_bank) + getString(R.string.mandatory));
                return;
            }
            bankAccount = etBankAccount.getText().toString();
            if (TextUtils.isEmpty(bankAccount)) {
                UIUtils.showMessage(mContext, getString(R.string.bcc_bank_account) + getString(R.string.mandatory));
                return;
            }
        }
        // On success the reply is parsed as one InvoiceBean. Its id and type go back with result
        // code 9, not the local mInvoiceType, and then the activity closes.
        RequestPackage.Purchasings.addInvoice(mContext, ACache.memberId,
                unitName, taxNumber, registerAddress, registerTelephone, depositBank,
                bankAccount, mInvoiceType, new JsonCallBackWrapper((MosActivity) mContext) {
                    @Override
                    public void onSuccess(String response) {
                        InvoiceBean invoiceBean = GsonUtils.fromJson(response, InvoiceBean.class);
                        setResult(9, new Intent().putExtra("id", invoiceBean.getId()).putExtra("type", invoiceBean.getType()));
                        finish();
                    }
                });
    }

    /**
     * Uses startActivity, so the result set on save never reaches this caller. InvoiceListActivity
     * relies on reloading its list in onResume instead.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Request code 7 pairs with result code 9 set on save. The caller's onActivityResult reads the
     * "id" and "type" extras.
     */
    public static void startForResult(Activity context) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        context.startActivityForResult(intent, 7);
    }

    /**
     * Empty; clicks reach onViewClicked through the ButterKnife binding instead.
     */
    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.iv_back, R.id.rb_no_invoice, R.id.rb_vat_invoice, R.id.rb_pvi, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Type 0 shows only the unit name section and hides the extra fields, even if an
            // earlier tap on rb_pvi had shown them.
            case R.id.rb_vat_invoice:
                mInvoiceType = 0;
                llUnit.setVisibility(View.VISIBLE);
                llMore.setVisibility(View.GONE);
                break;
            case R.id.rb_pvi:
                mInvoiceType = 1;
                llUnit.setVisibility(View.VISIBLE);
                llMore.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_no_invoice:
                mInvoiceType = -1;
                llUnit.setVisibility(View.GONE);
                llMore.setVisibility(View.GONE);
                break;
            // With no invoice chosen nothing is sent, and id 0 with type -1 goes back at once.
            // Otherwise the result waits for the server reply in sendData.
            case R.id.bt_save:
                if (mInvoiceType == -1) {
                    setResult(9, new Intent().putExtra("id", 0).putExtra("type", mInvoiceType));
                    finish();
                } else {
                    sendData();
                }
                break;
        }
    }
}
