/*
 * Reuses the web page screen; the type extra names the page and the integer id extra, 0 when
 * absent, selects the content.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

/**
 * 党员服务详情：显示标题，加载服务器上 type 类内容 id 的页面（建言献策 offerAdvice、党务咨询 consultDetail）
 */
public class WebPartyMapActivity extends WebAgreeMentActivity {

    @Override
    protected String pageUrl() {
        return "https://www.dangjian.example/Server/html/" + getIntent().getStringExtra("type")
                + ".html?id=" + getIntent().getIntExtra("id", 0);
    }
}
