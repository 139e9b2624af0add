/*
 * Static, Context-taking accessors over the SystemConfig held in GlobalConfig, backed by a JSON
 * cache file. Each public method starts with readSystemConfig, which reads the file only when no
 * SystemConfig is in memory. The first call therefore pays for the file read, and later calls use
 * the shared in-memory object. Setters change that object and then rewrite the whole file through
 * saveSystemConfig. rest drops the in-memory copy so the next call reloads from the file.
 */
package com.zenrevio.airport.system;

import android.content.Context;
import android.text.TextUtils;

import com.zenrevio.airport.netBean.loginNetBean.LoginRes;
import com.zenrevio.airport.utils.FileUtils;
import com.zenrevio.airport.utils.GsonUtils;

/**
 * 客户端本地保存的配置参数，是以文件缓存方式保存的
 * 首次读取时会将数据保持在内存中（SystemConfig）
 *
 */
public class SystemPrefs {
    /**
     * File name passed to FileUtils.readCache and writeCache; renaming it would orphan settings
     * saved under the old name.
     */
    private static final String SYSTEM_CONFIG_FILE_NAME = "appSystemPrefs.x";

    private static void readSystemConfig(Context context) {
        SystemConfig sysConfig = GlobalConfig.getSystemConfig();
        // The in-memory copy wins: once loaded, the file is not read again until rest clears the
        // copy.
        if (sysConfig != null)
            return;

        String jsonString = FileUtils.readCache(context,
                SYSTEM_CONFIG_FILE_NAME);
        // Missing or empty content skips parsing and leaves sysConfig null.
        if (!TextUtils.isEmpty(jsonString))
            sysConfig = GsonUtils.fromJson(jsonString, SystemConfig.class);

        // When the file is absent or parsing yields null, defaults are used, for example
        // first-guide true and cache version 0. Afterwards GlobalConfig holds a non-null
        // SystemConfig, which the public methods rely on when they dereference it without a check.
        if (sysConfig == null)
            sysConfig = new SystemConfig();
        GlobalConfig.setSystemConfig(sysConfig);
    }

    private static void saveSystemConfig(Context context) {
        SystemConfig cfg = GlobalConfig.getSystemConfig();
        // With nothing loaded there is nothing to write, so the existing file is left untouched.
        if (cfg == null) {
            return;
        }
        // The full object is serialised, so changing one field rewrites every field, user info
        // included.
        FileUtils.writeCache(context, SYSTEM_CONFIG_FILE_NAME,
                GsonUtils.toString(cfg));
    }

    public static void rest() {
        // Only memory is cleared and the file stays. Because every setter saves immediately, a
        // reload restores the values last set.
        GlobalConfig.setSystemConfig(null);
    }

    /**
     * 得到被忽略的更新提示的版本号
     *
     * @param context
     * @return
     */
    public static String getIgnoreUpdateVersionCode(Context context) {
        readSystemConfig(context);
        return GlobalConfig.getSystemConfig().getIgnoreUpdateVersionCode();
    }

    /**
     * 保存忽略的当前更新提示的版本号
     *
     * @param context
     * @param versionCode
     */
    public static void savIgnoreUpdateVersionCode(Context context,
                                                  String versionCode) {
        readSystemConfig(context);
        GlobalConfig.getSystemConfig().setIgnoreUpdateVersionCode(versionCode);
        saveSystemConfig(context);
    }


    /***获取是否第一次进入引导界面的状态**/
    public static boolean getIsFirstStartGuide(Context context) {
        readSystemConfig(context);
        return GlobalConfig.getSystemConfig().isFirstGuide();
    }

    /***设置第一次进入引导界面的状态**/
    public static void setFirstStartGuide(Context context, boolean mIsFirstGuide) {
        readSystemConfig(context);
        GlobalConfig.getSystemConfig().setFirstGuide(mIsFirstGuide);
        saveSystemConfig(context);
    }

    /***获取是否第一次创建app图标的状态**/
    public static boolean getFirstCreateAppIcon(Context context) {
        readSystemConfig(context);
        return GlobalConfig.getSystemConfig().isFirstCreateAppIcon();
    }

    /***设置第一次创建app图标的状态**/
    public static void setFirstCreateAppIcon(Context context, boolean mIsFirstCreateAppIcon) {
        readSystemConfig(context);
        GlobalConfig.getSystemConfig().setFirstCreateAppIcon(mIsFirstCreateAppIcon);
        saveSystemConfig(context);
    }

    /**
     * 保存系统配置的构建号
     *
     * @param context
     * @param buildNo
     */
    public static void setSystemConfigBuildNo(Context context, long buildNo) {
        readSystemConfig(context);
        GlobalConfig.getSystemConfig().setSystemConfigBuildNo(buildNo);
        saveSystemConfig(context);
    }

    /**
     * 获取系统配置的构建号
     *
     * @param context
     * @return
     */
    public static long getSystemConfigBuildNo(Context context) {
        readSystemConfig(context);
        return GlobalConfig.getSystemConfig().getSystemConfigBuildNo();
    }

    public static void setCurrentSystemConfigBuildNo(Context context,
                                                     long buildNo) {
        readSystemConfig(context);
        SystemConfig systemConfig = GlobalConfig.getSystemConfig();
        // Equal values skip both the field update and the file write; for example, calling twice
        // with 7 writes only once.
        if (buildNo != systemConfig.getCurrentSystemConfigBuildNo()) {
            systemConfig.setCurrentSystemConfigBuildNo(buildNo);
            saveSystemConfig(context);
        }
    }

    public static long getCurrentSystemConfigBuildNo(Context context) {
        readSystemConfig(context);
        return GlobalConfig.getSystemConfig().getCurrentSystemConfigBuildNo();
    }


    /**
     * 存储缓存的版本号
     *
     * @param context
     * @param cacheVersionCode
     */
    public static void setCacheVersionCode(Context context, int cacheVersionCode) {
        // Negative values return before loading or saving, so for example -1 leaves the stored
        // code unchanged.
        if (cacheVersionCode < 0)
            return;
        readSystemConfig(context);
        GlobalConfig.getSystemConfig().setCacheVersionCode(cacheVersionCode);
        saveSystemConfig(context);
    }

    /**
     * 获取缓存的版本号
     *
     * @param context
     * @return
     */
    public static int getCacheVersionCode(Context context) {
        readSystemConfig(context);
        return GlobalConfig.getSystemConfig().getCacheVersionCode();
    }


    /**
     * 设置是否记住密码
     */
    public static void setPasswordFlag(Context context, boolean flag) {
        readSystemConfig(context);
        GlobalConfig.getSystemConfig().setRemeberPassword(flag);
        saveSystemConfig(context);
    }

    /**
     * 读取是否记记录密码
     */
    public static boolean readPasswordFlag(Context context) {
        readSystemConfig(context);
        return GlobalConfig.getSystemConfig().getRemeberPassword();
    }

    /**
     * 读取协议是否有更新
     */
    public static boolean readXieYiFlag(Context context) {
        readSystemConfig(context);
        return GlobalConfig.getSystemConfig().getXieYiFlag();
    }

    /**
     * 设置保存协议更新标志
     */
    public static void setXieYiFlag(Context context, boolean flag) {
        readSystemConfig(context);
        GlobalConfig.getSystemConfig().setXieYiFlag(flag);
        saveSystemConfig(context);
    }


    /***设置用户相关的信息**/
    public static void setUserInfo(Context context, LoginRes cfg) {
        readSystemConfig(context);
        GlobalConfig.getSystemConfig().setUserInfo(cfg);
        saveSystemConfig(context);
    }
    /***获取用户相关的信息**/
    public static LoginRes readUserInfo(Context context){
        readSystemConfig(context);
        return GlobalConfig.getSystemConfig().getUserInfo();
    }
    /***获取用户id**/
    public static Integer readUserId(Context context){
        // readUserInfo runs twice, but after the first load both calls read memory only. The
        // result is null without stored user info, otherwise the LoginRes id.
        return readUserInfo(context)==null?null:readUserInfo(context).getId();

    }
    /***清除用户相关的信息**/
    public static void clearUserInfo(Context context) {
        readSystemConfig(context);
        SystemConfig cfg = GlobalConfig.getSystemConfig();
        // The check only skips a redundant set; the file is rewritten either way.
        if (cfg.getUserInfo() != null) {
            cfg.setUserInfo(null);
        }
        saveSystemConfig(context);
    }


}
