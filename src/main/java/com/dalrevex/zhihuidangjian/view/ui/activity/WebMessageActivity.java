package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

/**
 * 消息详情：带登录 token 加载服务器的消息页面，未读消息打开后服务器记为已读
 */
public class WebMessageActivity extends BaseActivity {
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
        Intent intent = getIntent();
        tvTitle.setText(R.string.message_details);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(CommonUtils.serverUrl("https://www.dangjian.example/android/message?id=" + intent.getIntExtra("id", 0)
                + "&isRead=" + intent.getStringExtra("isRead") + "&token=" + intent.getStringExtra("token")));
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
