/*
 * Keeps one static SharedPreferences handle for the private "config" file and offers typed writes,
 * reads and removal on it. openFile must run before any other method, because each of them
 * dereferences that handle. Every write commits synchronously, and the put methods return commit's
 * success flag.
 */
package com.dalrevex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * 说明：SP工具类
 */

public class PreferUtils {
     /**
      * Null until openFile runs, so a call before then throws NullPointerException.
      */
     private static SharedPreferences mSp;
     private static final String CONFIG_FILE = "config";

     private PreferUtils() {
     }

     public static void openFile(Context context) {
          mSp = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
     }

     public static void clear() {
          // commit writes to disk on the calling thread. Its result is dropped here, as it is in
          // remove.
          mSp.edit().clear().commit();
     }

     public static boolean put(String key, boolean value) {
          return mSp.edit().putBoolean(key, value).commit();
     }

     public static boolean put(String key, int value) {
          return mSp.edit().putInt(key, value).commit();
     }

     public static boolean put(String key, Set<String> value) {
          return mSp.edit().putStringSet(key, value).commit();
     }

     public static boolean put(String key, long value) {
          return mSp.edit().putLong(key, value).commit();
     }

     public static boolean put(String key, float value) {
          return mSp.edit().putFloat(key, value).commit();
     }

     public static boolean put(String key, String value) {
          return mSp.edit().putString(key, value).commit();
     }

     public static boolean getBoolean(String key, boolean defValue) {
          // Reads return defValue when the key is absent; for example, getInt("x", 0) gives 0 on a
          // fresh file.
          return mSp.getBoolean(key, defValue);
     }

     public static int getInt(String key, int defValue) {
          return mSp.getInt(key, defValue);
     }

     public static long getLong(String key, long defValue) {
          return mSp.getLong(key, defValue);
     }

     public static float getFloat(String key, float defValue) {
          return mSp.getFloat(key, defValue);
     }

     public static String getString(String key, String defValue) {
          return mSp.getString(key, defValue);
     }


     public static Map<String, ?> getAll() {
          return mSp.getAll();
     }

     public static void remove(String key) {
          mSp.edit().remove(key).commit();
     }
}
