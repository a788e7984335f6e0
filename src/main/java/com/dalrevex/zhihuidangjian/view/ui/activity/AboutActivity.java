/*
 * Shows the static about screen: onCreate hands the layout to the base class, and the two setup
 * hooks are left empty, so nothing else is looked up or wired.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.os.Bundle;

import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

/**
 * @description： 关于
 */

public class AboutActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_about);
    }

    @Override
    protected void findWidgets() {
    }


    @Override
    protected void initComponent() {

    }

}
