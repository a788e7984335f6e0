/*
 * Tests the message list and questionnaires with a stub server and a signed-in session that are
 * set up before each test, with the stored user name and SM4-encrypted password written next to
 * the session. The message test pages the list and checks each row's status icon by its source
 * resource id. It opens an unread message, checks the WebView's URL and the body served there, and
 * resumes the list to see the read icon and the reload back to the first page. The questionnaire
 * test covers a detail screen whose fetch fails, and answering single-choice, multiple-choice and
 * free-text "other" options. It also covers a rejected save and a successful one, checks the
 * answers and the points record kept in the server's store, and reopens the questionnaire
 * read-only. The rows and text helpers come from IntegralTest; here rows yields an adapter, so
 * callers use getCount and getView on it.
 */
package com.dalrevex.zhihuidangjian.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.stubserver.StubServer;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.TestServer;
import com.dalrevex.zhihuidangjian.utils.SM4Utils;
import com.dalrevex.zhihuidangjian.view.ui.activity.NotificationActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.QuestionDetailsActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.QuestionnaireActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.WebMessageActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import static com.dalrevex.zhihuidangjian.view.IntegralTest.rows;
import static com.dalrevex.zhihuidangjian.view.IntegralTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JOBS 31–32: messages with read flags, and answering a questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class MessageQuestionnaireTest {
    /**
     * Kept so the tests can build URLs from server.url(), swap route handlers and inspect
     * server.store.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The session names user 102, the id the stored answers are later filtered by.
        TestServer.session("102", "刘娜", "2001", "昌宁镇机关党支部", "普通管理员");
        SessionUtils.putUserName("liuna");
        // The password is stored SM4-encrypted, in the same form MyInfoTest later expects
        // SessionUtils to hold after a change.
        SessionUtils.putPassWord(SM4Utils.encryptData_ECB("654321"));
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static int icon(View row, int id) {
        // Compares icons by the resource id their drawable was created from, which Robolectric's
        // drawable shadow records; the image pixels are never compared.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void messagesArePagedAndOpeningAnUnreadOneMarksItRead() throws Exception {
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        NotificationActivity screen = controller.get();
        XListView list = screen.findViewById(R.id.mListView);
        // The first page holds ten messages, newest first.
        TestServer.waitFor(() -> rows(list).getCount() == 10);
        View newest = rows(list).getView(0, null, list);
        assertEquals("支部委员会会议纪要", text(newest, R.id.tvTitle));
        assertEquals(R.mipmap.zhengchangweidu, icon(newest, R.id.imgStatus));
        // Row 0 and row 3 show different unread icons, so the icon depends on more than the read
        // flag alone.
        assertEquals(R.mipmap.tejiweidu, icon(rows(list).getView(3, null, list), R.id.imgStatus));

        newest.findViewById(R.id.llMessage).performClick();
        // The detail screen is not started at the moment of the click, so the test waits until a
        // started activity is queued.
        TestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(12, intent.getIntExtra("id", 0));
        // isRead travels as the string "0", not as a boolean, and shows up unchanged in the detail
        // URL below.
        assertEquals("0", intent.getStringExtra("isRead"));
        WebMessageActivity message = Robolectric.buildActivity(WebMessageActivity.class, intent).setup().get();
        assertEquals("消息详情", text(message.getWindow().getDecorView(), R.id.tvTitle));
        String url = shadowOf((WebView) message.findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL is the server base plus the message path, with id, isRead and a session token as
        // query parameters. The check stops at "token=" because the token value itself is not
        // fixed.
        assertTrue(url, url.startsWith(server.url() + "android/message?id=12&isRead=0&token="));
        // Fetching the URL directly stands in for the WebView, which does not load pages under
        // Robolectric.
        try (InputStream in = new URL(url).openStream()) { // what the WebView fetches
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("上周支部委员会会议纪要已整理"));
        }
        message.finish();

        // Pausing and resuming the list makes it reload, and row 0 then shows its read icon
        // because opening the message marked it read.
        controller.pause().resume();
        TestServer.waitFor(() -> icon(rows(list).getView(0, null, list), R.id.imgStatus) == R.mipmap.zhengchangyidu);

        // The second page adds two messages, 10 + 2 = 12, after which pull-to-load is switched
        // off.
        list.startLoadMore();
        TestServer.waitFor(() -> rows(list).getCount() == 12);
        assertEquals(R.mipmap.jinjiyidu, icon(rows(list).getView(10, null, list), R.id.imgStatus));
        assertEquals("关于开展主题党日活动的通知", text(rows(list).getView(11, null, list), R.id.tvTitle));
        assertFalse(list.isPullLoadEnable());
        // coming back after load-more starts again from the first page
        controller.pause().resume();
        // The wait ends on any count other than 12, and the next assertion pins it to exactly 10.
        // That proves resume replaced the list with page one instead of appending to it.
        TestServer.waitFor(() -> rows(list).getCount() != 12);
        assertEquals(10, rows(list).getCount());
    }

    /**
     * question indexes the question views inside lly_test and option indexes the choices inside
     * that question's lly_answer group, both from 0.
     */
    private static View option(QuestionDetailsActivity screen, int question, int option) {
        ViewGroup answers = ((ViewGroup) screen.findViewById(R.id.lly_test)).getChildAt(question).findViewById(R.id.lly_answer);
        return answers.getChildAt(option);
    }

    private static int mark(View option) {
        // A choice's mark is the solid colour of its tv_menu background. A selected choice uses
        // colorPrimary, which the test calls red.
        return ((GradientDrawable) option.findViewById(R.id.tv_menu).getBackground()).getColor().getDefaultColor();
    }

    private static void other(String text) {
        // Choosing an "other" option opens a dialog. This helper types the free text into it,
        // confirms, and checks that the dialog has closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_et_cost)).setText(text);
        dialog.findViewById(R.id.id_btn_confirm).performClick();
        assertFalse(dialog.isShowing());
    }

    private QuestionDetailsActivity open(QuestionnaireActivity list, int row) {
        XListView view = list.findViewById(R.id.mListView);
        // Opens the detail screen from list row "row" using the intent the row click queued, then
        // waits until all three question views are built.
        rows(view).getView(row, null, view).findViewById(R.id.llQuestion).performClick();
        QuestionDetailsActivity screen = Robolectric.buildActivity(QuestionDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> ((ViewGroup) screen.findViewById(R.id.lly_test)).getChildCount() == 3);
        return screen;
    }

    @Test
    public void aQuestionnaireIsAnsweredSubmittedWithPointsThenReadOnly() {
        ActivityController<QuestionnaireActivity> controller = Robolectric.buildActivity(QuestionnaireActivity.class).setup();
        QuestionnaireActivity list = controller.get();
        XListView view = list.findViewById(R.id.mListView);
        // The list holds two questionnaires, one not yet submitted and one submitted, as their
        // imgType icons show.
        TestServer.waitFor(() -> rows(view).getCount() == 2);
        View first = rows(view).getView(0, null, view);
        assertEquals("2026年党员学习情况调查", text(first, R.id.tvTitle));
        assertEquals(R.mipmap.img_nosubmitted, icon(first, R.id.imgType));
        assertEquals(R.mipmap.img_submitted, icon(rows(view).getView(1, null, view), R.id.imgType));

        // a questionnaire that could not be fetched shows no questions, and submit sends nothing
        StubServer.Handler answers = server.route("android/answer/*", request -> null);
        rows(view).getView(0, null, view).findViewById(R.id.llQuestion).performClick();
        QuestionDetailsActivity empty = Robolectric.buildActivity(QuestionDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Submitting a questionnaire that failed to load neither shows questions nor sends
        // anything.
        empty.findViewById(R.id.tv_commit).performClick();
        assertEquals(0, ((ViewGroup) empty.findViewById(R.id.lly_test)).getChildCount());
        // route returns the handler it replaces, so passing that handler back here restores the
        // normal answer endpoint for the rest of the test.
        server.route("android/answer/*", answers);

        QuestionDetailsActivity screen = open(list, 0);
        assertEquals("县委组织部", text(screen.getWindow().getDecorView(), R.id.tvAuthor));
        assertEquals("2026-12-10", text(screen.getWindow().getDecorView(), R.id.tvTime));
        // The colorPrimary resource is read here so that the marks can be compared with the exact
        // colour the screen uses.
        int red = screen.getResources().getColor(R.color.colorPrimary);
        option(screen, 0, 0).performClick();
        option(screen, 0, 1).performClick(); // single choice: B replaces A
        assertTrue(mark(option(screen, 0, 0)) != red);
        assertEquals(red, mark(option(screen, 0, 1)));
        // Submitting with question 2 unanswered is refused locally, and the toast names the first
        // unanswered question by its 1-based number.
        screen.findViewById(R.id.tv_commit).performClick();
        assertEquals("您第2题没有答完", ShadowToast.getTextOfLatestToast());

        option(screen, 1, 0).performClick();
        option(screen, 1, 2).performClick();
        option(screen, 1, 2).performClick(); // multiple choice: a second tap takes C back
        // Option 3 of this question is an "other" choice. Tapping it opens the text dialog, and
        // the typed text is then shown in brackets after the option's label.
        option(screen, 1, 3).performClick();
        other("读书会");
        assertEquals("其他  (读书会)", text(option(screen, 1, 3), R.id.txt_answer_item));
        option(screen, 2, 3).performClick();
        other("很好");
        // a reply that is not JSON saves nothing: the answers can be submitted again
        StubServer.Handler save = server.route("android/saveAnswer", request -> new StubServer.Page("错误", ""));
        screen.findViewById(R.id.tv_commit).performClick();
        // The submit button is disabled while the save is pending. It becomes clickable again once
        // the non-JSON reply is rejected, so the wait ends only after the failure has been
        // handled.
        TestServer.waitFor(() -> screen.findViewById(R.id.tv_commit).isClickable());
        assertEquals("提交失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Putting back the saved handler lets the same answers be submitted a second time, this
        // time successfully.
        server.route("android/saveAnswer", save);
        screen.findViewById(R.id.tv_commit).performClick();
        // A successful save finishes the detail screen and shows a success toast.
        TestServer.waitFor(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Each stored answer row for user 102 and questionnaire 1 becomes its optionId followed by
        // its "other" text, in the order the store returns them.
        List<String> saved = server.store.where("answers", r -> "102".equals(r.get("userId").getAsString())
                && "1".equals(r.get("subjectId").getAsString())).stream()
                .map(r -> r.get("optionId").getAsString() + r.get("other").getAsString()).collect(Collectors.toList());
        // Option A of question 1, replaced by B, is not stored, and neither is option C of
        // question 2, taken back by its second tap. The two "other" choices keep their typed text.
        assertEquals(List.of("112", "121", "124读书会", "134很好"), saved);
        // Submitting creates exactly one points record for this project, named 问卷答卷 and timed on
        // the day the test runs.
        List<JsonObject> points = server.store.where("points", r -> "1EJDC".equals(r.get("projectId").getAsString()));
        assertEquals(1, points.size());
        assertEquals("问卷答卷", points.get(0).get("name").getAsString());
        assertTrue(points.get(0).get("time").getAsString().startsWith(LocalDate.now().toString()));

        controller.pause().resume();
        // After a reload the first questionnaire shows the submitted icon, and opening it again
        // gives the read-only view.
        TestServer.waitFor(() -> icon(rows(view).getView(0, null, view), R.id.imgType) == R.mipmap.img_submitted);
        QuestionDetailsActivity readOnly = open(list, 0);
        // In read-only mode the submit button is hidden, the choices can no longer be clicked, and
        // the saved choices and "other" texts are restored from the server.
        assertEquals(View.GONE, readOnly.findViewById(R.id.tv_commit).getVisibility());
        assertFalse(option(readOnly, 0, 0).isEnabled());
        assertEquals(red, mark(option(readOnly, 0, 1)));
        assertEquals(red, mark(option(readOnly, 1, 3)));
        assertTrue(mark(option(readOnly, 1, 2)) != red);
        assertEquals("其他  (读书会)", text(option(readOnly, 1, 3), R.id.txt_answer_item));
        assertEquals("其他  (很好)", text(option(readOnly, 2, 3), R.id.txt_answer_item));
    }
}
