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
 * 党员服务详情：显示标题，加载服务器上 type 类内容 id 的页面（建言献策 offerAdvice、党务咨询 consultDetail）
 */
public class WebPartyMapActivity extends BaseActivity {
    private TextView tvTitle;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_web_party_map);
    }

    @Override
    protected void findWidgets() {
        tvTitle = findView(R.id.tvTitle);
        webView = findView(R.id.webView);
    }

    @Override
    protected void initComponent() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(CommonUtils.serverUrl("https://www.dangjian.example/Server/html/"
                + getIntent().getStringExtra("type") + ".html?id=" + getIntent().getIntExtra("id", 0)));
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
