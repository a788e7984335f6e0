/*
 * Covers changing the password, the user info screen with its mobile change, choosing, cropping
 * and uploading an avatar, and the party transfer form. Some tests sign in through LoginActivity
 * with the login helper; the others write the session directly with TestServer.session before
 * building a screen. Each test then drives the screen and checks toasts, values kept in
 * SessionUtils and records in the stub server's store. Most clicks go through helpers that first
 * drain the main looper. The mobile dialog's EditText is found by walking the dialog's view tree,
 * since the test has no id for it.
 */
package com.dalrevex.zhihuidangjian.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.stubserver.StubServer;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.TestServer;
import com.dalrevex.zhihuidangjian.utils.SM4Utils;
import com.dalrevex.zhihuidangjian.view.phone.TailorAty;
import com.dalrevex.zhihuidangjian.view.ui.activity.FlowPartyActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.ForgetPwdActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.LoginActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.MainActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.PhotoViewActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.UserInfoActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JOBS 24–26 and 33: password, user info and mobile, avatar, organisation transfer. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {
    /**
     * Kept so the tests can read server.url(), swap routes and check server.store.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Signs in through the login screen; true when it opened the main screen. */
    static boolean login(String account, String password) {
        // Fills the account and password fields, ticks the remember checkbox and presses the save
        // button on a fresh login screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etEmail)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // Clearing earlier toasts keeps a stale toast from ending the wait below before this login
        // has answered.
        ShadowToast.reset();
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.tvSave).performClick();
        // Either outcome ends the wait: success finishes the login screen, and failure shows a
        // toast.
        TestServer.waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        // No started activity, or one other than MainActivity, counts as a failed login.
        return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    private static void click(View view) {
        // Runs the tasks queued on the main thread before the click, so the view reacts to a
        // settled screen.
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    private static void text(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fills the old, new and repeated new password fields, then presses the confirm button.
     */
    private void submitPwd(ForgetPwdActivity screen, String old, String pwd, String pwd2) {
        text(screen, R.id.etOldPwd, old);
        text(screen, R.id.etNewPwd, pwd);
        text(screen, R.id.etNewPwd2, pwd2);
        click(screen.findViewById(R.id.id_btn_success));
    }

    @Test
    public void passwordIsCheckedChangedAndLogsIn() throws Exception {
        assertTrue(login("liuna", "654321"));
        ForgetPwdActivity screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();

        // Each of these four checks reads the toast right after the click without waiting, so all
        // of them are made on the device before any request is sent. They are tried in order:
        // empty old password, new length outside 6 to 16, the two new passwords differ, and the
        // new password equals the old one.
        submitPwd(screen, "", "abcdef", "abcdef");
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        submitPwd(screen, "654321", "abc", "abc");
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
        submitPwd(screen, "654321", "abcdef", "abcdeg");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        submitPwd(screen, "654321", "654321", "654321");
        assertEquals("新密码与旧密码重复，请重新输入", ShadowToast.getTextOfLatestToast());

        submitPwd(screen, "111111", "abcdef", "abcdef");
        // A wrong old password is rejected by the server. The button becomes clickable again and
        // the screen stays open, so the user can retry.
        TestServer.waitFor(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.findViewById(R.id.id_btn_success).isClickable());
        assertFalse(screen.isFinishing());

        // unsent while offline, or failed, the change can be tried again
        TestServer.network(false);
        // While the network is off the change is not sent at all, and the toast appears at once.
        submitPwd(screen, "654321", "abcdef", "abcdef");
        assertEquals("网络无法连接", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.id_btn_success).isClickable());
        TestServer.network(true);

        submitPwd(screen, "654321", "abcdef", "abcdef");
        // A successful change finishes the screen.
        TestServer.waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // stored in the login screen's form, which the quiet re-logins send
        assertEquals(SM4Utils.encryptData_ECB("abcdef"), SessionUtils.getPassWord());

        // After the change the server accepts only the new password.
        assertFalse(login("liuna", "654321"));
        assertTrue(login("liuna", "abcdef"));

        ForgetPwdActivity again = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // With an empty reply the button stays disabled while the request is pending and is
        // enabled again afterwards, without closing the screen.
        server.route("android/resetPwd", request -> null);
        submitPwd(again, "abcdef", "123456", "123456");
        assertFalse(again.findViewById(R.id.id_btn_success).isClickable());
        TestServer.waitFor(() -> again.findViewById(R.id.id_btn_success).isClickable());
        assertFalse(again.isFinishing());
    }

    @Test
    public void userInfoShowsTheSessionAndChangesTheMobile() {
        // The info screen fills its fields from the session that the login just wrote.
        assertTrue(login("liuna", "654321"));
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("刘娜", shown(info, R.id.tvName));
        assertEquals("昌宁镇机关党支部", shown(info, R.id.tvDeptname));
        assertEquals("正式党员", shown(info, R.id.tvPersonType));
        assertEquals("13800000002", shown(info, R.id.tvMobile));

        info.findViewById(R.id.ivHead).performClick();
        Intent photo = shadowOf(info).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        // The avatar viewer gets the avatar list as a string array list extra named "photolist",
        // and its first entry here is the server's base URL.
        assertEquals(server.url(), photo.getStringArrayListExtra("photolist").get(0));

        // A seven-digit number is rejected on the device with a toast.
        changeMobile(info, "1380000");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        changeMobile(info, "13911112222");
        // The accepted number is shown on the screen, kept in the session and saved on the
        // server's member record.
        TestServer.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13911112222", shown(info, R.id.tvMobile));
        assertEquals("13911112222", SessionUtils.getMobile());
        assertEquals("13911112222", server.store.member("102").get("mobile").getAsString());
    }

    private void changeMobile(UserInfoActivity info, String mobile) {
        // Opens the mobile dialog, types into its EditText, which is found by tree search, and
        // presses the positive button. Idling the looper then lets the click's queued work run
        // before the caller checks toasts.
        info.findViewById(R.id.llMobile).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText(mobile);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static EditText findEditText(View view) {
        // The search is depth-first in child order and returns the first EditText it finds. It
        // returns null when the tree has none, and the caller would then fail with a
        // NullPointerException.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void croppedAvatarIsUploadedStoredAndServed() throws Exception {
        // The session is written directly, without the login screen, so that the upload is stored
        // for member 102.
        TestServer.session("102", "刘娜", "2001", "昌宁镇机关党支部", "普通管理员");
        ArrayList<String> photolist = new ArrayList<>();
        photolist.add(server.url());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putStringArrayListExtra("photolist", photolist);
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, start).setup().get();

        click(photo.findViewById(R.id.tvSetting));
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking item 1 in the chooser starts a gallery picker for a result, and the test checks
        // the request code it uses.
        choose.getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult album = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(6102, album.requestCode);

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A 120 × 80 single-colour PNG is registered as the content of the picked URI, so the
        // screen can read real image bytes through its content resolver.
        Bitmap image = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        image.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(photo.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // Handing back the picked URI makes the photo screen start the cropping screen for a
        // result.
        shadowOf(photo).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));

        ShadowActivity.IntentForResult crop = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(TailorAty.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(6103, crop.requestCode);
        TailorAty tailor = Robolectric.buildActivity(TailorAty.class, crop.intent).setup().get();
        // Saving in the cropper sets RESULT_OK and a result intent, which is passed back to the
        // photo screen to start the upload.
        click(tailor.findViewById(R.id.tvSave));
        assertEquals(Activity.RESULT_OK, shadowOf(tailor).getResultCode());
        shadowOf(photo).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(tailor).getResultIntent());

        // The upload is done once the session's photo path starts with the upload folder for
        // member 102; the rest of the file name varies.
        TestServer.waitFor(() -> SessionUtils.getPhoto().startsWith("/upload/hand/102-"));
        String url = SessionUtils.getPhoto();
        assertEquals(url, server.store.member("102").get("url").getAsString());
        // The stored path starts with "/", which is dropped because server.url() already ends with
        // a slash. The file must then be served with status 200 and a non-empty body.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + url.substring(1)).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void transferRecordIsLoadedCheckedAndSaved() {
        TestServer.session("102", "刘娜", "2001", "昌宁镇机关党支部", "普通管理员");
        FlowPartyActivity flow = Robolectric.buildActivity(FlowPartyActivity.class).setup().get();
        // The form loads the member's existing transfer record, so the test waits for its work
        // field before reading the others.
        TestServer.waitFor(() -> shown(flow, R.id.tvWork).equals("专业技术人员"));
        assertEquals("14263319910305002X", shown(flow, R.id.tvNum));
        assertEquals("刘娜", shown(flow, R.id.tvName));
        assertEquals("山西省太原市小店区", shown(flow, R.id.tvPlace));
        assertEquals("13800000002", shown(flow, R.id.etPhone));

        // An empty phone number is refused first. A valid phone with a malformed contact number
        // then gets the same wrong-number toast as a bad mobile.
        text(flow, R.id.etPhone, "");
        click(flow.findViewById(R.id.btnSave));
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        text(flow, R.id.etPhone, "13912345678");
        text(flow, R.id.etContactTel, "0357-123");
        click(flow.findViewById(R.id.btnSave));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The contact number is cleared so the save can go through; it is stored as an empty
        // string.
        text(flow, R.id.etContactTel, "");

        click(flow.findViewById(R.id.llPlace));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("北京市北京市东城区", shown(flow, R.id.tvPlace));
        click(flow.findViewById(R.id.llWork));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("企业职工", shown(flow, R.id.tvWork));

        click(flow.findViewById(R.id.btnSave));
        // The save finishes the screen and updates transfer record 1 in the store with the new
        // region, phone and work values.
        TestServer.waitFor(flow::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject record = server.store.find("partMobiles", "id", "1");
        assertEquals("北京市", record.get("newProvince").getAsString());
        assertEquals("东城区", record.get("newArea").getAsString());
        assertEquals("13912345678", record.get("newMobilePhone").getAsString());
        assertEquals("2", record.get("post").getAsString());
        assertEquals("", record.get("newDeptPhone").getAsString());
    }

    @Test
    public void overseasTransferNeedsNoRegionButANewRecordNeedsOne() {
        // Member 101 has no transfer record, so with no region picked the save is refused before
        // anything is sent.
        TestServer.session("101", "张伟", "2001", "昌宁镇机关党支部", "普通用户");
        FlowPartyActivity empty = Robolectric.buildActivity(FlowPartyActivity.class).setup().get();
        click(empty.findViewById(R.id.btnSave));
        assertEquals("请选择居住地", ShadowToast.getTextOfLatestToast());

        TestServer.session("102", "刘娜", "2001", "昌宁镇机关党支部", "普通管理员");
        FlowPartyActivity flow = Robolectric.buildActivity(FlowPartyActivity.class).setup().get();
        TestServer.waitFor(() -> shown(flow, R.id.tvWork).equals("专业技术人员"));
        // Choosing overseas hides the region row, and the form can then be saved with no region.
        // The province is stored as 海外 and the city as an empty string.
        click(flow.findViewById(R.id.rbYes));
        assertEquals(View.GONE, flow.findViewById(R.id.llPlace).getVisibility());
        click(flow.findViewById(R.id.btnSave));
        TestServer.waitFor(flow::isFinishing);
        JsonObject record = server.store.find("partMobiles", "id", "1");
        assertEquals("海外", record.get("newProvince").getAsString());
        assertEquals("", record.get("newCity").getAsString());
    }
}
