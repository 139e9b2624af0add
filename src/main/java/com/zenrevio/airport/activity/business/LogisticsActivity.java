/*
 * Lets a seller pick a courier from a list fetched in onCreate and type a shipping number, then
 * sends the order id, courier name, courier code and number to the server. The fetched JSONArray,
 * the chosen name and code, and the company TextView are shared between the fetch callback, the
 * picker dialog and the save handler. Saving therefore needs a courier to have been picked first.
 */
package com.zenrevio.airport.activity.business;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 卖家发货：从快递公司列表 [{name, code}] 中选择，填写单号后更新采购订单物流。
 */
public class LogisticsActivity extends MosActivity {
    private int mId;
    /**
     * Starts as an empty array, so opening the picker before the fetch returns shows an empty
     * list. A response that fails to parse also leaves the list as it was.
     */
    private JSONArray mExpresses = new JSONArray();
    private String mName;
    private String mCode;
    private TextView tvCompany;

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        // The order id comes from the "id" extra and is -1 when the extra is absent.
        mId = getIntent().getIntExtra("id", -1);
        tvCompany = (TextView) findViewById(R.id.tv_company);
        tvCompany.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.bt_save).setOnClickListener(this);
        // On success the callback replaces mExpresses as a whole with the parsed array.
        RequestPackage.Self.getexpresses(mContext, null, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    mExpresses = new JSONArray(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_company:
                // Names are rebuilt from mExpresses on each tap, so a list that arrived after an
                // earlier tap is shown.
                String[] names = new String[mExpresses.length()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = mExpresses.optJSONObject(i).optString("name");
                }
                new AlertDialog.Builder(mContext).setItems(names, (dialog, which) -> {
                    mName = names[which];
                    // which indexes both names and mExpresses, so the name and the code always
                    // come from the same entry.
                    mCode = mExpresses.optJSONObject(which).optString("code");
                    tvCompany.setText(mName);
                }).show();
                break;
            case R.id.bt_save:
                String sn = ((EditText) findViewById(R.id.et_shipping_sn)).getText().toString().trim();
                // mCode stays null until a courier is picked in the dialog. An empty or
                // whitespace-only number also stops here with the hint toast.
                if (TextUtils.isEmpty(mCode) || TextUtils.isEmpty(sn)) {
                    showToast(getString(R.string.bcc_logistics_hint));
                    return;
                }
                RequestPackage.Self.uptpurchasingorderlogistics(mContext, mId, mName, mCode, sn, new JsonCallBackWrapper(this, true) {
                    @Override
                    public void onSuccess(String result) {
                        showToast(getString(R.string.bcc_delivery_success));
                        finish();
                    }
                });
                break;
        }
    }
}
