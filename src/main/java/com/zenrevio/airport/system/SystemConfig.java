/*
 * Settings bean that SystemPrefs serialises to JSON as a whole and keeps in GlobalConfig. It holds
 * two build numbers, an ignored update version code, the remeberPassword and xieYiFlag flags, the
 * logged-in user's LoginRes, two first-run flags and a cache version code. Every field starts at
 * Java's default (0, null or false) except the two first-run flags, which start true. That way a
 * freshly created object, as used when no cache file exists, reports a first run.
 */
package com.zenrevio.airport.system;

import com.zenrevio.airport.netBean.loginNetBean.LoginRes;

/**
 * 客户端本地保存的配置参数，在内存中保持，并保存到本地文件中
 *
 */
public class SystemConfig {
    private long systemConfigBuildNo;
    /**
     * SystemPrefs writes this value back to the file only when a new value differs from the stored
     * one.
     */
    private long currentSystemConfigBuildNo;
    /**
     * Stays null until a version code is saved.
     */
    private String ignoreUpdateVersionCode;
    private boolean remeberPassword;
    private boolean xieYiFlag;
    /**
     * Stored with the other settings, so user data goes into the same cache file and is rewritten
     * on every save.
     */
    private LoginRes userInfo;
    /**
     * 判断当前入口是否为首次行为
     */
    private boolean isFirstGuide = true;
    /**
     * 是否首次创建APP应用图标
     */
    private boolean isFirstCreateAppIcon = true;

    /**
     * SystemPrefs ignores negative inputs, so through it the value stays at least 0; the default
     * is 0.
     */
    private int cacheVersionCode;

    public int getCacheVersionCode() {
        return cacheVersionCode;
    }

    public void setCacheVersionCode(int cacheVersionCode) {
        this.cacheVersionCode = cacheVersionCode;
    }

    public boolean isFirstGuide() {
        return isFirstGuide;
    }

    public void setFirstGuide(boolean isFirstGuide) {
        this.isFirstGuide = isFirstGuide;
    }

    public boolean isFirstCreateAppIcon() {
        return isFirstCreateAppIcon;
    }

    public void setFirstCreateAppIcon(boolean isFirstCreateAppIcon) {
        this.isFirstCreateAppIcon = isFirstCreateAppIcon;
    }

    public long getSystemConfigBuildNo() {
        return systemConfigBuildNo;
    }

    public void setSystemConfigBuildNo(long systemConfigBuildNo) {
        this.systemConfigBuildNo = systemConfigBuildNo;
    }

    public long getCurrentSystemConfigBuildNo() {
        return currentSystemConfigBuildNo;
    }

    public void setCurrentSystemConfigBuildNo(long currentSystemConfigBuildNo) {
        this.currentSystemConfigBuildNo = currentSystemConfigBuildNo;
    }

    public String getIgnoreUpdateVersionCode() {
        return ignoreUpdateVersionCode;
    }

    public void setIgnoreUpdateVersionCode(String ignoreUpdateVersionCode) {
        this.ignoreUpdateVersionCode = ignoreUpdateVersionCode;
    }


    public boolean getRemeberPassword() {
        return remeberPassword;
    }

    public void setRemeberPassword(boolean remeberPassword) {
        this.remeberPassword = remeberPassword;
    }

    public boolean getXieYiFlag() {
        return xieYiFlag;
    }

    public void setXieYiFlag(boolean flag) {
        this.xieYiFlag = flag;
    }

    public LoginRes getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LoginRes userInfo) {
        this.userInfo = userInfo;
    }
}
