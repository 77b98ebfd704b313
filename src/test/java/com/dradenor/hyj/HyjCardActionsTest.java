/*
 * End-to-end tests of the customer card and its actions, run through AppDriver against a stub
 * backend, with most view finders statically imported from HyjCustomerTest. Small static helpers
 * wrap the repeated steps: tapping an action that may be hidden under 更多, opening a section's +,
 * choosing from a dialog grid, reading the latest popup, and waiting for the next screen. Each
 * step is checked on the screen texts and in the stub tables (customers, attachments, transfers).
 * The transfer test pushes work notices through ImSteps.relay and enters the card from the notice
 * list instead of the customer list.
 */
package com.dradenor.hyj;

import static com.dradenor.hyj.HyjCustomerTest.back;
import static com.dradenor.hyj.HyjCustomerTest.fill;
import static com.dradenor.hyj.HyjCustomerTest.find;
import static com.dradenor.hyj.HyjCustomerTest.list;
import static com.dradenor.hyj.HyjCustomerTest.names;
import static com.dradenor.hyj.HyjCustomerTest.open;
import static com.dradenor.hyj.HyjCustomerTest.row;
import static com.dradenor.hyj.HyjCustomerTest.screen;
import static com.dradenor.hyj.HyjCustomerTest.tap;
import static com.dradenor.hyj.HyjCustomerTest.tapText;
import static com.dradenor.hyj.HyjCustomerTest.texts;
import static com.dradenor.hyj.HyjCustomerTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.dradenor.hyx.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The customer card's actions (JCustInfo): unmask, call, assistants, edit, contacts, qualifications and attachments. */
@RunWith(RobolectricTestRunner.class)
public class HyjCardActionsTest {

    /**
     * Driver for one test, closed in tearDown. app.current is the screen that the follow and back
     * helpers start from.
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

    /** Taps an action of the card's bottom bar, through 更多 when the bar has no room for it. */
    static void action(Activity card, String name) {
        // Settles first so the bar is drawn. If no visible view has the label, the action is
        // looked up in the zy_bottom_menu opened by 更多.
        AppDriver.settle(300);
        if (!tapText(card.getWindow().getDecorView(), name)) {
            assertTrue(tapText(card.getWindow().getDecorView(), "更多"));
            assertTrue(name, tapText(card.findViewById(R.id.zy_bottom_menu), name));
        }
    }

    /** The + of the card section with this title. */
    static void addIn(Activity card, String section) {
        // Assumes the section title and its + share a parent, with the + as that parent's second
        // child.
        View title = find(card.getWindow().getDecorView(), section);
        ((ViewGroup) title.getParent()).getChildAt(1).performClick();
        AppDriver.settle(300);
    }

    /** Picks an item of the grid of the latest dialog (FQUtils.show_gridbtn). */
    static void grid(int position) {
        // Clicks the grid item by position, passing a freshly made view of it and using the
        // position as the id too.
        android.widget.GridView g = ShadowDialog.getLatestDialog().findViewById(R.id.view_mark);
        g.performItemClick(g.getAdapter().getView(position, null, g), position, position);
        AppDriver.settle(300);
    }

    static android.widget.PopupWindow popup() {
        // The popup window most recently shown in the application, or null if none.
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static Activity next(AppDriver app, Activity from, String shows) {
        // Waits up to 8 s for the driver to move to another activity, then up to 8 s for that
        // screen to show the expected text. The activity is returned whatever the waits' outcome.
        AppDriver.waitFor(() -> app.follow() != from, 8000);
        Activity a = app.current;
        AppDriver.waitFor(() -> screen(a).contains(shows), 8000);
        return a;
    }

    @Test
    public void cardUnmaskCallAssistantsEditAndContacts() throws Exception {
        // The first customer on the hyx01 list, 刘洋, opens with masked numbers. Unmasking shows
        // them in full and gives a toast.
        Journeys.login(app, "13800000001", "abc12345");
        Activity l = Journeys.openTile(app, "hyx01");
        AppDriver.waitFor(() -> !names(l).isEmpty(), 8000);
        Activity card = open(app, l, 0);
        // a customer whose numbers are hidden: unmasking shows them in full
        assertTrue(screen(card), screen(card).contains("刘洋|139****0002"));
        action(card, "解锁脱敏");
        AppDriver.waitFor(() -> screen(card).contains("刘洋|13900000002"), 8000);
        assertEquals("解锁成功", toast());
        assertTrue(screen(card), screen(card).contains("刘洋|13900000002"));

        // call: two numbers, so the app offers both
        action(card, "电话");
        // With two numbers, the call popup lists both the common and the spare number. It is
        // dismissed so it is not the latest popup for later steps.
        AppDriver.waitFor(() -> popup() != null && popup().isShowing(), 8000);
        String call = texts(popup().getContentView());
        assertTrue(call, call.contains("常用电话：\n13900000002") && call.contains("备用电话：\n057188880002"));
        popup().dismiss();

        // assistants: the colleague picked is kept as the customer's assistant
        action(card, "设置协助人");
        // The colleague picked (李芳) is stored as the customer's only commonAccs entry, U2002.
        OfficeSteps.pick(app, "李芳");
        AppDriver.waitFor(() -> "设置成功".equals(toast()), 8000);
        assertEquals("设置成功", toast());
        assertEquals("[\"U2002\"]", com.dradenor.stub.Business.findBy(app.backend, "customers", "custId", "K3002").getJSONArray("commonAccs").toString());

        // edit: the changed amount comes back on the card
        tap(card, R.id.iv_edit);
        // The edited amount 45 comes back on the card as 45万元 once the edit screen has finished.
        Activity edit = next(app, card, "贷款金额");
        AppDriver.waitFor(() -> row(edit.getWindow().getDecorView(), "贷款金额") != null, 8000);
        fill(edit, "贷款金额", "45");
        tap(edit, R.id.btn_2);
        AppDriver.waitFor(edit::isFinishing, 8000);
        back(app, card);
        AppDriver.waitFor(() -> screen(card).contains("45万元"), 8000);
        assertTrue(screen(card), screen(card).contains("贷款金额：\n45万元"));

        // contacts: a bad number is refused; the saved contact is in the card, the full list and its detail; then deleted
        addIn(card, "联系人信息");
        // A seven-digit number is refused with a format toast. A full mobile number is saved, and
        // the card then counts one contact.
        Activity ed = next(app, card, "联系人姓名");
        AppDriver.waitFor(() -> row(ed.getWindow().getDecorView(), "常用电话") != null, 8000);
        fill(ed, "联系人姓名", "刘母");
        fill(ed, "常用电话", "1391111");
        tap(ed, R.id.btn_2);
        AppDriver.waitFor(() -> "常用电话格式错误".equals(toast()), 8000);
        assertEquals("常用电话格式错误", toast());
        fill(ed, "常用电话", "13911110002");
        tap(ed, R.id.btn_2);
        AppDriver.waitFor(ed::isFinishing, 8000);
        back(app, card);
        AppDriver.waitFor(() -> screen(card).contains("查看全部联系人 | 1"), 8000);
        assertTrue(screen(card), screen(card).contains("刘母"));
        // From the full contact list, row 0 opens the detail. Deleting it behind the 删除
        // confirmation finishes the detail and removes the contact from the list.
        assertTrue(tapText(card.getWindow().getDecorView(), "查看全部联系人 | 1"));
        Activity all = next(app, card, "刘母");
        list(all).performItemClick(null, 0, 0);
        Activity info = next(app, all, "13911110002");
        assertTrue(screen(info), screen(info).contains("刘母") && screen(info).contains("常用手机号：\n13911110002"));
        tap(info, R.id.btn_del);
        assertTrue(AppDriver.press("删除"));
        AppDriver.waitFor(info::isFinishing, 8000);
        assertEquals("删除成功", toast());
        back(app, all);
        AppDriver.waitFor(() -> !screen(all).contains("刘母"), 8000);
        assertFalse(screen(all), screen(all).contains("刘母"));
    }

    @Test
    public void qualificationsAndAttachmentsOfACustomer() throws Exception {
        // Storage and media read permissions are granted in advance for the file pick later in
        // this test.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Journeys.login(app, "13800000001", "abc12345");
        Activity l = Journeys.openTile(app, "hyx01");
        AppDriver.waitFor(() -> !names(l).isEmpty(), 8000);
        // The second customer on the list, 张伟, is customer K3001.
        Activity card = open(app, l, 1);
        assertTrue(screen(card), screen(card).contains("张伟|13900000001"));

        // a social-security qualification: the amount is required; the saved one is on the card and in its detail
        action(card, "添加资质");
        // Grid item 4 opens the social-security qualification form. Saving without the amount is
        // refused with a toast.
        grid(4);
        Activity zz = next(app, card, "每期缴费金额");
        tap(zz, R.id.btn_2);
        assertEquals("每期缴费金额必填！", toast());
        fill(zz, "每期缴费金额", "1200");
        fill(zz, "连续缴费期数", "24");
        tap(zz, R.id.btn_2);
        AppDriver.waitFor(() -> "保存成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        back(app, card);
        // The saved amount is shown with two decimals: 1200 becomes 1200.00元, and the 24 periods
        // show as 24月.
        AppDriver.waitFor(() -> screen(card).contains("1200.00元"), 8000);
        assertTrue(screen(card), screen(card).contains("社保") && screen(card).contains("1200.00元"));
        assertTrue(HyjCustomerTest.tapRow(card.getWindow().getDecorView(), "社保"));
        Activity info = next(app, card, "每期缴费金额：");
        assertTrue(screen(info), screen(info).contains("是否单位缴纳：\n是") && screen(info).contains("每期缴费金额：\n1200.00元") && screen(info).contains("连续缴费期数：\n24月"));
        // edit: the form comes with the stored values; the detail shows the new amount
        tap(info, R.id.iv_edit);
        // The edit form comes back with the stored 24 periods. The new amount 1500 shows on the
        // detail once it has reloaded.
        Activity ed = next(app, info, "每期缴费金额");
        AppDriver.waitFor(() -> row(ed.getWindow().getDecorView(), "每期缴费金额") != null, 8000);
        assertEquals("24", String.valueOf(((android.widget.EditText) row(ed.getWindow().getDecorView(), "连续缴费期数").findViewById(R.id.et_value)).getText()));
        fill(ed, "每期缴费金额", "1500");
        tap(ed, R.id.btn_2);
        AppDriver.waitFor(() -> "保存成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        back(app, info);
        AppDriver.waitFor(() -> screen(info).contains("1500.00元"), 8000);
        assertTrue(screen(info), screen(info).contains("每期缴费金额：\n1500.00元"));
        // The detail is finished by hand so the driver returns to the card.
        info.finish();
        back(app, card);

        // an attachment: picked as a file, uploaded to OSS and saved in its category; renamed, then deleted
        action(card, "上传附件");
        // Grid item 9 opens the upload dialog. Its last file tile and then the 附件 option start a
        // pick.
        grid(9);
        Dialog up = ShadowDialog.getLatestDialog();
        ViewGroup files = (ViewGroup) ((ViewGroup) up.findViewById(R.id.ll_body)).getChildAt(0);
        files.getChildAt(files.getChildCount() - 1).performClick();
        assertTrue(tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "附件"));
        // The pick must go out as ACTION_GET_CONTENT with request code 66. The test writes a small
        // PDF to the cache directory and returns its file Uri as the result.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(card).getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_GET_CONTENT + " 66", pick.intent.getAction() + " " + pick.requestCode);
        java.io.File f = new java.io.File(card.getCacheDir(), "银行流水.pdf");
        java.nio.file.Files.write(f.toPath(), "%PDF-1.4 流水".getBytes("UTF-8"));
        org.robolectric.Shadows.shadowOf(card).receiveResult(pick.intent, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(f)));
        // The upload counts as one of ten in 其他资料. The stored row has the file name without its
        // extension, type "402", and a url containing /img/.
        assertTrue(screen(card), AppDriver.waitFor(() -> screen(card).contains("其他资料:\n(1/10)"), 10000));
        assertEquals("附件上传成功", toast());
        org.json.JSONObject saved = com.dradenor.stub.Business.findBy(app.backend, "attachments", "custId", "K3001");
        assertTrue(saved.toString(), saved.getString("name").equals("银行流水") && saved.getString("type").equals("402") && saved.getString("url").contains("/img/"));
        up.dismiss();
        // Tapping the attachment's name opens a rename dialog whose field is tagged 1000.
        assertTrue(tapText(card.getWindow().getDecorView(), "银行流水"));
        ((android.widget.EditText) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(1000)).setText("工资流水");
        assertTrue(AppDriver.press("确定"));
        AppDriver.waitFor(() -> screen(card).contains("工资流水"), 8000);
        assertEquals("附件修改成功", toast());
        View tile = find(card.getWindow().getDecorView(), "工资流水");
        ((ViewGroup) tile.getParent()).getChildAt(2).performClick();
        assertTrue(AppDriver.press("确认"));
        AppDriver.waitFor(() -> !screen(card).contains("其他资料:"), 8000);
        assertEquals("附件删除成功", toast());
        assertFalse(screen(card), screen(card).contains("工资流水"));
    }

    /** A work notice of a transfer (客户转交) to 王明, as the server sends it. */
    static void transferNotice(String transferId, String text) throws Exception {
        // The notice JSON travels as a string in the data of a Custom element. Its parameter
        // carries business type 62, the transfer id and customer K3005.
        org.json.JSONObject notice = new org.json.JSONObject().put("subBusinessType", "huiyingfamily").put("msgTitle", "客户转交").put("msgText", text)
                .put("appParameter", new org.json.JSONObject().put("parameter", new org.json.JSONObject().put("msgBusinessType", 62).put("id", transferId).put("bussinessId", "K3005")));
        // Relayed as a system C2C message from qfy_notice to the logged-in user. The 1.5 s settle
        // lets the app receive it.
        ImSteps.relay("/tim/send", new org.json.JSONObject().put("sys", true).put("msg", new org.json.JSONObject().put("from", "qfy_notice").put("nick", "工作通知").put("type", "C2C")
                .put("to", ImSteps.ME).put("elems", new org.json.JSONArray().put(new org.json.JSONObject().put("type", "Custom").put("data", notice.toString())))));
        AppDriver.settle(1500);
    }

    /** In the work notices: opens the notice with this text (its 查看详情) and follows to the card it opens. */
    static Activity fromNotice(AppDriver app, Activity box, String text) {
        androidx.recyclerview.widget.RecyclerView notes = box.findViewById(R.id.rv);
        // Waits for the notice row, taps its 查看详情, and waits for a card showing 客户编码.
        AppDriver.waitFor(() -> ImSteps.texts(notes).contains(text), 8000);
        ContactsSteps.tap(ImSteps.row(notes, text).findViewById(R.id.tv_view_details));
        return next(app, box, "客户编码");
    }

    @Test
    public void transferredCustomerIsRefusedThenAccepted() throws Exception {
        // 李芳 hands her customer 周敏 (whom 王明 assists) to 王明
        app.backend.table("transfers").put(new org.json.JSONObject().put("id", "T1").put("resCustId", "K3005").put("fromAcc", "U2002").put("ownerAcc", "U2001").put("status", 0));
        // The messages screen is opened before the notice is pushed, and the work-notice box is
        // opened from its home list.
        Activity main = ImSteps.messages(app);
        transferNotice("T1", "李芳将客户周敏转交给您");
        Activity box = ImSteps.openRow(app, ImSteps.home(R.id.rv), "工作通知");
        Activity card = fromNotice(app, box, "李芳将客户周敏转交给您");
        // A pending transfer shows the second bottom bar. Refusing it through tv_action finishes
        // the card and leaves the owner as U2002.
        assertTrue(screen(card), screen(card).contains("周敏|13900000005") && card.findViewById(R.id.ll_bottom_tab2).isShown());
        tap(card, R.id.tv_action);
        assertTrue(AppDriver.press("确定"));
        AppDriver.waitFor(card::isFinishing, 8000);
        assertEquals("拒绝成功", toast());
        assertEquals("U2002", com.dradenor.stub.Business.findBy(app.backend, "customers", "custId", "K3005").getString("ownerAcc"));

        // a second transfer: accepted, the card becomes 王明's own
        app.current = box;
        // After the driver is pointed back at the notice box, a second pending transfer T2 is
        // added and announced.
        app.backend.table("transfers").put(new org.json.JSONObject().put("id", "T2").put("resCustId", "K3005").put("fromAcc", "U2002").put("ownerAcc", "U2001").put("status", 0));
        transferNotice("T2", "李芳再次将客户周敏转交给您");
        Activity card2 = fromNotice(app, box, "李芳再次将客户周敏转交给您");
        // Accepting through tv_another makes 王明 the owner. The transfer bar is hidden and the card
        // offers 跟进.
        tap(card2, R.id.tv_another);
        assertTrue(AppDriver.press("确定"));
        AppDriver.waitFor(() -> "接收成功".equals(toast()), 8000);
        AppDriver.waitFor(() -> screen(card2).contains("所有者  \n王明"), 8000);
        assertTrue(screen(card2), screen(card2).contains("所有者  \n王明") && !card2.findViewById(R.id.ll_bottom_tab2).isShown() && screen(card2).contains("跟进"));
    }
}
