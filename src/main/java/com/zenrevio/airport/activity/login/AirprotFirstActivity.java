/*
 * Entry screen that offers login or registration. It registers itself with the app's activity
 * manager so that it can be closed together with the rest. mLoginOut comes from the "LOGIN_OUT"
 * extra and makes back navigation reopen the home page.
 */
package com.zenrevio.airport.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.app.MosApplication;

/**
 * 登录入口：去登录或注册
 */
public class AirprotFirstActivity extends MosActivity {

    /**
     * 退出登录后打开时为 true，此时首页已关闭，返回要重新打开首页
     */
    private boolean mLoginOut;

    public static void start(Context context) {
        // Normal entry; mLoginOut stays false, so back only closes this page.
        start(context, false);
    }

    public static void start(Context context, boolean loginOut) {
        context.startActivity(new Intent(context, AirprotFirstActivity.class).putExtra("LOGIN_OUT", loginOut));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_first);
        mLoginOut = getIntent().getBooleanExtra("LOGIN_OUT", false);
        // 登录、注册成功时 finishAllActivity 一并关闭本页
        MosApplication.getInstance().getAppManager().addActivity(this);
        findViewById(R.id.login_back).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The default branch handles login_back and any other id wired to this listener.
        switch (v.getId()) {
            case R.id.btn_login:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.btn_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            default:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After logout the home page is gone, so it is started before this page closes.
        if (mLoginOut) {
            HomePageActivity.start(mContext);
        }
        // super runs last so that this page still finishes after starting home.
        super.onBackPressed();
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }
}
