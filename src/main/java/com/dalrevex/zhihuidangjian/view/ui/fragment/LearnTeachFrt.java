/*
 * Shows a web learning portal in a WebView inside a CustomScrollView and awards reading or video
 * points to the session user. Each finished page other than the base detail_url gets an id from
 * its URL, a type of video or img, and a cleared pointsAdded flag. Img pages start a 30-second
 * timer, and a page on the base scheme and host can set its own time through the java_obj bridge.
 * When the timer fires, or when an img page is scrolled to its end, addIntegral runs once per
 * page: it queries the score, and the score and save callbacks then store the points. exit routes
 * the back key into WebView history.
 */
package com.dalrevex.zhihuidangjian.view.ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ZoomButtonsController;

import com.dalrevex.utils.SessionUtils;
import com.dalrevex.utils.ToastUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.ScoreBean;
import com.dalrevex.zhihuidangjian.model.bean.SuccessBean;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.activity.CustomScrollView;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 干部学习
 */

public class LearnTeachFrt extends BaseFragment implements CustomScrollView.OnScrollChangeListener {
    private View view;
    CustomScrollView customScrollView;
    WebView webView;
    ImageView imgNoData;
    private String detail_url, returnUrl;
    /**
     * Each created view stores this instance here, so the field holds the most recent one.
     */
    public static LearnTeachFrt learnTeachFrt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = createView(inflater.inflate(R.layout.fragment_employer_order_frt, container, false));
        initView(view);
        learnTeachFrt = this;
        return view;
    }

    private void initView(View view) {
        // Session values are read once, when the view is built. An empty userId turns off every
        // points request, and an empty position makes addIntegral request nothing.
        name = SessionUtils.getName();
        deptName = SessionUtils.getDeptname();
        source = SessionUtils.getSystem();
        deptId = SessionUtils.getDeptId();
        userId = SessionUtils.getUserId();
        position = SessionUtils.getPosition();
        webView = view.findViewById(R.id.webView);
        imgNoData = view.findViewById(R.id.imgNoData);
        customScrollView = view.findViewById(R.id.customScrollView);
        // detail_url is the base page. It is loaded first and is exempt from the page bookkeeping
        // in onPageFinished, and its scheme and host decide which pages may set a timer.
        detail_url = CommonUtils.serverUrl("https://portal.example/blog/open/forumH5");
        showData();
        customScrollView.setOnScrollChangeListener(this);
    }


    @Override
    protected void findWidgets() {

    }

    @Override
    protected void initComponent() {

    }


    @SuppressLint("NewApi")
    private void showData() {
        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();
//如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webView.getSettings().setJavaScriptEnabled(true);
        //开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //设置内置的缩放控件。
//若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        // setMixedContentMode exists from API 21 on; the NewApi suppression on showData covers
        // this call.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //设定缩放至适宽
        webSettings.setLoadWithOverviewMode(true);
        //设定支持viewport
        webSettings.setUseWideViewPort(true);

        webSettings.setBuiltInZoomControls(true);
        // Exposes InJavaScriptLocalObj to page scripts as window.java_obj, which the script posted
        // from onPageFinished calls.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A page title containing 500 or 404 is treated as an error page, and the no-data
                // image replaces the WebView.
                if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("500")) {
                    imgNoData.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("404")) {
                    imgNoData.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(title) && title.toLowerCase().contains("forumH5")) {
                    ToastUtils.custom("进入新的界面");
                }
            }
        });
//加载链接
        webView.loadUrl(detail_url);

        // Build.VERSION.SDK is the API level as a string. From Honeycomb on, the public
        // setDisplayZoomControls is called by reflection; older versions get WebView's private
        // zoom controller replaced instead.
        if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
            setZoomControlGoneX(webView.getSettings(), new Object[]{false});
        } else {
            setZoomControlGone(webView);
        }
        webView.setWebViewClient(new MyWebViewClient());
    }

    //WebView内容更改了的回调
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Set here on the UI thread and read later on the JavaScript bridge thread, which is
            // why the field is volatile.
            portalPage = isPortalUrl(url);
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            // Page styling is injected again on every finished page, including pages reached
            // through links.
            imgReset();
            Log.d("grage", url);
            Log.d("grage", detail_url);
            // Only pages other than the base page get an id, a type, a reading timer and a fresh
            // points flag.
            if (!url.equals(detail_url)) {
                // 没有查询参数时取到末尾
                int end = url.lastIndexOf("?");
                // Takes the last path segment without the query, so ".../article/42?x=1/2" gives
                // "42".
                urlId = url.substring(url.lastIndexOf("/", end < 0 ? url.length() : end) + 1, end < 0 ? url.length() : end);
                // Clearing the flag lets each new page earn points again.
                pointsAdded = 0;
                Log.d("grage", urlId);
                // Video pages start no timer here; their time comes only from showDescription.
                if (url.contains("video")) {
                    type = "video";
                } else {
                    type = "img";
                    // Article pages get a 30-second reading timer, which a time sent by the page
                    // itself replaces.
                    timer(30);
                }
            }
            // One second later, without holding the UI thread, reads the value of the element with
            // id share-description and passes it to showDescription.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.loadUrl("javascript:window.java_obj.showDescription(document.getElementById('share-description').value);");
                }
            }, 1000);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The link is loaded in this WebView and remembered in returnUrl, and the outer scroll
            // view jumps to the top. Returning true tells WebView the load is already handled.
            view.loadUrl(url);
            returnUrl = url;
            customScrollView.fullScroll(View.FOCUS_UP);
            return true;
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            int code = errorResponse.getStatusCode();
            System.out.println("onReceivedHttpError code = " + code);
            // Acts only on the page itself, not its images or scripts, and only when the last link
            // followed was the base page itself.
            if (request.isForMainFrame() && detail_url.equals(returnUrl)) {
                if (404 == code || 500 == code) {
                    // Clears the error page before the no-data image replaces the WebView.
                    view.loadUrl("about:blank");
                    imgNoData.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                }
            }
        }
    }

    private String userId = "";
    private String name = "";
    private String deptName = "";
    private String source = "";
    private String deptId = "";
    private String position = "";
    private String type = "";
    /**
     * Seconds read from the page's share-description value.
     */
    private long times = 0;
    /**
     * Last path segment of the current page URL, which becomes part of the key of the points
     * record.
     */
    private String urlId = "";
    /**
     * Only the newest timer is kept here; timer() and exit cancel it.
     */
    public Timer timer;
    public int pointsAdded = 0;//当前用户是否已加积分 0:未加积分 1:已加积分
    /**
     * Written in onPageStarted on the UI thread and read in showDescription on the bridge thread.
     */
    private volatile boolean portalPage = false;

    /**
     * True when url has the same scheme and host as detail_url, ignoring case. Path, port and
     * query are not compared. An empty url, or a base without a scheme or host, gives false.
     */
    private boolean isPortalUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri base = Uri.parse(detail_url);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost());
    }

    @Override
    public void onScrollToStart() {
    }

    @Override
    public void onScrollToEnd() {
        // Reaching the bottom of an article earns points at once, without waiting for the timer.
        // Setting type to ScrollToEnd and pointsAdded to 1 stops a second award for this page, and
        // addIntegral then uses the 阅读文章 kind.
        if (type.equals("img") && pointsAdded == 0 && !userId.isEmpty()) {
            Log.d("grage", "addIntegral");
            type = "ScrollToEnd";
            pointsAdded = 1;
            addIntegral();
        }
    }


    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showDescription(String description) {
            // Pages off the base scheme and host cannot set a timer.
            if (!portalPage) {
                return;
            }

            Log.d("grage", "====>html=" + description);
            // The value must be a decimal number of seconds; any other value starts no timer.
            try {
                times = Long.parseLong(description);
            } catch (NumberFormatException e) {
                return;
            }
            // The timer and the page type belong to the UI thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // timer() cancels any timer already running, such as the 30-second one, and
                    // for a video page cuts the time to a third.
                    timer(times);
                }
            });
        }
    }

    /**
     * 重置img标签
     */
    private void imgReset() {
        // Caps every div and img at the page width and hides the first footer element.
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('div'); for(var i=0;i<objs.length;i++)  {var div = objs[i];       div.style.maxWidth = '100%'; }document.getElementsByTagName('footer')[0].style.display='none';var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%'; }document.getElementsByTagName('footer')[0].style.display='none';})()");
    }

    /**
     * 启动秒表
     */
    private void timer(long seconds) {
        // The task cancels the timer on its first run, so the 500 ms period never repeats and
        // points are requested at most once per timer. A new page's timer replaces the last one.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread, so it only sends message 1 and leaves
                // the points work to the handler.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
                timer.cancel();
            }
        };
        Log.d("grage", "time" + seconds);
        if (type.equals("video")) {
            //视频按时长的三分之一计时,最长300秒
            seconds = seconds / 3;
            if (seconds > 300) {
                seconds = 300;
            }
        }
        Log.d("grage", "time" + seconds);
        // The delay is in milliseconds. seconds is a long, so 1000 * seconds does not overflow
        // int. A negative time makes schedule throw IllegalArgumentException.
        timer.schedule(task, 1000 * seconds, 500);
    }


    //返回键处理
    public int exit(int keyCode, KeyEvent event) {
        // Returns 1 when WebView history consumed the back key and 0 otherwise. Going back re-arms
        // points and drops the pending timer and the page's type.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            //goBack()表示返回WebView的上一页面
            webView.goBack();
            //初始化
            pointsAdded = 0;
            type = "";
            if (timer != null) {
                timer.cancel();
            }
            return 1;
        }
        return 0;
    }

    private long mExitTime;

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so
     * handleMessage and the runnables posted from the bridge run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // The flag check keeps a timer that fires after a scroll-to-end award from requesting
            // points a second time.
            if (message.what == 1 && pointsAdded == 0 && !userId.isEmpty()) {
                pointsAdded = 1;
                addIntegral();
            }
        }
    };


    /**
     * 积分判断
     */
    private void addIntegral() {
        // An empty position requests nothing, and every type other than video uses the 阅读文章 kind.
        if (!position.isEmpty()) {
            if (type.equals("video")) {
                getScore("视频学习");
            } else if (type.equals("img")) {
                getScore("阅读文章");
            } else {
                getScore("阅读文章");
            }
        }
    }

    /**
     * 获取当前用户的积分
     *
     * @param type 积分类型 两小时登录 阅读文章,视频学习
     */
    private void getScore(String type) {
        try {
            if (!userId.isEmpty()) {
                if (isNetworkConnected()) {
                    // userId must parse as an int; otherwise the NumberFormatException is caught
                    // below and nothing is sent.
                    ProxyUtils.getHttpProxy().score(this, Integer.parseInt(userId), type);
                } else {
                    showErrorMessage("网络无法连接");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void score(ScoreBean bean) {
        // Points are saved only when the query succeeds and the returned score is below 10, using
        // the kind the bean carries back.
        if (bean.getCode() == 0) {
            if (bean.getScore() < 10) {
                getSave(bean.getType());
            }
        }
    }

    /**
     * 用户加积分
     *
     * @param type 加积分类型 两小时登录 阅读文章,视频学习
     */
    private void getSave(String type) {
        try {
            if (isNetworkConnected()) {
                Log.d("grage", urlId);
                // The record key is TSZT- plus urlId, for example TSZT-42 for a page whose last
                // path segment is 42.
                ProxyUtils.getHttpProxy().save(this, name, Integer.parseInt(userId), deptName, type, source, deptId, "TSZT-" + urlId);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed save clears pointsAdded, so a later timer or scroll to the end can try again;
     * success keeps it at 1.
     */
    public void save(SuccessBean bean) {
        switch (bean.getCode()) {
            case 0: {
                pointsAdded = 1;
            }
            break;
            default:
                pointsAdded = 0;
                break;
        }
    }

    /**
     * 隐藏webview缩放按钮
     */
    public void setZoomControlGoneX(WebSettings webSettings, Object[] args) {
        // Finds the first public method named setDisplayZoomControls on the settings object and
        // calls it with false. Reflection failures are printed and otherwise ignored.
        Method[] methods;
        Class settingsClass;
        settingsClass = webSettings.getClass();
        try {
            Class[] argTypes = new Class[args.length];
            int argCount = args.length;
            for (int i = 0; i < argCount; i++)
                argTypes[i] = args[i].getClass();
            methods = settingsClass.getMethods();
            for (int k = 0; k < methods.length; k++) {
                if (methods[k].getName().equals("setDisplayZoomControls")) {
                    try {
                        methods[k].invoke(webSettings, false);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 隐藏webview缩放按钮
     */
    public void setZoomControlGone(View webView) {
        // Puts a new ZoomButtonsController with hidden controls into WebView's private
        // mZoomButtonsController field. If the field is missing or cannot be written, the error is
        // printed and the default controls stay.
        Class controlClass;
        Field field;
        try {
            controlClass = WebView.class;
            field = controlClass.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webView);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                field.set(webView, mZoomButtonsController);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
}
