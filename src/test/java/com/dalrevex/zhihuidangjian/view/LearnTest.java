/*
 * Robolectric tests for the article detail screen and the learning tab's web portal, run against a
 * local test server that each test starts and stops, with member 102 signed in. Awards are checked
 * by reading the server's "points" table directly through records(), by kind and project id, for
 * today only. Because the shadowed WebView only records what it is asked to load, the tests call
 * the WebViewClient's callbacks by hand in the order a real page load would. The detail screen's
 * reading timer runs on the main looper and is advanced with simulated time. The portal's timer is
 * a java.util.Timer, so those tests sleep in real time. Server answers arrive off the main thread,
 * so the tests poll for them with TestServer.waitFor.
 */
package com.dalrevex.zhihuidangjian.view;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalrevex.stubserver.StubServer;
import com.dalrevex.stubserver.Store;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.TestServer;
import com.dalrevex.zhihuidangjian.view.ui.activity.MainActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.WebPartyWindowActivity;
import com.dalrevex.zhihuidangjian.view.ui.fragment.LearnTeachFrt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JOBS 11 and 16: the article detail and the learning portal, with their reading points. */
@RunWith(RobolectricTestRunner.class)
public class LearnTest {
    /**
     * Its store is read and edited directly to see or change what the app's requests touch.
     */
    private StubServer server;
    /**
     * Set only by openLearnTab, as are webView and client below; they stay null in the detail
     * tests.
     */
    private MainActivity main;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void setUp() {
        // The server is started before the session is set. records() counts points by the same
        // user id "102" that is signed in here.
        server = TestServer.start();
        TestServer.session("102", "刘娜", "2001", "昌宁镇机关党支部", "普通管理员");
    }

    @After
    public void tearDown() {
        TestServer.stop();
        // The field is static, so clearing it keeps a later test's openLearnTab from returning a
        // fragment left over from this test's activity.
        LearnTeachFrt.learnTeachFrt = null;
    }

    /** Today's point records of the member with that project id. */
    private int records(String kind, String projectId) {
        // Only rows whose time starts with today's date string are counted, so rows from earlier
        // days never match.
        String today = Store.today();
        // A row is counted only if user id, kind and project id all match and its time falls
        // today. The result is the number of such rows, so 1 means exactly one award.
        return server.store.where("points", r -> "102".equals(Store.text(r, "userId")) && kind.equals(Store.text(r, "name"))
                && projectId.equals(Store.text(r, "projectId")) && Store.text(r, "time").startsWith(today)).size();
    }

    /** Status and body of a page the app loads. */
    static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int status = connection.getResponseCode();
        // For statuses of 400 and above, HttpURLConnection's input stream throws, so the error
        // stream is read instead. The result looks like "404 …", which lets callers check the
        // status with startsWith.
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return status + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private WebPartyWindowActivity openDetail(int id, String title, String projectId, String type) {
        // A null projectId is passed through as is. detailWithoutProjectIdAwardsNothing relies on
        // this to get no award.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPartyWindowActivity.class)
                .putExtra("id", id).putExtra("title", title).putExtra("projectId", projectId)
                .putExtra("webtitle", "文章").putExtra("type", type);
        // setup() runs the activity through create, start and resume, so its page has already been
        // requested when this returns.
        return Robolectric.buildActivity(WebPartyWindowActivity.class, intent).setup().get();
    }

    /** The WebView's client told that its page finished, as a real WebView does. */
    static void finishLoading(WebView webView) {
        // The client is given the last URL the WebView was asked to load. The detail tests count
        // their 30 seconds from this call.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void detailShowsTheTitleAndTheServersPageOfTheItem() throws IOException {
        WebPartyWindowActivity detail = openDetail(3, "三会一课", null, "three");
        assertEquals("三会一课", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page URL is "android/detail/" + type + "/" + id; here type "three" and id 3 give
        // ".../three/3".
        assertEquals(server.url() + "android/detail/three/3", url);
        String page = fetch(url);
        assertTrue(page.startsWith("200 ") && page.contains("2026年3月党小组会"));
        // An unknown id returns 404, which fetch reports through the error stream.
        assertTrue(fetch(server.url() + "android/detail/three/999").startsWith("404 "));
    }

    @Test
    public void readingADetailForThirtySecondsAwardsPointsOnce() {
        WebPartyWindowActivity detail = openDetail(5, "本地动态", "DJZC", "partyWindow");
        finishLoading(detail.findViewById(R.id.webView));
        // At 29 simulated seconds nothing has been awarded yet; the next second brings the timer
        // due.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertEquals(0, detail.pointsAdded);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The award is sent to the server off the main thread, so the test waits for the row. Its
        // project id joins projectId and id: "DJZC" and 5 give "DJZC-5".
        TestServer.waitFor(() -> records("阅读文章", "DJZC-5") == 1);
        // Scrolling to the end and another 30 s after an award add nothing: the counter stays at 1
        // and the table still has one row.
        detail.onScrollToEnd();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(1, detail.pointsAdded);
        assertEquals(1, records("阅读文章", "DJZC-5"));

        // read again the same day: the server refuses the same article a second time
        WebPartyWindowActivity again = openDetail(5, "本地动态", "DJZC", "partyWindow");
        finishLoading(again.findViewById(R.id.webView));
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        // the timer alone, before the server's answers can come back
        ShadowLooper.runMainLooperOneTask();
        assertEquals(1, again.pointsAdded);
        // Once the refusal comes back the counter falls back to 0, while the table still holds the
        // single earlier row.
        TestServer.waitFor(() -> again.pointsAdded == 0);
        assertEquals(1, records("阅读文章", "DJZC-5"));
    }

    @Test
    public void detailWithoutProjectIdAwardsNothing() {
        WebPartyWindowActivity detail = openDetail(3, "三会一课", null, "three");
        finishLoading(detail.findViewById(R.id.webView));
        // Even after the full 30 s and a scroll to the end, a detail without a project id counts
        // nothing.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        detail.onScrollToEnd();
        assertEquals(0, detail.pointsAdded);
    }

    private LearnTeachFrt openLearnTab() {
        // The activity is fully set up first; then the learn tab's click brings up the fragment
        // whose WebView is taken below.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabLearn).performClick();
        webView = main.findViewById(R.id.webView);
        client = shadowOf(webView).getWebViewClient();
        // The fragment registers itself in this static field, which tearDown clears again.
        return LearnTeachFrt.learnTeachFrt;
    }

    /** A link of the portal followed, its page loaded; returns when the page's timer has started. */
    private String openPage(String path) {
        String url = server.url() + path;
        // A link to the server is kept in the same WebView: the assertion checks that it was
        // loaded there and not handed elsewhere.
        client.shouldOverrideUrlLoading(webView, url);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        client.onPageStarted(webView, url, null);
        // The clock is read just before onPageFinished, so the check below measures that call
        // alone.
        long start = System.currentTimeMillis();
        client.onPageFinished(webView, url);
        // the page's description is asked for a second later, without holding the UI thread
        assertTrue(System.currentTimeMillis() - start < 1000);
        return url;
    }

    private static void sleepUntil(long time) {
        try {
            // Math.max keeps the argument non-negative, because Thread.sleep throws
            // IllegalArgumentException for a negative time when the moment has already passed.
            Thread.sleep(Math.max(0, time - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which catching InterruptedException clears.
            Thread.currentThread().interrupt();
        }
        // Runs whatever reached the main looper while the thread slept, such as the work the
        // portal's timer triggers.
        ShadowLooper.idleMainLooper();
    }

    /** A request of the page, or of one of its images or scripts. */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        // Only getUrl and isForMainFrame vary. The client uses the main-frame flag to tell a
        // failed page from a failed image or script.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void eachArticleEarnsItsOwnPointsWhateverItsQuery() {
        LearnTeachFrt learn = openLearnTab();
        // Article 1 of the portal is recorded under project id "TSZT-1".
        openPage("blog/open/article/1");
        learn.onScrollToEnd();
        TestServer.waitFor(() -> records("阅读文章", "TSZT-1") == 1);
        // Kept so the test can check below that this timer was cancelled.
        Timer first = learn.timer;
        // The query after the id is ignored: ".../article/3?from=list/all" still earns under
        // "TSZT-3".
        openPage("blog/open/article/3?from=list/all");
        // the first page's timer is gone: it can neither fire nor stop the second page's
        assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
            public void run() {
            }
        }, 0));
        learn.onScrollToEnd();
        TestServer.waitFor(() -> records("阅读文章", "TSZT-3") == 1);
    }

    @Test
    public void learnTabLoadsThePortalAndBackGoesBackInItsHistory() throws IOException {
        openLearnTab();
        String portal = shadowOf(webView).getLastLoadedUrl();
        // Opening the tab loads "blog/open/forumH5" from the server.
        assertEquals(server.url() + "blog/open/forumH5", portal);
        String page = fetch(portal);
        // The portal's links are root-relative, so they resolve against the server's own host.
        assertTrue(page.contains("href=\"/blog/open/article/1\"") && page.contains("href=\"/blog/open/video/2\""));
        assertTrue(fetch(server.url() + "blog/open/video/2").contains("id=\"share-description\" value=\"600\""));

        // an image of the portal that fails leaves the page shown; the page itself failing hides it
        client.shouldOverrideUrlLoading(webView, portal);
        client.onReceivedHttpError(webView, request(server.url() + "img/missing.png", false),
                new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        assertEquals(View.VISIBLE, webView.getVisibility());
        client.onReceivedHttpError(webView, request(portal, true),
                new WebResourceResponse("text/html", "utf-8", 500, "Server Error", null, null));
        assertEquals(View.GONE, webView.getVisibility());

        // With history to go back to, the back key is consumed, goBack is called exactly once and
        // no toast appears.
        shadowOf(webView).setCanGoBack(true);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(webView).setCanGoBack(false);
        // At the start of the history the first press only shows the exit toast; the activity does
        // not finish.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void articleScrolledToTheEndWithARefusedSaveIsAwardedByItsThirtySecondTimer() {
        LearnTeachFrt learn = openLearnTab();
        // Taken before the page opens, so started + 28 s below is still before the page's
        // 30-second timer fires.
        long started = System.currentTimeMillis();
        openPage("blog/open/article/1");
        JsonObject kinds = server.store.value("pointKinds").getAsJsonObject();
        // Removing the kind makes the server refuse the save. remove returns the rule so it can be
        // put back unchanged.
        JsonElement rule = kinds.remove("阅读文章");
        learn.onScrollToEnd();
        // The scroll counts the point at once, and the count falls back to 0 when the refusal
        // comes back.
        assertEquals(1, learn.pointsAdded);
        TestServer.waitFor(() -> learn.pointsAdded == 0);
        // With the rule restored, the page's own timer can still award the article.
        kinds.add("阅读文章", rule);

        // A real sleep is needed because the timer follows the wall clock.
        sleepUntil(started + 28_000);
        assertEquals(0, records("阅读文章", "TSZT-1"));
        TestServer.waitFor(() -> records("阅读文章", "TSZT-1") == 1);
        assertEquals(1, learn.pointsAdded);
        // After the timer's award, a second scroll to the end adds no second row.
        learn.onScrollToEnd();
        ShadowLooper.idleMainLooper();
        assertEquals(1, records("阅读文章", "TSZT-1"));
    }

    @Test
    public void videoAwardsPointsAfterAThirdOfTheLengthItsPortalPageReportsOthersAreIgnored() {
        LearnTeachFrt learn = openLearnTab();
        // The same object the WebView exposes to page scripts as "java_obj"; the test calls it as
        // the page's script would.
        LearnTeachFrt.InJavaScriptLocalObj bridge = (LearnTeachFrt.InJavaScriptLocalObj) shadowOf(webView).getJavascriptInterface("java_obj");
        openPage("blog/open/video/2");
        // An empty description starts no timer; only the "15" reported next counts.
        bridge.showDescription("");
        long reported = System.currentTimeMillis();
        // The award is due after a third of the reported 15. The time is taken here so the wait
        // below is measured from this report.
        bridge.showDescription("15");
        // A page of another host is refused the bridge, else its 1 s timer would replace the video's.
        client.onPageStarted(webView, "https://other.example/blog/open/video/3", null);
        // Reported while the page of the other host is current, so it is ignored.
        bridge.showDescription("3");

        sleepUntil(reported + 3_000);
        // Three seconds after the report, before a third of 15 has passed, nothing is recorded
        // yet.
        assertEquals(0, records("视频学习", "TSZT-2"));
        TestServer.waitFor(() -> records("视频学习", "TSZT-2") == 1);
        assertEquals(1, learn.pointsAdded);
    }
}
