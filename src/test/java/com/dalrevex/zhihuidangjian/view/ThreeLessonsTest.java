/*
 * Opens the 活动 tab of the main screen against TestServer and checks the 三会一课 list: pages of 10
 * rows, loading more until a page comes back short, refresh going back to the first page, and a
 * row tap opening the web detail screen. A department with no records shows the no-data image
 * instead of the list. All waits go through TestServer.waitFor, because the rows arrive
 * asynchronously.
 */
package com.dalrevex.zhihuidangjian.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.TestServer;
import com.dalrevex.zhihuidangjian.model.bean.ThreeLessonsListBean;
import com.dalrevex.zhihuidangjian.view.ui.activity.MainActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.WebPartyWindowActivity;
import com.dalrevex.zhihuidangjian.view.ui.fragment.PartyNewsFrt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JOB 17: the 活动 tab's 三会一课 list of the own dept, paged by XListView. */
@RunWith(RobolectricTestRunner.class)
public class ThreeLessonsTest {
    /**
     * Set by openNewsTab; newsTab and the intent checks read it, so openNewsTab must run first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private XListView openNewsTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabNews).performClick();
        // Idling lets the fragment switch that the tab click triggers finish, so that the tab's
        // view exists.
        ShadowLooper.idleMainLooper();
        return newsTab().findViewById(R.id.mListView);
    }

    /** The 活动 tab's page (the 首页 tab holds lists with the same ids). */
    private View newsTab() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PartyNewsFrt) {
                return fragment.getView();
            }
        }
        // This fails the test when no PartyNewsFrt is attached.
        throw new AssertionError("no 活动 tab");
    }

    private ThreeLessonsListBean.ListBean row(XListView list, int position) {
        // The adapter counts header views before the data rows, so the data position is shifted by
        // the header count; with one header, data row 0 is adapter item 1.
        return (ThreeLessonsListBean.ListBean) list.getAdapter().getItem(position + list.getHeaderViewsCount());
    }

    @Test
    public void listPagesByTenLoadsMoreUntilAShortPageAndRefreshStartsOver() {
        TestServer.session("102", "刘娜", "2001", "昌宁镇机关党支部", "普通管理员");
        XListView list = openNewsTab();
        // Data rows are the adapter count minus headers and footers, so the first page is complete
        // when this reaches 10.
        TestServer.waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 10);
        assertEquals("2026年11月党小组会", row(list, 0).getTitle());
        assertTrue(list.isPullLoadEnable());

        list.getFooterView().performClick();
        TestServer.waitFor(() -> !list.isLoadingMore());
        // 12 is the 10 rows of the first page plus 2 from the second; the second page has fewer
        // than 10 rows, which turns pull-to-load off.
        assertEquals(12, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals("2025年12月党课", row(list, 11).getTitle());
        assertFalse(list.isPullLoadEnable());

        list.startRefresh();
        TestServer.waitFor(() -> !list.isRefreshing());
        // After a refresh the list holds only the first page again, with the earlier pages dropped
        // rather than added to.
        assertEquals(10, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertTrue(list.isPullLoadEnable());

        // This builds the view of the first data row and clicks it; the row's click handler starts
        // the detail screen.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WebPartyWindowActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11, detail.getIntExtra("id", 0));
        assertEquals("三会一课", detail.getStringExtra("title"));
        assertEquals("three", detail.getStringExtra("type"));
    }

    @Test
    public void deptWithoutRecordsShowsTheNoDataImage() {
        // This session's department has no 三会一课 records on TestServer.
        TestServer.session("103", "王强", "52", "中共乡宁县委组织部", "超级管理员");
        XListView list = openNewsTab();
        View noData = newsTab().findViewById(R.id.imgNoData);
        TestServer.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
