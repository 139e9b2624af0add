/*
 * Null-tolerant checks for empty strings and for email and phone formats, plus extraction of a
 * URL's path.
 */
package com.zenrevio.airport.utils;

import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern PHONE = Pattern.compile("^\\+?\\d{5,15}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    /** 手机号: 5-15 位数字, 可带国际区号前的 + */
    public static boolean isPhoneNumberValid(String str) {
        return str != null && PHONE.matcher(str).matches();
    }

    /** http://host/a/b.png?x=1 -> /a/b.png */
    public static String getUrlFilePath(String url) {
        int start = url.indexOf('/', url.indexOf("://") + 3);
        return start < 0 ? "/" : url.substring(start).split("[?#]", 2)[0];
    }
}
