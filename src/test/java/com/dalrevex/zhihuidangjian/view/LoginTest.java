/*
 * Robolectric tests of the login screen against the local test server. They cover a successful
 * login that stores the session and opens the main screen, refusals that the form checks itself,
 * refusals from the server, network failures, and the agreement link. Each test gets a fresh
 * LoginActivity built after the server has started. submit fills the account and password fields,
 * sets the agreement checkbox and clicks the save button.
 */
package com.dalrevex.zhihuidangjian.view;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.utils.SessionUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.TestServer;
import com.dalrevex.zhihuidangjian.view.ui.activity.LoginActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.MainActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.WebAgreeMentActivity;
import com.dalrevex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JOBS 3–4: login against the stub server, its refusals, and the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;
    private LoginActivity login;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Built after the server has started.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private void submit(String account, String password, boolean agreed) {
        ((EditText) login.findViewById(R.id.etEmail)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(agreed);
        // Runs pending main-thread work before the click. This lets a click debounce left by an
        // earlier submit clear, so each submit in one test reaches the button.
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.tvSave).performClick();
    }

    @Test
    public void loginStoresTheSessionAndOpensTheMainScreen() {
        submit("liuna", "654321", true);
        // The login request completes off the main thread, so peek is polled without consuming the
        // started intent.
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        // Unlike peek, this takes the intent, so the checks below see the one login started.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Each session field comes from the server's answer for the account, except the user name,
        // which holds the typed account.
        assertEquals("102", SessionUtils.getUserId());
        assertEquals("刘娜", SessionUtils.getName());
        assertEquals("昌宁镇机关党支部", SessionUtils.getDeptname());
        assertEquals("普通管理员", SessionUtils.getPosition());
        assertEquals("1", SessionUtils.getRanking());
        assertEquals("不忘初心", SessionUtils.getSignature());
        assertEquals(1, SessionUtils.getIsFlowParty());
        assertEquals("liuna", SessionUtils.getUserName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusalsAreShownAndNothingIsStored() {
        // These three refusals are asserted right after the click, with no wait, so the form
        // checks them locally before anything is sent. The agreement is checked first, then an
        // empty password, then a length of 6 to 16; "123" is too short.
        submit("liuna", "654321", false);
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());

        submit("liuna", "", true);
        assertEquals("请输入您的密码", ShadowToast.getTextOfLatestToast());

        submit("liuna", "123", true);
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());

        submit("liuna", "wrong-password", true);
        // A wrong password passes the local checks and is refused by the server, so the test waits
        // for the toast.
        TestServer.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The session's user id stays empty, so nothing from the refused login was stored.
        assertEquals("", SessionUtils.getUserId());
    }

    @Test
    public void aLoginThatCannotBeSentOrFailsLeavesTheButtonForAnotherTry() {
        // With the network off the login is refused before sending, and the button stays
        // clickable.
        TestServer.network(false);
        submit("liuna", "654321", true);
        assertEquals("网络不给力，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.tvSave).isClickable());

        TestServer.network(true);
        // The login route answers null, so the request is sent but fails.
        server.route("android/login", request -> null);
        submit("liuna", "654321", true);
        // The button is disabled while a request is in flight, then clickable again after the
        // failure, together with the network toast.
        assertFalse(login.findViewById(R.id.tvSave).isClickable());
        TestServer.waitFor(() -> login.findViewById(R.id.tvSave).isClickable());
        assertEquals("网络不给力，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        login.findViewById(R.id.tvPrivacyAgreement).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(WebAgreeMentActivity.class.getName(), intent.getComponent().getClassName());

        // The started intent is used to build the agreement page, to check the title and URL it
        // carries.
        WebAgreeMentActivity page = Robolectric.buildActivity(WebAgreeMentActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(server.url() + "Server/html/Privacy_policy.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
