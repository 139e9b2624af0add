/*
 * Process-wide holder of an IMEI string, a ServerIPConfig and a SystemConfig. Its static getters
 * and setters resolve one instance through getInstance and call that instance's take/fill methods.
 * The instance comes from the application object through a lazily initialised holder class. If
 * that lookup throws or yields null, a static fallback instance is used instead, and
 * setGlobalConfig can replace it. generateUUID appends the IMEI to a fresh UUID and returns the
 * MD5 of the result.
 */
package com.zenrevio.airport.system;

import android.text.TextUtils;

import com.zenrevio.airport.app.MosApplication;
import com.zenrevio.airport.utils.UuidUtils;
import com.zenrevio.airport.utils.security.MD5Util;

/**
 * 全局的配置参数保存类
 *
 */
public class GlobalConfig {

    private String imei;

    private ServerIPConfig iPConfig;

    private SystemConfig systemConfig;

    /**
     * Fallback used only when the application lookup fails or returns null; it starts non-null and
     * setGlobalConfig keeps it non-null.
     */
    private static GlobalConfig otherGlobalConfig = new GlobalConfig();

    public static void setGlobalConfig(GlobalConfig cfg) {
        if (cfg == null) {
            // A null argument becomes an empty instance, so the fallback path of getInstance never
            // returns null.
            cfg = new GlobalConfig();
        }
        otherGlobalConfig = cfg;
    }


    private static GlobalConfig getInstance() {
        GlobalConfig config = null;
        // The first access runs the holder's static initialiser. If it throws, Java raises
        // ExceptionInInitializerError, and NoClassDefFoundError on later accesses; both are
        // LinkageErrors, so every such failure falls through to the fallback.
        try {
            config = SingletonInstance.instance;
        } catch (Exception | LinkageError e) {
        }
        // Once the holder has produced a non-null instance, that value is fixed, and
        // setGlobalConfig no longer changes what the static accessors see.
        if (config == null) {
            config = otherGlobalConfig;
        }
        return config;
    }

    /**
     * Java initialises this holder only on first use and only once, across threads, so the
     * application object is queried lazily.
     */
    private static class SingletonInstance {
        private static final GlobalConfig instance = MosApplication
                .getInstance().getGlobalConfig();
    }

    public ServerIPConfig takeIPConfig() {
        return iPConfig;
    }

    public void fillIPConfig(ServerIPConfig param) {
        iPConfig = param;
    }

    public SystemConfig takeSystemConfig() {
        return systemConfig;
    }

    public void fillSystemConfig(SystemConfig param) {
        systemConfig = param;
    }

    public static ServerIPConfig getIPConfig() {
        return getInstance().takeIPConfig();
    }

    public static void setIPConfig(ServerIPConfig value) {
        getInstance().fillIPConfig(value);
    }

    public static SystemConfig getSystemConfig() {
        return getInstance().takeSystemConfig();
    }

    public static void setSystemConfig(SystemConfig value) {
        getInstance().fillSystemConfig(value);
    }

    public String takeImei() {
        return imei;
    }

    public void fillImei(String param) {
        imei = param;
    }

    public static String getImei() {
        return getInstance().takeImei();
    }

    public static void setImei(String value) {
        getInstance().fillImei(value);
    }

    public static String generateUUID() {
        String imei = getImei();
        // Null or empty becomes "", so the string "null" is never appended. For example, UUID "ab"
        // with no IMEI hashes "ab", and with IMEI "12" it hashes "ab12".
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        }
        String uuid = UuidUtils.generateUUID();
        String entryStr = uuid + imei;
        MD5Util md5u = new MD5Util();
        String md5Str = md5u.MD5Encode(entryStr, false);
        return md5Str;
    }
}
