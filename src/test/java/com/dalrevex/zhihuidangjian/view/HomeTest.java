/*
 * Drives MainActivity's home tab against a stub server that is started fresh for each test. The
 * tests seed or edit the server's tables, build the activity, and wait on the main looper for the
 * asynchronous answers. home() and page() locate the home fragment and its pager's child fragments
 * in the activity last built, so each test builds main before using them. checkList runs one list
 * page through its first page, load-more, a category switch and a detail screen. The upgrade tests
 * add records to appVersions, and the forced case catches the app's exit call through a
 * SecurityManager.
 */
package com.dalrevex.zhihuidangjian.view;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalrevex.stubserver.StubServer;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.TestServer;
import com.dalrevex.zhihuidangjian.model.http.WaitDialog;
import com.dalrevex.zhihuidangjian.utils.SM4Utils;
import com.dalrevex.zhihuidangjian.view.ui.activity.CalculatorActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.MainActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.OfferAdviceActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.ProblemActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.WebPartyWindowActivity;
import com.dalrevex.zhihuidangjian.view.ui.fragment.CadreWorkFrt;
import com.dalrevex.zhihuidangjian.view.ui.fragment.PartyAisleFrt;
import com.dalrevex.zhihuidangjian.view.ui.fragment.PartyGrassRootsFrt;
import com.dalrevex.zhihuidangjian.view.ui.fragment.PartyHomeFrt;
import com.dalrevex.zhihuidangjian.view.ui.fragment.PartyTalentWorkFrt;
import com.dalrevex.zhihuidangjian.view.ui.fragment.PartyTeamFrt;
import com.dalrevex.zhihuidangjian.view.ui.fragment.PartyWindowFrt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Iterator;

import static com.dalrevex.zhihuidangjian.view.MemberServiceTest.footer;
import static com.dalrevex.zhihuidangjian.view.MemberServiceTest.row;
import static com.dalrevex.zhihuidangjian.view.MemberServiceTest.rows;
import static com.dalrevex.zhihuidangjian.view.MemberServiceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** JOBS 5–12: the 首页 tab, its five lists, the quiet login, the app upgrade and member services. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private StubServer server;
    /**
     * Each test, and each call to open, replaces this with a newly built activity; the fragment
     * helpers read from whichever one was built last.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Points the app at a new, freshly seeded server, so edits one test makes to the tables do
        // not reach the next test.
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private PartyHomeFrt home() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PartyHomeFrt) {
                return (PartyHomeFrt) fragment;
            }
        }
        // Reached when the activity has no home fragment attached, for example before main has
        // been built.
        throw new AssertionError("no 首页");
    }

    private View page(Class<? extends Fragment> type) {
        // Only pages the pager has created and still holds are child fragments, so asking for one
        // that was never shown, or was dropped, fails here.
        for (Fragment fragment : home().getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private void open(int title) {
        // Builds a new activity each time; the title click moves the pager, and idling lets the
        // page switch settle before the page is looked up.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home().getView().findViewById(title).performClick();
        ShadowLooper.idleMainLooper();
    }

    private int color(int id) {
        return main.getResources().getColor(id);
    }

    /**
     * TITLES and MARKERS are parallel arrays: index i of each belongs to pager page i, which the
     * first test checks by clicking each title.
     */
    private static final int[] TITLES = {R.id.tvHotTopic, R.id.tvZhongZu, R.id.tvLinFen, R.id.tvXiangNing, R.id.tvHotNews, R.id.tvAisle};
    private static final int[] MARKERS = {R.id.imgHotTopic, R.id.imgNakagumi, R.id.imgLinFen, R.id.imgXiangNing, R.id.imgHotNews, R.id.imgAisle};

    private void assertHighlight(int page) {
        for (int i = 0; i < TITLES.length; i++) {
            View home = home().getView();
            // Only the selected page's marker is VISIBLE, and the others are INVISIBLE rather than
            // GONE. The selected title uses main_color, and every other title uses font_black1.
            assertEquals(i == page ? View.VISIBLE : View.INVISIBLE, home.findViewById(MARKERS[i]).getVisibility());
            assertEquals(color(i == page ? R.color.main_color : R.color.font_black1), ((TextView) home.findViewById(TITLES[i])).getCurrentTextColor());
        }
    }

    @Test
    public void homeTitlesSwitchPagesAndMoveTheHighlight() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = home().getView().findViewById(R.id.id_viewPager);
        assertHighlight(0);
        // The titles are clicked from the last to the first. This way every click moves the pager,
        // including the final one back to page 0; starting with page 0 would be a click that
        // changes nothing and passes trivially.
        for (int i = TITLES.length - 1; i >= 0; i--) {
            home().getView().findViewById(TITLES[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            assertHighlight(i);
        }
        // a swipe moves the highlight too
        pager.setCurrentItem(4, false);
        // Idling lets the pager's page-change callback run, so the highlight follows a swipe as
        // well as a click.
        ShadowLooper.idleMainLooper();
        assertHighlight(4);
    }

    /**
     * A list's first page of its first category, load-more to the end, a category switch, and the
     * row's detail page, which the server finds by the extras the row hands on.
     */
    private void checkList(Class<? extends Fragment> type, String first, int tab, String tabFirst, int tabRows,
                           int rowView, String title, String projectId, String listType, boolean webtitle) throws Exception {
        View page = page(type);
        XListView list = page.findViewById(R.id.mListView);
        // The first request returns a full page of 10 rows.
        TestServer.waitFor(() -> rows(list) == 10);
        assertEquals(first, text(row(list, 0), R.id.tvTitle));
        assertEquals("2026-11-28", text(row(list, 0), R.id.tvTime));
        // The footer click asks for the next page. It holds a single row, so the list reaches 11
        // and the footer reports that no more data exists.
        list.getFooterView().performClick();
        TestServer.waitFor(() -> rows(list) == 11);
        assertEquals("没有更多数据了", footer(list));

        page.findViewById(tab).performClick();
        // The condition also checks the first title, so rows still shown from the previous
        // category cannot satisfy the wait just because their count matches.
        TestServer.waitFor(() -> rows(list) == tabRows && tabFirst.equals(text(row(list, 0), R.id.tvTitle)));
        assertEquals(color(R.color.white), ((TextView) page.findViewById(tab)).getCurrentTextColor());
        // None of the callers passes tvCadreWork as the tab they click, so here it must show the
        // unselected colour.
        assertEquals(color(R.color.txt_3_102), ((TextView) page.findViewById(R.id.tvCadreWork)).getCurrentTextColor());

        // Row clicks start the detail screen through the activity, so the started intent is read
        // from main's shadow.
        row(list, 0).findViewById(rowView).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebPartyWindowActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(projectId, intent.getStringExtra("projectId"));
        assertEquals(listType, intent.getStringExtra("type"));
        // When webtitle is true, the extra is the row's title. When it is false, the extra is
        // absent and getStringExtra gives null.
        assertEquals(webtitle ? tabFirst : null, intent.getStringExtra("webtitle"));
        WebPartyWindowActivity detail = Robolectric.buildActivity(WebPartyWindowActivity.class, intent).setup().get();
        String html = MemberServiceTest.page(detail);
        // The page itself is the failure message, so a mismatch shows what the server rendered.
        assertTrue(html, html.contains("<h1>" + tabFirst + "</h1>"));
    }

    @Test
    public void partyWindowList() throws Exception {
        // The party window list is page 0, shown as soon as the activity starts, so no title click
        // is needed.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        checkList(PartyWindowFrt.class, "全县党建工作推进会召开", R.id.tvIndustry, "外县推行党建积分管理的做法", 2,
                R.id.llPioneer, "他山之石", "DJZC", "partyWindow", true);
        // 组工论坛 rows show without a picture
        View page = page(PartyWindowFrt.class);
        XListView list = page.findViewById(R.id.mListView);
        page.findViewById(R.id.tvWarning).performClick();
        TestServer.waitFor(() -> rows(list) == 1);
        View forum = row(list, 0);
        assertEquals(View.GONE, forum.findViewById(R.id.llPioneer).getVisibility());
        assertEquals("新时代基层组织建设的几点思考", text(forum, R.id.tvTitle1));
        // a category without records shows the no-data image
        for (Iterator<JsonElement> it = server.store.table("partyWindow").iterator(); it.hasNext(); ) {
            if ("下载中心".equals(it.next().getAsJsonObject().get("typeName").getAsString())) {
                it.remove();
            }
        }
        page.findViewById(R.id.tvAuditorium).performClick();
        TestServer.waitFor(() -> page.findViewById(R.id.imgNoData).getVisibility() == View.VISIBLE);
        // An empty answer hides the list completely instead of showing it with no rows.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void partyGrassRootsList() throws Exception {
        open(R.id.tvZhongZu);
        checkList(PartyGrassRootsFrt.class, "中国共产党支部工作条例要点", R.id.tvStudyData, "三会一课学习资料汇编", 1,
                R.id.llConstitution, "学习资料", "JCZZ", "partyGrassRoots", true);
    }

    @Test
    public void partyTeamList() throws Exception {
        open(R.id.tvLinFen);
        // This list's detail intent carries no webtitle extra, hence false.
        checkList(PartyTeamFrt.class, "党员组织关系转接流程", R.id.tvWarning, "最美党员事迹展播", 1,
                R.id.llConstitution, "时代先锋", "dydw", "partyTeam", false);
    }

    @Test
    public void cadreWorkList() throws Exception {
        open(R.id.tvXiangNing);
        checkList(CadreWorkFrt.class, "干部任前公示", R.id.tvAuditorium, "年度干部考核工作方案", 1,
                R.id.llConstitution, "考核评价", "GBGZ", "cadreWork", true);
    }

    @Test
    public void partyTalentWorkList() throws Exception {
        open(R.id.tvHotNews);
        checkList(PartyTalentWorkFrt.class, "人才引进实施办法", R.id.tvIndustry, "人才服务窗口开通", 1,
                R.id.llConstitution, "人才服务", "RCGZ", "partyTalentWork", true);
    }

    @Test
    public void storedAccountSignsInQuietlyAndRefreshesTheSession() throws Exception {
        // The session starts with an old name and role. The quiet sign-in must overwrite both with
        // the server's record of member 102.
        TestServer.session("102", "旧名字", "2001", "昌宁镇机关党支部", "普通用户");
        SessionUtils.putUserName("liuna");
        // The password is stored encrypted as the app keeps it; the stub must accept this login,
        // or the wait below times out.
        SessionUtils.putPassWord(SM4Utils.encryptData_ECB("654321"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The name change signals that the sign-in answer has been applied; the remaining fields
        // are then checked against the server's record.
        TestServer.waitFor(() -> "刘娜".equals(SessionUtils.getName()));
        assertEquals("普通管理员", SessionUtils.getPosition());
        assertEquals(server.store.member("102").get("mobile").getAsString(), SessionUtils.getMobile());
        assertEquals("1", SessionUtils.getRanking());
    }

    private Dialog upgradeDialog() {
        // The search covers every dialog shown so far but returns only one that is still showing
        // and has the upgrade text view, so dismissed dialogs are ignored.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tvInfo) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * updateDesc holds '-'-separated notes; the dialog numbers them on separate lines. For
     * example, three notes become "1.…\n2.…\n3.…".
     */
    private void addVersion(int version, int force) {
        JsonObject record = new JsonObject();
        record.addProperty("newVersion", version);
        record.addProperty("downUrl", "https://www.dangjian.example/download/zhihuidangjian-" + version + ".apk");
        record.addProperty("forceUpdate", force);
        record.addProperty("updateDesc", "新增积分排行-修复登录问题-优化列表");
        server.store.insert("appVersions", record);
    }

    @Test
    public void newerVersionOffersTheDownloadAndTheCurrentOneDoesNot() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the answers of appUpgrade and both list requests are in once their wait dialogs are gone
        TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof WaitDialog).count() >= 3
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof WaitDialog && d.isShowing()));
        assertNull(upgradeDialog());

        // The check runs when the activity is created, so a new activity is built after version 31
        // is added with forceUpdate 0.
        addVersion(31, 0);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> upgradeDialog() != null);
        Dialog dialog = upgradeDialog();
        assertEquals("1.新增积分排行\n2.修复登录问题\n3.优化列表", text(dialog.findViewById(R.id.tvInfo).getRootView(), R.id.tvInfo));
        dialog.findViewById(R.id.btnUpdata).performClick();
        assertEquals("正在下载最新版本，请稍后。。。", ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download request uses the stub server's base URL with the record's path, here
        // download/zhihuidangjian-31.apk, and not the host stored in the record.
        assertEquals(server.url() + "download/zhihuidangjian-31.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());

        // the page is rebuilt after a visit to a far page; its new check numbers the notes from 1 again
        home().getView().findViewById(R.id.tvAisle).performClick();
        ShadowLooper.idleMainLooper();
        home().getView().findViewById(R.id.tvHotTopic).performClick();
        TestServer.waitFor(() -> upgradeDialog() != null);
        assertEquals("1.新增积分排行\n2.修复登录问题\n3.优化列表", text(upgradeDialog().getWindow().getDecorView(), R.id.tvInfo));
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndCancelExits() {
        addVersion(32, 1);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> upgradeDialog() != null);
        Dialog dialog = upgradeDialog();
        // With forceUpdate 1 the dialog cannot be cancelled with the back key.
        assertFalse(shadowOf(dialog).isCancelable());
        SecurityManager previous = System.getSecurityManager();
        // Throwing from checkExit turns the app's exit call into an exception the test can catch.
        // The empty checkPermission allows everything else, including restoring the previous
        // manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            dialog.findViewById(R.id.tvCancel).performClick();
            // Reached only if the click returned without trying to exit.
            fail("cancel did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The old manager is restored even when the assertion fails, so later tests run under
            // the normal exit rules.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void memberServicesOpenTheirFourEntries() {
        // Member services is the last page, index 5.
        open(R.id.tvAisle);
        View aisle = page(PartyAisleFrt.class);
        aisle.findViewById(R.id.llOfferAdvice).performClick();
        // Each getNextStartedActivity call takes the oldest started intent, so clicking and
        // reading in turn pairs each entry with its screen.
        assertEquals(OfferAdviceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        aisle.findViewById(R.id.llProblem).performClick();
        assertEquals(ProblemActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        aisle.findViewById(R.id.llCalculator).performClick();
        assertEquals(CalculatorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        aisle.findViewById(R.id.llKnowledgeTest).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        // The knowledge test opens a web address with a view intent instead of a screen of the
        // app.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://zgm.12371.cn/special/zscs/", browser.getDataString());
    }
}
