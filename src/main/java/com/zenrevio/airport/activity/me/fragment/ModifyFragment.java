/*
 * Collects an old or new phone number or email address and requests a verification code for it.
 * The "type" argument chooses the input hint and the checks that run. Both text fields copy every
 * edit into static strings that any holder of the class can read. Tapping the send button
 * validates the input format and compares it with the stored "LOGIN_ACCOUNT". It then starts a
 * 60-second button countdown and asks the server for an SMS or email code, caching the response
 * body under a per-channel key. Instances should be created with newInstance so that
 * getArguments() is non-null.
 */
package com.zenrevio.airport.activity.me.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.common.MosFragment;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.widget.CountDownTimerUtils;

/**
 * 修改手机及邮箱
 */
public class ModifyFragment extends MosFragment {
    private static final int YANZHENGMA = 0x99;

    /**
     * The four mode values read from the "type" argument. Any value other than the two telephone
     * types is treated as email by sendCode.
     */
    public static final int TYPE_OLD_TELEPHONE = 0;
    public static final int TYPE_NEW_TELEPHONE = 1;
    public static final int TYPE_OLD_EMAIL = 2;
    public static final int TYPE_NEW_EMAIL = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_motify;
    }

    @BindView(R.id.edittext_modify_first)
    EditText mEdittextFirst;

    @BindView(R.id.edittext_modify_second)
    EditText mEdittextSecond;

    @BindView(R.id.textview_modify_send_auth_code)
    TextView mTextviewSendAuthCode;

    private int mType;
    private String mUserAcount;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Assumes newInstance or another caller supplied a Bundle. A missing "type" key falls back
        // to TYPE_OLD_TELEPHONE.
        mType = getArguments().getInt("type", 0);
        // An unknown type leaves the layout's own hint in place.
        switch (mType) {
            case TYPE_OLD_TELEPHONE:
                mEdittextFirst.setHint(R.string.please_input_old_telephone);
                break;
            case TYPE_NEW_TELEPHONE:
                mEdittextFirst.setHint(R.string.please_input_new_telephone);
                break;
            case TYPE_OLD_EMAIL:
                mEdittextFirst.setHint(R.string.please_input_old_email);
                break;
            case TYPE_NEW_EMAIL:
                mEdittextFirst.setHint(R.string.please_input_new_email);
                break;
        }

        mEdittextFirst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the account field into the static sEditAccount on every change.
                sEditAccount = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEdittextSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the code field into the static sEditCode on every change.
                sEditCode = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Static, so one value is shared by every instance and outlives any single fragment. The
     * latest edit from any ModifyFragment overwrites it.
     */
    public static String sEditAccount = "";
    public static String sEditCode = "";

    public static ModifyFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        ModifyFragment fragment = new ModifyFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.textview_modify_send_auth_code)
    public void onClick() {
        // Reads the account straight from the field rather than from sEditAccount, so it matches
        // what is on screen at click time.
        mUserAcount = mEdittextFirst.getText().toString();
        sendCode(mUserAcount, mType);
    }

    private void sendCode(String data, int type) {

        // Format checks run first: empty, then a valid phone number for the telephone types, or a
        // valid email for the rest. Each failure shows a message and returns before any state is
        // written.
        if (type == TYPE_NEW_TELEPHONE || type == TYPE_OLD_TELEPHONE) {
            if (StringUtils.isEmpty(data)) {
                UIUtils.showMessage(mContext, getString(R.string.please_input_telephone));
                return;
            }

            if (!StringUtils.isPhoneNumberValid(data)) {
                UIUtils.showMessage(mContext, getString(R.string.please_input_telephone_ok));
                return;
            }
        } else {
            if (StringUtils.isEmpty(data)) {
                UIUtils.showMessage(mContext, getString(R.string.please_input_email));
                return;
            }

            if (!StringUtils.isEmail(data)) {
                UIUtils.showMessage(mContext, getString(R.string.please_input_email_ok));
                return;
            }
        }

        if (type == TYPE_OLD_TELEPHONE || type == TYPE_NEW_TELEPHONE) {
            if (type == TYPE_NEW_TELEPHONE) {
                // A new phone number must differ from "LOGIN_ACCOUNT", and an old one must equal
                // it. Only a new value is saved under "TEMP_LOGIN_ACCOUNT".
                if (SharedHelper.getString("LOGIN_ACCOUNT").equals(data)) {
                    UIUtils.showMessage(mContext, getString(R.string.please_input_new_telephone));
                    return;
                } else {
                    SharedHelper.setString("TEMP_LOGIN_ACCOUNT", data);
                }
            } else if (type == TYPE_OLD_TELEPHONE) {
                if (!SharedHelper.getString("LOGIN_ACCOUNT").equals(data)) {
                    UIUtils.showMessage(mContext, getString(R.string.please_input_old_telephone));
                    return;
                }
            }
            //发送短信验证码
            new CountDownTimerUtils(mTextviewSendAuthCode, 60000, 1000).start();

            RequestPackage.AccountPackage.getsmscode(mContext, data, 1, new JsonCallBackWrapper((MosActivity) mContext) {
                @Override
                public void onSuccess(String t) {
                    // Caches the raw response under "modify_phone_code" with a lifetime argument
                    // of 120.
                    ACache.get(mContext).put("modify_phone_code", t, 120);
                }
            });
        } else {
            // Email uses the same rules as telephone, checked against the same "LOGIN_ACCOUNT"
            // value.
            if (type == TYPE_NEW_EMAIL) {
                if (SharedHelper.getString("LOGIN_ACCOUNT").equals(data)) {
                    UIUtils.showMessage(mContext, getString(R.string.please_input_new_email));
                    return;
                }
                SharedHelper.setString("TEMP_LOGIN_ACCOUNT", data);
            } else if (type == TYPE_OLD_EMAIL) {
                if (!SharedHelper.getString("LOGIN_ACCOUNT").equals(data)) {
                    UIUtils.showMessage(mContext, getString(R.string.please_input_old_email));
                    return;
                }
            }
            //发送邮箱验证码
            new CountDownTimerUtils(mTextviewSendAuthCode, 60000, 1000).start();

            RequestPackage.AccountPackage.getemailcode(mContext, data, 1, new JsonCallBackWrapper((MosActivity) mContext) {
                @Override
                public void onSuccess(String t) {
                    // Caches the raw response under "modify_email_code" with a lifetime argument
                    // of 120.
                    ACache.get(mContext).put("modify_email_code", t, 120);
                }
            });
        }
    }
}
