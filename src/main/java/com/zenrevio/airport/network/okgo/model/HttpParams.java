/*
 * Keeps form parameters as a map from key to a list of values, in insertion order; PostRequest
 * walks that map to build the form body.
 */
package com.zenrevio.airport.network.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** 表单参数; isReplace 缺省为 true(替换同名的值), false 则追加 */
public class HttpParams {

    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        // A null key or value is dropped without any error.
        if (key == null || value == null) return;
        List<String> values = urlParamsMap.get(key);
        if (values == null) urlParamsMap.put(key, values = new ArrayList<>());
        // Example: put("a","1") then put("a","2",false) leaves a=[1,2], and a later put("a","3")
        // leaves a=[3].
        if (isReplace.length == 0 || isReplace[0]) values.clear();
        values.add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    /**
     * String.valueOf writes Java double text, so 1 becomes "1.0" and a very large value may use
     * exponent form.
     */
    public void put(String key, double value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void clear() {
        urlParamsMap.clear();
    }
}
