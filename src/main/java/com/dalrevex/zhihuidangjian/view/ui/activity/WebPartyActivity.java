/*
 * Reuses the web page screen, keeping the caller's title and building the address from the id
 * extra.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

/**
 * 党组织栏目页面与内容详情：显示标题，加载服务器上 id 对应的页面
 */
public class WebPartyActivity extends WebAgreeMentActivity {

    @Override
    protected String pageUrl() {
        return "https://www.dangjian.example/android/partyContentDetails?id=" + getIntent().getStringExtra("id");
    }
}
