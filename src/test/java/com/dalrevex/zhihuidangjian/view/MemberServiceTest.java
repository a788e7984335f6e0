/*
 * Exercises the advice list, the consultation list and the dues calculator under Robolectric,
 * against a stub server that is started before each test and stopped after it. The list tests
 * build a screen and wait until its adapter holds an expected number of rows. They then read rows
 * through the static helpers, type search terms, and click the footer or a row. Each captured
 * intent is followed into the detail screen, and the URL that screen loaded is fetched directly to
 * check the page body. The calculator test keeps its activity in a field so that choose and dues
 * can switch the category and read the price dialog one step after another.
 */
package com.dalrevex.zhihuidangjian.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.TestServer;
import com.dalrevex.zhihuidangjian.view.ui.activity.CalculatorActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.OfferAdviceActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.ProblemActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.WebPartyMapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JOBS 13–15: advice and consultation lists with search and detail pages, the dues calculator. */
@RunWith(RobolectricTestRunner.class)
public class MemberServiceTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Rows the list's adapter holds (headers and footer left out). */
    static int rows(XListView list) {
        // The list wraps its adapter in a HeaderViewListAdapter because it has header and footer
        // views. Unwrapping it counts only data rows, so a wait for 10 means ten items, not ten
        // plus the header and footer.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Row i as the adapter draws it. */
    static View row(XListView list, int i) {
        // Passing null as the convertView gives the adapter no old row to reuse. Each call
        // therefore asks it to build row i from its data, whether or not that row is scrolled into
        // view.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(i, null, list);
    }

    /**
     * Casts the child found by id to TextView and returns its current text. An id missing from the
     * view ends in a NullPointerException rather than an empty string.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Assumes the footer is a ViewGroup whose first child is the status TextView; the tests read
     * it to see the end-of-list text.
     */
    static String footer(XListView list) {
        return ((TextView) ((android.view.ViewGroup) list.getFooterView()).getChildAt(0)).getText().toString();
    }

    /** Opens the intent's screen and returns the body of the page its WebView loads. */
    static WebPartyMapActivity openDetail(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, so its WebView has already
        // been given a URL when the activity comes back; page() then reads that URL.
        return Robolectric.buildActivity(WebPartyMapActivity.class, intent).setup().get();
    }

    static String page(Activity activity) throws Exception {
        // Robolectric's WebView shadow fetches nothing and only records the last URL it was asked
        // to load. The body is therefore read by opening that URL against the stub server, and
        // try-with-resources closes the stream.
        String url = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void adviceListPagesAndRowOpensItsPage() throws Exception {
        OfferAdviceActivity advice = Robolectric.buildActivity(OfferAdviceActivity.class).setup().get();
        XListView list = advice.findViewById(R.id.mListView);
        // The first page fills the list with ten rows, and the first row shows the title, author
        // and time fields of the newest item.
        TestServer.waitFor(() -> rows(list) == 10);
        assertEquals("加强村级党组织阵地建设", text(row(list, 0), R.id.tvTitle));
        assertEquals("党员张", text(row(list, 0), R.id.tvAuthor));
        assertEquals("2026-11-25", text(row(list, 0), R.id.tvTime));

        // Clicking the footer requests the next page. That page adds a single row, 10 + 1 = 11,
        // after which the footer switches to the no-more-data text.
        list.getFooterView().performClick();
        TestServer.waitFor(() -> rows(list) == 11);
        assertEquals("没有更多数据了", footer(list));

        // Row 10 is the only item from the second page. Clicking its row layout starts
        // WebPartyMapActivity, and the captured intent is checked and then used to build the
        // detail screen.
        row(list, 10).findViewById(R.id.llConstitution).performClick();
        Intent intent = shadowOf(advice).getNextStartedActivity();
        assertEquals(WebPartyMapActivity.class.getName(), intent.getComponent().getClassName());
        WebPartyMapActivity detail = openDetail(intent);
        // The detail screen titles itself from what the advice list put in the intent, while the
        // body comes from the page the WebView loads.
        assertEquals("建言献策", text(detail.getWindow().getDecorView(), R.id.tvTitle));
        String page = page(detail);
        assertTrue(page, page.contains("建议街道增设停车引导标识") && page.contains("党员郑"));
    }

    @Test
    public void adviceSearchSendsTheTitleAndStartsFromTheFirstPage() {
        OfferAdviceActivity advice = Robolectric.buildActivity(OfferAdviceActivity.class).setup().get();
        XListView list = advice.findViewById(R.id.mListView);
        // Loading two pages first means the later waits for exactly 2 rows prove that a search
        // replaces the list and restarts from page one, instead of appending to the 11 rows.
        TestServer.waitFor(() -> rows(list) == 10);
        list.getFooterView().performClick();
        TestServer.waitFor(() -> rows(list) == 11);

        ((EditText) advice.findViewById(R.id.etSeacher)).setText("停车");
        // No search button is pressed: changing the text in etSeacher is enough to send the query.
        TestServer.waitFor(() -> rows(list) == 2);
        assertEquals("建议增设老旧小区停车位", text(row(list, 0), R.id.tvTitle));
        assertEquals("建议街道增设停车引导标识", text(row(list, 1), R.id.tvTitle));

        ((EditText) advice.findViewById(R.id.etSeacher)).setText("没有这条");
        // A search with no matches hides the list and shows the empty-state image instead of an
        // empty list.
        TestServer.waitFor(() -> advice.findViewById(R.id.imgNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void consultationsSearchAndOpenTheAnsweredQuestion() throws Exception {
        ProblemActivity problem = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        XListView list = problem.findViewById(R.id.mListView);
        // All three consultations fit in the first page, so the footer shows the end-of-list text
        // without any load-more click.
        TestServer.waitFor(() -> rows(list) == 3);
        assertEquals("刘娜", text(row(list, 1), R.id.tvAuthor));
        assertEquals("2026-11-18", text(row(list, 1), R.id.tvTime));
        assertEquals("没有更多数据了", footer(list));

        ((EditText) problem.findViewById(R.id.etSeacher)).setText("转正");
        TestServer.waitFor(() -> rows(list) == 1);
        row(list, 0).findViewById(R.id.llConstitution).performClick();
        Intent intent = shadowOf(problem).getNextStartedActivity();
        // The consultation list passes the item id as an int extra named "id"; the answered
        // question found by this search has id 3.
        assertEquals(3, intent.getIntExtra("id", 0));
        WebPartyMapActivity detail = openDetail(intent);
        assertEquals("党务咨询", text(detail.getWindow().getDecorView(), R.id.tvTitle));
        String page = page(detail);
        assertTrue(page, page.contains("预备党员转正需要哪些材料") && page.contains("支部大会决议"));

        // Runs the tasks queued on the main looper before the back button is clicked, so the click
        // reaches a screen with no pending work.
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.imgBack).performClick();
        assertTrue(detail.isFinishing());
    }

    /**
     * Shared by choose and dues and set at the start of the calculator test; it stays null in the
     * other tests, which never use those helpers.
     */
    private CalculatorActivity calculator;

    /**
     * Opens the category dialog from tvType, clicks the given radio button and checks that
     * choosing closes the dialog.
     */
    private void choose(int radio) {
        ShadowLooper.idleMainLooper();
        calculator.findViewById(R.id.tvType).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(radio).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Types the income, presses compute and reads the price from the result dialog, including its
     * 元 suffix. It then dismisses the dialog with the dialog's own button, whose id is also
     * btnCompute, so that the next call starts with no dialog open.
     */
    private String dues(String income) {
        ((EditText) calculator.findViewById(R.id.etNum)).setText(income);
        ShadowLooper.idleMainLooper();
        calculator.findViewById(R.id.btnCompute).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String price = ((TextView) dialog.findViewById(R.id.tvPrice)).getText().toString();
        dialog.findViewById(R.id.btnCompute).performClick();
        assertFalse(dialog.isShowing());
        return price;
    }

    @Test
    public void calculatorTiersForEachCategory() {
        calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // 在职 (preselected): 0.5% up to 3000, 1% up to 5000, 1.5% up to 10000, then 2%
        assertEquals("15元", dues("3000"));
        // The whole income is charged at the single rate of its tier, not marginally: 3000 × 0.5%
        // = 15, while 3001 × 1% = 30.01.
        assertEquals("30.01元", dues("3001"));
        // an empty income, or a partial number, computes nothing and opens no dialog
        for (String partial : new String[]{"", ".", "-"}) {
            ((EditText) calculator.findViewById(R.id.etNum)).setText(partial);
            ShadowLooper.idleMainLooper();
            calculator.findViewById(R.id.btnCompute).performClick();
            // getLatestDialog still returns the result dialog from the previous dues call, which
            // is already dismissed. Its isShowing being false therefore shows that an empty or
            // partial input opened no new dialog.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        assertEquals("50元", dues("5000"));
        // Crossing 5000 moves the whole income to 1.5%: 5002 × 1.5% = 75.03.
        assertEquals("75.03元", dues("5002"));
        assertEquals("150元", dues("10000"));
        // Above 10000 the rate is 2%: 10001 × 2% = 200.02.
        assertEquals("200.02元", dues("10001"));

        choose(R.id.rbLiZhi);
        assertEquals("离退休", ((TextView) calculator.findViewById(R.id.tvType)).getText().toString());
        // Retirees pay 0.5% up to 5000 (5000 → 25) and 1% above it (5001 → 50.01).
        assertEquals("25元", dues("5000"));
        assertEquals("50.01元", dues("5001"));

        choose(R.id.rbNongMin);
        // This category shows a fixed range whatever the income.
        assertEquals("0.2-1元", dues("5000"));

        choose(R.id.rbOther);
        assertEquals("学生、下岗、低保", ((TextView) calculator.findViewById(R.id.tvType)).getText().toString());
        // This category shows a fixed amount whatever the income; the tvType label changes to the
        // chosen category's name.
        assertEquals("0.2元", dues("8000"));

        choose(R.id.rbZaiZhi);
        // Switching back to the first category restores its tiers: 4000 × 1% = 40.
        assertEquals("40元", dues("4000"));
    }
}
