/*
 * Calls a method by name on an object through reflection, including private methods and ones
 * declared in superclasses. Each invokeMethod overload finds the Method with getDeclaredMethod,
 * makes it accessible and invokes it. An Exception from the lookup or the call is logged under the
 * receiver's simple class name instead of reaching the caller.
 */
package com.dalrevex.utils;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * 说明：方法反射转换类
 */

public class ReflectUtils {

     private ReflectUtils() {
     }


     /**
      * 反射调用一个只有一个参数的方法
      *
      * @param receiver            调用者
      * @param methodName          方法名
      * @param arg1                参数
      * @param parameterTypeOfArg1 参数类型
      */
     public static void invokeMethod(Object receiver, String methodName, Object arg1, Class<?> parameterTypeOfArg1) {
          try {
               // parameterTypeOfArg1 must be the exact declared type. int.class and Integer.class
               // are different, so passing the wrong one ends in NoSuchMethodError.
               Method method = getDeclaredMethod(receiver, methodName, parameterTypeOfArg1);
               // Without this, invoking a private or protected method throws
               // IllegalAccessException.
               method.setAccessible(true);
               method.invoke(receiver, arg1);
          } catch (Exception e) {
               e.printStackTrace();
               // NoSuchMethodError from the lookup is an Error, not an Exception, so it passes
               // through this catch to the caller. A null message is logged as "null".
               Log.e(receiver.getClass().getSimpleName(), String.valueOf(e.getMessage()));
          }
     }

     /**
      * 反射调用一个只有两个参数的方法
      *
      * @param receiver        调用者
      * @param methodName      方法名
      * @param arg1            第一个参数
      * @param arg2            第二个参数
      * @param parameterTypes  变参列表
      */
     public static void invokeMethod(Object receiver, String methodName, Object arg1, Object arg2, Class<?>... parameterTypes) {
          try {
               // parameterTypes must list exactly the two declared types, in order, to match arg1
               // and arg2.
               Method method = getDeclaredMethod(receiver, methodName, parameterTypes);
               method.setAccessible(true);
               method.invoke(receiver, arg1, arg2);
          } catch (Exception e) {
               e.printStackTrace();
               Log.e(receiver.getClass().getSimpleName(), String.valueOf(e.getMessage()));
          }
     }


     /**
      * 通过反射调用一个无参方法
      *
      * @param receiver   调用者
      * @param methodName 方法名
      */
     public static void invokeMethod(Object receiver, String methodName) {
          try {
               Method method = getDeclaredMethod(receiver, methodName);
               method.setAccessible(true);
               method.invoke(receiver);
          } catch (Exception e) {
               // Unlike the other overloads, this one only logs and prints no stack trace.
               Log.e(receiver.getClass().getSimpleName(), String.valueOf(e.getMessage()));
          }
     }


     private static Method getDeclaredMethod(Object receiver, String methodName, Class<?>... parameterTypes) {
          // Walks from the receiver's class up through its superclasses and stops before Object,
          // so methods declared only on Object or in interfaces are not found.
          for (Class<?> clazz = receiver.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
               try {
                    return clazz.getDeclaredMethod(methodName, parameterTypes);
               } catch (Exception e) {
                    // 当前类中没有该方法，继续在父类中查找
               }
          }
          throw new NoSuchMethodError(methodName);
     }

}
