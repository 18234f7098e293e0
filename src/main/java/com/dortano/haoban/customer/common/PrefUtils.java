/*
 * Reads and writes values in one private SharedPreferences file named by PREFERENCE_NAME, and
 * stores objects as Gson JSON strings. Methods that take no Context use the static context field,
 * so it must be assigned before any of them runs or they throw NullPointerException. putString and
 * putObject2JSON write with apply and return nothing, while the int, long, float and boolean
 * writers commit synchronously and return whether the write succeeded.
 */
package com.dortano.haoban.customer.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class PrefUtils {

    public static Context context;
  private static final Gson sGSON = new Gson();
  /**
   * This field is not final: reassigning it sends every later read and write to a different file.
   */
  public static String PREFERENCE_NAME = "com.dortano.haoban.customer";

  /**
   * Throwing here blocks instances even through reflection; every member is static.
   */
  private PrefUtils() {
    throw new AssertionError();
  }

  public static void putString(Context context, String key, String value) {
    context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
  }

  public static void putObject2JSON(Context context, String key, Object obj) {
    String json = sGSON.toJson(obj);
    context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString(key, json).apply();
  }

  public static <T> T getObjectFromJSON(Context context, String key, Class<T> classType) {
    SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    // A missing key returns null; a present key is read as a string and parsed into classType.
    if (preferences.contains(key)) {
      String json = preferences.getString(key, "");
      return sGSON.fromJson(json, classType);
    }
    return null;
  }

  public static String getString(String key) {
    return getString(key, "");
  }

  public static String getString(String key, String defaultValue) {
    return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
  }

  public static boolean putInt(String key, int value) {
    SharedPreferences.Editor sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
    sp.putInt(key, value);
    return sp.commit();
  }

  public static int getInt(String key) {
    // The default for an absent key is -1, so a stored -1 cannot be told apart from a missing key;
    // getLong and getFloat behave the same way.
    return getInt(key, -1);
  }

  public static int getInt(String key, int defaultValue) {
    return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
  }

  public static boolean putLong(Context context, String key, long value) {
    SharedPreferences.Editor sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
    sp.putLong(key, value);
    return sp.commit();
  }

  public static long getLong(Context context, String key) {
    return getLong(context, key, -1);
  }

  public static long getLong(Context context, String key, long defaultValue) {
    return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getLong(key, defaultValue);
  }

  public static boolean putFloat(String key, float value) {
    SharedPreferences.Editor sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
    sp.putFloat(key, value);
    return sp.commit();
  }

  public static float getFloat(String key) {
    return getFloat(key, -1f);
  }

  public static float getFloat(String key, float defaultValue) {
    return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getFloat(key, defaultValue);
  }

  public static boolean putBoolean(String key, boolean value) {
    SharedPreferences.Editor sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
    sp.putBoolean(key, value);
    return sp.commit();
  }
  public static boolean getBoolean(String key) {
    return getBoolean(key, false);
  }

  public static boolean getBoolean(String key, boolean defaultValue) {
    return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
  }

  /**
   * Empties two files, this class's file and the one named after the package, both with apply, so
   * the removal is written in the background.
   */
  public static void clear() {
    context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
      context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().clear().apply();
  }
}
