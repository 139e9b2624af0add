/*
 * Binds a phone number or email to the account whose id arrives in the intent extra "id", using a
 * verification code. obtainCode requests an SMS or email code, then caches both the returned code
 * and the account it was sent to. bindAccount checks the typed code against that cache before
 * sending the bind request. If the response carries a login id, jumpLogin signs into the Hyphenate
 * chat client, and only its success runs jump, which saves the session and opens the home page.
 * Edits in the three inputs re-run initLoginView to enable or disable the button.
 */
package com.zenrevio.airport.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.app.MosApplication;
import com.zenrevio.airport.netBean.loginNetBean.LoginRes;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.widget.CountDownTimerUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * 绑定页面
 */

public class BindLoginActivity extends MosActivity implements TextWatcher{

    @BindView(R.id.login_back)
    ImageView loginBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.identify_code)
    EditText identifyCode;
    @BindView(R.id.obtain_sms)
    TextView obtainSms;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.xieyi_check)
    TextView xieyiCheck;
    @BindView(R.id.xieyi)
    TextView xieyi;
    /**
     * Last code returned by the server; bindAccount reloads it from the cache instead of relying
     * on this field.
     */
    private String yanzhengma;
    private boolean xieyiFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_login);
        init();
    }

    private int mId;
    private void init() {
        // The default -1 applies when the extra is absent, and the value is sent unchanged as the
        // account id to bind.
        mId = getIntent().getIntExtra("id", -1);
        loginBack.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        obtainSms.setOnClickListener(this);
        xieyiCheck.setOnClickListener(this);
        xieyi.setOnClickListener(this);
        etAccount.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        identifyCode.addTextChangedListener(this);
        initLoginView();
    }

    private void initLoginView() {
        String s = etAccount.getText().toString();
        etPwd.getText().toString();
        String s2 = identifyCode.getText().toString();
        // Only account and code decide the button state. For example, a filled account with an
        // empty code gives a disabled button with the login_unenable background.
        boolean b = TextUtils.isEmpty(s) ||TextUtils.isEmpty(s2);
        btnLogin.setEnabled(!b);
        btnLogin.setBackgroundResource(b?R.drawable.login_unenable:R.drawable.login_enable);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_login:
                bindAccount();
                break;
            case R.id.login_back:
                finish();
                break;
            case R.id.obtain_sms://获取短信验证码
                obtainCode();
                break;
            case R.id.xieyi://查看协议
                UIUtils.showMessage(this, "查看协议");
                break;
            case R.id.xieyi_check://同意协议
                // Toggles the stored agreement flag and shows the matching icon; for example,
                // stored false becomes true and shows the checked drawable.
                boolean readFlag = SystemPrefs.readXieYiFlag(this);
                SystemPrefs.setXieYiFlag(this, !readFlag);
                xieyiCheck.setCompoundDrawablesWithIntrinsicBounds(!readFlag ? R.drawable.login_password_checked : R.drawable.login_password_unchecked, 0, 0, 0);
                break;
        }
    }

    private void obtainCode() {
        String name = etAccount.getText().toString();
        if (StringUtils.isEmpty(name)) {
            UIUtils.showMessage(this, getString(R.string.please_ph_or_email));
            return;
        }if (!StringUtils.isEmail(name) && !StringUtils.isPhoneNumberValid(name)){
            UIUtils.showMessage(this, getString(R.string.please_ph_or_email_ok));
            return;
            }
        // The countdown on the SMS button starts before the request is sent, whatever its result.
        new CountDownTimerUtils(obtainSms, 60000, 1000).start();
        // Input that is not an email passed the phone check above, so it gets an SMS code; emails
        // get an email code.
        if (!StringUtils.isEmail(name)) {
        RequestPackage.AccountPackage.getsmscode(mContext, name, 1, new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String result) {
                yanzhengma = result;
                // The account is cached next to the code, both with 120, so bindAccount can reject
                // a code used with a different account.
                ACache.get(mContext).put("yanzhengma", yanzhengma, 120);
                ACache.get(mContext).put("yanzhengma_account", name, 120);

            }
        });
    }else{
        RequestPackage.AccountPackage.getemailcode(mContext, name, 1, new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String result) {
                yanzhengma = result;
                ACache.get(mContext).put("yanzhengma", yanzhengma, 120);
                ACache.get(mContext).put("yanzhengma_account", name, 120);

            }
        });
    }
    }

    private void bindAccount() {
        String account = etAccount.getText().toString();
        String code = identifyCode.getText().toString();

        if (StringUtils.isEmpty(account)) {
            UIUtils.showMessage(this, getString(R.string.account_cannot_be_empty));
            return;
        }  if(!StringUtils.isPhoneNumberValid(account) && !StringUtils.isEmail(account)){
        UIUtils.showMessage(this, getString(R.string.username_format_error));
        return;
        }
        // Read from the cache rather than the field, so the cache lifetime applies; empty means no
        // code was requested or it is no longer cached.
        yanzhengma = ACache.get(mContext).getAsString("yanzhengma");
        if (TextUtils.isEmpty(yanzhengma)) {
            UIUtils.showMessage(this, getString(R.string.verification_code_fails));
            return;
        }
        // All three must hold: a code was typed, it equals the cached one, and the account equals
        // the one the code was sent to. For example, editing the number after requesting a code
        // fails here.
        if (StringUtils.isEmpty(code) || !code.equals(yanzhengma)
                || !account.equals(ACache.get(mContext).getAsString("yanzhengma_account"))) {
            UIUtils.showMessage(this, getString(R.string.verification_code_error));
            return;
        }
        boolean emailFlag = StringUtils.isEmail(account);
        // The bind request marks emails with 1 and phone numbers with 0.
        final int flag = emailFlag ? 1 : 0;
        RequestPackage.AccountPackage.bindmobileoremail(mContext, mId, account, flag, new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                    LoginRes loginRes = GsonUtils.fromJson(result,LoginRes.class);
                    // An empty login id in the response counts as a failed bind.
                    if (TextUtils.isEmpty(loginRes.getLoginId())) {
                        UIUtils.showMessage(mContext,"Bind fail");
                    } else {
                        UIUtils.showMessage(BindLoginActivity.this, getString(R.string.binding_success));
                        jumpLogin(loginRes);
                    }
                // The screen closes whether or not binding succeeded, while the chat login started
                // by jumpLogin carries on asynchronously.
                finish();

            }
        });
    }
    private void jumpLogin(final LoginRes loginRes) {
        // The chat user name is the numeric account id as text, and the password comes from the
        // bind response.
        EMClient.getInstance().login("" + loginRes.getId(), loginRes.getPassword(), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded into the chat client before the session is
                // saved and the home page opens.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "Login success！");
                jump(loginRes);
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d("main", "onProgress: ");

            }

            @Override
            public void onError(final int code, final String message) {
                // The failure toast is posted to the UI thread because this callback is not
                // assumed to run on it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UIUtils.showMessage(mContext, getString(R.string.huan_xin_login_failure) + code + message);
                    }
                });
                Log.d("main", "Login fail！" + code + message);

            }
        });
    }
    private void jump(LoginRes loginRes) {
        // Persists the session: the user info, the login account, a token cached with 2160000, and
        // the shared memberId.
        SystemPrefs.setUserInfo(this, loginRes);
        SharedHelper.setString("LOGIN_ACCOUNT", loginRes.getLoginId());
        ACache.get(this).put("token", loginRes.getToken(), 2160000);
        ACache.memberId = loginRes.getId();
        HomePageActivity.start(mContext);
        // Closes the activities held by the application's app manager after starting home, then
        // finishes this one.
        MosApplication.getInstance().getAppManager().finishAllActivity();
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-evaluated after every edit to the account, code or password field.
        initLoginView();
    }

    @Override
    protected boolean isOpenSubHandler() {
        return true;
    }
}
