/*
 * Base fragment with lazy loading: initData runs once per created view, the first time the view is
 * both built and marked visible. onCreateView inflates getLayoutId, binds ButterKnife views, calls
 * initView and then lazyLoad. setUserVisibleHint and onHiddenChanged update visibility and call
 * onVisible, which tries lazyLoad again. Like the activity base, it can start a background
 * HandlerThread whose handler forwards to onSubHandler. It also reports page start and end to
 * analytics and provides a self-dismissing loading dialog and a forced logout.
 */
package com.zenrevio.airport.activity.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.login.AirprotFirstActivity;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.ACache;
import com.hyphenate.chat.EMClient;
import com.umeng.analytics.MobclickAgent;

/**
 * Fragment具有子线程消息队列(常规业务处理，网络请求数据解析)
 * 主线程消息队列 更新UI
 * 具有显示数看板，看板加载
 */
public abstract class MosFragment extends Fragment {
    /**
     * 处理一般的业务和其他数据请求等有耗时的操作
     * ->保存到本地等数据处理
     * 禁止：操作通一资源（例如主界面显示红点标记，多个modul回调都需要操作同一个Message）
     */
    protected SubThreadHandler subHandler;
    /**
     * Lets onCreate start at most one background thread until onDestroy resets the flag.
     */
    private boolean isInitSubHandler = true;
    /**
     * 首次加载标志,避免重复加载
     */
    private boolean isFirstLoad = true;
    /**
     * 控件是否初始化完成
     */
    private boolean isPrepared;
    /**
     * fragment布局view
     */
    private View mView;
    /**
     * 是否可见，影响懒加载
     */
    private boolean isVisible;
    /**
     * 上下文
     */
    protected Context mContext;

    /**
     * Kept from onCreateView for subclasses; the layout itself is inflated with View.inflate.
     */
    protected LayoutInflater inflater;

    protected Looper subLooper;
    /**
     * Built on the constructing thread's looper, the main thread, so onMainHandler can touch
     * views.
     */
    protected Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onMainHandler(msg);
        }
    };

    protected Unbinder unbinder;

    /**
     * 子类重写该方法并返回true以开启子线程消息队列功能
     */
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the activity base, the thread starts after super.onCreate. mContext taken here is
        // later used for inflation and dialogs.
        if (isInitSubHandler && isOpenSubHandler()) {
            isInitSubHandler = false;
            String name = System.currentTimeMillis() + "";
            HandlerThread ht = new HandlerThread("fragment[" + name + "]");
            ht.start();
            subLooper = ht.getLooper();
            subHandler = new SubThreadHandler(subLooper);
        }
        //初始化上下文
        mContext = getContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog, quits the background looper if one was started, and unbinds
        // the views bound in onCreateView.
        dismissLoading();
        if (subLooper != null) {
            subLooper.quit();
        }
        subHandler = null;
        isInitSubHandler = true;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Reset for every new view, so initData runs again after the view is recreated.
        isFirstLoad = true;
        mView = View.inflate(mContext, getLayoutId(), null);
        unbinder = ButterKnife.bind(this, mView);
        initView(mView, savedInstanceState);
        // isVisible is forced true here, so lazyLoad calls initData right after initView, whatever
        // visibility hint came before.
        isPrepared = true;
        isVisible = true;
        lazyLoad();
        changeStatusBar();
        return mView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can arrive before onCreateView. lazyLoad then returns early because isPrepared is still
        // false, and loading happens once the view is created.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 所有定以的接口定义在基类中，开放出口给子类
     */
    protected abstract int getLayoutId();

    /**
     * Called with the bound view before initData, so views are ready when data loading starts.
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * lazyLoad calls this at most once per created view.
     */
    protected abstract void initData();

    public void onMainHandler(Message msg) {
    }

    public void onSubHandler(Message msg) {
    }

    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    protected boolean isDarkMode() {
        return true;
    }

    protected boolean isNeedTransStatusBar() {
        return false;
    }

    /**
     * token过期返回登陆界面
     */
    public void backToLogin() {
        // Same logout sequence as MosActivity.backToLogin but without the toast. The fragment must
        // be attached to an activity for the broadcast, the launch and the finish.
        SystemPrefs.clearUserInfo(mContext);
        ACache.get(mContext).put("token", "", 0); // drops the rejected token, so upString fetches a new one
        for (String remoteId : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
            EMClient.getInstance().chatManager().deleteConversation(remoteId, true);
        }
        EMClient.getInstance().logout(true);
        getActivity().sendBroadcast(new Intent("com.zenrevio.airport.broadcast.action.logout"));

        startActivity(new Intent(getActivity(), AirprotFirstActivity.class));
        getActivity().finish();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide from a fragment transaction update visibility the same way as the pager
        // hint does.
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }

        changeStatusBar();
    }

    /**
     * 状态栏
     */
    private void changeStatusBar() {
    }

    /**
     * 当fragment初始化完成并且展示给用户时被调用
     **/
    protected void onVisible() {
        // Loads data on first visibility if the view is ready. Later calls do nothing until a new
        // view resets isFirstLoad.
        lazyLoad();
    }

    protected void onInvisible() {
    }

    //懒加载
    protected void lazyLoad() {
        //当前视图不可见则返回;不处于准备状态
        if (!isPrepared || !isVisible) {
            return;
        }
        //仅第一次加载调用
        if (isFirstLoad) {
            isFirstLoad = false;
            initData();
        }
    }

    final public class SubThreadHandler extends Handler {

        private SubThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            MosFragment.this.onSubHandler(msg);
        }
    }

    private ProgressDialog dialog;

    public void showLoading() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // A new dialog is built only when none is showing, and it cannot be dismissed by touching
        // outside.
        dialog = new ProgressDialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.waiting_for_network));
        dialog.show();
        // The two-second auto-dismiss is posted on the fragment's view, so it is scheduled only
        // after onCreateView. Before then the dialog stays open until dismissLoading is called.
        if (null != mView) {
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }, 2000);
        }

    }

    /**
     * 取消网络请求动画
     */
    public void dismissLoading() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
