package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.dradenor.hyx.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的待办 → an AI-called resource: the AI call detail (WaitAIResAssign) with its grade, duration, area, tags and transcript. */
@RunWith(RobolectricTestRunner.class)
public class HyxAiCallTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        TelSteps.sipService();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void aiCallDetailShowsTheCallOfTheResource() throws Exception {
        // a resource the AI robot called (resource 1), waiting for the user to call back
        app.backend.table("hyjTodoRes").put(new JSONObject().put("custId", "AI501").put("custName", "周婷").put("phone", "13900001111").put("resource", 1)
                .put("ownerAcc", "U2001").put("status", 0).put("nextContactDate", "2099-01-01 10:00:00").put("allocateDate", "2026-01-05 10:20:00"));
        Journeys.login(app, "13800000001", "abc12345");
        Activity home = Journeys.openTile(app, "hyx16");
        ListView l = ((com.raltenex.library.loading.PullToRefreshListView) home.findViewById(R.id.listview)).getRefreshableView();
        AppDriver.waitFor(() -> HyxTaskTest.text(l).contains("周婷"), 5000);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            if ("AI501".equals(((com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_wait) l.getAdapter().getItem(i)).getCustId())) l.performItemClick(null, i, i);
        }
        AppDriver.waitFor(() -> app.follow() != home, 5000);
        Activity ai = app.current;
        AppDriver.waitFor(() -> ((TextView) ai.findViewById(R.id.tv_name)).getText().length() > 0, 5000);
        assertEquals("周婷|13900001111", ((TextView) ai.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("A级(有明确意向)", ((TextView) ai.findViewById(R.id.tv_yx)).getText().toString());
        assertEquals("01:35", ((TextView) ai.findViewById(R.id.tv_calllen)).getText().toString());
        assertEquals("86(A级)", ((TextView) ai.findViewById(R.id.tv_callscore)).getText().toString());
        assertEquals("浙江省杭州市", ((TextView) ai.findViewById(R.id.tv_area)).getText().toString());
        assertTrue(HyxTaskTest.text(ai.findViewById(R.id.view_mark)).contains("有贷款需求"));
        // the robot's wait_result notices are left out of the transcript
        assertEquals(1, ((ListView) ai.findViewById(R.id.listView)).getAdapter().getCount());
        assertTrue(HyxTaskTest.text(ai.findViewById(R.id.tab_view)).contains("取回"));
    }
}
