/*
 * Stores the chosen app language as 1 for English or 2 for Chinese and applies it to a context's
 * resources.
 */
package com.zenrevio.airport.utils.languagelib;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.zenrevio.airport.utils.SharedHelper;

import java.util.Locale;

/**
 * 应用内语言: 1 英文, 2 中文; 未选择时跟随系统(中文系统为 2, 其余为 1)
 */
public class MultiLanguageUtil {

    private static final String KEY_LANGUAGE = "LANGUAGE_TYPE";

    public static int getLanguageType() {
        // A stored 0 counts as no choice, and the system language decides: zh gives 2, any other
        // language gives 1.
        int type = SharedHelper.getInt(KEY_LANGUAGE);
        if (type == 0) {
            type = "zh".equals(Locale.getDefault().getLanguage()) ? 2 : 1;
        }
        return type;
    }

    /** 保存选择并切换应用的语言, 之后创建的页面都用该语言 */
    public static void saveSelectLanguage(Context context, int type) {
        SharedHelper.setInt(KEY_LANGUAGE, type);
        setLocal(context.getApplicationContext());
    }

    /** 把所选语言设置到 context 的资源上, 返回该 context */
    public static Context setLocal(Context context) {
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        // Any type other than 1 selects simplified Chinese.
        config.setLocale(getLanguageType() == 1 ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE);
        // updateConfiguration changes the resources in place, so screens already showing keep
        // their current text until they are recreated.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context;
    }
}
