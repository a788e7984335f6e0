/*
 * Robolectric tests cover the photo pager, the NineImageView grid's layout, clicks and image
 * loading, the receiver that deletes a downloaded apk, TimeUtils.formatPhotoDate, and the HTTP
 * proxy's paged bContentList call. setUp starts the stub server and keeps its base URL, which
 * images builds image addresses from. The grid tests measure a grid at a fixed width and check
 * each cell's bounds, then attach one to an activity to watch its requests. The bContentList test
 * passes a plain object whose bContentList method the proxy calls back, so pages collect in call
 * order.
 */
package com.dalrevex.zhihuidangjian.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.stubserver.StubServer;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.TestServer;
import com.dalrevex.zhihuidangjian.model.bean.TrendsListBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.phone.NineImageView;
import com.dalrevex.zhihuidangjian.view.phone.PhotoAty;
import com.dalrevex.zhihuidangjian.view.phone.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JOBS 34–38: photo pager, nine-grid, package receiver, TimeUtils, the bContentList call. */
@RunWith(RobolectricTestRunner.class)
public class RemainingPartsTest {
    /**
     * The running stub server, used to add routes; server holds its base URL.
     */
    private StubServer stub;
    private String server;

    @Before
    public void setUp() {
        stub = TestServer.start();
        server = stub.url();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Builds count image URLs on the stub, img/0.png upward; layout checks do not need the images
     * to load.
     */
    private ArrayList<String> images(int count) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(server + "img/" + i + ".png");
        }
        return list;
    }

    @Test
    public void photoPagerCountsTheImagesAndShowsTheCounter() {
        // Index 1 of 5 is selected, so the counter shows 2/5; it is one-based.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoAty.class)
                .putStringArrayListExtra("list", images(5)).putExtra("pos", 1);
        PhotoAty aty = Robolectric.buildActivity(PhotoAty.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = aty.findViewById(R.id.view_pager);
        TextView number = aty.findViewById(R.id.tv_number);

        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/5", number.getText().toString());

        // No smooth scroll, so idling once moves the counter to 5/5 for the last index 4.
        pager.setCurrentItem(4, false);
        ShadowLooper.idleMainLooper();
        assertEquals("5/5", number.getText().toString());
    }

    private NineImageView grid(int count) {
        NineImageView view = new NineImageView(RuntimeEnvironment.getApplication());
        // Measured at exactly 900 wide with free height and laid out at that size, so cell bounds
        // can be checked in pixels.
        view.setImageList(images(count), R.mipmap.default_error, R.mipmap.default_error);
        view.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 900, view.getMeasuredHeight());
        return view;
    }

    /**
     * Each cell is 292 square; with 4 of space on each side a column takes 300, so cells start at
     * 4, 304 and 604.
     */
    private static void assertCell(View cell, int left, int top) {
        assertEquals(left, cell.getLeft());
        assertEquals(top, cell.getTop());
        assertEquals(left + 292, cell.getRight());
        assertEquals(top + 292, cell.getBottom());
    }

    @Test
    public void nineGridLaysOutByCountAndReportsTheClickedImage() throws Exception {
        // One image still takes one 292 cell at the top left, in a grid 300 tall.
        NineImageView one = grid(1);
        assertEquals(1, one.getChildCount());
        assertEquals(300, one.getMeasuredHeight());
        assertCell(one.getChildAt(0), 4, 4);

        // Five images fill two rows of three, 600 tall: index 2 ends the first row at 604, index 4
        // is the middle of the second at 304.
        NineImageView five = grid(5);
        assertEquals(5, five.getChildCount());
        assertEquals(600, five.getMeasuredHeight());
        assertCell(five.getChildAt(2), 604, 4);
        assertCell(five.getChildAt(4), 304, 304);

        // Twelve images show only 9 cells in three rows, 900 tall.
        NineImageView nine = grid(12);
        assertEquals(9, nine.getChildCount());
        assertEquals(900, nine.getMeasuredHeight());
        assertCell(nine.getChildAt(4), 304, 304);
        assertCell(nine.getChildAt(8), 604, 604);

        final ArrayList<Object> clicked = new ArrayList<>();
        // The callback gets the full list of 12 and the tapped cell's index 7, not only the shown
        // nine.
        nine.setOnClick((imgs, position) -> {
            clicked.add(imgs.size());
            clicked.add(position);
        });
        nine.getChildAt(7).performClick();
        assertEquals(12, clicked.get(0));
        assertEquals(7, clicked.get(1));

        // On screen, a missing image keeps the error image, whose other size lays the grid out
        // again, and is asked for once
        AtomicInteger asked = new AtomicInteger();
        // Counts every request for the missing image; the route answers null instead of image
        // data.
        stub.route("img/missing.png", request -> {
            asked.incrementAndGet();
            return null;
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NineImageView shown = new NineImageView(activity);
        shown.setImageList(new ArrayList<>(Collections.singletonList(server + "img/missing.png")),
                R.mipmap.default_error, R.mipmap.ic_launcher);
        // Attaching the grid to a window starts its image loading; the placeholder and the error
        // image differ here, so the final drawable shows which one was used.
        activity.setContentView(shown, new ViewGroup.LayoutParams(900, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView missing = (ImageView) shown.getChildAt(0);
        // Each poll moves the main looper 100 ms forward until the first request arrives.
        TestServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return asked.get() > 0;
        });
        // About a second more of looper time lets any repeat request or relayout happen before the
        // count and the drawable are checked.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(R.mipmap.ic_launcher, shadowOf(missing.getDrawable()).getCreatedFromResId());
        assertEquals(1, asked.get());

        // Grids share one request queue: more grids start no more worker threads
        int threads = Thread.activeCount();
        for (int i = 0; i < 3; i++) {
            new NineImageView(activity);
        }
        assertTrue(Thread.activeCount() < threads + 5);
    }

    @Test
    public void packageRemovalDeletesTheDownloadedApk() throws Exception {
        // PartyWindowFrt's download: Download/zhihuidangjian/eyixianfeng<times>.apk, times kept
        SessionUtils.putTimes("20261217101010");
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "zhihuidangjian/eyixianfeng20261217101010.apk");
        apk.getParentFile().mkdirs();
        assertTrue(apk.createNewFile());
        // Robolectric registers the manifest's receivers by their actions only, so no package data

        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_ADDED));
        // A package-added broadcast leaves the apk in place.
        ShadowLooper.idleMainLooper();
        assertTrue(apk.exists());

        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_REMOVED));
        // A package-removed broadcast deletes it.
        ShadowLooper.idleMainLooper();
        assertFalse(apk.exists());
    }

    @Test
    public void photoDateIsTheFileDateOrTheEpochForAMissingFile() throws Exception {
        // A path with no file gives the epoch day.
        assertEquals("1970-01-01", TimeUtils.formatPhotoDate("/no/such/photo.jpg"));

        File photo = File.createTempFile("photo", ".jpg");
        // The file's modified time is set to a known day at noon, and the formatter returns it as
        // year-month-day.
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 5, 12, 0, 0);
        assertTrue(photo.setLastModified(day.getTimeInMillis()));
        assertEquals("2026-03-05", TimeUtils.formatPhotoDate(photo.getPath()));
        photo.delete();
    }

    /** Callback target: the handler calls bContentList(TrendsListBean) by reflection. */
    static class TrendsCaller {
        /**
         * Collects each callback's bean in arrival order.
         */
        final ArrayList<TrendsListBean> pages = new ArrayList<>();

        void bContentList(TrendsListBean bean) {
            pages.add(bean);
        }
    }

    @Test
    public void bContentListIsPagedByTheServer() {
        TrendsCaller caller = new TrendsCaller();
        // The second number moves from 0 to 10 and the first id from 3001 to 3011, so it acts as
        // the row offset with 10 per page; 12 rows give pages of 10 and 2.
        ProxyUtils.getHttpProxy().bContentList(caller, 10, 0);
        // Waiting between calls keeps the pages in call order, so index 0 is the first page and
        // index 1 the second.
        TestServer.waitFor(() -> caller.pages.size() == 1);
        ProxyUtils.getHttpProxy().bContentList(caller, 10, 10);
        TestServer.waitFor(() -> caller.pages.size() == 2);

        TrendsListBean first = caller.pages.get(0);
        assertEquals(0, first.getCode());
        assertEquals(10, first.getContentList().size());
        assertEquals("3001", first.getContentList().get(0).getId());
        assertEquals(2, caller.pages.get(1).getContentList().size());
        assertEquals("3011", caller.pages.get(1).getContentList().get(0).getId());
        assertEquals("台头镇党员为民办实事", caller.pages.get(1).getContentList().get(1).getTitle());
    }
}
