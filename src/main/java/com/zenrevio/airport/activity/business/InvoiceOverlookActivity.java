/*
 * Shows one invoice's details, read from a Bundle stored under the "data" extra of the starting
 * Intent; nothing is fetched or edited here. The unit name is always shown. The taxpayer and bank
 * rows are shown only when "type" is not 0.
 */
package com.zenrevio.airport.activity.business;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;

/**
 * 查看发票信息
 */
public class InvoiceOverlookActivity extends MosActivity {
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R.id.tv_taxpayer_number)
    TextView tvTaxpayerNumber;
    @BindView(R.id.tv_registered_address)
    TextView tvRegisteredAddress;
    @BindView(R.id.tv_registered_telephone)
    TextView tvRegisteredTelephone;
    @BindView(R.id.tv_deposit_bank)
    TextView tvDepositBank;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    /**
     * Bound to the ll_prof section, which holds the five rows beyond the unit name.
     */
    @BindView(R.id.ll_prof)
    LinearLayout llMore;

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_overlook);
        // The "data" Bundle must be present. getInt returns 0 when "type" is absent, so a missing
        // type shows the short form.
        Bundle bundle = getIntent().getBundleExtra("data");
        String unitName = bundle.getString("unit_name");
        tvUnitName.setText(unitName);
        int type = bundle.getInt("type");
        // Type 0 keeps the extra section hidden and leaves those text views unset. Any other
        // value, such as 1 from InvoiceActivity, fills all five.
        if (type == 0) {
            llMore.setVisibility(View.GONE);
        } else {
            llMore.setVisibility(View.VISIBLE);
            String taxpayerNumber = bundle.getString("tax_payer_number");
            String registerAddress = bundle.getString("register_address");
            String registerTelephone = bundle.getString("register_telephone");
            String depositBank = bundle.getString("deposit_bank");
            String backAccount = bundle.getString("bank_account");
            tvTaxpayerNumber.setText(taxpayerNumber);
            tvRegisteredAddress.setText(registerAddress);
            tvRegisteredTelephone.setText(registerTelephone);
            tvDepositBank.setText(depositBank);
            tvBankAccount.setText(backAccount);
        }
    }

    /**
     * Empty; the back button is handled in onViewClicked.
     */
    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
