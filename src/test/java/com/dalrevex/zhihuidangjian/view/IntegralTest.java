/*
 * Tests the points screens against a stub server whose points table is emptied before each test,
 * with the session set to member 102 of branch 2001. Each test inserts point records dated
 * relative to today, builds a screen, and waits until the server's sums and ranks have been shown.
 * The expected figures are traced from those records: records from other days, months or members
 * are added to prove that they are left out. The dates are computed once, when the class loads.
 */
package com.dalrevex.zhihuidangjian.view;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrevex.stubserver.StubServer;
import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.TestServer;
import com.dalrevex.zhihuidangjian.view.ui.activity.BranchMyIntegralActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.CountyIntegralActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.IntegralActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.IntegralDetailsActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.MyIntegralActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** JOBS 27–30: the points screens, with figures and ranks the server sums from its records. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest {
    /**
     * LocalDate.toString gives yyyy-MM-dd; record times add " HH:mm:ss" to it.
     */
    private static final String TODAY = LocalDate.now().toString();
    private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();
    /**
     * One month back always lands in the previous calendar month, so these records never count
     * toward this month's totals.
     */
    private static final String LAST_MONTH = LocalDate.now().minusMonths(1).toString();
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Emptying the table leaves only this test's records, so every sum comes from them alone.
        server.store.table("points").asList().clear();
        TestServer.session("102", "刘娜", "2001", "昌宁镇机关党支部", "普通管理员");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** A saved point record as PointsApi.save writes it. */
    private void record(String userId, String kind, int score, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        // The branch is copied from the member's record, so branch sums follow the member; a user
        // id the store lacks fails here.
        row.addProperty("deptId", server.store.member(userId).get("deptId").getAsString());
        row.addProperty("name", kind);
        row.addProperty("score", score);
        row.addProperty("projectId", "");
        row.addProperty("source", "");
        row.addProperty("time", time);
        server.store.insert("points", row);
    }

    static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // A list with header or footer views wraps its adapter. Unwrapping gives counts and
        // positions of data rows only.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void todayShowsBranchRankMonthAndDayAndLinksOn() {
        record("102", "登陆签到", 1, TODAY + " 08:00:00");
        record("102", "阅读文章", 2, TODAY + " 09:30:00");
        record("102", "视频学习", 4, LAST_MONTH + " 09:00:00");
        record("101", "阅读文章", 1, TODAY + " 10:00:00");
        record("104", "问卷答卷", 6, TODAY + " 10:00:00");
        record("105", "阅读文章", 1, YESTERDAY + " 10:00:00");
        IntegralActivity screen = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        TextView ranking = screen.findViewById(R.id.tvBranchRanking);
        XListView list = screen.findViewById(R.id.mListView);
        // Ranking, list and monthly figure arrive as separate answers, so the wait needs all
        // three.
        TestServer.waitFor(() -> ranking.getText().length() > 0 && rows(list).getCount() > 0
                && ((TextView) screen.findViewById(R.id.tvMyMonthIntegral)).getText().length() > 0);

        // Today branch 2001 has 102's 1+2=3 plus 101's 1, which gives 4. Member 104's 6 puts
        // another branch first, so 2001 is second in the county.
        assertEquals("所属支部今日积分:4分", text(screen.getWindow().getDecorView(), R.id.tvBranchIntegral));
        assertEquals("所属支部今日排名:全县第2名", ranking.getText().toString());
        assertEquals("我的日积分：3", text(screen.getWindow().getDecorView(), R.id.tvMyDayIntegral));
        assertEquals(TODAY, text(screen.getWindow().getDecorView(), R.id.tvTime));
        // The monthly figure, like the daily one, is 3, because last month's 4 is excluded.
        assertEquals("我的月积分：3分", text(screen.getWindow().getDecorView(), R.id.tvMyMonthIntegral));
        assertEquals(2, rows(list).getCount());
        // Only 102's two records from today are listed, newest first, so row 0 is the 09:30 read
        // worth 2.
        View newest = rows(list).getView(0, null, list);
        assertEquals("09:30:00", text(newest, R.id.tvTime));
        assertEquals("阅读文章", text(newest, R.id.tvType));
        assertEquals("+2", text(newest, R.id.tvIntegral));

        int[] links = {R.id.tvCountyIntegral, R.id.tvBranchMyIntegral, R.id.tvMyMonthIntegral};
        Class<?>[] screens = {CountyIntegralActivity.class, BranchMyIntegralActivity.class, MyIntegralActivity.class};
        for (int i = 0; i < links.length; i++) {
            // Idling between clicks lets tasks posted by the previous click run, such as a click
            // debounce that re-enables itself through the main looper.
            ShadowLooper.idleMainLooper();
            screen.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withoutPointsTheScreenSaysNone() {
        // Only member 104, outside branch 2001, has points, so the branch has no sum or rank and
        // 102's day is 0.
        record("104", "问卷答卷", 6, TODAY + " 10:00:00");
        IntegralActivity screen = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        TextView day = screen.findViewById(R.id.tvMyDayIntegral);
        TestServer.waitFor(() -> day.getText().length() > 0
                && ((TextView) screen.findViewById(R.id.tvBranchRanking)).getText().length() > 0);

        assertEquals("所属支部今日积分:暂无积分", text(screen.getWindow().getDecorView(), R.id.tvBranchIntegral));
        assertEquals("所属支部今日排名:暂无排名", text(screen.getWindow().getDecorView(), R.id.tvBranchRanking));
        assertEquals("我的日积分：0", day.getText().toString());
        // With no records the list is hidden, not shown empty.
        assertEquals(View.GONE, screen.findViewById(R.id.mListView).getVisibility());
    }

    @Test
    public void yesterdayRanksTheCountyAndTheBranch() {
        record("104", "问卷答卷", 5, YESTERDAY + " 10:00:00");
        record("101", "阅读文章", 2, YESTERDAY + " 09:00:00");
        record("101", "登陆签到", 1, YESTERDAY + " 08:00:00");
        record("102", "阅读文章", 2, YESTERDAY + " 11:00:00");
        record("105", "阅读文章", 1, YESTERDAY + " 12:00:00");
        record("103", "视频学习", 9, TODAY + " 08:00:00");
        // 103's today record and 102's record from two days ago fall outside yesterday and must
        // not count.
        record("102", "视频学习", 9, LocalDate.now().minusDays(2) + " 08:00:00");

        CountyIntegralActivity county = Robolectric.buildActivity(CountyIntegralActivity.class).setup().get();
        ListView countyList = county.findViewById(R.id.mListView);
        TestServer.waitFor(() -> countyList.getAdapter().getCount() > 0);
        View top = county.getWindow().getDecorView();
        // Yesterday's totals are 104: 5, 101: 2+1=3, 102: 2 and 105: 1, which give ranks one to
        // four.
        assertEquals("赵丽", text(top, R.id.tvFirstName));
        assertEquals("积分: 5", text(top, R.id.tvFirstIntegral));
        assertEquals("张伟", text(top, R.id.tvSecondName));
        assertEquals("积分: 3", text(top, R.id.tvSecondIntegral));
        assertEquals("刘娜", text(top, R.id.tvThirdlyName));
        // The list still holds all four members, although the top three are also shown above it.
        assertEquals(4, countyList.getAdapter().getCount());
        assertEquals(View.GONE, countyList.getAdapter().getView(2, null, countyList).findViewById(R.id.llConten).getVisibility());
        View fourth = countyList.getAdapter().getView(3, null, countyList);
        assertEquals("4", text(fourth, R.id.tvRanking));
        assertEquals("孙浩", text(fourth, R.id.tvName));
        assertEquals("光华村党支部", text(fourth, R.id.tvDeptName));
        // Fourth place is 105 with 1 point.
        assertEquals("1", text(fourth, R.id.tvIntegral));

        BranchMyIntegralActivity branch = Robolectric.buildActivity(BranchMyIntegralActivity.class).setup().get();
        ListView branchList = branch.findViewById(R.id.mListView);
        TestServer.waitFor(() -> branchList.getAdapter().getCount() > 0);
        // Branch 2001 holds 101 with 3 and 102 with 2, so it has two rows in that order.
        assertEquals(2, branchList.getAdapter().getCount());
        View first = branchList.getAdapter().getView(0, null, branchList);
        assertEquals("张伟", text(first, R.id.tvName));
        assertEquals("3", text(first, R.id.tvIntegral));
        assertEquals(R.mipmap.icon_first, shadowOf(((ImageView) first.findViewById(R.id.imgRanking)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, first.findViewById(R.id.view).getVisibility());
        View second = branchList.getAdapter().getView(1, null, branchList);
        assertEquals("刘娜", text(second, R.id.tvName));
        assertEquals(R.mipmap.icon_second, shadowOf(((ImageView) second.findViewById(R.id.imgRanking)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void monthByKindOpensThePagedRecordsOfOneKind() {
        for (int i = 0; i < 12; i++) {
            // Zero-padded minutes give 08:00 to 08:11, so the newest record sorts first by time.
            record("102", "阅读文章", 1, TODAY + String.format(" 08:%02d:00", i));
        }
        record("102", "登陆签到", 1, TODAY + " 07:00:00");
        record("102", "问卷答卷", 2, TODAY + " 07:30:00");
        record("102", "视频学习", 1, LAST_MONTH + " 07:00:00");
        record("101", "视频学习", 1, TODAY + " 07:00:00");
        MyIntegralActivity month = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        TextView read = month.findViewById(R.id.tvRead);
        TestServer.waitFor(() -> read.getText().length() > 0);
        // The twelve reads of 1 point sum to +12. The video total is +0 because the only video
        // records are last month's or another member's.
        assertEquals("+12", read.getText().toString());
        assertEquals("+1", text(month.getWindow().getDecorView(), R.id.tvSignIn));
        assertEquals("+2", text(month.getWindow().getDecorView(), R.id.tvQuestion));
        assertEquals("+0", text(month.getWindow().getDecorView(), R.id.tvVideo));

        ShadowLooper.idleMainLooper();
        month.findViewById(R.id.llRead).performClick();
        Intent intent = shadowOf(month).getNextStartedActivity();
        IntegralDetailsActivity details = Robolectric.buildActivity(IntegralDetailsActivity.class, intent).setup().get();
        XListView list = details.findViewById(R.id.mListView);
        assertEquals("阅读积分", text(details.getWindow().getDecorView(), R.id.id_tv_title));
        // The first page shows 10 of the 12 reads, newest (08:11) first.
        TestServer.waitFor(() -> rows(list).getCount() == 10);
        assertEquals(TODAY + " 08:11:00", text(rows(list).getView(0, null, list), R.id.tvTime));
        assertEquals("+1", text(rows(list).getView(0, null, list), R.id.tvIntegral));
        // Load-more is started directly, without a footer click.
        list.startLoadMore();
        TestServer.waitFor(() -> rows(list).getCount() == 12);
        assertEquals(TODAY + " 08:00:00", text(rows(list).getView(11, null, list), R.id.tvTime));
        // The last page returned only 2 rows, fewer than 10, so loading more is switched off.
        assertFalse(list.isPullLoadEnable());

        ShadowLooper.idleMainLooper();
        month.findViewById(R.id.llVideo).performClick();
        IntegralDetailsActivity video = Robolectric.buildActivity(IntegralDetailsActivity.class,
                shadowOf(month).getNextStartedActivity()).setup().get();
        // This member has no video records this month, so the details screen shows the no-data
        // image.
        TestServer.waitFor(() -> video.findViewById(R.id.imgNoData).getVisibility() == View.VISIBLE);
        assertEquals("影音积分", text(video.getWindow().getDecorView(), R.id.id_tv_title));
    }
}
