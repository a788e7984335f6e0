/*
 * Reuses the web page screen with a fixed message-details title and an address built from the id,
 * isRead and token extras.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.content.Intent;

import com.dalrevex.zhihuidangjian.R;

/**
 * 消息详情：带登录 token 加载服务器的消息页面，未读消息打开后服务器记为已读
 */
public class WebMessageActivity extends WebAgreeMentActivity {

    @Override
    protected CharSequence pageTitle() {
        return getString(R.string.message_details);
    }

    @Override
    protected String pageUrl() {
        Intent intent = getIntent();
        // A missing id becomes 0; a missing isRead or token appears as the text null.
        return "https://www.dangjian.example/android/message?id=" + intent.getIntExtra("id", 0)
                + "&isRead=" + intent.getStringExtra("isRead") + "&token=" + intent.getStringExtra("token");
    }
}
