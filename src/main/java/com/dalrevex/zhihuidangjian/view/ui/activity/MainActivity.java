/*
 * Hosts five pages in one container and switches between them by hiding the shown fragment and
 * then showing or adding the chosen one, while marking the matching tab view selected. TAB_IDS,
 * tabs and fragments are parallel arrays: index i ties together a tab id, its view and its page,
 * and current holds the index on screen. An intent with exit=true finishes the activity, whether
 * it starts it or reaches it later. The back key goes first to LearnTeachFrt's static instance,
 * then needs a second press within two seconds to finish.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalrevex.utils.ToastUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.ui.fragment.LearnTeachFrt;
import com.dalrevex.zhihuidangjian.view.ui.fragment.MyFrt;
import com.dalrevex.zhihuidangjian.view.ui.fragment.PartyHomeFrt;
import com.dalrevex.zhihuidangjian.view.ui.fragment.PartyMapFrt;
import com.dalrevex.zhihuidangjian.view.ui.fragment.PartyNewsFrt;

/**
 * 主界面：底部五个标签，首页、学习、活动、地图、我的
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * This order must match the fragments array in initComponent.
     */
    private static final int[] TAB_IDS = {R.id.tabHome, R.id.tabLearn, R.id.tabNews, R.id.tabMap, R.id.tabMy};
    private final TextView[] tabs = new TextView[TAB_IDS.length];
    private Fragment[] fragments;
    /**
     * -1 means no page is shown yet, so the first showTab hides nothing.
     */
    private int current = -1;
    /**
     * It starts at 0, so the first back press only shows the hint.
     */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before the layout is inflated, so an exit request finishes the activity without
        // building any views.
        if (isExit(getIntent())) {
            return;
        }
        onCreateView(R.layout.activity_main);
    }

    @Override
    protected void findWidgets() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            tabs[i] = findView(TAB_IDS[i]);
        }
    }

    @Override
    protected void initComponent() {
        // Each page is created once. showTab adds it on first selection and afterwards only hides
        // or shows it, so it keeps its state.
        fragments = new Fragment[]{new PartyHomeFrt(), new LearnTeachFrt(), new PartyNewsFrt(), new PartyMapFrt(), new MyFrt()};
        showTab(0);
    }

    @Override
    protected void initListener() {
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    /**
     * 显示第 index 个标签的页面
     */
    public void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // For example, the first showTab(2) adds page 2, and a later showTab(2) from another tab
        // only shows it again.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.content, fragments[index]);
        }
        // The commit runs at once, so isAdded is already true on the next switch, and it is
        // allowed after state has been saved.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        current = index;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The result is ignored, since the activity keeps running unless exit is set.
        isExit(intent);
    }

    /**
     * 带 exit=true 打开时关闭程序
     */
    private boolean isExit(Intent intent) {
        if (intent != null && intent.getBooleanExtra("exit", false)) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When LearnTeachFrt's exit returns 1, it has consumed the back press itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && LearnTeachFrt.learnTeachFrt != null
                && LearnTeachFrt.learnTeachFrt.exit(keyCode, event) == 1) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Take mExitTime at 0 and a press at 10000 ms: the hint shows and mExitTime becomes
            // 10000. A press at 11500 (a 1500 ms gap) finishes, while one at 12500 shows the hint
            // again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.custom("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
