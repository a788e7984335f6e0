package com.dalrevex.zhihuidangjian.view;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalrevex.stubserver.StubServer;
import com.dalrevex.stubserver.Store;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.TestServer;
import com.dalrevex.zhihuidangjian.view.ui.activity.WebPartyWindowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JOBS 11 and 16: the article detail and the learning portal, with their reading points. */
@RunWith(RobolectricTestRunner.class)
public class LearnTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.session("102", "刘娜", "2001", "昌宁镇机关党支部", "普通管理员");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Today's point records of the member with that project id. */
    private int records(String projectId) {
        String today = Store.today();
        return server.store.where("points", r -> "102".equals(Store.text(r, "userId"))
                && projectId.equals(Store.text(r, "projectId")) && Store.text(r, "time").startsWith(today)).size();
    }

    /** Status and body of a page the app loads. */
    static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return status + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private WebPartyWindowActivity openDetail(int id, String title, String projectId, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPartyWindowActivity.class)
                .putExtra("id", id).putExtra("title", title).putExtra("projectId", projectId)
                .putExtra("webtitle", "文章").putExtra("type", type);
        return Robolectric.buildActivity(WebPartyWindowActivity.class, intent).setup().get();
    }

    /** The WebView's client told that its page finished, as a real WebView does. */
    static void finishLoading(WebView webView) {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void detailShowsTheTitleAndTheServersPageOfTheItem() throws IOException {
        WebPartyWindowActivity detail = openDetail(3, "三会一课", null, "three");
        assertEquals("三会一课", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(server.url() + "android/detail/three/3", url);
        assertTrue(fetch(url).startsWith("200 ") && fetch(url).contains("2026年3月党小组会"));
        assertTrue(fetch(server.url() + "android/detail/three/999").startsWith("404 "));
    }

    @Test
    public void readingADetailForThirtySecondsAwardsPointsOnce() {
        WebPartyWindowActivity detail = openDetail(5, "本地动态", "DJZC", "partyWindow");
        finishLoading(detail.findViewById(R.id.webView));
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertEquals(0, detail.i);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestServer.waitFor(() -> records("DJZC-5") == 1);
        detail.onScrollToEnd();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(1, detail.i);
        assertEquals(1, records("DJZC-5"));
    }

    @Test
    public void detailWithoutProjectIdAwardsNothing() {
        WebPartyWindowActivity detail = openDetail(3, "三会一课", null, "three");
        finishLoading(detail.findViewById(R.id.webView));
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        detail.onScrollToEnd();
        assertEquals(0, detail.i);
    }
}
