/*
 * Runs the registration screen: the user enters a phone number or email, requests a verification
 * code, types a password twice and submits. Requesting a code starts a countdown on the code
 * button and caches the server's code together with the account it was sent to. registerAccount
 * checks the typed code and the account against that cache before sending the MD5 of the password
 * to the server. A successful registration logs the new user into the chat service with the same
 * id and hash. Only after that login succeeds does the screen store the session and open the home
 * page.
 */
package com.zenrevio.airport.activity.login;

import android.content.Intent;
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
import com.zenrevio.airport.activity.CommonWebActivity;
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
import com.zenrevio.airport.utils.security.MD5Util;
import com.zenrevio.airport.widget.CountDownTimerUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

public class RegisterActivity extends MosActivity implements TextWatcher {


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
    @BindView(R.id.et_confirmpwd)
    EditText etConfirm;

    /**
     * Agreement toggle, flipped by the xieyi_check view and required to be true by
     * registerAccount. It starts true, so the terms count as agreed until the user unticks them.
     */
    boolean readPasswordFlag = true;
    /**
     * Holds the code from the last response, but registerAccount reloads it from the cache, so
     * only the cached copy decides.
     */
    private String yanzhengma;
    private boolean xieyiFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads and configures the layout's views, so it must run after setContentView.
        setContentView(R.layout.activity_register);
        init();

    }


    private void init() {
        loginBack.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        obtainSms.setOnClickListener(this);
        xieyiCheck.setOnClickListener(this);
        xieyi.setOnClickListener(this);
        // Only account, password and code are watched; edits to the confirm field don't re-run
        // initLoginView.
        etAccount.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        identifyCode.addTextChangedListener(this);
        // Draws the tick to match the flag's starting value of true, so it starts checked.
        xieyiCheck.setCompoundDrawablesWithIntrinsicBounds(!readPasswordFlag ? R.drawable.login_password_unchecked : R.drawable.login_password_checked, 0, 0, 0);
        // Sets the button's starting state, which is disabled while the fields are empty.
        initLoginView();
    }

    /**
     * 初始化登录按钮
     */
    private void initLoginView() {
        // flagEnable true means disabled: the button is enabled only when account, password and
        // code are all non-empty and xieyiFlag is false. For example, account "a", password "" and
        // code "1" give flagEnable true, so setEnabled(false) runs and the login_unenable
        // background is shown.
        String account = etAccount.getText().toString();
        String password = etPwd.getText().toString();
        String code = identifyCode.getText().toString();
        boolean flagEnable = true;
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || TextUtils.isEmpty(code) || xieyiFlag) {
            flagEnable = true;
        } else {
            flagEnable = false;
        }

        btnLogin.setEnabled(!flagEnable);
        btnLogin.setBackgroundResource(flagEnable ? R.drawable.login_unenable : R.drawable.login_enable);
        // Writes the XieYi preference as true on each call, and that includes every keystroke
        // through afterTextChanged.
        SystemPrefs.setXieYiFlag(this, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_back:
                finish();
                break;
            case R.id.btn_login:
                registerAccount();
                break;
            case R.id.obtain_sms:
                obtainCode();
                break;
            case R.id.xieyi_check:
                // Toggles agreement and redraws the tick; the button's enabled state is not
                // re-evaluated here.
                readPasswordFlag = !readPasswordFlag;
                xieyiCheck.setCompoundDrawablesWithIntrinsicBounds(!readPasswordFlag ? R.drawable.login_password_unchecked : R.drawable.login_password_checked, 0, 0, 0);
                break;
            case R.id.xieyi:
                // Opens the agreement page in the shared web activity, chosen by TYPE 0.
                startActivity(new Intent(mContext, CommonWebActivity.class).putExtra("TYPE", 0));
                break;

        }
    }

    /**
     * 发起获取验证码请求
     */
    private void obtainCode() {
        // Rejects an empty account, then one that is neither an email nor a valid phone number,
        // before any request or countdown starts.
        String number = etAccount.getText().toString();
        if (StringUtils.isEmpty(number)) {
            UIUtils.showMessage(this, getString(R.string.please_ph_or_email));
            return;
        }
        if (!StringUtils.isEmail(number) && !StringUtils.isPhoneNumberValid(number)) {
            UIUtils.showMessage(this, getString(R.string.please_ph_or_email_ok));
            return;
        }
        // Counts down 60000 ms in 1000 ms steps on the code button. It starts as soon as the input
        // passes, before the server answers, and nothing here cancels it if the request fails.
        CountDownTimerUtils downTimerUtils = new CountDownTimerUtils(obtainSms, 60000L, 1000L);
        downTimerUtils.start();
        // Any account that reaches this point and is not an email has passed the phone check, so
        // it gets an SMS code.
        if (!StringUtils.isEmail(number)) {   //手机
            RequestPackage.AccountPackage.getsmscode(mContext, number, 0, new JsonCallBackWrapper(this) {
                @Override
                public void onSuccess(String response) {
                    yanzhengma = response;
                    // The code and the account it was sent to are cached with the same lifetime of
                    // 120. registerAccount reports expiry once the code entry is gone.
                    ACache.get(mContext).put("yanzhengma", yanzhengma, 120);
                    ACache.get(mContext).put("yanzhengma_account", number, 120);
                }
            });
        } else {  //邮箱
            RequestPackage.AccountPackage.getemailcode(mContext, number, 0, new JsonCallBackWrapper(this) {
                @Override
                public void onSuccess(String response) {
                    yanzhengma = response;
                    ACache.get(mContext).put("yanzhengma", yanzhengma, 120);
                    ACache.get(mContext).put("yanzhengma_account", number, 120);
                }
            });
        }
    }

    /**
     * 注册处理
     */
    private void registerAccount() {
        String account = etAccount.getText().toString();
        String password = etPwd.getText().toString();
        String resetpwd = etConfirm.getText().toString();
        String code = identifyCode.getText().toString();
        // The checks run in a fixed order, and the first failure shows its message and returns, so
        // the user sees one problem at a time.
        if (!readPasswordFlag) {
            UIUtils.showMessage(this, getString(R.string.please_agree));
            return;
        }
        if (StringUtils.isEmpty(account)) {
            UIUtils.showMessage(this, getString(R.string.account_empty));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            UIUtils.showMessage(this, getString(R.string.password_empty));
            return;
        }

        // Length must be 6 to 16 inclusive: 5 characters are rejected, 16 are accepted and 17 are
        // rejected.
        if (password.length() < 6 || password.length() > 16) {
            UIUtils.showMessage(this, getString(R.string.six_twelve));
            return;
        }

        if (!password.equals(resetpwd)) {  // 两次输入密码不一致
            UIUtils.showMessage(this, getString(R.string.doesnt_match));
            return;
        }


        if (!StringUtils.isPhoneNumberValid(account) && !StringUtils.isEmail(account)) {
            UIUtils.showMessage(this, getString(R.string.format_error));
            return;
        }

        // The code is read back from the cache rather than the field, so a code past its cache
        // lifetime counts as expired even if the field still holds it.
        yanzhengma = ACache.get(mContext).getAsString("yanzhengma");
        if (TextUtils.isEmpty(yanzhengma)) {
            UIUtils.showMessage(this, getString(R.string.identification_expired));
            return;
        }

        // The typed code must match the cached one, and the account must be the one the code was
        // sent to; changing the account after requesting a code fails here.
        if (StringUtils.isEmpty(code) || !code.equals(yanzhengma)
                || !account.equals(ACache.get(mContext).getAsString("yanzhengma_account"))) {
            UIUtils.showMessage(this, getString(R.string.identification_not_correct));
            return;
        }
        // Tells the server the account type: 1 for an email, 0 for a phone number.
        int email = StringUtils.isEmail(account) ? 1 : 0;
        // The request carries the MD5 hash of the password rather than its text.
        RequestPackage.AccountPackage.register(mContext, account, email, new MD5Util().MD5Encode(password, false), new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                // The response is parsed as a LoginRes, whose id and token the chat login and jump
                // then use.
                LoginRes loginRes = GsonUtils.fromJson(response, LoginRes.class);

                jumpLogin(loginRes);
            }
        });

    }

    /**
     * 登录聊天服务器，登录成功以后才可以进入首页
     * @param loginRes
     */
    private void jumpLogin(final LoginRes loginRes){
        // The chat account name is the user id as text. Its password is the same MD5 hash sent at
        // registration, recomputed from the password field.
        EMClient.getInstance().login(loginRes.getId() + "",new MD5Util().MD5Encode(etPwd.getText().toString(),false),new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded before jump, so they are in place once the
                // home page opens.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");

                jump(loginRes);
            }
            @Override
            public void onProgress(int progress, String status) {
                Log.d("main","onProgress: ");
            }
            @Override
            public void onError(final int code, final String message) {
                // The error callback may arrive off the main thread, so the message is posted to
                // it; on error the user stays on this screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UIUtils.showMessage(mContext, "登录聊天服务器失败！"+code + message);
                    }
                });
                Log.d("main", "登录聊天服务器失败！"+code + message);
            }
        });
    }
    private void jump(LoginRes loginRes){

        // 进入首页应该关闭之前登录进来的页面
        MosApplication.getInstance().getAppManager().finishAllActivity();

        // Saves the user info, the login id and the token, which gets a cache lifetime of 2160000.
        SystemPrefs.setUserInfo(this, loginRes);

        SharedHelper.setString("LOGIN_ACCOUNT", loginRes.getLoginId());
        ACache.get(this).put("token", loginRes.getToken(),2160000);
        // The plain password is kept only when REMEMBER_PASSWORD is set; otherwise an empty string
        // overwrites any stored one.
        SharedHelper.setString("LOGIN_PASSWORD", SharedHelper.getBoolean("REMEMBER_PASSWORD") ? etPwd.getText().toString() : "");
        // memberId is a static field, so this sets the current user for the whole process.
        ACache.memberId = loginRes.getId();
        HomePageActivity.start(mContext);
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
        // Re-evaluates the button after each edit to a watched field.
        initLoginView();
    }
    @Override
    protected boolean isOpenSubHandler() {
        return true;
    }
}
