/*
 * Gives callers one place to create response handlers, with or without the wait dialog, and to
 * invoke methods by name. The invokeMethod overloads forward unchanged to the library class of the
 * same name.
 */
package com.dalrevex.zhihuidangjian.utils;

import com.dalrevex.zhihuidangjian.model.http.HttpResponseHandler;
import com.dalrevex.zhihuidangjian.model.http.NoDialogResponseHandler;

/**
 * 请求回调的构造与反射调用；反射调用交给 com.dalrevex.utils.ReflectUtils
 */
public class ReflectUtils {
    private ReflectUtils() {
    }

    /**
     * Returns a new handler on every call.
     */
    public static HttpResponseHandler constructHttpResponse(Object context, Class<?> resultCls, String refreshMethod) {
        return new HttpResponseHandler(context, resultCls, refreshMethod);
    }

    public static NoDialogResponseHandler constructNoDialogResponse(Object context, Class<?> resultCls, String refreshMethod) {
        return new NoDialogResponseHandler(context, resultCls, refreshMethod);
    }

    /**
     * The fully qualified name is needed because this class has the same simple name as the one it
     * delegates to.
     */
    public static void invokeMethod(Object receiver, String methodName, Object arg1, Class<?> parameterTypeOfArg1) {
        com.dalrevex.utils.ReflectUtils.invokeMethod(receiver, methodName, arg1, parameterTypeOfArg1);
    }

    /**
     * The varargs parameter types are passed through as given, to select the target method.
     */
    public static void invokeMethod(Object receiver, String methodName, Object arg1, Object arg2, Class<?>... parameterTypes) {
        com.dalrevex.utils.ReflectUtils.invokeMethod(receiver, methodName, arg1, arg2, parameterTypes);
    }

    public static void invokeMethod(Object receiver, String methodName) {
        com.dalrevex.utils.ReflectUtils.invokeMethod(receiver, methodName);
    }
}
