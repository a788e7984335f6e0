/*
 * Sends annotation-described requests like the dialog proxy, but answers go through a
 * NoDialogResponseHandler built around args[0]. A refreshMethod of "parameters" POSTs to baseURL
 * itself. Every other call GETs baseURL plus the Java method name, so here the method name, not
 * refreshMethod, picks the path.
 */
package com.dalrevex.zhihuidangjian.model.http;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.dalrevex.zhihuidangjian.model.annotation.HttpRequest;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;
import com.dalrevex.zhihuidangjian.utils.ReflectUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class HttpProxyNoDialogInvocation implements InvocationHandler {
    private AsyncHttpClient client = new AsyncHttpClient();

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String[] arguments = method.getAnnotation(HttpRequest.class).arguments();//获取参数键值对
        Class resultClass = method.getAnnotation(HttpRequest.class).resultClass();//返回值
        String refreshMethod = method.getAnnotation(HttpRequest.class).refreshMethod();//回调哪个方法
        String baseURL = CommonUtils.serverUrl(method.getAnnotation(HttpRequest.class).baseURL());//根路径
        // 返回值的处理
        NoDialogResponseHandler handler = ReflectUtils.constructNoDialogResponse(args[0], resultClass, refreshMethod);

//		发送请求
        if ("parameters".equals(refreshMethod)) {
            client.post(baseURL, createRequestParams(arguments, args, baseURL + method.getName()), handler);
        } else {
            client.get(baseURL + method.getName(), createRequestParams(arguments, args, baseURL + method.getName()), handler);
        }
        return new Object();
    }

    /**
     * 生成入参
     */
    private RequestParams createRequestParams(String[] arguments, Object[] args, String url) {
        RequestParams params = new RequestParams();
        StringBuilder builder = new StringBuilder();

        if (arguments.length == 0) {
            // 没有入参
        } else {
            // Every argument value is sent via toString(), so each args[i + 1] must be non-null or
            // the call throws before any request is sent.
            for (int i = 0; i < arguments.length; i++) {
                params.put(arguments[i], args[i + 1].toString());
                builder.append(arguments[i]).append("=").append(args[i + 1].toString()).append("&");
            }
        }

        if (builder.toString().length() > 0) {
            // subSequence drops the trailing '&': for a=1&b=2& the log reads url?a=1&b=2, values
            // included.
            Log.i("grage", url + "?" + builder.subSequence(0, builder.length() - 1).toString());
        }
        return params;
    }
}
