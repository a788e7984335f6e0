/*
 * Runs the app's start flow under Robolectric, with TestServer started before and stopped after
 * each test. On a first start the guide pager hands over to the welcome screen, which opens the
 * main screen after a delay; on a later start the splash screen goes straight to welcome. On the
 * main screen the tests check tab selection, the two-press back exit and the exit extra. Each
 * activity is built by Robolectric, and the intent it starts is read back from its shadow's queue
 * of started activities.
 */
package com.dalrevex.zhihuidangjian.view;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.TestServer;
import com.dalrevex.zhihuidangjian.view.ui.activity.MainActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.SpalashActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JOBS 1–2: guide pages on the first start, welcome screen, main screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The 首页 tab loads its lists as the main screen opens. */
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void firstStartShowsGuideThenWelcomeThenMain() {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out before they are looked up.
        SpalashActivity splash = Robolectric.buildActivity(SpalashActivity.class).setup().get();
        ViewPager pager = splash.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());

        // The jump is made without smooth scrolling, and the looper is then idled so that the
        // pager can build and lay out the page at index 2.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        View go = null;
        // The pager's children are the pages it currently keeps, and they are not ordered by
        // position, so the test takes whichever child's guide button is visible.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.btn_guide);
            if (button.getVisibility() == View.VISIBLE) {
                go = button;
            }
        }
        go.performClick();
        // getNextStartedActivity takes the intent off the queue, so a second call returns the next
        // intent or null.
        Intent welcome = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        WelcomeActivity welcomeActivity = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        // No intent is queued yet, because the welcome screen starts the main screen only after a
        // delay.
        assertEquals(null, shadowOf(welcomeActivity).getNextStartedActivity());
        // This moves the main looper's clock forward by 2 seconds and runs the delayed tasks that
        // fall due in that time.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent main = shadowOf(welcomeActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void laterStartSkipsTheGuide() {
        // Robolectric gives each test a new application, so this first build is the first start
        // and the build on the next line is a later start.
        Robolectric.buildActivity(SpalashActivity.class).setup();
        SpalashActivity second = Robolectric.buildActivity(SpalashActivity.class).setup().get();
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void tabsSwitchAndSecondBackQuits() {
        // the 我的 tab sends a member without a session to the login screen
        TestServer.session("102", "刘娜", "2001", "昌宁镇机关党支部", "普通管理员");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.findViewById(R.id.tabHome).isSelected());
        main.findViewById(R.id.tabMy).performClick();
        assertTrue(main.findViewById(R.id.tabMy).isSelected());
        assertFalse(main.findViewById(R.id.tabHome).isSelected());

        // The key press is sent straight to onKeyDown, without going through the view hierarchy.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The looper is not idled between the two presses, so the clock does not move and the
        // second press counts as coming right after the first.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitExtraClosesTheMainScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // newIntent sends the intent to the activity's onNewIntent, without building a new
        // activity.
        controller.newIntent(new Intent().putExtra("exit", true));
        assertTrue(controller.get().isFinishing());
    }
}
