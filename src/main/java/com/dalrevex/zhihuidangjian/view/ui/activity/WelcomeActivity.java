/*
 * Shows a full-screen welcome layout. After DELAY milliseconds (2 seconds), a Runnable posted on
 * the handler opens MainActivity and closes this screen.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import com.dalrevex.utils.IntentUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

/**
 * 欢迎页：显示欢迎图片，稍后进入主界面
 */
public class WelcomeActivity extends BaseActivity {
    private static final long DELAY = 2000;
    private final Handler handler = new Handler();
    private final Runnable openMain = new Runnable() {
        @Override
        public void run() {
            IntentUtils.startAty(WelcomeActivity.this, MainActivity.class);
            // Finishing takes the welcome screen off the back stack, so Back from MainActivity
            // does not return here.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(true);
        onCreateView(R.layout.activity_welcome);
    }

    @Override
    protected void findWidgets() {
    }

    @Override
    protected void initComponent() {
        handler.postDelayed(openMain, DELAY);
    }

    @Override
    protected void onDestroy() {
        // Leaving before the delay cancels the pending start, so MainActivity is not opened after
        // this screen has closed.
        handler.removeCallbacks(openMain);
        super.onDestroy();
    }
}
