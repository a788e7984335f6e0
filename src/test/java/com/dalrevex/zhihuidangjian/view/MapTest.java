/*
 * Robolectric tests for the map tab's markers and department panel, the statistics screen and the
 * key-work screen, all against the local test server. point() inserts score rows straight into the
 * server's "points" table. Only rows stamped today count toward a department's score and rank. The
 * map test follows the tab through a marker click, on to the statistics, key-work and party-map
 * screens, and then closes the activity. The statistics test passes pie data in its intent and
 * checks the counts and charts built from the server's members and organisations.
 */
package com.dalrevex.zhihuidangjian.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.dalrevex.stubserver.Store;
import com.dalrevex.stubserver.StubServer;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.TestServer;
import com.dalrevex.zhihuidangjian.view.disc.DiscRoundView;
import com.dalrevex.zhihuidangjian.view.disc.DiscView;
import com.dalrevex.zhihuidangjian.view.ui.activity.MainActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.PartyMapActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.PointWorkActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.StatisticAnalysisActivity;
import com.dalrevex.zhihuidangjian.view.ui.fragment.PartyMapFrt;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** JOBS 18–20: the 地图 tab's map and panel, the statistics screen, the key-work sections. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Every row belongs to user 101 and kind "阅读文章". Only the department, score and time vary, and
     * the time decides whether the row counts today.
     */
    private void point(String deptId, int score, String time) {
        JsonObject record = new JsonObject();
        record.addProperty("userId", "101");
        record.addProperty("deptId", deptId);
        record.addProperty("name", "阅读文章");
        record.addProperty("score", score);
        record.addProperty("time", time);
        server.store.insert("points", record);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mapTabShowsMarkersPanelAndHandsStatisticsOn() {
        // Department 2001 gets 3 today and 9 from 2000; 2002 gets 5 today. The panel shows "积分 3",
        // which shows the old row is left out.
        point("2001", 3, Store.now());
        point("2002", 5, Store.now());
        point("2001", 9, "2000-01-01 08:00:00");
        // Signed in to department 2001, so the panel opens on that department.
        TestServer.session("102", "刘娜", "2001", "昌宁镇机关党支部", "普通管理员");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tabMap).performClick();
        View page = main.findViewById(R.id.bMapView).getRootView();
        BaiduMap map = ((MapView) main.findViewById(R.id.bMapView)).getMap();

        // Waits for one marker per row of "depts" and for the panel to load. Rank 2 follows from
        // 2001's 3 being below 2002's 5.
        TestServer.waitFor(() -> map.getMarkers().size() == server.store.table("depts").size() && text(page, R.id.tvRank).equals("排名 2"));
        assertEquals("昌宁镇机关党支部", text(page, R.id.tvPartyName));
        assertEquals("昌宁镇政府院内", text(page, R.id.tvPlace));
        assertEquals("积分 3", text(page, R.id.tvIntegral));
        // The map centres on the signed-in department at zoom 20.
        assertEquals(35.976486, map.getMapStatus().getTarget().latitude, 1e-9);
        assertEquals(20f, map.getMapStatus().getZoom(), 0f);

        Marker town = null;
        for (Marker marker : map.getMarkers()) {
            // Marker titles hold department ids; "831" is the one whose panel is checked next.
            if (marker.getTitle().equals("831")) {
                town = marker;
            }
        }
        map.performMarkerClick(town);
        TestServer.waitFor(() -> text(page, R.id.tvPartyName).equals("中共昌宁镇委员会"));
        // Its 8 equals 3 + 5, today's scores of 2001 and 2002, which puts it first.
        assertEquals("积分 8", text(page, R.id.tvIntegral));
        assertEquals("排名 1", text(page, R.id.tvRank));

        // A one-element array, so the lambda can hand back the intent it got.
        Intent[] statistics = new Intent[1];
        // The link is clicked again on each poll, because an earlier click may have started the
        // screen before the pie data had loaded.
        TestServer.waitFor(() -> {
            main.findViewById(R.id.tvStatisticAnalysis).performClick();
            statistics[0] = shadowOf(main).getNextStartedActivity();
            return statistics[0].getStringArrayListExtra("educationPiekey").size() == 2
                    && statistics[0].getStringArrayListExtra("identityPiekey").size() == 2;
        });
        assertEquals(StatisticAnalysisActivity.class.getName(), statistics[0].getComponent().getClassName());
        assertEquals(Arrays.asList("本科", "大专"), statistics[0].getStringArrayListExtra("educationPiekey"));
        assertEquals(Arrays.asList("1", "1"), statistics[0].getStringArrayListExtra("educationPievalue"));
        assertEquals(Arrays.asList("机关干部", "专业技术人员"), statistics[0].getStringArrayListExtra("identityPiekey"));

        main.findViewById(R.id.tvPointWork).performClick();
        assertEquals(PointWorkActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tvPartyMap).performClick();
        assertEquals(PartyMapActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the main screen closed, the map's location client stops
        PartyMapFrt frt = null;
        // The fragment is found before the activity is destroyed, so its location client can be
        // checked afterwards.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PartyMapFrt) {
                frt = (PartyMapFrt) fragment;
            }
        }
        controller.pause().stop().destroy();
        assertFalse(frt.mLocationClient.isStarted());
    }

    private static float y(Chart<?> chart, int index) {
        // The y value of the given entry in the chart's first data set.
        return chart.getData().getDataSetByIndex(0).getEntryForIndex(index).getY();
    }

    @Test
    public void statisticsShowCountsChartsAndDiscsOfTheCounty() {
        // Signed in as a member of department 52, for whom the screen shows the figures checked
        // below.
        TestServer.session("103", "王强", "52", "中共乡宁县委组织部", "超级管理员");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StatisticAnalysisActivity.class);
        // The pie lists are passed in the intent; the two discs at the end show exactly these
        // names and values.
        intent.putStringArrayListExtra("educationPiekey", new ArrayList<>(Arrays.asList("本科", "大专", "研究生", "高中")));
        intent.putStringArrayListExtra("educationPievalue", new ArrayList<>(Arrays.asList("2", "1", "1", "1")));
        intent.putStringArrayListExtra("identityPiekey", new ArrayList<>(Arrays.asList("机关干部", "农民")));
        intent.putStringArrayListExtra("identityPievalue", new ArrayList<>(Arrays.asList("2", "1")));
        StatisticAnalysisActivity screen = Robolectric.buildActivity(StatisticAnalysisActivity.class, intent).setup().get();
        BarChart ages = screen.findViewById(R.id.chart1);
        HorizontalBarChart organisations = screen.findViewById(R.id.hBarChart);
        LineChart partyAges = screen.findViewById(R.id.lineChart);

        // The charts and text views fill in as separate server answers arrive, so the test waits
        // for all five.
        TestServer.waitFor(() -> ages.getData() != null && organisations.getData() != null && partyAges.getData() != null
                && text(screen.getWindow().getDecorView(), R.id.tvSex).length() > 0
                && text(screen.getWindow().getDecorView(), R.id.tvSubstratumParty).length() > 0);
        View root = screen.getWindow().getDecorView();
        assertEquals("5", text(root, R.id.tvPartymemberCount));
        assertEquals("20", text(root, R.id.tvSubstratumParty));
        // With 5 members, "60% : 40%" means 3 and 2.
        assertEquals("60% : 40%", text(root, R.id.tvSex));

        // members aged 27, 32, 45, 52, 61: one in each band from 18-30 to 60-70
        assertEquals(6, ages.getData().getDataSetByIndex(0).getEntryCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(1f, y(ages, i), 0f);
        }
        assertEquals(0f, y(ages, 5), 0f);
        assertEquals("18-30岁", ages.getXAxis().formatValue(0f));
        // 昌宁镇's tree has three members, every other organisation fewer
        assertEquals(5, organisations.getData().getDataSetByIndex(0).getEntryCount());
        // 19 organisations with fewer than 3 members plus 1 with 3 to 9 make the 20 shown above.
        assertEquals(19f, y(organisations, 0), 0f);
        assertEquals(1f, y(organisations, 1), 0f);
        assertEquals("3人以下", organisations.getXAxis().formatValue(0f));
        assertEquals("3-9人", organisations.getXAxis().formatValue(1f));
        // party ages 1, 8, 20, 28, 35
        float[] expected = {0, 1, 1, 0, 1, 2};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], y(partyAges, i), 0f);
        }

        DiscView education = screen.findViewById(R.id.disc);
        DiscRoundView identity = screen.findViewById(R.id.discCircle);
        // The education disc keeps the four intent entries in order, e.g. "本科" with 2.
        assertEquals(4, education.getItems().size());
        assertEquals("本科", education.getItems().get(0).getName());
        assertEquals(2, education.getItems().get(0).getValue());
        assertEquals(2, identity.getItems().size());
        assertEquals(1, identity.getItems().get(1).getValue());
    }

    @Test
    public void aSectionOpensAndClosesAloneWithItsArrow() {
        PointWorkActivity screen = Robolectric.buildActivity(PointWorkActivity.class).setup().get();
        View county = screen.findViewById(R.id.llCounty);
        View revenue = screen.findViewById(R.id.llRevenue);
        assertEquals(View.GONE, county.getVisibility());

        // Lets the debounce clear before each click, as the later comment explains.
        ShadowLooper.idleMainLooper();
        // Opening one section leaves the other closed, and its arrow becomes spread_bottom.
        screen.findViewById(R.id.llCountys).performClick();
        assertEquals(View.VISIBLE, county.getVisibility());
        assertEquals(View.GONE, revenue.getVisibility());
        assertEquals(R.mipmap.spread_bottom, shadowOf(((android.widget.ImageView) screen.findViewById(R.id.imgCounty)).getDrawable()).getCreatedFromResId());

        ShadowLooper.idleMainLooper();
        // Each click toggles only its own section. Opening the revenue section leaves the county
        // section open, and the next click on county closes county alone, turning its arrow back
        // to spread_top.
        screen.findViewById(R.id.llRevenues).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.llCountys).performClick();
        // lets ButterKnife's click debounce re-enable itself before the next test
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, county.getVisibility());
        assertEquals(View.VISIBLE, revenue.getVisibility());
        assertEquals(R.mipmap.spread_top, shadowOf(((android.widget.ImageView) screen.findViewById(R.id.imgCounty)).getDrawable()).getCreatedFromResId());
    }
}
