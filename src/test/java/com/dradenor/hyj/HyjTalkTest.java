/*
 * Robolectric tests of the talk-order screen: helpers open a talk detail from its home tile, run
 * bottom-bar actions and pick values in list pages, and tests follow each action to its page,
 * check the screen, then read the backend tables for what was stored. Recording reaches the
 * recorder's output path by reflection and fills it with bytes, and the main looper's clock is
 * advanced so the recorder sees time pass. An attachment is seeded by a PUT to the backend server
 * plus a table row, and playback by registering media info with ShadowMediaPlayer. Each test logs
 * in on the driver built for it in setUp and closed in tearDown.
 */
package com.dradenor.hyj;

import static com.dradenor.hyj.HyjCustomerTest.screen;
import static com.dradenor.hyj.HyjCustomerTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dradenor.hyx.R;
import com.dradenor.stub.Business;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 谈单 (hyx18): the talk result, its recordings, and the customer's qualifications, attachments and follow-up pictures. */
@RunWith(RobolectricTestRunner.class)
public class HyjTalkTest {

    /**
     * Driver for the app under test, rebuilt before each test and closed after it.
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

    /** From the main screen: 谈单, then 陈静's talk order. */
    static Activity talk(AppDriver app) {
        Activity list = Journeys.openTile(app, "hyx18");
        // The list is awaited until the customer shows, then that row is opened.
        assertTrue(HyjSignTest.waitText(list, "陈静"));
        Activity info = HyjSignTest.row(app, list, HyjTodoTest.rowOf(list, "陈静"));
        // The 条录音 text appears once the detail has loaded its recording count, so actions run on a
        // loaded page.
        assertTrue(HyjSignTest.waitText(info, "条录音"));
        return info;
    }

    /** Taps an action of the talk order's bottom bar, opening 更多 when it sits there. */
    static void action(Activity info, String label) {
        // Tries the bottom bar first; if the label is not there, opens 更多 and searches the whole
        // window, failing with the label as the message.
        if (!AppDriver.clickText(info.findViewById(R.id.ll_bottom_tab), label)) {
            AppDriver.clickText(info.findViewById(R.id.ll_bottom_tab), "更多");
            assertTrue(label, AppDriver.clickText(info.getWindow().getDecorView(), label));
        }
    }

    /** Picks an option of the form row labelled so, in the list page the row opens. */
    static void choose(AppDriver app, Activity form, String label, String option) {
        // Opens the row's picker page, taps the option and returns to the form; the settles give
        // the page time to list its options and to handle the tap.
        HyjCustomerTest.row(form.getWindow().getDecorView(), label).findViewById(R.id.tv_value).performClick();
        Activity pick = app.follow();
        AppDriver.settle(500);
        // Fails with the option as the message when no such text can be tapped.
        assertTrue(option, tapText(pick.getWindow().getDecorView(), option));
        AppDriver.settle(300);
        app.back(form);
    }

    @Test
    public void talkResultIsSignedAndOpensTheSignFormWithAProduct() throws Exception {
        Journeys.login(app, "13800000001", "abc12345");
        Activity info = talk(app);
        action(info, "谈单结果");
        Activity res = app.follow();
        AppDriver.waitFor(() -> screen(res).contains("是否出额"), 5000);
        AppDriver.tap(res, R.id.btn_2);
        // Submitting without a result is refused with a toast.
        assertEquals("谈单结果必填！", ShadowToast.getTextOfLatestToast());
        choose(app, res, "谈单结果", "已签单");
        choose(app, res, "是否出额", "否");
        AppDriver.tap(res, R.id.btn_2);
        // follow is polled until it reports a page other than the result form; that page, the sign
        // form the 已签单 result opens, is then read from app.current.
        AppDriver.waitFor(() -> app.follow() != res, 5000);
        // 已签单 opens 新增签单 for the talk's customer; its product comes from the two-level picker
        Activity sign = app.current;
        AppDriver.waitFor(() -> screen(sign).contains("产品名称"), 5000);
        // The sign form carries the talk's customer id.
        assertEquals("K1001", ((com.dradenor.hyx.base.BaseActivity) sign).currentview.customerId);
        HyjCustomerTest.row(sign.getWindow().getDecorView(), "产品名称").findViewById(R.id.tv_value).performClick();
        Activity cats = app.follow();
        AppDriver.waitFor(() -> screen(cats).contains("宁波小贷"), 5000);
        // The first page lists categories; the second lists only the picked category's products,
        // so 车抵贷 is absent.
        assertTrue(tapText(cats.getWindow().getDecorView(), "杭州银行"));
        Activity prods = app.follow();
        AppDriver.waitFor(() -> screen(prods).contains("信用贷"), 5000);
        assertTrue(screen(prods), !screen(prods).contains("车抵贷"));
        assertTrue(tapText(prods.getWindow().getDecorView(), "信用贷"));
        // Picking the product finishes both picker pages, returning straight to the form.
        assertTrue(prods.isFinishing() && cats.isFinishing());
        assertTrue(screen(sign).contains("产品名称\n信用贷"));
        // The selected row's stored field value is asserted exactly.
        assertEquals("F1,PR12", ((com.dradenor.hyx.base.BaseActivity) sign).currentview.sSelectedEditItem.getFieldValue());
        sign.finish();
        app.back(info);
        // resume reloads the talk detail after the sign form closes.
        HyjAppointmentTest.resume(info);
        AppDriver.waitFor(() -> screen(info).contains("新增签单"), 5000);
        assertTrue(screen(info), screen(info).contains("是否出额 \n否"));
        // The talk row Y2 is stored with orderType 1 after the 已签单 result.
        assertEquals(1, Business.findBy(app.backend, "hyjArrives", "id", "Y2").getInt("orderType"));

        // 新增签单 from the bar: the sign form opens with the talk's customer
        action(info, "新增签单");
        Activity sign2 = HyjCardActionsTest.next(app, info, "产品名称");
        // The sign form opened from the bar also carries the talk's customer id and shows the
        // customer's name.
        assertEquals("K1001", ((com.dradenor.hyx.base.BaseActivity) sign2).currentview.customerId);
        assertTrue(screen(sign2), screen(sign2).contains("陈静"));
        sign2.finish();
        app.back(info);

        // 新增跟进: the note is kept with the talk's customer
        action(info, "新增跟进");
        Activity f = HyjCardActionsTest.next(app, info, "联系方式");
        // A contact method is picked and a note typed; saving shows an alert.
        HyjCustomerTest.pick(f, "联系方式", "面谈");
        ((android.widget.EditText) f.findViewById(R.id.et_content)).setText("签单后约定下周补资料");
        AppDriver.tap(f, R.id.tv_save);
        AppDriver.waitFor(() -> "保存成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        app.back(info);
        HyjAppointmentTest.resume(info);
        org.json.JSONObject fl = Business.findBy(app.backend, "follows", "feedbackComment", "签单后约定下周补资料");
        // The follow-up row is found by its note text; its customer id and contact type are joined
        // to assert them together.
        assertEquals("K1001 面谈", fl.getString("custId") + " " + fl.getString("actionType"));

        // 编辑标签: the tag picked shows on the detail
        assertTrue(AppDriver.clickText(info.getWindow().getDecorView(), "编辑标签"));
        Activity mark = app.follow();
        AppDriver.waitFor(() -> screen(mark).contains("高意向"), 5000);
        // The tag is clicked inside ll_parent and confirmed with btn_sure, which closes the page.
        assertTrue(AppDriver.clickText(mark.findViewById(R.id.ll_parent), "高意向"));
        AppDriver.tap(mark, R.id.btn_sure);
        AppDriver.waitFor(mark::isFinishing, 8000);
        app.back(info);
        HyjAppointmentTest.resume(info);
        // The wait's result is the assertion, with the screen as its message.
        assertTrue(screen(info), AppDriver.waitFor(() -> screen(info).contains("高意向"), 8000));

        // 变更谈单人: the colleague picked becomes the talker
        action(info, "变更谈单人");
        OfficeSteps.pick(app, "李芳");
        // Both the new talker and the qualification text must show, so the detail has fully
        // reloaded before the checks.
        AppDriver.waitFor(() -> screen(info).contains("谈单人 \n李芳") && screen(info).contains("文三新村"), 8000);
        assertTrue(screen(info), screen(info).contains("谈单人 \n李芳"));
        // The backend row stores the new talker's account.
        assertEquals("U2002", Business.findBy(app.backend, "hyjArrives", "id", "Y2").getString("orderAcc"));
    }

    /** The handset's microphone: writes sound into the file the recorder records to. */
    static void speak(android.widget.PopupWindow panel) throws Exception {
        // Reads the popup's private luYin field by reflection, then its private voicePath, and
        // writes 4096 zero bytes there, so the uploaded file has a known length.
        java.lang.reflect.Field f = panel.getClass().getDeclaredField("luYin");
        f.setAccessible(true);
        Object luYin = f.get(panel);
        java.lang.reflect.Field p = luYin.getClass().getDeclaredField("voicePath");
        p.setAccessible(true);
        java.nio.file.Files.write(java.nio.file.Paths.get((String) p.get(luYin)), new byte[4096]);
    }

    @Test
    public void recordingIsUploadedListedRenamedAndDeleted() throws Exception {
        Journeys.login(app, "13800000001", "abc12345");
        Activity info = talk(app);
        action(info, "洽谈录音");
        android.widget.PopupWindow panel = HyjTodoTest.latest();
        android.view.View rec = panel.getContentView();
        rec.findViewById(R.id.iv_btn_start).performClick();
        assertEquals("暂停录音", String.valueOf(((android.widget.TextView) rec.findViewById(R.id.tv_btn_start)).getText()));
        // speak runs after start, once the recorder holds its output path.
        speak(panel);
        // three seconds are too short
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // idleFor moved the main looper's clock three seconds; done is refused below ten seconds
        // and recording pauses, the label turning to 继续录音.
        rec.findViewById(R.id.iv_btn_done).performClick();
        assertEquals("录音时长不低于10秒", ShadowToast.getTextOfLatestToast());
        assertEquals("继续录音", String.valueOf(((android.widget.TextView) rec.findViewById(R.id.tv_btn_start)).getText()));
        rec.findViewById(R.id.iv_btn_start).performClick();
        // Ten more seconds after resuming, so done is accepted this time.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        rec.findViewById(R.id.iv_btn_done).performClick();
        // uploaded, kept with its length, and the recordings list opens
        AppDriver.waitFor(() -> app.follow() != info, 8000);
        // Done uploads and opens the recordings list; follow was polled until a page other than
        // the detail showed.
        Activity list = app.current;
        AppDriver.waitFor(() -> screen(list).contains("新录音"), 5000);
        org.json.JSONObject saved = Business.findBy(app.backend, "hyjRecords", "fileName", "新录音");
        // A lenRecord from 10 to 13 allows the recorder to count either the last ten seconds or
        // all thirteen.
        assertTrue(saved.toString(), saved.getInt("lenRecord") >= 10 && saved.getInt("lenRecord") <= 13);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(saved.getString("fileUrl")).openConnection();
        // The stored URL serves back the 4096 bytes speak wrote.
        assertEquals(4096, c.getInputStream().readAllBytes().length);
        // The seeded recording and its length stay listed beside the new one.
        assertTrue(screen(list), screen(list).contains("首次洽谈") && screen(list).contains("00:01:35"));

        // a long press renames it
        HyjCustomerTest.find(list.getWindow().getDecorView(), "新录音").performLongClick();
        android.app.Dialog name = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) name.findViewById(R.id.et_input)).setText("二次洽谈");
        name.findViewById(R.id.tv_send).performClick();
        AppDriver.waitFor(() -> screen(list).contains("二次洽谈"), 5000);
        // saved is the object read before the rename, so this passes only if the backend updates
        // that row in place.
        assertEquals("二次洽谈", saved.getString("fileName"));

        // while it plays, its maker may delete it
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(saved.getString("fileUrl")),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(11000, 0));
        // The registered MediaInfo, 11000 ms long with no preparation delay, lets the shadow
        // player play the stored URL; the row's second child is its control.
        android.view.ViewGroup row = (android.view.ViewGroup) HyjCustomerTest.find(list.getWindow().getDecorView(), "二次洽谈").getParent();
        // The first click starts playback.
        row.getChildAt(1).performClick();
        AppDriver.settle(300);
        // The row is looked up again after playback starts, in case the list redrew; clicking the
        // same child now asks to delete.
        row = (android.view.ViewGroup) HyjCustomerTest.find(list.getWindow().getDecorView(), "二次洽谈").getParent();
        row.getChildAt(1).performClick();
        assertEquals("是否确认删除", AppDriver.alertMessage());
        AppDriver.press("删除");
        AppDriver.waitFor(() -> !screen(list).contains("二次洽谈"), 5000);
        assertTrue(screen(list).contains("首次洽谈"));
        // Only the seeded recording remains.
        assertEquals(1, app.backend.table("hyjRecords").length());
    }

    @Test
    public void customerTabsShowQualificationAttachmentsAndPictures() throws Exception {
        Journeys.login(app, "13800000001", "abc12345");
        Activity info = talk(app);
        // 客户资质: the house opens its detail, which deletes it
        AppDriver.waitFor(() -> screen(info).contains("文三新村"), 5000);
        // The qualification row opens its detail page.
        assertTrue(HyjCustomerTest.tapRow(info.getWindow().getDecorView(), "文三新村"));
        Activity zz = app.follow();
        AppDriver.waitFor(() -> screen(zz).contains("浙2010杭州市不动产权第0012345号"), 5000);
        assertTrue(screen(zz), screen(zz).contains("全款房") && screen(zz).contains("98.00平方"));
        // Deleting asks for confirmation, then the detail closes and the qualifies table is empty.
        AppDriver.tap(zz, R.id.btn_del);
        assertEquals("确认要删除当前信息吗？", AppDriver.alertMessage());
        AppDriver.press("确认");
        AppDriver.waitFor(zz::isFinishing, 5000);
        assertEquals(0, app.backend.table("qualifies").length());
        app.back(info);
        HyjAppointmentTest.resume(info);
        // Waiting for 编辑标签 makes sure the reloaded detail is drawn before the house is checked
        // gone.
        AppDriver.waitFor(() -> screen(info).contains("编辑标签"), 5000);
        assertTrue(!screen(info).contains("文三新村"));

        // 客户附件: the picture opens, is renamed and deleted
        assertTrue(AppDriver.clickText(info.findViewById(R.id.tab_view), "客户附件"));
        AppDriver.waitFor(() -> screen(info).contains("身份证正面"), 5000);
        // On an attachment tile child 0 opens the picture, child 1 renames and child 2 deletes.
        android.view.ViewGroup tile = (android.view.ViewGroup) HyjCustomerTest.find(info.getWindow().getDecorView(), "身份证正面").getParent();
        tile.getChildAt(0).performClick();
        Activity pic = app.follow();
        assertEquals("查看图片", HyjSignTest.text(pic, R.id.head_title));
        pic.finish();
        app.back(info);
        tile.getChildAt(1).performClick();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) d.getWindow().getDecorView().findViewWithTag(1000)).setText("身份证正反面");
        // The rename field was found in the dialog by its tag 1000.
        AppDriver.press("确定");
        AppDriver.waitFor(() -> screen(info).contains("身份证正反面"), 5000);
        assertEquals("身份证正反面", app.backend.table("attachments").getJSONObject(0).getString("name"));
        tile = (android.view.ViewGroup) HyjCustomerTest.find(info.getWindow().getDecorView(), "身份证正反面").getParent();
        tile.getChildAt(2).performClick();
        assertEquals("确认删除吗？", AppDriver.alertMessage());
        AppDriver.press("确认");
        AppDriver.waitFor(() -> !screen(info).contains("身份证正反面"), 5000);
        assertEquals("附件删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.backend.table("attachments").length());

        // a PDF (征信报告): its detail shows name and size; 下载 saves it, then offers 打开
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(app.backend.base + "/img/cust/K1001-zx.pdf").openConnection();
        // Puts 3072 bytes on the backend server and then adds a matching attachment row; the
        // detail shows the size as 3KB, 3072 / 1024.
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(new byte[3072]);
        assertEquals(200, put.getResponseCode());
        app.backend.table("attachments").put(new org.json.JSONObject().put("id", "FJ2").put("custId", "K1001").put("type", 6).put("name", "征信报告")
                .put("url", app.backend.base + "/img/cust/K1001-zx.pdf").put("fileType", 2).put("fileSize", 3072).put("fileExten", "pdf"));
        // Storage write permission is granted so the download is allowed.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clicking the tab again reloads the attachments with the new row.
        assertTrue(AppDriver.clickText(info.findViewById(R.id.tab_view), "客户附件"));
        AppDriver.waitFor(() -> screen(info).contains("征信报告"), 5000);
        ((android.view.ViewGroup) HyjCustomerTest.find(info.getWindow().getDecorView(), "征信报告").getParent()).getChildAt(0).performClick();
        Activity doc = HyjCardActionsTest.next(app, info, "征信报告");
        // The action reads 下载 before the download and 打开 with the saved path after it.
        assertTrue(screen(doc), screen(doc).contains("下载\n征信报告\n3KB"));
        doc.findViewById(R.id.tv_action).performClick();
        AppDriver.waitFor(() -> screen(doc).contains("/Download/qftx/征信报告.pdf"), 8000);
        assertTrue(screen(doc), screen(doc).startsWith("打开\n/Download/qftx/征信报告.pdf"));
        doc.findViewById(R.id.tv_action).performClick();
        // The second click starts a view intent for a PDF, read back from the shadow activity.
        android.content.Intent open = org.robolectric.Shadows.shadowOf(doc).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW + " application/pdf", open.getAction() + " " + open.getType());
        doc.finish();
        app.back(info);

        // 跟进记录: the follow-up's pictures open in the preview
        assertTrue(AppDriver.clickText(info.findViewById(R.id.tab_view), "跟进记录"));
        AppDriver.waitFor(() -> screen(info).contains("客户带来房产证复印件"), 5000);
        // The pictures grid is the third child of the note's row and holds two pictures.
        android.view.ViewGroup grid = (android.view.ViewGroup) ((android.view.ViewGroup) HyjCustomerTest.find(info.getWindow().getDecorView(), "客户带来房产证复印件").getParent()).getChildAt(2);
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(1).performClick();
        android.app.Dialog preview = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Tapping the second picture shows the image preview dialog.
        assertTrue(preview instanceof com.dradenor.hyx.components.image_preview.ImagePreviewComponents && preview.isShowing());
    }
}
