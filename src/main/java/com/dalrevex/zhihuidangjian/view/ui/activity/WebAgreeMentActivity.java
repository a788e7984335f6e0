/*
 * Shows one web page under a title bar. pageTitle and pageUrl are the hooks that subclasses
 * override to supply the title and the address. initComponent sets the title and loads the address
 * after passing it through CommonUtils.serverUrl.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

/**
 * 协议页面：显示标题，加载协议地址。其他只显示一个网页的界面由此派生
 */
public class WebAgreeMentActivity extends BaseActivity {
    private TextView tvTitle;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_web_agreement);
    }

    @Override
    protected void findWidgets() {
        tvTitle = findView(R.id.tvTitle);
        webView = findView(R.id.webView);
    }

    @Override
    protected void initComponent() {
        tvTitle.setText(pageTitle());
        // With a WebViewClient set, the WebView loads followed links itself instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(CommonUtils.serverUrl(pageUrl()));
    }

    /**
     * 标题，调用方传入的 title
     */
    protected CharSequence pageTitle() {
        // Returns null when the caller gave no title extra.
        return getIntent().getStringExtra("title");
    }

    /**
     * 页面地址，调用方传入的 url；其他网页界面按各自参数拼出地址
     */
    protected String pageUrl() {
        // Subclasses replace this; the base version shows whatever address the caller passed.
        return getIntent().getStringExtra("url");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
