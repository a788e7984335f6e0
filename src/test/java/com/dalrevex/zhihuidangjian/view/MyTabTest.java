package com.dalrevex.zhihuidangjian.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dalrevex.stubserver.StubServer;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.TestServer;
import com.dalrevex.zhihuidangjian.view.ui.activity.LoginActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.SettingActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JOBS 22–23: the 我的 tab and its settings. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // a click left undebounced by an earlier test would swallow this test's clicks
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    @Test
    public void logoutAfterConfirmingClearsTheSession() {
        TestServer.session("102", "刘娜", "2001", "昌宁镇机关党支部", "普通管理员");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.btnLogOut));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvCancel).performClick();
        assertEquals("102", SessionUtils.getUserId());

        click(setting.findViewById(R.id.btnLogOut));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals("", SessionUtils.getUserId());
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }
}
