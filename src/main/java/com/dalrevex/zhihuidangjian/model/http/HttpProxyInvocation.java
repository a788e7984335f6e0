/*
 * Turns each call on a proxied interface into an asynchronous AsyncHttpClient request described by
 * the method's HttpRequest annotation. invoke reads the annotation's arguments, resultClass,
 * refreshMethod and baseURL, and builds an HttpResponseHandler around args[0]. It then picks POST
 * or GET from refreshMethod and sends form parameters built by createRequestParams. The response
 * reaches args[0] later through the handler, so the value invoke returns carries no result.
 */
package com.dalrevex.zhihuidangjian.model.http;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.dalrevex.zhihuidangjian.model.annotation.HttpRequest;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;
import com.dalrevex.zhihuidangjian.utils.ReflectUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class HttpProxyInvocation implements InvocationHandler {

    /**
     * Created once per handler instance and reused for every call made through the same proxy.
     */
    private AsyncHttpClient client = new AsyncHttpClient();


    /**
     * args[0] must be the object that later receives refreshMethod or showErrorMessage, and the
     * method must carry HttpRequest, since each read of the annotation is dereferenced directly.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        //获取参数键值对
        String[] arguments = method.getAnnotation(HttpRequest.class).arguments();
        //返回值
        Class resultClass = method.getAnnotation(HttpRequest.class).resultClass();
        //回调哪个方法
        String refreshMethod = method.getAnnotation(HttpRequest.class).refreshMethod();
        //根路径
        String baseURL = CommonUtils.serverUrl(method.getAnnotation(HttpRequest.class).baseURL());
        // 返回值的处理

        HttpResponseHandler handler = ReflectUtils.constructHttpResponse(args[0], resultClass, refreshMethod);

        // refreshMethod sets both the path and the HTTP verb. The refreshMethod names listed below go by
        // POST, and any other name goes by GET.
        int type = -1;

        switch (refreshMethod) {
            case "login":
                type = 0;
                break;
            case "resetPwd":
                type = 1;
                break;
            case "saveAnswer":
                type = 2;
                break;
            case "resetMobile":
                type = 3;
                break;
            case "partMobileUpdate":
                type = 4;
                break;
            case "signature":
                type = 5;
                break;
        }


        // Every request goes to baseURL + refreshMethod, not to the Java method name. The method name only
        // shows up in the logged address.
        switch (type) {
            case 0://登录使用post
                client.post(baseURL + refreshMethod, createRequestParams(arguments, args, baseURL + method.getName()), handler);
                break;
            case 1://修改密码使用post
                client.post(baseURL + refreshMethod, createRequestParams(arguments, args, baseURL + method.getName()), handler);
                break;
            case 2://保存答案使用post
                client.post(baseURL + refreshMethod, createRequestParams(arguments, args, baseURL + method.getName()), handler);
                break;
            case 3://修改手机号使用post
                client.post(baseURL + refreshMethod, createRequestParams(arguments, args, baseURL + method.getName()), handler);
                break;
            case 4://修改手机号使用post
                client.post(baseURL + refreshMethod, createRequestParams(arguments, args, baseURL + method.getName()), handler);
                break;
            case 5://签名使用post
                client.post(baseURL + refreshMethod, createRequestParams(arguments, args, baseURL + method.getName()), handler);
                break;
            default:
                // For a refreshMethod outside the six names above, say "list", the request is a
                // GET to baseURL + "list", with the parameters sent as a query string.
                client.get(baseURL + refreshMethod, createRequestParams(arguments, args, baseURL + method.getName()), handler);
        }

        // A fresh placeholder object; the real outcome arrives asynchronously through the handler.
        return new Object();
    }

    /**
     * arguments[i] pairs with args[i + 1] because slot 0 holds the callback target. args needs
     * at least arguments.length + 1 entries.
     */
    private RequestParams createRequestParams(String[] arguments, Object[] args, String url) {
        
        StringBuilder builder = new StringBuilder();
        RequestParams requestParams = new RequestParams();
        // With no arguments an empty RequestParams is returned and nothing is logged.
        if (arguments.length == 0) { // 没有入参

        } else {
            for (int i = 0; i < arguments.length; i++) {
                // File values are put as multipart parts and never appended to builder, so a call
                // whose only arguments are files logs no address.
                if (args[i + 1] instanceof File) {   // 判断是哪个参数位是文件，并把路径转成文件上传
                    try {
                        if (args[i + 1] != null) {
                            requestParams.put(arguments[i], (File) args[i + 1]);
                        } else {
                            requestParams.put(arguments[i], "");
                        }
                    } catch (FileNotFoundException e) {
                        // A missing file is only printed; its key is left out and the request
                        // still goes ahead.
                        e.printStackTrace();
                    }
                } else if (args[i + 1] != null) {  // 入参不为空
                    // Non-file values go as their toString(); a null value is skipped entirely,
                    // neither sent nor logged.
                    requestParams.put(arguments[i], args[i + 1].toString());
                    builder.append(arguments[i]).append("=").append(args[i + 1].toString()).append("&");
                }
            }
        }
        // builder serves only as a flag. Any non-null, non-file value triggers the log, which
        // records baseURL plus the Java method name rather than the address actually requested.
        if (builder.toString().length() > 0) {
            // 只记录地址，参数值可能含密码
            Log.i("grage", url);
        }
        return requestParams;
    }

}
