/*
 * Builds IHttpService implementations at runtime with JDK dynamic proxies. Each public getter
 * pairs the interface with a different InvocationHandler, and that handler receives every
 * interface call with its Method and arguments.
 */
package com.dalrevex.zhihuidangjian.utils;

import com.dalrevex.zhihuidangjian.model.api.IHttpService;
import com.dalrevex.zhihuidangjian.model.http.HttpProxyInvocation;
import com.dalrevex.zhihuidangjian.model.http.HttpProxyNoDialogInvocation;
import com.dalrevex.zhihuidangjian.model.http.HttpResponseFileUpLoadInvocation;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * 接口代理：IHttpService 的每个方法由对应的 InvocationHandler 发出请求
 */
public class ProxyUtils {
    private ProxyUtils() {
    }

    /** 带等待框的请求 */
    public static IHttpService getHttpProxy() {
        return create(new HttpProxyInvocation());
    }

    /** 不带等待框的请求 */
    public static IHttpService getHttpProxyNoDialog() {
        return create(new HttpProxyNoDialogInvocation());
    }

    /** 文件上传 */
    public static IHttpService getHttpProxyUpLoadFile() {
        return create(new HttpResponseFileUpLoadInvocation());
    }

    /**
     * Each call creates a new handler and a new proxy, so no state is shared between the returned
     * instances.
     */
    private static IHttpService create(InvocationHandler handler) {
        return (IHttpService) Proxy.newProxyInstance(IHttpService.class.getClassLoader(),
                new Class<?>[]{IHttpService.class}, handler);
    }
}
