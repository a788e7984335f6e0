/*
 * Screen that only inflates activity_notification_details through onCreateView; its findWidgets
 * and initComponent hooks are empty, so it loads no data and sets no listeners.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.os.Bundle;

import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

public class NotificationDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_notification_details);
    }

    @Override
    protected void findWidgets() {

    }

    @Override
    protected void initComponent() {

    }
}
