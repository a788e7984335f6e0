package com.dalrevex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * 说明：SP工具类
 */

public class PreferUtils {
     private static SharedPreferences mSp;
     private static final String CONFIG_FILE = "config";

     private PreferUtils() {
     }

     public static void openFile(Context context) {
          mSp = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
     }

     public static void clear() {
          mSp.edit().clear().commit();
     }

     public static boolean put(String key, boolean paramBoolean) {
          return mSp.edit().putBoolean(key, paramBoolean).commit();
     }

     public static boolean put(String key, int paramInt) {
          return mSp.edit().putInt(key, paramInt).commit();
     }

     public static boolean put(String key, Set<String> paramString) {
          return mSp.edit().putStringSet(key, paramString).commit();
     }

     public static boolean put(String key, long paramLong) {
          return mSp.edit().putLong(key, paramLong).commit();
     }

     public static boolean put(String key, float paramFloat) {
          return mSp.edit().putFloat(key, paramFloat).commit();
     }

     public static boolean put(String key, String paramString) {
          return mSp.edit().putString(key, paramString).commit();
     }

     public static boolean getBoolean(String key, boolean paramBoolean) {
          return mSp.getBoolean(key, paramBoolean);
     }

     public static int getInt(String key, int paramInt) {
          return mSp.getInt(key, paramInt);
     }

     public static long getLong(String key, long paramLong) {
          return mSp.getLong(key, paramLong);
     }

     public static float getFloat(String key, float paramFloat) {
          return mSp.getFloat(key, paramFloat);
     }

     public static String getString(String key, String paramString) {
          return mSp.getString(key, paramString);
     }


     public static Map<String, ?> getAll() {
          return mSp.getAll();
     }

     public static void remove(String key) {
          mSp.edit().remove(key).commit();
     }
}
