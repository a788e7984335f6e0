/*
 * Wraps android.util.Log so messages at each level reach Logcat only while the static isDebug flag
 * is true. Each public method returns early when the flag is off. Otherwise it takes its tag from
 * generateTag(), which finds the caller's stack frame at a fixed depth and formats a
 * class.method(Line:n) string, but returns a fixed tag.
 */
package com.dalrevex.utils;

import android.util.Log;

/**
 * 说明：日志工具类
 */

public class LogUtils {

     private LogUtils() {
     }

     /**
      * Starts false, so nothing is logged until the app sets it to true.
      */
     public static boolean isDebug;

     /**
      * 生成Tag, 格式为[className].[methodName](Line:[lineNumber]), 这样可以在Logcat中快速定位到代码行
      *
      * @param caller 日志调用者
      */
     private static String generateTag(StackTraceElement caller) {
          String callerClazzName = caller.getClassName();
          // Keeps only the simple class name, so "com.a.Foo" becomes "Foo". With no dot,
          // lastIndexOf gives -1 and the +1 keeps the whole name.
          callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
          return String.format("%s.%s(Line:%d)", callerClazzName, caller.getMethodName(), caller.getLineNumber());
     }

     public static void d(String content) {
          if (!isDebug) return;
          Log.d(generateTag(), content);
     }

     public static void d(String content, Throwable tr) {
          if (!isDebug) return;
          Log.d(generateTag(), content, tr);
     }

     public static void e(String content) {
          if (!isDebug) return;
          Log.e(generateTag(), content);
     }

     public static void e(String content, Throwable tr) {
          if (!isDebug) return;
          Log.e(generateTag(), content, tr);
     }

     public static void i(String content) {
          if (!isDebug) return;
          Log.i(generateTag(), content);
     }

     public static void i(String content, Throwable tr) {
          if (!isDebug) return;
          Log.i(generateTag(), content, tr);
     }

     public static void v(String content) {
          if (!isDebug) return;
          Log.v(generateTag(), content);
     }

     public static void v(String content, Throwable tr) {
          if (!isDebug) return;
          Log.v(generateTag(), content, tr);
     }

     public static void w(String content) {
          if (!isDebug) return;
          Log.w(generateTag(), content);
     }

     public static void w(String content, Throwable tr) {
          if (!isDebug) return;
          Log.w(generateTag(), content, tr);
     }

     public static void w(Throwable tr) {
          if (!isDebug) return;
          Log.w(generateTag(), tr);
     }

     private static String generateTag() {
          StackTraceElement caller = getCallerStackTraceElement();
          generateTag(caller);
          // Every message uses this same tag, so one Logcat filter on it shows all of them.
          return "grage";
     }

     // 调用栈第5层为日志方法的调用者
     private static StackTraceElement getCallerStackTraceElement() {
          // Index 5 relies on a fixed call depth from here up through generateTag() and one public
          // log method. Adding another method between them would pick the wrong frame.
          return Thread.currentThread().getStackTrace()[5];
     }

}
