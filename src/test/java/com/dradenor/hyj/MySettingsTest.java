/*
 * Robolectric tests that drive the settings area of the app and check both the screens and the
 * stub backend the driver holds. The first test covers changing the password, from the local
 * checks to the server's check of the old password, then logging in again with the new one. The
 * second covers the notification switch, the version and about pages, the log upload and clearing
 * the cache. The third sends feedback with a photo and a file attached. Each test gets a fresh
 * AppDriver before it runs and closes it afterwards, so no screens or backend rows carry over
 * between tests.
 */
package com.dradenor.hyj;

import static com.dradenor.hyj.ContactsSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.UnLoginActivity;
import com.dradenor.hyx.util.FQUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipInputStream;

/**
 * Robolectric runs the activities, toasts, dialogs and notifications in the JVM, so the tests can
 * read them through their shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class MySettingsTest {

    /**
     * Created again for every test and closed after it. The helpers below reach the screens
     * through it.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Opens settings from the screen that main(app, 4) returns, by tapping its settings row.
     */
    private Activity settings() {
        Activity a = main(app, 4);
        return open(app, a, R.id.tv_setting);
    }

    /**
     * Fills the old, new and confirm fields in that order, then taps confirm. The caller reads the
     * toast to learn the outcome.
     */
    private static void password(Activity p, String old, String pwd, String again) {
        ((EditText) p.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) p.findViewById(R.id.et_new_password)).setText(pwd);
        ((EditText) p.findViewById(R.id.et_confirm_password)).setText(again);
        tap(p, R.id.tv_confirm);
    }

    @Test
    public void passwordChangesAfterTheOldOneIsCheckedAndLogsInAgain() throws Exception {
        Activity p = open(app, settings(), R.id.tv_modify_password);
        // An all-digit new password has only one kind of character, so the length and
        // character-kind rule rejects it before the old password is checked.
        password(p, "abc12345", "12345678", "12345678");
        assertEquals("密码长度为6-14位，须包含数字、字母、符号至少2种元素", toast());
        // The new password passes the rule, but the confirm field differs in its last digit, so
        // the mismatch message is shown.
        password(p, "abc12345", "new#2024", "new#2025");
        assertEquals("确认密码与新密码不一致", toast());
        // Both new fields now pass, so the wrong old password reaches the server. The toast
        // arrives asynchronously, so the test waits for it.
        password(p, "abc99999", "new#2024", "new#2024");
        AppDriver.waitFor(() -> "原密码错误".equals(toast()), 5000);
        assertEquals("原密码错误", toast());
        password(p, "abc12345", "new#2024", "new#2024");
        AppDriver.waitFor(() -> "密码修改成功".equals(toast()), 5000);
        // Lets the success handling finish before following to the next screen, which must be the
        // login screen with an empty password field.
        AppDriver.settle(500);
        Activity login = app.follow();
        assertTrue(login instanceof UnLoginActivity);
        assertEquals("", text(login.getWindow().getDecorView(), R.id.et_password));
        // the new password opens the app
        Activity a = Journeys.login(app, "13800000001", "new#2024");
        assertNotNull(a.findViewById(R.id.mainbuttom));
    }

    @Test
    public void notificationSwitchVersionAboutUsLogUploadAndClearCache() throws Exception {
        // something in the cache: a picture the app kept
        Context ctx = RuntimeEnvironment.getApplication();
        // Writes 1 MiB of zero bytes into the app's external pictures folder, so the cache size
        // shown is at least 1.00MB.
        File pic = new File(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "kept.jpg");
        java.nio.file.Files.write(pic.toPath(), new byte[1024 * 1024]);
        Activity s = settings();
        View root = s.getWindow().getDecorView();
        assertTrue(text(root, R.id.tv_cache).compareTo("1.00MB") >= 0);

        // with new-message notifications off, a colleague's message posts none; back on, it does
        AppDriver.waitFor(() -> ImSteps.ME.equals(com.tencent.imsdk.TIMManager.getInstance().getLoginUser()), 15000);
        // The shadow of this manager records every notification posted, so the test can count
        // them.
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Activity n = open(app, s, R.id.tv_message_notification);
        // The notice row is hidden at first, before the toggle is tapped.
        assertEquals(View.GONE, n.findViewById(R.id.ll_notice).getVisibility());
        // The first tap turns new-message notifications off. The fixed settle then gives the
        // message time to arrive before the count of zero is checked.
        tap(n, R.id.tv_notification_toggle);
        ImSteps.send(ImSteps.LI, "C2C", ImSteps.ME, ImSteps.text("周会改到三点"));
        AppDriver.settle(1500);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        // The second tap turns them back on. The test waits for exactly one notification, then
        // checks its title and text joined by '|'.
        tap(n, R.id.tv_notification_toggle);
        ImSteps.send(ImSteps.LI, "C2C", ImSteps.ME, ImSteps.text("收到请回复"));
        AppDriver.waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1, 5000);
        android.os.Bundle shown = shadowOf(nm).getAllNotifications().get(0).extras;
        assertEquals("李芳|收到请回复", shown.getCharSequence("android.title") + "|" + shown.getCharSequence("android.text"));

        Activity v = open(app, s, R.id.tv_version_description);
        // texts() joins every visible text with '|', so the version appears as its own entry
        // between the label and the next text.
        assertTrue(texts(v.getWindow().getDecorView()).contains("版本说明|V" + FQUtils.VERSION_NAME + "|"));

        // about us: the version, the two policies (bundled pages), five taps on the logo upload the logs
        Activity about = open(app, s, R.id.tv_about_us);
        assertEquals("Version " + FQUtils.VERSION_NAME, text(about.getWindow().getDecorView(), R.id.tv_version));
        TextView policy = about.findViewById(R.id.tv_policy);
        // Collects the clickable spans of the policy text. Span i must open pages[i] with
        // titles[i], so the order of the spans matters.
        ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.getText().length(), ClickableSpan.class);
        String[] pages = {"userAgreement.html", "qfy_ysxy.html"}, titles = {"用户协议", "隐私政策"};
        for (int i = 0; i < 2; i++) {
            // Clicking a span starts a web screen. The test checks that screen's title, checks the
            // asset URL the WebView last loaded, and checks that the bundled page itself holds the
            // title.
            links[i].onClick(policy);
            Activity web = app.follow();
            assertTrue(texts(web.getWindow().getDecorView()).contains(titles[i]));
            android.webkit.WebView wv = web.findViewById(R.id.wv);
            assertEquals("file:///android_asset/" + pages[i], shadowOf(wv).getLastLoadedUrl());
            try (InputStream in = ctx.getAssets().open(pages[i])) {
                assertTrue(new String(in.readAllBytes(), "UTF-8").contains(titles[i]));
            }
        }
        // Five taps on the logo start the log upload. Success is shown only as a toast, so the
        // test waits for it.
        for (int i = 0; i < 5; i++) tap(about, R.id.iv_logo);
        AppDriver.waitFor(() -> "日志上传成功".equals(toast()), 10000);
        assertEquals("日志上传成功", toast());
        boolean found = false;
        // Downloads the uploaded archive from the stub backend. found is OR-ed across every entry,
        // so the check passes if any log file holds the logged line.
        try (ZipInputStream zip = new ZipInputStream(new URL(app.backend.base + "/img/log.zip").openStream())) {
            for (java.util.zip.ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                found |= new String(zip.readAllBytes(), "UTF-8").contains("点击了设置");
            }
        }
        assertTrue(found);

        // Clearing asks for confirmation in an alert first. After the confirm, the size shown must
        // be 0.00MB and the picture written above must be gone.
        tap(s, R.id.rl_clear_cache);
        assertEquals("清空后，本地缓存的图片、视频等将被删除", AppDriver.alertMessage());
        AppDriver.press("确定");
        assertEquals("0.00MB", text(root, R.id.tv_cache));
        assertFalse(pic.exists());
        // the logs went with the cache; the app's next lines (a page opened) make their folder again
        open(app, s, R.id.tv_version_description);
        // Takes the toast count now, so the wait below needs a new toast. Without it, the success
        // toast left from the first upload would end the wait at once.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        for (int i = 0; i < 5; i++) tap(about, R.id.iv_logo);
        AppDriver.waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts && "日志上传成功".equals(toast()), 10000);
        assertEquals("日志上传成功", toast());
    }

    @Test
    public void feedbackWithAPictureAndAFileIsSent() throws Throwable {
        // Waits until FQUtils.oss_source is set before opening feedback, so the form is not used
        // before the app holds that value.
        Activity a = main(app, 4);
        AppDriver.waitFor(() -> FQUtils.oss_source != null, 10000);
        Activity f = open(app, a, R.id.tv_feedback);
        // Submitting empty content is refused first. Once content is filled in, a missing feedback
        // type is refused next. tv_suggest then picks the type that the backend stores as 2.
        tap(f, R.id.btn_right_txt);
        assertEquals("请输入反馈内容", toast());
        ((EditText) f.findViewById(R.id.et_feedback_content)).setText("希望支持导出客户");
        tap(f, R.id.btn_right_txt);
        assertEquals("请选择反馈类型", toast());
        tap(f, R.id.tv_suggest);
        ((EditText) f.findViewById(R.id.et_contact_way)).setText("wm@xinghe.cn");
        // a photo from the camera, through the app's media picker
        OfficeSteps.photo(f);
        // After the photo comes back from the camera, the image grid becomes visible.
        assertEquals(View.VISIBLE, f.findViewById(R.id.gv_image).getVisibility());
        // a file from the file chooser
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "export-spec.pdf");
        java.nio.file.Files.write(doc.toPath(), "%PDF-1.4 导出".getBytes("UTF-8"));
        tap(f, R.id.tv_accessory);
        // Tapping the attachment starts a chooser for a result with ACTION_GET_CONTENT. The test
        // answers it with a file Uri, as a file chooser would.
        org.robolectric.shadows.ShadowActivity.IntentForResult choose = shadowOf(f).getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, choose.intent.getAction());
        shadowOf(f).receiveResult(choose.intent, Activity.RESULT_OK, new android.content.Intent().setData(Uri.fromFile(doc)));
        assertEquals(1, rows(f, R.id.rv_accessory).size());

        tap(f, R.id.btn_right_txt);
        // The feedback screen finishes itself once sending succeeds, so the test waits on
        // isFinishing.
        AppDriver.waitFor(f::isFinishing, 10000);
        assertEquals("提交成功，感谢您的反馈", toast());
        // Reads the first row the stub backend stored, and compares type, content, contact and
        // userId joined by '|' in a single assert.
        JSONObject sent = app.backend.table("feedbacks").getJSONObject(0);
        assertEquals("2|希望支持导出客户|wm@xinghe.cn|U2001", sent.getInt("type") + "|" + sent.getString("content") + "|" + sent.getString("contact") + "|" + sent.getString("userId"));
        assertEquals(1, sent.getJSONArray("images").length());
        JSONObject file = sent.getJSONArray("files").getJSONObject(0);
        assertEquals("export-spec.pdf", file.getString("name"));
        // the file itself is in the store, under the address sent
        try (InputStream in = new URL(file.getString("url")).openStream()) {
            assertEquals("%PDF-1.4 导出", new String(in.readAllBytes(), "UTF-8"));
        }
    }
}
