/*
 * Application subclass that stores a static reference to itself in onCreate and sets up shared
 * state: a GlobalConfig, the SharedHelper context, the locale and the HTTP client. getInstance
 * returns null until onCreate has run. AppManager keeps the activities registered with it so they
 * can all be finished in one call.
 */
package com.zenrevio.airport.app;

import android.app.Activity;
import android.app.Application;

import com.zenrevio.airport.network.HttpUitl;
import com.zenrevio.airport.system.GlobalConfig;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class MosApplication extends Application {

    private static MosApplication instance;
    private GlobalConfig globalConfig;
    private final AppManager appManager = new AppManager();

    public static MosApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the setup calls below, so getInstance is already non-null while they
        // run.
        instance = this;
        globalConfig = new GlobalConfig();
        SharedHelper.mContext = this;
        MultiLanguageUtil.setLocal(this);
        HttpUitl.setOkHttpClient();
    }

    public GlobalConfig getGlobalConfig() {
        return globalConfig;
    }

    public AppManager getAppManager() {
        return appManager;
    }

    /** 登记的页面由 finishAllActivity 一并关闭 */
    public static class AppManager {

        /**
         * Holds strong references to every added activity until finishAllActivity clears the list;
         * the same activity can be added twice.
         */
        private final List<Activity> activities = new ArrayList<>();

        public void addActivity(Activity activity) {
            activities.add(activity);
        }

        public void finishAllActivity() {
            for (Activity activity : activities) {
                // After finish() the activity reports isFinishing, so one added twice is finished
                // only once.
                if (!activity.isFinishing()) activity.finish();
            }
            // Cleared after the loop rather than during it, so the list is not changed while being
            // iterated.
            activities.clear();
        }
    }
}
