/*
 * Walks the app screen by screen under Robolectric. It builds the launcher activity, lets the
 * looper and the network threads run, prints the visible texts, and then follows whichever
 * activity that screen started next. A guide screen gets its single tap: the pager jumps to its
 * last page and the visible go button is clicked. The walk ends when a screen starts nothing or
 * after five screens.
 */
package com.dalrevex.zhihuidangjian;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrevex.zhihuidangjian.view.ui.activity.SpalashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: the launcher screen SpalashActivity against the server named
 * by -Ddangjian.server, then each screen it opens, printing what every screen shows. A new user's
 * one tap, the guide's go button, is made for them. Not a test: run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        System.out.println("server: " + System.getProperty("dangjian.server", "(as the code names it)"));
        Activity activity = Robolectric.buildActivity(SpalashActivity.class).setup().get();
        // At most five screens are visited. A screen that starts no activity sets activity to
        // null, which ends the loop early.
        for (int screens = 0; activity != null && screens < 5; screens++) {
            settle();
            print(activity);
            View go = activity.findViewById(R.id.btn_guide);
            if (go != null && activity.findViewById(R.id.viewPager) != null) {
                System.out.println("tap: go button on the last guide page");
                ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2, false);
                ShadowLooper.idleMainLooper();
                // findViewById could return a hidden copy of the button from another guide page,
                // so the first visible one is clicked instead; if none is visible, the call on
                // null throws.
                findVisible(activity.getWindow().getDecorView(), R.id.btn_guide).performClick();
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The next screen is built from the started intent itself, so its extras reach that
            // screen.
            activity = next == null ? null : (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
        }
    }

    /** Lets the screen's timers run and the server's answers (real threads) arrive. */
    private static void settle() {
        // Thirty rounds, each of 100 ms of looper time plus 100 ms of real sleep, give background
        // answers about three seconds to arrive.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Only an explicit intent carries a component; its class name is loaded so Robolectric
            // can build that activity.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View findVisible(View view, int id) {
        // Visibility is checked only on the matching view, so the search still descends into
        // hidden groups. collect, by contrast, skips whole hidden subtrees.
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findVisible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println(texts.length() == 0 ? "   (pictures only)" : texts.toString());
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
