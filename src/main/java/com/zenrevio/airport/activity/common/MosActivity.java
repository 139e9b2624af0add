/*
 * Base activity the app's screens extend for shared setup and teardown. onCreate can start a
 * background HandlerThread whose SubThreadHandler forwards messages to onSubHandler, while
 * mainHandler forwards main-thread messages to onMainHandler; it then sets the status bar color or
 * translucency. Every setContentView overload rebinds ButterKnife views, and onResume and onPause
 * report page start and end to analytics. onDestroy cancels this activity's network requests,
 * dismisses dialogs, quits the background looper and unbinds views. The class also provides a
 * loading dialog that closes itself after two seconds, a login prompt, a forced logout, and
 * helpers that keep uploaded image URLs in thumbnail order.
 */
package com.zenrevio.airport.activity.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.login.AirprotFirstActivity;
import com.zenrevio.airport.network.okgo.OkGo;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;
import com.zenrevio.airport.utils.statusbar.StatusBarCompat;
import com.hyphenate.chat.EMClient;
import com.joker.api.Permissions4M;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Activity具有子线程消息队列(常规业务处理，网络请求数据解析)
 * 主线程消息队列 更新UI
 */
public abstract class MosActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Lets onCreate start at most one HandlerThread until onDestroy resets the flag.
     */
    private boolean isInitSubHandler = true;
    /**
     * Created on the thread that constructs the activity, which is the main thread, so
     * onMainHandler can touch views.
     */
    protected Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onMainHandler(msg);
        }
    };

    /**
     * 处理一般的业务和其他数据请求等有耗时的操作
     * ->保存到本地
     * 禁止：操作通一资源（例如主界面显示红点标记，多个modul回调都需要操作同一个Message）
     */
    protected SubThreadHandler subHandler;
    /**
     * Set in onCreate. backToLogin and onRequestPermissionsResult rely on it, so they must not run
     * before onCreate.
     */
    protected Context mContext;
    protected String TAG = getClass().getSimpleName();
    private QMUIDialog mQMUIDialog;
    /**
     * Receives the delayed message from showLoading and closes whichever loading dialog is current
     * when that message arrives.
     */
    Handler mDialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    };
    private QMUITipDialog dialog;
    /**
     * Looper of the background thread, kept so onDestroy can quit it.
     */
    protected Looper subLooper;
    private Unbinder bind;

    /**
     * 子类重写该方法并返回true以开启子线程消息队列功能
     */
    protected abstract boolean isOpenSubHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate, so subHandler already exists when a subclass's onCreate body
        // runs after its super call. The current time in the thread name only tells threads apart.
        if (isInitSubHandler && isOpenSubHandler()) {
            isInitSubHandler = false;
            String name = System.currentTimeMillis() + "";
            HandlerThread ht = new HandlerThread("acitivity[" + name + "]");
            ht.start();
            subLooper = ht.getLooper();
            subHandler = new SubThreadHandler(subLooper);
        }

        super.onCreate(savedInstanceState);

        mContext = MosActivity.this;
        //沉浸
        if (getStatusBarColor() != 0) {
            StatusBarCompat.setStatusBarColor(this, getStatusBarColor(), isDarkMode());
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            StatusBarCompat.translucentStatusBar(this);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the locale from MultiLanguageUtil, so this activity's
        // resources resolve in that language.
        super.attachBaseContext(MultiLanguageUtil.setLocal(newBase));
    }

    /**
     * Subclasses override these two methods to change the status bar. The defaults give a white
     * bar with isDarkMode true.
     */
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    protected boolean isDarkMode() {
        return true;
    }

    /**
     * 注意！子类处理消息必须判空而且可能会造成OOM
     */
    public void onMainHandler(Message msg) {
    }

    /**
     * 注意！子类处理消息必须判空而且可能会造成OOM
     */
    public void onSubHandler(Message msg) {
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Rebinds after every layout change so @BindView fields point at the current views.
        // onDestroy releases the returned Unbinder.
        bind = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bind = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bind = ButterKnife.bind(this);
    }

    /**
     * Runs on the background looper, so onSubHandler overrides must not touch views directly; they
     * can post to mainHandler instead.
     */
    final public class SubThreadHandler extends Handler {

        private SubThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            MosActivity.this.onSubHandler(msg);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mContext is this activity, so analytics records both the activity and a page named after
        // the concrete subclass.
        MobclickAgent.onPause(mContext);
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onDestroy() {
        //取消本页面的网络请求
        OkGo.getInstance().cancelTag(this);
        // The subLooper is quit so its thread can end.
        if (mQMUIDialog != null) mQMUIDialog.dismiss();
        // Removes the pending auto-dismiss from showLoading so it cannot fire after the activity
        // is gone.
        mDialogHandler.removeCallbacksAndMessages(null);
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Null when isOpenSubHandler returned false, so only activities that started a thread quit
        // one.
        if (subLooper != null) {
            subLooper.quit();
        }
        subHandler = null;
        isInitSubHandler = true;
        if (null != bind) {
            bind.unbind();
        }
        // The parent's teardown runs last, after this class has released its own resources.
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Runs the slide-back transition after the default back handling.
        super.onBackPressed();
        UIUtils.slide2PreviousScreen(this);
        finish();
    }

    public void showToast(String string) {
        UIUtils.showMessage(this, string);
    }

    /**
     * 弹出网络请求动画
     */
    public void showLoading() {
        // If a dialog is already on screen the method returns, so repeated calls show only one
        // dialog.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.network_in_the_request))
                .create();
        dialog.show();
        // Schedules the auto-dismiss two seconds out whether or not the request has finished.
        // dismissLoading can close the dialog earlier.
        mDialogHandler.sendEmptyMessageDelayed(1, 2000);
    }

    public void loginHiht() {
        // Kept in a field so onDestroy can dismiss it if the activity closes while it is open.
        mQMUIDialog = new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.warm_prompt))
                .setMessage(getString(R.string.login_hint))
                .addAction(getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, getString(R.string.login), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Opens the login screen without finishing this one.
                        AirprotFirstActivity.start(mContext);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 取消网络请求动画
     */
    public void dismissLoading() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * token过期返回登陆界面
     */
    public void backToLogin() {
        // Clears local user data, the cached token, every chat conversation and the chat session.
        // It then sends the logout broadcast so other components can react, shows the login screen
        // and closes this activity.
        showToast(getString(R.string.token_failure));
        SystemPrefs.clearUserInfo(mContext);
        ACache.get(mContext).put("token", "", 0); // drops the rejected token, so upString fetches a new one
        // deleteConversation is passed true so each conversation's messages are removed along with
        // it.
        for (String remoteId : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
            EMClient.getInstance().chatManager().deleteConversation(remoteId, true);
        }
        EMClient.getInstance().logout(true);
        sendBroadcast(new Intent("com.zenrevio.airport.broadcast.action.logout"));

        startActivity(new Intent(this, AirprotFirstActivity.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The permission library receives the result before the default handling runs.
        Permissions4M.onRequestPermissionsResult((Activity) mContext, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * One slot per image thumbnail, in the order they appear. An upload fills its own slot, so the
     * joined URLs follow the thumbnails, not the order the uploads finish.
     */
    protected final ArrayList<String[]> mImgSlots = new ArrayList<>();

    /**
     * Appends one empty slot and returns it. The upload callback for that thumbnail writes its URL
     * into slot[0], so slots must be added in thumbnail order.
     */
    protected String[] addImageSlot() {
        String[] slot = new String[1];
        mImgSlots.add(slot);
        return slot;
    }

    //按缩略图顺序拼接已上传的图片url, 还没有上传成功的跳过
    protected String joinImageUrls() {
        StringBuilder sb = new StringBuilder();
        // Example: slots holding a, empty and c join to "a,c". Once the middle upload stores b the
        // result is "a,b,c", whatever order the uploads finished in.
        for (String[] slot : mImgSlots) {
            if (TextUtils.isEmpty(slot[0])) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(slot[0]);
        }
        return sb.toString();
    }

    //对图片的url进行重新建立,index代表删除第几个
    public String rebuildImageUrl(String imageUrls, int i) {
        // i is 1-based. For "a,b,c" and i = 2 the skipped index is 1, giving "a,c". An i of 0 or
        // past the end removes nothing.
        String[] split = imageUrls.split(",");
        String s = "";
        for (int j = 0; j < split.length; j++) {
            if (j != i - 1) {
                // Whether a comma is added depends on s still being empty, so empty entries at the
                // front are dropped rather than producing a leading comma.
                if (TextUtils.isEmpty(s)) {
                    s = split[j];
                } else {
                    s += "," + split[j];
                }
            }
        }
        return s;
    }
}
