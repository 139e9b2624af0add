/*
 * Reads five required text fields for a withdrawal bank card and stops at the first empty one with
 * a toast. Otherwise it submits them with ACache.memberId and finishes once the request succeeds.
 */
package com.zenrevio.airport.activity.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;

/**
 * 绑定提现银行卡：持卡人、身份证号、卡号、开户行、手机号都必填。
 */
public class BindBankCardActivity extends MosActivity {
    /**
     * The order of these ids fixes the order of the request arguments: values[0] comes from
     * et_bank_person and values[4] from et_mobile. Reordering this array reorders what
     * bindmemberaccount receives.
     */
    private static final int[] FIELDS = {R.id.et_bank_person, R.id.et_card_id, R.id.et_bank_account, R.id.et_deposit_bank, R.id.et_mobile};

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.bt_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only iv_back and bt_save have this listener, so any other id here is the save button.
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        String[] values = new String[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            EditText et = (EditText) findViewById(FIELDS[i]);
            // The value is trimmed before the empty check, so a field holding only spaces counts
            // as empty.
            values[i] = et.getText().toString().trim();
            if (TextUtils.isEmpty(values[i])) {
                // The toast is the field's hint followed by the mandatory string, so each EditText
                // needs a hint to produce a readable message. Checking stops at the first empty
                // field in array order.
                showToast(et.getHint() + getString(R.string.mandatory));
                return;
            }
        }
        RequestPackage.Self.bindmemberaccount(mContext, ACache.memberId, values[0], values[1], values[2], values[3], values[4],
                new JsonCallBackWrapper(this, true) {
                    @Override
                    public void onSuccess(String result) {
                        showToast(getString(R.string.add_successfu));
                        finish();
                    }
                });
    }
}
