/*
 * Static helpers for reading and writing one private SharedPreferences file, named by FILENAME and
 * reached through the static mContext. Each setter opens an editor, puts one value and calls
 * commit, which writes synchronously. Getters return fixed defaults when a key is absent: 0, false
 * or null. mContext must be assigned before the first call, since every method reads the
 * preferences through it.
 */
package com.zenrevio.airport.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Sharedpreference 存入读取工具类
 */
public class SharedHelper {
    /**
     * Every method uses this one file, so keys from all callers share a single namespace and can
     * overwrite each other.
     */
    static  String FILENAME = "AIRPORTINFO";
    public static Context mContext;
    /**
     * 设置int类型的值
     */
    public static void setInt(String key, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(FILENAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(String key) {
        SharedPreferences sp = mContext.getSharedPreferences(FILENAME,
                Context.MODE_PRIVATE);
        // A missing key returns 0, which cannot be told apart from a stored 0.
        return sp.getInt(key, 0);
    }

    public static boolean getBoolean(String key) {
        SharedPreferences sp = mContext.getSharedPreferences(FILENAME,
                Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value) {
        SharedPreferences sp = mContext.getSharedPreferences(FILENAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static String getString(String key) {
        SharedPreferences sp = mContext.getSharedPreferences(FILENAME,
                Context.MODE_PRIVATE);
        // Returns null when the key is absent, so callers must handle null.
        return sp.getString(key, null);
    }

    public static void setString(String key, String value) {
        SharedPreferences sp = mContext.getSharedPreferences(FILENAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * @param type
     *            0:String 1:boolean
     */
    public static void saveData(int type, String key, Object value) {
        SharedPreferences sp = mContext.getSharedPreferences(FILENAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Type 0 casts the value to String and type 1 casts it to Boolean; a value of the wrong
        // class throws ClassCastException. Any other type code only logs, and the empty edit is
        // still committed.
        switch (type) {
            case 0:
                editor.putString(key, (String) value);
                break;
            case 1:
                editor.putBoolean(key, (Boolean) value);
                break;
            default:
                Log.e("SharedHelper", "错误定位SharedHelper,无此类型的数据:" + type);
                break;
        }
        editor.commit();
    }

    /**
     * 清空SharedPreferences存储数据
     */
    public void cleardata() {
        // Removes every key in the file, including those written by all the setters above. Unlike
        // the others, this method needs an instance to call.
        SharedPreferences sp = mContext.getSharedPreferences(FILENAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }
}
