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
 * 党组织栏目页面与内容详情：显示标题，加载服务器上 id 对应的页面
 */
public class WebPartyActivity extends BaseActivity {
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
        tvTitle.setText(getIntent().getStringExtra("title"));
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(CommonUtils.serverUrl("https://www.dangjian.example/android/partyContentDetails?id=" + getIntent().getStringExtra("id")));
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
