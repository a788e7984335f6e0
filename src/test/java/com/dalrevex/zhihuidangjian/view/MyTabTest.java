/*
 * Robolectric tests drive the 我的 tab of MainActivity and the SettingActivity it leads to, against
 * a stub server started before each test and stopped after it. Each test first sets a session,
 * either by a real login or directly through TestServer.session, then opens the tab with openMy,
 * taps views through click, and checks shown text, drawables, toasts and started activities. The
 * server's store serves as both the seed data and the record of what the app's requests wrote, so
 * tests insert rows to change later answers and query rows to check side effects. Activity starts
 * are only recorded by Robolectric, so started and the SettingActivity tests take the recorded
 * intent and check or build the target themselves.
 */
package com.dalrevex.zhihuidangjian.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.stubserver.Store;
import com.dalrevex.stubserver.StubServer;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.TestServer;
import com.dalrevex.zhihuidangjian.view.ui.activity.AboutActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.FlowPartyActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.ForgetPwdActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.IntegralActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.LeadingbodyActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.LoginActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.MainActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.NotificationActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.QuestionnaireActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.SettingActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.UserInfoActivity;
import com.dalrevex.zhihuidangjian.view.ui.fragment.MyFrt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JOBS 22–23: the 我的 tab and its settings. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * Stub server from TestServer.start; tests read and write its store to seed answers and to
     * check what the app's requests saved.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Paired with TestServer.stop in tearDown, so every test gets its own started server.
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Idling the main looper first lets work that setup or an earlier step posted run before the
     * click lands, so the view is in its loaded state when tapped.
     */
    private static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /** The 我的 page of a new main screen, after a tap on its tab. */
    private static View openMy() {
        // setup() takes the activity through create, start and resume; the tab tap then makes the
        // fragment manager hold a MyFrt, whose root view is returned, and an AssertionError ends
        // the test if no such page appears.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tabMy));
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MyFrt) {
                return page.getView();
            }
        }
        throw new AssertionError("no 我的 page");
    }

    /**
     * The id must name a TextView, or the cast fails; it is also used on a dialog's decor view to
     * read dialog text.
     */
    private static String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric records which resource a drawable was created from, so icons are compared by
     * R.mipmap id rather than by pixels.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * The page's context is the MainActivity that openMy built. peekNextStartedActivity waits
     * without consuming, then getNextStartedActivity consumes the intent, so successive calls
     * return successive starts in click order.
     */
    private static Intent started(View page) {
        Activity main = (Activity) page.getContext();
        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void profileFromALoginAndDailySignIn() {
        // A real login as this seeded user, so the profile fields below come from the server's
        // data for user 102.
        assertTrue(MyInfoTest.login("liuna", "654321"));
        View my = openMy();
        assertEquals("刘娜", shown(my, R.id.tvName));
        assertEquals("昌宁镇机关党支部", shown(my, R.id.tvDeptname));
        assertEquals("正式党员", shown(my, R.id.tvPersonType));
        assertEquals("第1名", shown(my, R.id.tvRanking));
        assertEquals("不忘初心", shown(my, R.id.tvSignature));
        // The role icon and the ranking icon are checked by their source resource: admin role and
        // first place.
        assertEquals(R.mipmap.icon_role_admin, resId(((ImageView) my.findViewById(R.id.imgType)).getDrawable()));
        assertEquals(R.mipmap.icon_first, resId(((ImageView) my.findViewById(R.id.imgRanking)).getDrawable()));

        Button signIn = my.findViewById(R.id.btnSignIn);
        // The text is read only after the button turns clickable, once the sign-in state has
        // arrived.
        TestServer.waitFor(signIn::isClickable);
        assertEquals("签到", signIn.getText().toString());
        // One tap should change the label, disable the button and write exactly one points row.
        click(signIn);
        TestServer.waitFor(() -> "已签到".equals(signIn.getText().toString()));
        assertFalse(signIn.isClickable());
        // Counts point rows for user 102 named 登陆签到 whose time starts with today's date; exactly 1
        // means the tap recorded a single sign-in.
        assertEquals(1, server.store.points(r -> "102".equals(Store.text(r, "userId"))
                && "登陆签到".equals(Store.text(r, "name")) && Store.text(r, "time").startsWith(Store.today())));

        // A fresh main screen must get the signed-in state back from the server, so the button
        // again reads 已签到 and stays unclickable.
        Button next = openMy().findViewById(R.id.btnSignIn);
        TestServer.waitFor(() -> "已签到".equals(next.getText().toString()));
        assertFalse(next.isClickable());
    }

    @Test
    public void signatureIsCutAtTwelveAndSent() {
        // Session set directly without a login; this user starts with no signature shown beyond
        // what the session holds.
        TestServer.session("101", "张伟", "2001", "昌宁镇机关党支部", "普通用户");
        View my = openMy();
        click(my.findViewById(R.id.tvSignature));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.tvPhone);
        // Twelve characters leave 0 of the allowance, so the limit is 12; typing a thirteenth is
        // cut back to the first twelve.
        input.setText("学习党章党规做合格党员好");
        assertEquals("还可以输入0个字", shown(dialog.getWindow().getDecorView(), R.id.tvNum));
        input.setText("学习党章党规做合格党员好人");
        assertEquals("学习党章党规做合格党员好", input.getText().toString());
        // Label and session update at once, so they are asserted directly, while the server save
        // is asynchronous and is polled for.
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals("学习党章党规做合格党员好", shown(my, R.id.tvSignature));
        assertEquals("学习党章党规做合格党员好", SessionUtils.getSignature());
        TestServer.waitFor(() -> "学习党章党规做合格党员好".equals(Store.text(server.store.member("101"), "signature")));
    }

    @Test
    public void unreadBadgeThenQuestionnaireIcon() {
        TestServer.session("102", "刘娜", "2001", "昌宁镇机关党支部", "普通管理员");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.tabMy));
        TextView badge = controller.get().findViewById(R.id.tvMessageImg);
        TextView question = controller.get().findViewById(R.id.tvQuestion);
        // seed: 12 messages to the county or branch 2001, two read; questionnaire 1 not answered
        TestServer.waitFor(() -> resId(question.getCompoundDrawables()[1]) == R.mipmap.question1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // 12 messages minus the 2 already read leaves 10 shown on the badge.
        assertEquals("10", badge.getText().toString());

        // Marks every stored message read by user 102 and answers questionnaire 1, so the next
        // load should find nothing unread or unanswered.
        for (JsonElement message : server.store.table("messages")) {
            JsonObject read = new JsonObject();
            read.addProperty("messageId", Store.text(message.getAsJsonObject(), "id"));
            read.addProperty("userId", "102");
            server.store.insert("messageReads", read);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("subjectId", "1");
        answer.addProperty("userId", "102");
        server.store.insert("answers", answer);
        // Pausing and resuming the same screen makes it load again; afterwards the icon is the
        // plain question image and the badge is INVISIBLE rather than GONE.
        controller.pause().resume();
        TestServer.waitFor(() -> resId(question.getCompoundDrawables()[1]) == R.mipmap.question);
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    @Test
    public void branchEntryOpensTransferForAFlowMemberElseTheOwnBranch() {
        TestServer.session("102", "刘娜", "2001", "昌宁镇机关党支部", "普通管理员");
        View flow = openMy();
        click(flow.findViewById(R.id.tvBranch));
        assertEquals(FlowPartyActivity.class.getName(), started(flow).getComponent().getClassName());

        // For user 101 it starts LeadingbodyActivity carrying the session's department id and name
        // as deptId and title.
        TestServer.session("101", "张伟", "2001", "昌宁镇机关党支部", "普通用户");
        View own = openMy();
        click(own.findViewById(R.id.tvBranch));
        Intent branch = started(own);
        assertEquals(LeadingbodyActivity.class.getName(), branch.getComponent().getClassName());
        assertEquals("2001", branch.getStringExtra("deptId"));
        assertEquals("昌宁镇机关党支部", branch.getStringExtra("title"));
    }

    @Test
    public void linksOpenTheirScreens() {
        TestServer.session("102", "刘娜", "2001", "昌宁镇机关党支部", "普通管理员");
        View my = openMy();
        // Parallel arrays: tapping links[i] must start screens[i]; started consumes each start, so
        // each check sees only its own click's intent.
        int[] links = {R.id.llUserInfo, R.id.tvUpPwd, R.id.tvIntegralDetails, R.id.tvMessage, R.id.tvQuestion};
        Class<?>[] screens = {UserInfoActivity.class, ForgetPwdActivity.class, IntegralActivity.class,
                NotificationActivity.class, QuestionnaireActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(my.findViewById(links[i]));
            assertEquals(screens[i].getName(), started(my).getComponent().getClassName());
        }
    }

    @Test
    public void versionCheckThenDownloadAndAbout() {
        TestServer.session("102", "刘娜", "2001", "昌宁镇机关党支部", "普通管理员");
        // Built directly; the settings screen needs no intent extras for the version check.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // seed: the newest version is 30, the app's own
        click(setting.findViewById(R.id.llNewsEdition));
        // The seeded newest version equals the app's, so the check only shows the up-to-date
        // toast.
        TestServer.waitFor(() -> "当前已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject newer = new JsonObject();
        newer.addProperty("newVersion", 31);
        newer.addProperty("downUrl", "https://www.dangjian.example/download/zhihuidangjian-31.apk");
        newer.addProperty("forceUpdate", 0);
        newer.addProperty("updateDesc", "新增我的页面-修复签到");
        // A row with newVersion 31 is newer than the app, so the next check shows the upgrade
        // dialog instead of the toast.
        server.store.insert("appVersions", newer);
        click(setting.findViewById(R.id.llNewsEdition));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvInfo) != null);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        // The description 新增我的页面-修复签到 is split at '-' into numbered lines: 1.新增我的页面 and 2.修复签到.
        assertEquals("1.新增我的页面\n2.修复签到", shown(upgrade.getWindow().getDecorView(), R.id.tvInfo));
        upgrade.findViewById(R.id.btnUpdata).performClick();
        assertEquals("正在下载最新版本，请稍后。。。", ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) setting.getSystemService(Context.DOWNLOAD_SERVICE);
        // ShadowDownloadManager keeps the id of the latest enqueued request in a static counter,
        // read by reflection to fetch that request.
        long last = ReflectionHelpers.getStaticField(ShadowDownloadManager.class, "queueCounter");
        DownloadManager.Request request = shadowOf(downloads).getRequest(last);
        // The enqueued URI is the stub server's base URL plus the download path, not the host
        // given in downUrl.
        assertEquals(server.url() + "download/zhihuidangjian-31.apk", shadowOf(request).getUri().toString());

        click(setting.findViewById(R.id.tvAbout));
        assertEquals(AboutActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheSessionAndTheTabAsksForLogin() {
        TestServer.session("102", "刘娜", "2001", "昌宁镇机关党支部", "普通管理员");
        SessionUtils.putSignature("不忘初心");
        SessionUtils.putPassWord("stored-password");
        View my = openMy();
        click(my.findViewById(R.id.tvSetting));
        Intent settings = started(my);
        // Robolectric does not launch the recorded start, so the settings screen is built from the
        // captured intent.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        click(setting.findViewById(R.id.btnLogOut));
        // Cancelling the logout dialog leaves the session as it was, with user id 102 still
        // stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertEquals("102", SessionUtils.getUserId());

        click(setting.findViewById(R.id.btnLogOut));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // Confirming empties user id, signature and password, starts LoginActivity and finishes
        // the settings screen.
        assertEquals("", SessionUtils.getUserId());
        assertEquals("", SessionUtils.getSignature());
        assertEquals("", SessionUtils.getPassWord());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());

        // With no user in the session, tapping the tab shows the login toast, starts LoginActivity
        // and finishes the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tabMy));
        assertEquals("还没有登录，请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
