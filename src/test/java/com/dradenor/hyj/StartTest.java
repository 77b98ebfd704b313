/*
 * Checks two start-up journeys, each from a fresh AppDriver that is closed after the test: a first
 * start that ends on the not-logged-in screen showing the guide's try-now view, and an SMS login
 * on a new device that ends on the main screen with its button bar.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.UnLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
    public void firstStartAgreesThenShowsGuide() {
        Activity a = Journeys.firstStart(app);
        assertTrue(a instanceof UnLoginActivity);
        assertNotNull("the guide's 立即体验", a.findViewById(R.id.tv_try_it_now));
    }

    @Test
    public void newDeviceLogsInBySmsAndReachesTheMainScreen() {
        Activity a = Journeys.login(app, "13800000001", "abc12345");
        assertTrue(a instanceof PublicActivity);
        assertNotNull(a.findViewById(R.id.mainbuttom));
        // Reads the account id from the static login response that login fills, so the check
        // covers what the app kept, not just the screen.
        assertEquals("U2001", com.dradenor.hyx.util.FQUtils.loginResponse.getQfyAcctId());
    }
}
