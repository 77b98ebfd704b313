package com.dradenor.hyj;

import static com.dradenor.hyj.HyjCustomerTest.back;
import static com.dradenor.hyj.HyjCustomerTest.open;
import static com.dradenor.hyj.HyjCustomerTest.pick;
import static com.dradenor.hyj.HyjCustomerTest.screen;
import static com.dradenor.hyj.HyjCustomerTest.tap;
import static com.dradenor.hyj.HyjCustomerTest.tapText;
import static com.dradenor.hyj.HyjCustomerTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dradenor.hyx.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customer card (JCustInfo) and its actions: favourite, follow-up, next/previous, blacklist. */
@RunWith(RobolectricTestRunner.class)
public class HyjCardTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void cardFollowUpFavouritePagingAndBlacklist() {
        Journeys.login(app, "13800000001", "abc12345");
        Activity l = Journeys.openTile(app, "hyx01");
        AppDriver.waitFor(() -> !HyjCustomerTest.names(l).isEmpty(), 8000);
        Activity card = open(app, l, 1);
        assertTrue(screen(card).contains("张伟|13900000001"));

        // favourite
        tap(card, R.id.iv_attention);
        AppDriver.waitFor(() -> "已收藏".equals(toast()), 8000);
        assertEquals("已收藏", toast());

        // follow-up: the note is required; the saved one comes back on the card and in its detail
        assertTrue(tapText(card.getWindow().getDecorView(), "跟进"));
        Activity f = app.follow();
        AppDriver.waitFor(() -> HyjCustomerTest.row(f.getWindow().getDecorView(), "联系方式") != null, 8000);
        pick(f, "联系方式", "面谈");
        tap(f, R.id.tv_save);
        assertEquals("联系小记必填！", toast());
        ((EditText) f.findViewById(R.id.et_content)).setText("客户确认需要30万周转，下周来店");
        tap(f, R.id.tv_save);
        AppDriver.waitFor(() -> "保存成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        back(app, card);
        AppDriver.waitFor(() -> screen(card).contains("查看全部跟进记录 | 2"), 8000);
        assertTrue(screen(card), screen(card).contains("客户确认需要30万周转，下周来店"));
        assertTrue(HyjCustomerTest.tapRow(card.getWindow().getDecorView(), "客户确认需要30万周转，下周来店"));
        Activity info = app.follow();
        AppDriver.waitFor(() -> screen(info).contains("面谈"), 8000);
        assertTrue(screen(info), screen(info).contains("王明  |  ") && screen(info).contains("联系方式：\n面谈"));
        info.finish();
        app.back(card);

        // next and previous customer of the same list
        tap(card, R.id.btn_next);
        AppDriver.waitFor(() -> screen(card).contains("吴刚|13900000006"), 8000);
        tap(card, R.id.btn_last);
        AppDriver.waitFor(() -> screen(card).contains("张伟|13900000001"), 8000);
        tap(card, R.id.btn_next);
        AppDriver.waitFor(() -> screen(card).contains("吴刚|13900000006"), 8000);

        // blacklist: a reason and, with two pools, a pool are required; the customer goes to that pool
        assertTrue(tapText(card.getWindow().getDecorView(), "更多"));
        assertTrue(tapText(card.getWindow().getDecorView(), "拉黑"));
        Activity b = app.follow();
        AppDriver.waitFor(() -> b.findViewById(R.id.btn_gh).isShown(), 8000);
        tap(b, R.id.btn_sure);
        assertEquals("请选择公海", toast());
        tap(b, R.id.btn_gh);
        Activity pools = app.follow();
        AppDriver.waitFor(() -> screen(pools).contains("二级公海"), 8000);
        assertTrue(tapText(pools.getWindow().getDecorView(), "二级公海"));
        app.back(b);
        tap(b, R.id.btn_sure);
        assertEquals("请填写拉黑原因!", toast());
        ((EditText) b.findViewById(R.id.et_info)).setText("多次拒接，号码疑似空号");
        tap(b, R.id.btn_sure);
        AppDriver.waitFor(() -> "放入公海成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        back(app, card);
        AppDriver.waitFor(() -> screen(card).contains("原所有者"), 8000);
        assertTrue(screen(card), screen(card).contains("原所有者  \n王明"));
    }
}
