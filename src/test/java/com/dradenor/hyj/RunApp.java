package com.dradenor.hyj;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the stand-in backend and the app from its launcher activity under Robolectric, follows
 * the screens it opens, prints what the screen shows and, on x86_64, writes target/run-app.png.
 * Not a *Test class, so `mvn test` skips it. Start it with
 *   mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 * With -Dhyj.account=... -Dhyj.password=... it logs in and shows the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(RunApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        app.start();
        AppDriver.settle(1500);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            show(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "dialog");
        }
        Activity a = app.follow();
        AppDriver.settle(500);
        String account = System.getProperty("hyj.account");
        if (account != null) {
            a = Journeys.login(app, account, System.getProperty("hyj.password"));
        }
        show(a.getWindow().getDecorView(), a.getClass().getSimpleName());
    }

    private static void show(View decor, String name) throws Exception {
        StringBuilder out = new StringBuilder();
        AppDriver.dump(decor, "", out);
        System.out.println("== " + name + "\n" + out);
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("no screenshot: LEGACY graphics mode draws no pixels");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screenshot", "target/run-app-" + name + ".png"));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
