/*
 * Converts Chinese characters to pinyin with pinyin4j, passing any other character through
 * unchanged.
 */
package com.zenrevio.airport.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtil {

    private static HanyuPinyinOutputFormat format;

    /**
     * 将汉字转换成拼音
     *
     * @param str
     * @return
     */
    public static String toPinyin(String str) {
        // The shared format is built once, on first use, as uppercase with no tone marks.
        if (format == null) {
            format = new HanyuPinyinOutputFormat();
            // 大写
            format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
            // 不带声调
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        }
        StringBuilder sb = new StringBuilder();
        try {
            String[] arr;
            for (char c : str.toCharArray()) {
                // For a character with several readings only the first is taken; a character with
                // no reading, such as a digit or Latin letter, is appended as it is. Example:
                // "北京a" gives "BEIJINGa".
                arr = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (arr == null || arr.length == 0) {
                    sb.append(c);
                }
                if (arr != null && arr.length > 0) {
                    sb.append(arr[0]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // On a format error, the text converted so far is returned.
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 将单个汉字转成拼音
     * @param ch
     * @return
     */
    public static String pinyin(char ch) {
        // Uses the library's default output format rather than the shared one, and returns null
        // for a character with no reading.
        String[] arr = PinyinHelper.toHanyuPinyinStringArray(ch);
        if (arr == null) {
            return null;
        }
        return arr[0];
    }
}
