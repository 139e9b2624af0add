/*
 * Wraps one shared Gson, set to read and write dates as "yyyy-MM-dd HH:mm:ss", behind static
 * helpers that catch failures. Serializing returns "" on failure, and parsing returns null.
 */
package com.zenrevio.airport.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class GsonUtils {

	public static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

	public static String toJson(Object object) {
		return toString(object);
	}

	public static String toJson(Object object, Type type) {
		return toString(object, type);
	}

	public static String toString(Object object, Type type) {
		String val = "";
		// Exceptions are dropped silently and Errors are only printed, so "" is returned either
		// way and gives no cause.
		try {
			if (type == null) {
				val = GSON.toJson(object);
			} else {
				val = GSON.toJson(object, type);
			}
		} catch (Exception e) {
		} catch (Error e) {
			e.printStackTrace();
		}
		return val;
	}

	public static String toString(Object val) {
		return toString(val, null);
	}

	/**
	 * Malformed JSON yields null, so a null result can mean a parse failure as well as empty
	 * input.
	 */
	public static <T> T fromJson(String json, Class<T> classOfT) {
		T t = null;
		try {
			t = GSON.fromJson(json, classOfT);
		} catch (Exception e) {
		} catch (Error e) {
			e.printStackTrace();
		}
		return t;
	}

	public static <T> T fromJson(String json, Type typeOfT) {
		T t = null;
		try {
			t = GSON.fromJson(json, typeOfT);
		} catch (Exception e) {
		} catch (Error e) {
			e.printStackTrace();
		}
		return t;
	}
}
