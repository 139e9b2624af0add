/*
 * Splash screen that decides, on each launch, whether to offer an app update before moving on.
 * onCreate adds the home-screen shortcut on the first run, then fetches the app config. It
 * compares the installed versionName with the server's appVersion and posts the chosen message to
 * mHander after one second. Message 0 requests storage permissions with code 12: a grant shows the
 * update dialog, and a denial moves on. Message 1 runs gotoLogin, which opens the guide or the
 * home page and then finishes. Both dialog buttons, and the return from the browser in onResume,
 * lead to message 1.
 */
package com.zenrevio.airport.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.GuideActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.UpAppBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.ShortcutUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.UpdateDialog;
import com.google.gson.JsonSyntaxException;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

public class AutoSkipActivity extends MosActivity {
    private static final int WHAT_GET_DATA=0;
    private static final int WHAT_DOWN_LOAD_HINT=0;
    private static final int DOWNLOAD=3;
    private static final int DOWNLOAD_FINISH=2;
    private static final int WHAT_GUIDE_PAGE = 1;
    /**
     * Every branch of a non-empty config response overwrites this before it is posted, so
     * createShortcut never sends the initial 500.
     */
    private static int mCurrentWhat = 500;
    /**
     * Set when the user leaves for the browser to download; onResume then continues to the next
     * screen.
     */
    private boolean install;
    private UpAppBean versionData;
    /**
     * Read from SystemPrefs before the config request; gotoLogin uses it to decide whether to open
     * VersionChangedPageActivity above the home page.
     */
    private boolean isFirstOpenApp = false;
    private boolean cancelUpdate = false;
    private AlertDialog mDownloadDialog;
    private int progress;
    private ProgressBar mProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autoskip);
        createShortcut();
    }
    @Override
    public void onClick(View v) {

    }
    /**
     *创建快捷方式
     */

    private void createShortcut() {
        // The shortcut is added only while the first-create flag is set, and
        // doWhenFirstCreateAppIcon clears that flag right after.
        if (SystemPrefs.getFirstCreateAppIcon(this)) {
            doWhenFirstCreateAppIcon();
        }
        isFirstOpenApp = SystemPrefs.getIsFirstStartGuide(this);
        RequestPackage.HomePackage.getappconfig(mContext,new JsonCallBackWrapper(this,false) {
            @Override
            public void onSuccess(String result) {
                // An empty config skips the update check and goes to the next screen after one
                // second.
                if (StringUtils.isEmpty(result)) {
                    mHander.sendEmptyMessageDelayed(WHAT_GUIDE_PAGE, 1000);
                    return;
                }
                try {
                    versionData = GsonUtils.fromJson(result, UpAppBean.class);
                    // Versions are compared part by part as major.minor.patch integers, and only a
                    // strictly newer server version picks WHAT_GET_DATA. For example, installed
                    // 1.2.3 against server 1.3.0 has equal majors and minor 2 < 3, so the update
                    // path is taken; installed 2.0.0 against server 1.9.9 stops at the major and
                    // goes to the guide page.
                    String[] split =getVersionCode(AutoSkipActivity.this).split("\\.");
                    String[] split1 = versionData.getAppVersion().split("\\.");
                    if (Integer.parseInt(split[0]) < Integer.parseInt(split1[0])) {
                        mCurrentWhat = WHAT_GET_DATA;
                    } else if (Integer.parseInt(split[0]) == Integer.parseInt(split1[0])) {
                        if (Integer.parseInt(split[1]) < Integer.parseInt(split1[1])) {
                            mCurrentWhat = WHAT_GET_DATA;
                        } else if (Integer.parseInt(split[1]) == Integer.parseInt(split1[1])) {
                            if (Integer.parseInt(split[2]) < Integer.parseInt(split1[2])) {
                                mCurrentWhat = WHAT_GET_DATA;
                            } else {
                                mCurrentWhat = WHAT_GUIDE_PAGE;
                            }
                        } else {
                            mCurrentWhat = WHAT_GUIDE_PAGE;
                        }
                    }else{
                        mCurrentWhat = WHAT_GUIDE_PAGE;
                    }
                }catch (JsonSyntaxException | NumberFormatException | ArrayIndexOutOfBoundsException e){
                    e.printStackTrace();
                    mCurrentWhat = WHAT_GUIDE_PAGE;
                }
                // The same one-second delay as the empty case keeps the splash visible before
                // either path.
                mHander.sendEmptyMessageDelayed(mCurrentWhat, 1000);
            }
        });
    }
    /**
     * Returns the installed versionName, or "0" if the package info can't be read. "0" compares as
     * major 0, so any server major above 0 picks the update path. A null versionName becomes the
     * text "null" through the concatenation, which fails parseInt and falls back to the guide
     * page.
     */
    public static String getVersionCode(Context ctx) {
        String versionCode = "";
        try {
            // ---get the package info---
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = pi.versionName+"";
        } catch (Exception e) {
            e.printStackTrace();
            versionCode = "0";
        }
        return versionCode;
    }

    Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_GET_DATA:
                    // Request code 12 must match the @PermissionGrant and @PermissionDenied
                    // annotations and the proxy's cases, which route the result back to this
                    // activity.
                    MPermissions.requestPermissions(AutoSkipActivity.this, 12, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    break;
                case WHAT_GUIDE_PAGE:
                    gotoLogin();
                    break;
                case DOWNLOAD:
                    mProgress.setProgress(progress);

                    break;
            }
        }
    };

    /**
     * Shows the update dialog after a grant for code 12. The positive button opens the download
     * link with ACTION_VIEW, and the negative button moves on with message 1.
     */
    @PermissionGrant(12)
    public void requestContactSuccess()
    {
        new UpdateDialog.Builder(mContext)
                .setTitle(R.string.new_version)
                .setPositiveButton(R.string.update,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                                // 从浏览器回来时 onResume 继续进入首页
                                install = true;
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(versionData.getAppDownload());
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        }).setNegativeButton(
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                        // 1 is WHAT_GUIDE_PAGE, so closing the dialog continues without updating.
                        mHander.sendEmptyMessage(1);

                    }
                }).create().show();
    }

    @PermissionDenied(12)
    public void requestContactFailed()
    {
        // A denied storage request skips the update and continues as if none were available.
        mHander.sendEmptyMessage(WHAT_GUIDE_PAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lets MPermissions dispatch the result by request code to the annotated methods through
        // the proxy.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void doWhenFirstCreateAppIcon() {
        ShortcutUtils.addShortcut(this);
        SystemPrefs.setFirstCreateAppIcon(this, false);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return Color.WHITE;
    }
    @Override
    public void onBackPressed() {
    }

    private void gotoLogin() {
        // With no GUIDE value stored, the guide screen opens instead of the home page, and
        // memberId is left unchanged.
        if (SharedHelper.getString("GUIDE")==null){
            Intent intent = new Intent(mContext, GuideActivity.class);
            startActivity(intent);
        }else{
            if (SystemPrefs.readUserInfo(mContext)!=null) {
            // memberId falls back to -1 when no saved user info exists.
            ACache.memberId = SystemPrefs.readUserInfo(mContext).getId();
        }else{
            ACache.memberId = -1;
        }
            HomePageActivity.start(mContext);
            // 已看过引导页的用户升级后首次打开：在首页之上显示一次新版本介绍
            if (isFirstOpenApp) {
                VersionChangedPageActivity.open(mContext);
            }
    }
        // The first-start flag is cleared on both paths, and finishing removes the splash from the
        // back stack.
        SystemPrefs.setFirstStartGuide(mContext, false);
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the splash at once, even while a delayed message is pending; onDestroy
        // then drops that message.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // True only after the update button sent the user away, so coming back continues with
        // message 1.
        if (install) {
            mHander.sendEmptyMessage(1);
        }
    }
    @Override
    protected void onDestroy() {
        // Removing every pending message stops a delayed navigation from firing after the activity
        // is gone.
        mHander.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
