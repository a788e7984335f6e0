/*
 * Turns async-http JSON responses into reflective calls on a callback object. Each instance shows
 * a loading indicator keyed by refreshMethod while its request runs, then reads "code" and "msg"
 * from the body. Depending on the code, it either parses the whole body into resultCls and calls
 * refreshMethod on context with it, or calls showErrorMessage(Integer, String) on context. A
 * static set keeps each instance reachable from construction until the library's finish message is
 * handled.
 */
package com.dalrevex.zhihuidangjian.model.http;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.dalrevex.utils.DialogUtils;
import com.dalrevex.utils.JsonUtils;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.zhihuidangjian.utils.ReflectUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpResponseHandler extends JsonHttpResponseHandler {
    private static final String OPCODE = "code";
    private static final String DATA = "info";
    private static final String ERROR = "showErrorMessage";

    private static final int HTTP_SUCCESS = 0;
    private static final int HTTP_SUCCESS_200 = 200;
    private static final int HTTP_ERROR = 1;
    private static final int HTTP_ERROR2 = 2;
    private static final int HTTP_ERROR_404 = 404;
    private static final int SIGNED_IN_ELSEWHERE = 6001;
    private static final int SESSION_INVALID = 0;

    /**
     * Callback target (args[0] in the proxies) that receives refreshMethod or showErrorMessage by
     * reflection.
     */
    private Object context;
    private Class<?> resultCls;
    private String refreshMethod;
    /**
     * Kept as fields, so if reading "code" fails, message still holds its earlier value, null on a
     * fresh instance, and that is what the 500 report carries.
     */
    private int opcode;
    private String message;
    /**
     * async-http 的回调 Handler 只弱引用处理器：请求结束前在此保持引用，否则处理器被回收时回调丢失
     */
    private static final Set<HttpResponseHandler> PENDING = Collections.synchronizedSet(new HashSet<HttpResponseHandler>());

    public HttpResponseHandler(Object context, Class<?> resultCls, String refreshMethod) {
        this.context = context;
        this.resultCls = resultCls;
        this.refreshMethod = refreshMethod;
        PENDING.add(this);
    }

    @Override
    protected void handleMessage(Message message) {
        // super runs first, so onFinish is delivered before the instance leaves PENDING.
        super.handleMessage(message);
        if (message.what == FINISH_MESSAGE) {
            PENDING.remove(this);
        }
    }

    /**
     * 开始链接
     */
    @Override
    public void onStart() {
        // The same refreshMethod key lets onFinish and onFailure dismiss this exact indicator.
        DialogUtils.showLoading(context, refreshMethod);
    }

    @Override
    public void onFinish() {
        DialogUtils.dismissLoading(refreshMethod);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            if (response.toString().contains("userId") && response.toString().contains("token") && response.toString().contains("code") && response.toString().contains("message")) {
                opcode = response.getInt(OPCODE);
                message = response.getString("msg");
            } else {
                opcode = response.getInt(OPCODE);
                message = response.getString("msg");
            }
            // Codes 200, 0, 1 and 404 all parse the body and call refreshMethod, leaving it to the
            // callback to tell success from error. For example, {"code":404,"msg":"x"} still
            // reaches refreshMethod with a resultCls instance.
            switch (opcode) {
                case HTTP_SUCCESS_200:
                    SessionUtils.clearIsRequest();
                    Object result = JsonUtils.parserJSONObject(response.toString(), resultCls);
                    ReflectUtils.invokeMethod(context, refreshMethod, result, resultCls);
                    break;
                case HTTP_SUCCESS:
                    SessionUtils.clearIsRequest();
                    result = JsonUtils.parserJSONObject(response.toString(), resultCls);
                    ReflectUtils.invokeMethod(context, refreshMethod, result, resultCls);
                    break;
                case SIGNED_IN_ELSEWHERE:
                    SessionUtils.clearIsRequest();
                    ReflectUtils.invokeMethod(context, ERROR, SIGNED_IN_ELSEWHERE, "您的账号在另一台设备登录",Integer.class,String.class);
                    break;
                case HTTP_ERROR:
                    SessionUtils.clearIsRequest();
                    result = JsonUtils.parserJSONObject(response.toString(), resultCls);
                    ReflectUtils.invokeMethod(context, refreshMethod, result, resultCls);
                    break;
                case HTTP_ERROR2:
                    // Code 2 is reported as code 1 with the server's msg, and unlike the other
                    // cases it leaves the request flag set.
                    ReflectUtils.invokeMethod(context, ERROR, HTTP_ERROR, message,Integer.class,String.class);
                    break;
                case HTTP_ERROR_404:
                    SessionUtils.clearIsRequest();
                    result = JsonUtils.parserJSONObject(response.toString(), resultCls);
                    ReflectUtils.invokeMethod(context, refreshMethod, result, resultCls);
                    break;
                default:
                    // Unknown codes throw with the body's "info" text and land in the catch below;
                    // a missing "info" key throws there too.
                    throw new JSONException(response.getString(DATA));
            }
        } catch (Exception e) {
            SessionUtils.clearIsRequest();
            opcode = 500;
            // Any failure above, such as a missing "code" or "msg" or a parse error, is reported
            // as code 500.
            ReflectUtils.invokeMethod(context, ERROR, opcode, message,Integer.class,String.class);
        }
    }



    /**
     * Transport failures and bodies that are not JSON dismiss the loading indicator, clear the
     * request flag and reach showErrorMessage with code 500.
     */
    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        onFailure(e);
    }


    @Override
    public void onFailure(Throwable e) {
        // Dismissed here as well as in onFinish. The Throwable is ignored, and the report is
        // always the fixed network text with code 500.
        DialogUtils.dismissLoading(refreshMethod);
        SessionUtils.clearIsRequest();
        ReflectUtils.invokeMethod(context, ERROR, 500, "网络不给力，请检查网络设置", Integer.class, String.class);
    }
}
