package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dradenor.hyx.R;
import com.dradenor.stub.Business;
import com.dradenor.hyx.feature.workbench.EditWorkbenchAppView;
import com.dradenor.hyx.feature.workbench.announcement_app.AnnouncementHomeView;
import com.dradenor.hyx.feature.workbench.hyj_app.JCust;
import com.dradenor.hyx.feature.workbench.log_app.LogHomeView;
import com.dradenor.hyx.feature.workbench.pay_slip_app.EnterPreviewView;
import com.dradenor.hyx.feature.workbench.smart_phone_app.SmartPhoneHomeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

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
    public void gridsOpenAppsAndCommonAppsAreEdited() throws Exception {
        Activity main = OfficeSteps.workbench(app, "13800000001");
        View page = main.getWindow().getDecorView();
        // work apps: the server's apps the app knows, a360 dropped, 智能电话 always last
        assertEquals(Arrays.asList("日志", "签到", "发公告", "工资条", "智能电话"), OfficeSteps.names(page, R.id.gv_work_application));
        // common apps of this user (a manager: 团队报告 stays), then the add tile
        assertEquals(Arrays.asList("签到", "客户", "团队报告", "新增"), OfficeSteps.names(page, R.id.gv_basic_application));
        // every HYJ app is switched on for this company; 我的待办 carries the open to-dos (the to-do
        // server's count: resources, customers, tasks and audits still open)
        assertEquals(15, OfficeSteps.names(page, R.id.gv_hyx_application).size());
        assertEquals("6", OfficeSteps.badge(page, R.id.gv_hyx_application, "hyx16"));
        assertEquals("星河贸易有限公司", OfficeSteps.text(main, R.id.tv_title));

        // each tile opens its app
        Object[][] opens = {{"a320", LogHomeView.class}, {"a325", AnnouncementHomeView.class}, {"a327", EnterPreviewView.class},
                {"a370", SmartPhoneHomeView.class}, {"hyx01", JCust.class}};
        for (Object[] o : opens) {
            Activity a = OfficeSteps.tap(app, page, (String) o[0]);
            assertTrue(o[0] + " opens " + OfficeSteps.view(a), ((Class<?>) o[1]).isInstance(OfficeSteps.view(a)));
            OfficeSteps.back(app);
        }

        // edit: cancel keeps the list; remove 签到, add 日志 and save
        Activity edit = OfficeSteps.tap(app, page, "btn_add");
        assertTrue(OfficeSteps.view(edit) instanceof EditWorkbenchAppView);
        OfficeSteps.tapIn(edit.getWindow().getDecorView(), R.id.gv_basic_application, "a323");
        OfficeSteps.click(edit, R.id.tv_cancel);
        OfficeSteps.back(app);
        assertEquals(Arrays.asList("签到", "客户", "团队报告", "新增"), OfficeSteps.names(page, R.id.gv_basic_application));
        edit = OfficeSteps.tap(app, page, "btn_add");
        OfficeSteps.tapIn(edit.getWindow().getDecorView(), R.id.gv_basic_application, "a323");
        OfficeSteps.tapIn(edit.getWindow().getDecorView(), R.id.gv_work_application, "a320");
        OfficeSteps.click(edit, R.id.tv_save);
        AppDriver.waitFor(edit::isFinishing, 5000);
        OfficeSteps.back(app);
        assertEquals(Arrays.asList("客户", "团队报告", "日志", "新增"), OfficeSteps.names(page, R.id.gv_basic_application));
        // the server keeps them for the next sign-in
        assertEquals("[\"hyx01\",\"departReport\",\"a320\"]", Business.findBy(app.backend, "commonApps", "userId", "U2001").get("appIds").toString());
    }
}
