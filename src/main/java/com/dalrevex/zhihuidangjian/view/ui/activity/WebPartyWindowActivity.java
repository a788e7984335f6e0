/*
 * Shows an article page and awards reading points through a chain of calls. addIntegral runs when
 * the 30-second timer fires or the page is scrolled to the end, and it sends a score request.
 * score receives today's total and, when it is below 10, sends save. save records whether the
 * award was stored. pointsAdded guards the chain: while it is 1, addIntegral sends nothing.
 * handler holds the pending timer until onDestroy removes it.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalrevex.utils.SessionUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.ScoreBean;
import com.dalrevex.zhihuidangjian.model.bean.SuccessBean;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

/**
 * 文章详情：标题栏显示 title，加载服务器上 type 列表中第 id 条的页面。
 * 带 projectId 时按 LearnTeachFrt 的方式加阅读文章积分：页面加载完 30 秒或滚动到底部，
 * 先查今日得分，不满 10 分时以 projectId-id 保存
 */
public class WebPartyWindowActivity extends BaseActivity implements CustomScrollView.OnScrollChangeListener {
    private TextView tvTitle;
    private WebView webView;
    private CustomScrollView customScrollView;
    /**
     * Article id from the intent, 0 when absent; used both in the page address and in the saved
     * key.
     */
    private int id;
    /**
     * Null when the caller gave no projectId, which switches points off for this screen.
     */
    private String projectId;
    private String userId = "";
    private String position = "";
    /**
     * 当前用户是否已加积分 0:未加积分 1:已加积分；保存失败时回到 0，之后的触发可重试
     */
    public int pointsAdded = 0;
    /**
     * Created with the activity on the main thread, so the reading timer also runs there.
     */
    private final Handler handler = new Handler();
    //阅读计时
    private final Runnable reading = new Runnable() {
        @Override
        public void run() {
            addIntegral();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_web_party_window);
    }

    @Override
    protected void findWidgets() {
        tvTitle = findView(R.id.tvTitle);
        webView = findView(R.id.webView);
        customScrollView = findView(R.id.customScrollView);
    }

    @Override
    protected void initComponent() {
        id = getIntent().getIntExtra("id", 0);
        projectId = getIntent().getStringExtra("projectId");
        userId = SessionUtils.getUserId();
        position = SessionUtils.getPosition();
        tvTitle.setText(getIntent().getStringExtra("title"));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //文章阅读 30 秒
                handler.removeCallbacks(reading);
                handler.postDelayed(reading, 30 * 1000);
            }
        });
        webView.loadUrl(CommonUtils.serverUrl("https://www.dangjian.example/android/detail/"
                + getIntent().getStringExtra("type") + "/" + id));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customScrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void onScrollToStart() {
    }

    @Override
    public void onScrollToEnd() {
        addIntegral();
    }

    /**
     * 积分判断
     */
    private void addIntegral() {
        // All four conditions must hold: a project id, nothing awarded yet, and non-empty user id
        // and position from the session. Otherwise the call does nothing.
        if (projectId != null && pointsAdded == 0 && !userId.isEmpty() && !position.isEmpty()) {
            // Set before the request so the timer and a scroll to the end cannot both send one; it
            // stays 1 when there is no network or the request throws.
            pointsAdded = 1;
            try {
                if (isNetworkConnected()) {
                    // Integer.parseInt throws on a non-numeric user id; the catch only prints the
                    // trace.
                    ProxyUtils.getHttpProxy().score(this, Integer.parseInt(userId), "阅读文章");
                } else {
                    showErrorMessage("网络无法连接");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void score(ScoreBean bean) {
        // Example: a score of 8 leads to save. A score of 10 or more, or a non-zero code, sends
        // nothing and leaves pointsAdded at 1.
        if (bean.getCode() == 0 && bean.getScore() < 10) {
            try {
                ProxyUtils.getHttpProxy().save(this, SessionUtils.getName(), Integer.parseInt(userId), SessionUtils.getDeptname(),
                        bean.getType(), SessionUtils.getSystem(), SessionUtils.getDeptId(), projectId + "-" + id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void save(SuccessBean bean) {
        pointsAdded = bean.getCode() == 0 ? 1 : 0;
    }

    @Override
    protected void onDestroy() {
        // Removing the pending timer stops it from calling addIntegral after the activity is gone.
        handler.removeCallbacks(reading);
        super.onDestroy();
    }
}
