/*
 * Lets a user reset a forgotten password after proving control of a phone number or email address
 * with a one-time code. actionStart passes the account in, and onCreate puts it in the account
 * field. Each edit to the account, password or code field re-runs initLoginView, which enables or
 * disables the submit button. obtainCode requests a code and caches it, together with the account,
 * for 120 seconds under two fixed ACache keys. registerAccount reads both keys back and only calls
 * resetPwd when they match the input, so a code must be requested within two minutes before
 * submitting.
 */
package com.zenrevio.airport.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.utils.security.MD5Util;
import com.zenrevio.airport.widget.CountDownTimerUtils;

/**
 * TextWatcher is implemented here so that one afterTextChanged callback serves all three watched
 * fields.
 */
public class ForgetPasswordActivity extends MosActivity implements TextWatcher {

    @BindView(R.id.login_back)
    ImageView loginBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.line_account)
    View lineAccount;
    @BindView(R.id.obtain_sms)
    TextView obtainSms;
    @BindView(R.id.identify_code)
    EditText identifyCode;
    @BindView(R.id.ll_identify_code)
    RelativeLayout llIdentifyCode;
    @BindView(R.id.line_identify)
    View lineIdentify;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.line_pwd)
    View linePwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_forget_confirm)
    EditText confirmPwd;//确认密码

    /**
     * Holds the latest code, either from a request callback or as reread from the cache at submit
     * time.
     */
    private String yanzhengma;//验证码

    private boolean xieyiFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the "Account" extra that actionStart writes.
        String account = getIntent().getStringExtra("Account");//传入的账号
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Must run after setContentView and before any view field is used, because the bound
        // fields stay null until then.
        ButterKnife.bind(this);
        etAccount.setText(account);
        init();
    }

    @Override
    protected boolean isOpenSubHandler() {
        return true;
    }

    /**
     * Sets the button state once at startup, so a prefilled account alone still leaves submit
     * disabled.
     */
    private void init() {
        loginBack.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        obtainSms.setOnClickListener(this);

        // The confirm-password field is not watched, so it never affects the button and is only
        // checked in registerAccount.
        etAccount.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        identifyCode.addTextChangedListener(this);

        initLoginView();
    }

    //根据输入内容更新提交按钮状态
    private void initLoginView() {
        String account = etAccount.getText().toString();
        String pwd = etPwd.getText().toString();
        String emCode = identifyCode.getText().toString();

        // For example, account "a", code "1" and an empty password give false, so the button is
        // disabled and shows the login_unenable background.
        boolean isEnable = !TextUtils.isEmpty(account) &&
                !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(emCode) && !xieyiFlag;

        btnLogin.setEnabled(isEnable);
        btnLogin.setBackgroundResource(isEnable ? R.drawable.login_enable : R.drawable.login_unenable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_back://返回
                finish();
                break;
            case R.id.obtain_sms://获取验证码
                obtainCode();
                break;
            case R.id.btn_login://提交
                registerAccount();
                break;
        }
    }

    //获取验证码
    private void obtainCode() {
        final String account = etAccount.getText().toString();
        if (StringUtils.isEmpty(account)) {
            UIUtils.showMessage(this, getString(R.string.please_ph_or_email));
            return;
        }
        if (!StringUtils.isEmail(account) && !StringUtils.isPhoneNumberValid(account)) {
            UIUtils.showMessage(this, getString(R.string.please_ph_or_email_ok));
            return;
        }
        // 60000 ms counted in 1000 ms steps gives 60 ticks on the obtainSms view. The countdown
        // starts before the request is sent, whatever its outcome.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(obtainSms, 60000, 1000);
        mCountDownTimerUtils.start();

        // The input already passed the phone-or-email check, so anything that is not an email is
        // treated as a phone number.
        if (!StringUtils.isEmail(account)) {//手机号
            RequestPackage.AccountPackage.getsmscode(mContext, account, 2, new JsonCallBackWrapper(this) {
                @Override
                public void onSuccess(String msg) {
                    yanzhengma = msg;
                    // 2 * 60 is a lifetime of 120 seconds. The account is cached beside the code
                    // so that registerAccount can tell which account the code was sent to.
                    ACache.get(mContext).put("yanzhengma", yanzhengma, 2 * 60);//存2分钟
                    ACache.get(mContext).put("yanzhengma_account", account, 2 * 60);
                }
            });
        } else {//邮箱
            RequestPackage.AccountPackage.getemailcode(mContext, account, 2, new JsonCallBackWrapper(this) {
                @Override
                public void onSuccess(String msg) {
                    yanzhengma = msg;
                    ACache.get(mContext).put("yanzhengma", yanzhengma, 2 * 60);//存2分钟
                    ACache.get(mContext).put("yanzhengma_account", account, 2 * 60);
                }
            });
        }
    }

    /**
     * Runs checks in a fixed order and stops at the first failure with a message. Only when all
     * checks pass is the reset request sent.
     */
    private void registerAccount() {
        String account = etAccount.getText().toString();
        String pwd = etPwd.getText().toString();
        String emCode = identifyCode.getText().toString();
        String confirm = confirmPwd.getText().toString();

        if (StringUtils.isEmpty(account)) {
            UIUtils.showMessage(this, getString(R.string.account_empty));
            return;
        }

        if (StringUtils.isEmpty(pwd)) {
            UIUtils.showMessage(this, getString(R.string.password_empty));
            return;
        }
        // Accepts 6 to 16 characters inclusive: 5 is rejected, 16 is accepted and 17 is rejected.
        if (pwd.length() < 6 || pwd.length() > 16) {
            UIUtils.showMessage(this, getString(R.string.six_twelve));
            return;
        }
        if (!pwd.equals(confirm)) {
            UIUtils.showMessage(this, getString(R.string.doesnt_match));
            return;
        }
        if (!StringUtils.isPhoneNumberValid(account) && !StringUtils.isEmail(account)) {
            UIUtils.showMessage(this, getString(R.string.format_error));
            return;
        }
        // Overwrites the field with the cached value, so a code older than 120 seconds reads as
        // empty and is reported as expired.
        yanzhengma = ACache.get(mContext).getAsString("yanzhengma");
        if (TextUtils.isEmpty(yanzhengma)) {
            UIUtils.showMessage(this, getString(R.string.identification_expired));
            return;
        }
        // Also rejects a correct code when the account was edited after the code was requested,
        // because the account must equal the cached "yanzhengma_account".
        if (StringUtils.isEmpty(emCode) || !emCode.equals(yanzhengma)
                || !account.equals(ACache.get(mContext).getAsString("yanzhengma_account"))) {
            UIUtils.showMessage(this, getString(R.string.identification_not_correct));
            return;
        }

        // The password is sent as its MD5 encoding, not as entered. Only the success path is
        // handled here.
        RequestPackage.Self.resetPwd(mContext, account, new MD5Util().MD5Encode(pwd, false), new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String msg) {
                dismissLoading();
                UIUtils.showMessage(ForgetPasswordActivity.this, getString(R.string.password_changed));
                finish();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit to any of the three watched fields re-evaluates the submit button.
        initLoginView();
    }

    /**
     * 启动该activity的入口
     *
     * @param context
     * @param account
     */
    public static void actionStart(Context context, String account) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("Account", account);
        context.startActivity(intent);
    }
}
