/*
 * Robolectric tests walk PartyMapActivity's county map page down through townships, organisation
 * categories, branch columns, content lists and content pages, against a stub server. setUp starts
 * the server and builds a fresh map screen per test, so its first loads reach the stub. Moving
 * between screens goes through start and open, which take the next recorded start of a screen,
 * check its target class and build that activity from the intent. Lists are read through rows,
 * which asks each adapter for its row views, and the tests insert store rows or override a route
 * to force paging, empty pages and refusals.
 */
package com.dalrevex.zhihuidangjian.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dalrevex.stubserver.Store;
import com.dalrevex.stubserver.StubServer;
import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.TestServer;
import com.dalrevex.zhihuidangjian.view.ui.activity.ChengShiActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.LeadingbodyActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.PartyBranchActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.PartyMapActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.PartyMapsActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.StatisticActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.TownshipDetailsActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.WebPartyActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JOB 21: the county map page, townships, organisation categories, columns, contents, pages. */
@RunWith(RobolectricTestRunner.class)
public class PartyMapTest {
    private StubServer server;
    /**
     * Built after the server starts so the category grid it loads on setup is answered by the
     * stub.
     */
    private PartyMapActivity map;

    @Before
    public void setUp() {
        server = TestServer.start();
        map = Robolectric.buildActivity(PartyMapActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Consumes the next recorded start of from, so calls must follow the click that caused it;
     * returns the controller so the caller can later pause and resume that screen.
     */
    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        return start(from, type).get();
    }

    /** Coming back to a paged list after load-more starts it again from the first page. */
    private static void assertResumeReloadsTheFirstPage(ActivityController<?> screen, XListView list) {
        // After load-more the list holds 12 rows; waiting until the count leaves 12 waits for the
        // reload, which must then hold exactly the first page of 10.
        screen.pause().resume();
        TestServer.waitFor(() -> rows(list).size() != 12);
        assertEquals(10, rows(list).size());
    }

    /** The row views of a list or grid, as its adapter makes them. */
    private static List<View> rows(AbsListView list) {
        // XListView wraps its adapter with header and footer rows, so these are skipped at both
        // ends; e.g. an adapter count of 12 with one header and one footer gives indices 1 to 10,
        // 10 rows. Other lists, such as grids, count every item.
        ListAdapter adapter = list.getAdapter();
        int headers = list instanceof XListView ? ((XListView) list).getHeaderViewsCount() : 0;
        List<View> rows = new ArrayList<>();
        for (int i = headers; i < adapter.getCount() - (list instanceof XListView ? ((XListView) list).getFooterViewsCount() : 0); i++) {
            // A null convertView makes the adapter build a fresh view per row, so the returned
            // views reflect the current data.
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    private static View row(AbsListView list, String text) {
        for (View row : rows(list)) {
            // Rows name themselves in tvName if present, else in tvTitle, so this works for
            // organisation rows and column cells alike.
            TextView name = row.findViewById(row.findViewById(R.id.tvName) != null ? R.id.tvName : R.id.tvTitle);
            if (name.getText().toString().equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String title(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String fetch(String url) throws Exception {
        // Reads the whole response body as UTF-8, used to check the page the stub serves at a
        // content URL.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void townshipLinkOpensItsOrganisationsAndABranchsColumns() {
        WebView page = map.findViewById(R.id.webView);
        // The map is the bundled asset page; its township links call back into the app.
        assertEquals("file:///android_asset/index.html", shadowOf(page).getLastLoadedUrl());
        AbsListView grid = map.findViewById(R.id.gridview);
        // Three category cells are loaded for the map page.
        TestServer.waitFor(() -> grid.getAdapter().getCount() == 3);

        ((PartyMapActivity) shadowOf(page).getJavascriptInterface("android")).startFunction("昌宁镇");
        // The page's "android" JavaScript interface is the activity itself; calling startFunction
        // with a township name stands in for a tap on the map, and idling lets the resulting start
        // be recorded.
        ShadowLooper.idleMainLooper();
        TownshipDetailsActivity township = open(map, TownshipDetailsActivity.class);
        assertEquals("昌宁镇", title(township, R.id.tvTitle));
        XListView organisations = township.findViewById(R.id.mListView);
        // The township lists 4 organisations.
        TestServer.waitFor(() -> rows(organisations).size() == 4);

        row(organisations, "昌宁镇机关党支部").findViewById(R.id.llMessage).performClick();
        PartyBranchActivity branch = open(township, PartyBranchActivity.class);
        assertEquals("昌宁镇机关党支部", title(branch, R.id.id_tv_title));
        PullToRefreshGridView pull = branch.findViewById(R.id.gridview);
        // The pull-to-refresh wrapper holds the actual grid, which owns the adapter.
        AbsListView columns = pull.getRefreshableView();
        TestServer.waitFor(() -> columns.getAdapter().getCount() == 3);
        // with twelve columns, a pull-up adds the last two to the first ten
        for (int i = 0; i < 9; i++) {
            // Nine more columns for this branch's deptId on top of the 3 seeded make 12; ids run
            // 90 to 98 and titles 栏目0 to 栏目8.
            JsonObject column = new JsonObject();
            column.addProperty("id", "9" + i);
            column.addProperty("deptId", branch.getIntent().getStringExtra("deptId"));
            column.addProperty("type", 1);
            column.addProperty("title", "栏目" + i);
            server.store.insert("partyColumns", column);
        }
        // A pull-down reloads the first page, 10 of 12; a pull-up then appends the remaining 2 for
        // 12.
        pull.performPullDownToRefresh();
        TestServer.waitFor(() -> !pull.isRefreshing());
        assertEquals(10, columns.getAdapter().getCount());
        pull.performPullUpToRefresh();
        TestServer.waitFor(() -> !pull.isRefreshing());
        assertEquals(12, columns.getAdapter().getCount());
        // a refusal ends the pull too
        server.route("android/partList", request -> Store.result(1, "稍后再试"));
        pull.performPullUpToRefresh();
        TestServer.waitFor(() -> !pull.isRefreshing());
        assertEquals(12, columns.getAdapter().getCount());
        // The 三会一课 column opens its content list with column id 22.
        row(columns, "三会一课").findViewById(R.id.imgHead).performClick();
        Intent list = shadowOf(branch).getNextStartedActivity();
        assertEquals(PartyMapsActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("22", list.getStringExtra("id"));

        township.findViewById(R.id.tvStatistic).performClick();
        // Peeked rather than taken, so open can still consume this intent and build the statistics
        // screen; the township name travels as type.
        Intent statistic = shadowOf(township).peekNextStartedActivity();
        assertEquals("昌宁镇", statistic.getStringExtra("type"));
        open(township, StatisticActivity.class);
    }

    @Test
    public void everyTownshipOnTheMapPageOpensWithItsDeptId() throws Exception {
        String html;
        // Reads the bundled map page and finds each startFunction('name') call in it, so every
        // township on the page is exercised, not a chosen few.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("index.html")) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher link = Pattern.compile("window\\.android\\.startFunction\\('([^']+)'\\)").matcher(html);
        int links = 0;
        while (link.find()) {
            links++;
            map.startFunction(link.group(1));
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(map).getNextStartedActivity();
            assertEquals(link.group(1), next.getStringExtra("title"));
            String deptId = next.getStringExtra("deptId");
            // Each township must open with a deptId whose department has parent 52; the township
            // name is the assertion message, naming the failing link.
            assertEquals(link.group(1), "52", server.store.dept(deptId).get("parentId").getAsString());
        }
        // The map page must hold exactly 10 township links.
        assertEquals(10, links);
    }

    @Test
    public void categoryOpensOrganisationsColumnsContentsAndPage() throws Exception {
        // Lets setup's posted work finish before the category tap.
        ShadowLooper.idleMainLooper();
        map.findViewById(R.id.tvXiangZhen).performClick();
        ShadowLooper.idleMainLooper();
        // The controller is kept so the category screen can be resumed after leaving it.
        ActivityController<ChengShiActivity> categoryScreen = start(map, ChengShiActivity.class);
        ChengShiActivity category = categoryScreen.get();
        assertEquals("乡镇", title(category, R.id.id_tv_title));
        XListView organisations = category.findViewById(R.id.mListView);
        // The first page holds 10 organisations, and load-more brings the rest, 12 in all.
        TestServer.waitFor(() -> rows(organisations).size() == 10);
        organisations.startLoadMore();
        TestServer.waitFor(() -> rows(organisations).size() == 12);

        row(organisations, "昌宁镇机关党支部").findViewById(R.id.llMessage).performClick();
        LeadingbodyActivity body = open(category, LeadingbodyActivity.class);
        // Going back to the category list after load-more reloads it from page one.
        assertResumeReloadsTheFirstPage(categoryScreen, organisations);
        AbsListView columns = body.findViewById(R.id.gridview);
        TestServer.waitFor(() -> columns.getAdapter().getCount() == 3);
        // 支部简介 opens a web page screen rather than a content list.
        row(columns, "支部简介").findViewById(R.id.imgHead).performClick();
        assertEquals(WebPartyActivity.class.getName(), shadowOf(body).getNextStartedActivity().getComponent().getClassName());
        for (int i = 1; i <= 10; i++) { // older contents, so that the column has 12 over two pages
            JsonObject content = new JsonObject();
            // Ten contents in column 22 with dates older than the seeded ones; with the seeded
            // items they make 12 over two pages, e.g. i = 1 gives id 901 and title 往期党课1.
            content.addProperty("id", String.valueOf(900 + i));
            content.addProperty("columnId", "22");
            content.addProperty("title", "往期党课" + i);
            content.addProperty("createTime", "2025-10-" + (10 + i) + " 09:00:00");
            server.store.insert("partyContents", content);
        }
        row(columns, "三会一课").findViewById(R.id.imgHead).performClick();
        ActivityController<PartyMapsActivity> contentsScreen = start(body, PartyMapsActivity.class);
        PartyMapsActivity contents = contentsScreen.get();
        assertEquals("三会一课", title(contents, R.id.id_tv_title));
        XListView list = contents.findViewById(R.id.mListView);
        TestServer.waitFor(() -> rows(list).size() == 10);
        list.startLoadMore();
        // Stops waiting if the list is hidden too, so the visibility assertion reports a failure
        // instead of the wait hanging.
        TestServer.waitFor(() -> rows(list).size() == 12 || list.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Newest first: the oldest inserted content 往期党课1 is last at index 11, while the seeded
        // December lesson is first, and times show only the date.
        assertEquals("往期党课1", ((TextView) rows(list).get(11).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("十二月党课：学习党章", ((TextView) rows(list).get(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2026-11-25", ((TextView) rows(list).get(1).findViewById(R.id.tvTime)).getText().toString());

        rows(list).get(0).findViewById(R.id.llMessage).performClick();
        WebPartyActivity detail = open(contents, WebPartyActivity.class);
        assertResumeReloadsTheFirstPage(contentsScreen, list);
        assertEquals("十二月党课：学习党章", title(detail, R.id.tvTitle));
        String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        // The detail screen loads the stub's content page for id 104, and that page holds the
        // lesson's text.
        assertEquals(server.url() + "android/partyContentDetails?id=104", url);
        assertTrue(fetch(url).contains("支部书记以学习党章为题讲授党课。"));
    }

    @Test
    public void organisationsWithoutColumnsOrContentsShowTheNoDataImage() {
        // Department 3001 has no columns, so the branch screen shows the no-data image and hides
        // the grid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeadingbodyActivity.class);
        intent.putExtra("deptId", "3001");
        intent.putExtra("title", "城北街道党工委");
        LeadingbodyActivity body = Robolectric.buildActivity(LeadingbodyActivity.class, intent).setup().get();
        TestServer.waitFor(() -> body.findViewById(R.id.imgNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, body.findViewById(R.id.gridview).getVisibility());

        // Column 13 has no contents, so the content list is hidden behind the same no-data image.
        intent = new Intent(RuntimeEnvironment.getApplication(), PartyMapsActivity.class);
        intent.putExtra("id", "13");
        intent.putExtra("title", "组织架构");
        PartyMapsActivity contents = Robolectric.buildActivity(PartyMapsActivity.class, intent).setup().get();
        TestServer.waitFor(() -> contents.findViewById(R.id.imgNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, contents.findViewById(R.id.mListView).getVisibility());
    }
}
