package com.dalrevex.zhihuidangjian;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dalrevex.stubserver.StubServer;
import com.dalrevex.utils.PreferUtils;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: a fresh stub server per test, pointed at through the app's setting, and waiting
 * for asynchronous answers while the main looper runs.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    /**
     * Starts a new stub server on a free port and points the app at it. Also clears ButterKnife's
     * click debounce, which a click at the end of an earlier test leaves set.
     */
    public static StubServer start() {
        stop();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        try {
            server = StubServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(CommonUtils.SERVER_PROPERTY, server.url());
        return server;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds, or fails after a minute. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Turns the device's network off or back on, as NetUtil sees it. */
    public static void network(boolean connected) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Stores a signed-in session as LoginActivity does for the given seed member. */
    public static void session(String userId, String name, String deptId, String deptName, String position) {
        PreferUtils.openFile(RuntimeEnvironment.getApplication());
        SessionUtils.putUserId(userId);
        SessionUtils.putName(name);
        SessionUtils.putDeptId(deptId);
        SessionUtils.putDeptname(deptName);
        SessionUtils.putPosition(position);
    }
}
