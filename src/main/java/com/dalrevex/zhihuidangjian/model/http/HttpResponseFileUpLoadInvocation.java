/*
 * Uploads form data with images through a POST to baseURL plus the Java method name, with the
 * response going to an HttpResponseHandler built around args[0]. invoke first resolves a Context
 * from args[0], taking the host activity when it is a Fragment. Only then does it build the
 * parameters, because createRequestParams compresses each image path with that context. Arguments
 * under a fixed set of key names are read as file paths and sent as compressed files; all others
 * go as strings.
 */
package com.dalrevex.zhihuidangjian.model.http;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.dalrevex.utils.ToastUtils;
import com.dalrevex.utils.picompressor.Compressor;
import com.dalrevex.zhihuidangjian.model.annotation.HttpRequest;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;
import com.dalrevex.zhihuidangjian.utils.ReflectUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Description: 文件上传
 */
public class HttpResponseFileUpLoadInvocation implements InvocationHandler {

    private AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Set by each invoke call before createRequestParams reads it, and shared by all calls on the
     * same handler instance.
     */
    private  Context context;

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


        try {
            if(args[0] instanceof Fragment){
                context = ((Fragment)args[0]).getActivity();
            }else {
                context = (Context) args[0];
            }
            client.post(baseURL + method.getName(), createRequestParams(arguments, args, baseURL + method.getName()), handler);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A FileNotFoundException while building parameters shows a toast, and the request is
            // not sent.
            ToastUtils.custom( "异常");
        }

        return new Object();
    }

    private RequestParams createRequestParams(String[] arguments, Object[] args, String url) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        if (arguments.length == 0) {

        } else {
            for (int i = 0; i < arguments.length; i++) {

                // These eight keys mark file-path arguments; any other key is sent as the value's
                // toString().
                if (!arguments[i].equals("file") && !arguments[i].equals("tailorHead") && !arguments[i].equals("driveringp") &&
                        !arguments[i].equals("driversp") && !arguments[i].equals("url") && !arguments[i].equals("img2")&&
                        !arguments[i].equals("img3")&&!arguments[i].equals("avatar")) {
                    params.put(arguments[i], args[i + 1].toString());
                } else {
                    // An empty path leaves the key out of the request; a non-empty one is
                    // compressed, and the compressed copy is what gets uploaded.
                    if(!args[i + 1].toString().isEmpty()){
                        File f = new File(args[i + 1].toString());
                        //压缩图片
                        File compressedImageFile = Compressor.getDefault(context).compressToFile(f);
                        params.put(arguments[i],compressedImageFile);
                    }
                }
            }
        }
        return params;
    }
}
