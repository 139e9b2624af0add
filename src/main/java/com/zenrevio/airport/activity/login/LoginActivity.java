/*
 * Runs the sign-in screen: an account-and-password login, plus third-party login through UMeng
 * (WeChat, QQ, Facebook) and the Twitter SDK. Each path ends in a server response parsed into
 * LoginRes. Responses carrying a login id go to jumpLogin, which signs into the Hyphenate chat and
 * then calls jump to store the session and post message 0 to mHandler, which opens the home page.
 * mLoginType, set by the clicked button, both selects the UMeng platform and is sent to the
 * server, while mAuthStatue records the authorization state. UMeng login waits for permission
 * request 5 to be granted, and onActivityResult must forward results to both SDKs for either flow
 * to finish.
 */
package com.zenrevio.airport.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.app.MosApplication;
import com.zenrevio.airport.netBean.loginNetBean.LoginRes;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.network.okgo.request.base.Request;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.utils.security.MD5Util;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.models.User;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TextWatcher only so that edits to either field call initLoginView again; the other
 * two watcher methods are left empty.
 */
public class LoginActivity extends MosActivity implements TextWatcher {
    @BindView(R.id.login_back)
    ImageView loginBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.line_account)
    View mLineAccount;
    @BindView(R.id.line_pwd)
    View mLinePwd;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.ll_password)
    RelativeLayout mLlPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.remember_password)
    CheckBox rememberPassword;
    @BindView(R.id.bottom)
    LinearLayout mBottom;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.facebook)
    TextView facebook;
    @BindView(R.id.wechat)
    TextView wechat;
    @BindView(R.id.twitter)
    TextView twitter;


    private IWXAPI api;

    /**
     * Set from the LOGIN_OUT extra; when true, the back key and the back arrow open
     * HomePageActivity instead of simply finishing this screen.
     */
    private boolean mLoginOut;

    /**
     * Looked up by mLoginType in requestContactSuccess, so the order here must match the type
     * numbers noted below; Twitter's index 3 is set only by a click that does not request
     * permission.
     */
    private SHARE_MEDIA[] list = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.FACEBOOK,
            SHARE_MEDIA.TWITTER};

    @BindView(R.id.login_button)
    TwitterLoginButton twitterLoginButton;
    // 登录方式，对应 list 下标：0 微信，1 QQ，2 Facebook，3 Twitter
    private int mLoginType;

    /**
     * Authorization state: 0 started, 1 completed, 2 failed, 3 cancelled. It is written by
     * authListener and the Twitter callbacks and read by mHandler's timeout loop, where only 0
     * keeps the loop running.
     */
    int mAuthStatue = 0;

    /**
     * Receives the UMeng authorization started in requestContactSuccess; its callbacks also keep
     * mAuthStatue current.
     */
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "开始授权登录", Toast.LENGTH_LONG).show();
            mAuthStatue = 0;
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String>
                data) {
            mAuthStatue = 1;
            // openid takes priority: uid is used only when the openid entry is missing or empty.
            String openid = data.get("uid");
            String openid1 = data.get("openid");
            if (!TextUtils.isEmpty(openid1))
                openid = openid1;
            String expires_in = data.get("expires_in");
            String access_token = data.get("access_token");

            // Loading is dismissed by the bind branch, by a chat login error, or by mHandler when
            // the home page opens.
            showLoading();
            // QQ (type 1) first needs the user's profile, so authQQ fetches it and registers the
            // account; WeChat and Facebook log in with just the type and openid.
            if (mLoginType == 1) {
                authQQ(openid, expires_in, access_token);
            }else {
                //授权成功，登录
                RequestPackage.AccountPackage.thirdLogin(mContext, mLoginType, openid,
                        new JsonCallBackWrapper(LoginActivity.this, false) {
                            @Override
                            public void onSuccess(String s) {
                                Log.d(TAG, "onSuccess");
                                final LoginRes loginRes = GsonUtils.fromJson(s, LoginRes.class);
                                // An empty login id means the third-party account has no phone
                                // number or email bound yet, so BindLoginActivity is opened with
                                // the server id instead of logging in.
                                if (TextUtils.isEmpty(loginRes.getLoginId())) {
                                    dismissLoading();
                                    UIUtils.showMessage(mContext, "您还没有绑定手机号或者邮箱");
                                    startActivity(new Intent(mContext, BindLoginActivity.class).putExtra("id", loginRes.getId()));
                                } else {
                                    jumpLogin(loginRes);
                                }
                            }
                        });
            }

        }


        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            // Status 2 makes mHandler's timeout loop stop on its next message.
            mAuthStatue = 2;
        }


        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
            // Status 3, like 2, ends the timeout loop.
            mAuthStatue = 3;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The LOGIN_OUT flag defaults to false when the extra is absent.
        if (getIntent() != null) {
            mLoginOut = getIntent().getBooleanExtra("LOGIN_OUT", false);
        }
        init();
    }

    private void init() {
        // The saved password is restored only when remember-password is checked and a non-empty
        // password is stored; the account is restored whenever one is stored.
        rememberPassword.setChecked(SharedHelper.getBoolean("REMEMBER_PASSWORD"));
        if (rememberPassword.isChecked() && !TextUtils.isEmpty(SharedHelper.getString("LOGIN_PASSWORD")))
            etPwd.setText(SharedHelper.getString("LOGIN_PASSWORD"));
        if (!TextUtils.isEmpty(SharedHelper.getString("LOGIN_ACCOUNT")))
            etAccount.setText(SharedHelper.getString("LOGIN_ACCOUNT") + "");
        initEvent();
        // Registers the Twitter callback up front so twitterLoginButton can deliver its result
        // whenever the Twitter option is used.
        authTwitter();
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    private void initEvent() {
        etAccount.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        // The watchers are added after init has filled the fields, so this direct call sets the
        // initial button state for any restored text.
        initLoginView();
    }

    private void initLoginView() {
        String account = etAccount.getText().toString();
        String pwd = etPwd.getText().toString();
        boolean enable;
        // The button is enabled only when both fields hold at least one character; whitespace
        // counts as text.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd))
            enable = false;
        else
            enable = true;
        btnLogin.setEnabled(enable);
        // The background is swapped along with the enabled state so the button looks disabled when
        // it is.
        btnLogin.setBackgroundResource(enable ? R.drawable.login_enable : R.drawable.login_unenable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here and false is returned without calling super, so the default back
        // handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mLoginOut) {
                HomePageActivity.start(mContext);
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    @OnClick({R.id.login_back, R.id.forget_password, R.id.remember_password, R.id.btn_login,
            R.id.qq, R.id.twitter, R.id.wechat, R.id.facebook})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_back:
                if (mLoginOut) {
                    HomePageActivity.start(mContext);
                } else
                    finish();
                break;
            case R.id.forget_password:
                String account = etAccount.getText().toString();
                // Passes the current account text, possibly empty, to the reset screen.
                ForgetPasswordActivity.actionStart(mContext, account);
                break;
            case R.id.remember_password:
                // Saves the flag at once; the password itself is stored or cleared only after a
                // successful login, in jump.
                SharedHelper.setBoolean("REMEMBER_PASSWORD", rememberPassword
                        .isChecked());
                break;
            case R.id.btn_login:
                // Disabled at once to stop repeat taps; it is re-enabled by the request's onError,
                // by a chat login error, or in mHandler after success.
                v.setEnabled(false);
                login();
                break;
            case R.id.qq:
                // QQ, WeChat and Facebook all ask for WRITE_EXTERNAL_STORAGE with request code 5;
                // authorization starts only in requestContactSuccess once it is granted.
                mLoginType = 1;
                MPermissions.requestPermissions(LoginActivity.this, 5, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.wechat:
                mLoginType = 0;
                MPermissions.requestPermissions(LoginActivity.this, 5, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.facebook:
                mLoginType = 2;
                MPermissions.requestPermissions(LoginActivity.this, 5, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.twitter:
                mLoginType = 3;
                // Twitter skips the permission step and triggers twitterLoginButton, whose
                // callback was set in authTwitter.
                twitterLoginButton.performClick();
                break;
        }
    }

    @PermissionGrant(5)
    public void requestContactSuccess() {
        // Uses the type saved by the last click; for example, tapping Facebook sets mLoginType to
        // 2, which picks SHARE_MEDIA.FACEBOOK.
        UMShareAPI.get(mContext).doOauthVerify(this, list[mLoginType], authListener);
    }

    @PermissionDenied(5)
    public void requestContactFailed() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches the result through LoginActivity$$PermissionProxy to the
        // @PermissionGrant or @PermissionDenied method for code 5; without this call neither one
        // runs.
        MPermissions.onRequestPermissionsResult(LoginActivity.this, requestCode, permissions,
                grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void authTwitter() {
        twitterLoginButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // The session is read back from the session manager after a successful sign-in,
                // and verifyCredentials then fetches the user's profile.
                TwitterSession activeSession = TwitterCore.getInstance().getSessionManager()
                        .getActiveSession();
                TwitterAuthToken authToken = activeSession.getAuthToken();
                TwitterCore.getInstance().getApiClient().getAccountService()
                        .verifyCredentials(false, true, false).enqueue(new Callback<User>() {
                    @Override
                    public void success(Result<User> result) {
                        // Registers the Twitter account with its id, name and avatar URL; -1 sits
                        // where the QQ path passes its gender code of 1, 0 or 9.
                        RequestPackage.AccountPackage.thirdRegister(mContext, mLoginType, result.data.idStr,
                                result.data.name, -1, result.data.profileImageUrl, new JsonCallBackWrapper
                                        (LoginActivity.this, false) {
                                    @Override
                                    public void onSuccess(String s) {
                                        Log.d(TAG, "onSuccess");
                                        final LoginRes loginRes = GsonUtils.fromJson(s, LoginRes
                                                .class);
                                        // Same bind-or-login split as the UMeng path: with no
                                        // login id, the user is sent to BindLoginActivity.
                                        if (TextUtils.isEmpty(loginRes.getLoginId())) {
                                            dismissLoading();
                                            UIUtils.showMessage(mContext, "您还没有绑定手机号或者邮箱");
                                            startActivity(new Intent(mContext, BindLoginActivity.class).putExtra("id", loginRes.getId()));
                                        } else {
                                            jumpLogin(loginRes);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        Toast.makeText(mContext, exception.getMessage(), Toast.LENGTH_LONG).show();
                        // Both Twitter failures set status 2, as UMeng errors do.
                        mAuthStatue = 2;
                    }
                });
            }

            @Override
            public void failure(TwitterException exception) {
                Toast.makeText(mContext, exception.getMessage(), Toast.LENGTH_LONG).show();
                mAuthStatue = 2;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both SDKs finish their sign-in flows from the returned result, so each must receive it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        twitterLoginButton.onActivityResult(requestCode, resultCode, data);// 传递到sdk
    }

    // 登录
    public void login() {
        // Checks run in order: account, password, then account format, which must be a phone
        // number or an email; each failure shows a message and returns before any request is sent.
        String account = etAccount.getText().toString();
        String password = etPwd.getText().toString();
        if (TextUtils.isEmpty(account)) {
            UIUtils.showMessage(this, "用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            UIUtils.showMessage(this, "密码不能为空");
            return;
        }
        if (!StringUtils.isPhoneNumberValid(account) && !StringUtils.isEmail(account)) {
            UIUtils.showMessage(this, "用户名格式错误");
            return;
        }
        MD5Util md5Util = new MD5Util();
        // The password is sent as its MD5 digest computed by MD5Util rather than as typed.
        password = md5Util.MD5Encode(password, false);
        RequestPackage.AccountPackage.login(mContext, account, password, new
                JsonCallBackWrapper<String>(LoginActivity.this, false) {

                    @Override
                    public void onstart(com.zenrevio.airport.network.okgo.request.base.Request<String, ? extends com.zenrevio.airport.network.okgo.request.base.Request> request) {
                        super.onstart(request);
                        // Loading is shown only once the request starts.
                        showLoading();
                    }

                    @Override
                    public void onError(String s) {
                        super.onError(s);
                        // Re-enables the button disabled in onClick so the user can retry.
                        btnLogin.setEnabled(true);
                        UIUtils.showMessage(mContext, s);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // A successful password login goes straight to jumpLogin, without the bind
                        // check used by third-party logins.
                        LoginRes loginRes = GsonUtils.fromJson(s, LoginRes.class);
                        jumpLogin(loginRes);


                    }
                });
    }

    /**
     * 常规登录 和 第三方登录处理后跳转首页
     * @param loginRes
     */
    private void jumpLogin(final LoginRes loginRes) {
        // ==========================   环信聊天   ===================================
        EMClient.getInstance().logout(true);
        // Any earlier chat session is logged out first. The chat login then uses the server id as
        // a string and the returned password, and jump runs only if it succeeds, so a chat failure
        // keeps the user on this screen.
        EMClient.getInstance().login("" + loginRes.getId(),
                loginRes.getPassword()
                , new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // Groups and conversations are loaded before leaving, so the chat data is
                        // ready when the home page opens.
                        EMClient.getInstance()
                                .groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager()
                                .loadAllConversations();
                        Log.d("main", "登录聊天服务器成功！");
                        jump(loginRes);
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                        Log.d("main", "onProgress: ");
                    }

                    @Override
                    public void onError(final int code, final String message) {
                        // The chat SDK calls back on its own thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Restores the button and loading state so the user can try again.
                                btnLogin.setEnabled(true);
                                dismissLoading();
                                showToast("登录聊天服务器失败！" + code + message);
                            }
                        });
                        Log.d("main", "登录聊天服务器失败！" + code + message);
                    }
                });
        // ==========================   环信聊天   ===================================

    }

    private void jump(LoginRes loginRes) {
        // Persists the user, account and token; the token expires from ACache after 25 days, that
        // is 25 × 86,400 = 2,160,000 seconds.
        SystemPrefs.setUserInfo(this, loginRes);
        SharedHelper.setString("LOGIN_ACCOUNT", loginRes.getLoginId());
        ACache.get(this).put("token", loginRes.getToken(), (int) TimeUnit.DAYS.toSeconds
                (25));
        // With remember-password unchecked, an empty string is stored, which clears any previously
        // saved password.
        SharedHelper.setString("LOGIN_PASSWORD", rememberPassword.isChecked() ? etPwd.getText()
                .toString() : "");
        ACache.memberId = loginRes.getId();
        // jump runs on the chat SDK's thread, so the UI work is posted as message 0 to mHandler.
        // mHandler was created with the activity and so handles its messages on the main thread.
        mHandler.sendEmptyMessage(0);

    }

    /**
     * Message 0 completes login; any other message drives a one-second authorization timeout
     * counter kept in time.
     */
    Handler mHandler = new Handler() {
        int time = 0;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Finishes every tracked activity, opens the home page, then finishes this one;
                // the return skips the timeout logic.
                MosApplication.getInstance().getAppManager().finishAllActivity();
                HomePageActivity.start(mContext);
                dismissLoading();
                btnLogin.setEnabled(true);
                finish();
                return;

            }
            // Each non-zero message counts one tick and schedules the next one a second later.
            time++;
            sendEmptyMessageDelayed(1, 1000);
            // While the status is still 0, the 15th tick (time 15, more than 14) shows the timeout
            // message and stops the loop; any other status stops it at once. Removing message 1
            // cancels the tick just scheduled.
            if (mAuthStatue == 0) {
                if (time > 14) {
                    UIUtils.showMessage(mContext, "授权超时，请检查网络");
                    time = 0;
                    removeMessages(1);
                }
            } else {
                time = 0;
                removeMessages(1);
            }


        }
    };


    private void authQQ(final String openid, final String expires_in, final String access_token) {
        // Rebuilds a Tencent session from the openid, token and expiry that UMeng returned, then
        // fetches the QQ profile with it.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        mTencent.setOpenId(openid);
        mTencent.setAccessToken(access_token, expires_in);
        QQToken qqToken = mTencent.getQQToken();
        UserInfo info = new UserInfo(mContext, qqToken);
        info.getUserInfo(new IUiListener() {

            @Override
            public void onComplete(Object o) {
                Log.e(TAG, "登录成功" + o.toString());
                JSONObject response = (JSONObject) o;
                // Only responses that contain nickname go on to registration.
                if (response.has("nickname")) {
                    try {
                        final String nickname = response.getString("nickname");
                        final String icon = response.getString("figureurl_qq_2");
                        String sex = response.getString("gender");
                        // Gender maps 男 to 1 and 女 to 0; anything else, or an empty value, stays
                        // 9. For example, gender 女 sends xb 0.
                        int xb = 9;
                        if (!TextUtils.isEmpty(sex)) {
                            if ("男".equals(sex)) {
                                xb = 1;
                            }else if ("女".equals(sex)) {
                                xb = 0;
                            }else {
                                xb = 9;
                            }
                        }

                        //授权成功，登录
                        RequestPackage.AccountPackage.thirdRegister(mContext, mLoginType, openid,
                                nickname, xb, icon, new JsonCallBackWrapper(LoginActivity.this) {
                                    // The registration result gets the same bind-or-login split as
                                    // the other third-party paths.
                                    @Override
                                    public void onSuccess(String s) {
                                        Log.d(TAG, "onSuccess");
                                        final LoginRes loginRes = GsonUtils.fromJson(s, LoginRes
                                                .class);
                                        if (TextUtils.isEmpty(loginRes.getLoginId())) {
                                            UIUtils.showMessage(mContext, "您还没有绑定手机号或者邮箱");
                                            startActivity(new Intent(mContext, BindLoginActivity.class).putExtra("id", loginRes.getId()));
                                        } else {
                                            jumpLogin(loginRes);
                                        }
                                    }
                                });

                    } catch (JSONException e) {
                        // getString throws when a key is missing, so a profile without
                        // figureurl_qq_2 or gender stops here with only a stack trace.
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(UiError uiError) {
                Log.e(TAG, "登录失败" + uiError.toString());
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "登录取消");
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
        // Recomputed after every edit, so the button follows the current contents of both fields.
        initLoginView();
    }


}
