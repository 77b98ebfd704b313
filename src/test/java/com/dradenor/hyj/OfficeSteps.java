package com.dradenor.hyj;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.bean.WorkBenchApp;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** Steps on the workbench and its office apps (check-in, logs, announcements, pay slip). */
public class OfficeSteps {

    /** Logs in and waits until the workbench has its app grids from the server. */
    public static Activity workbench(AppDriver app, String account) {
        Activity a = Journeys.login(app, account, "abc12345");
        AppDriver.press("取消");
        AppDriver.waitFor(() -> com.dradenor.hyx.util.FQUtils.workAppList != null && !com.dradenor.hyx.util.FQUtils.workAppList.isEmpty(), 15000);
        AppDriver.settle(300);
        return a;
    }

    private static final Deque<Object[]> opened = new ArrayDeque<>();

    /** Taps the tile of this app in the workbench page, and follows to the screen it opens. */
    public static Activity tap(AppDriver app, View page, String qfyAppId) {
        for (int id : new int[]{R.id.gv_basic_application, R.id.gv_work_application, R.id.gv_hyx_application}) {
            if (tiles(page, id).contains(qfyAppId)) {
                tapIn(page, id, qfyAppId);
                return open(app);
            }
        }
        throw new AssertionError("no tile " + qfyAppId);
    }

    /** Taps a tile of a grid. */
    public static void tapIn(View page, int gridId, String qfyAppId) {
        GridView grid = page.findViewById(gridId);
        int i = tiles(page, gridId).indexOf(qfyAppId);
        grid.getAdapter().getView(i, null, grid).performClick();
        AppDriver.settle(300);
    }

    /** The tile labels of a grid, as its adapter draws them. */
    public static List<String> names(View page, int gridId) {
        GridView grid = page.findViewById(gridId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(String.valueOf(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_name)).getText()));
        }
        return names;
    }

    /** The badge a tile shows, or "" when it shows none. */
    public static String badge(View page, int gridId, String qfyAppId) {
        GridView grid = page.findViewById(gridId);
        TextView num = grid.getAdapter().getView(tiles(page, gridId).indexOf(qfyAppId), null, grid).findViewById(R.id.tv_num);
        return num.getVisibility() == View.VISIBLE ? String.valueOf(num.getText()) : "";
    }

    /** Follows to the screen the current one started, remembering the request code for back(). */
    public static Activity open(AppDriver app) {
        Activity parent = app.current;
        ShadowActivity.IntentForResult r = Shadows.shadowOf(parent).peekNextStartedActivityForResult();
        Activity child = app.follow();
        if (child != parent) opened.push(new Object[]{parent, r == null ? -1 : r.requestCode, child});
        return child;
    }

    /** Leaves the current screen (if the app has not finished it) and hands its result to the screen that opened it. */
    public static Activity back(AppDriver app) {
        Object[] o = opened.pop();
        Activity parent = (Activity) o[0], child = (Activity) o[2];
        if (!child.isFinishing()) child.finish();
        ShadowActivity sc = Shadows.shadowOf(child);
        if ((int) o[1] >= 0) Shadows.shadowOf(parent).callOnActivityResult((int) o[1], sc.getResultCode(), sc.getResultIntent());
        app.current = parent;
        AppDriver.settle(200);
        return parent;
    }

    /** The app ids a grid shows, in order. */
    public static List<String> tiles(View page, int gridId) {
        GridView grid = page.findViewById(gridId);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) ids.add(((WorkBenchApp) grid.getAdapter().getItem(i)).getQfyAppId());
        return ids;
    }

    /** In the participant picker the current screen opened: ticks these people, confirms and returns. */
    public static void pick(AppDriver app, String... names) {
        Activity picker = open(app);
        AppDriver.settle(300);
        RecyclerView rv = picker.findViewById(R.id.rv);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> ad = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        for (String name : names) {
            boolean found = false;
            for (int i = 0; i < ad.getItemCount() && !found; i++) {
                RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
                ad.bindViewHolder(h, i);
                if (texts(h.itemView).contains(name + "|")) {
                    h.itemView.performClick();
                    found = true;
                }
            }
            if (!found) throw new AssertionError("no " + name + " in the picker");
        }
        click(picker, R.id.tv_confirm);
        back(app);
    }

    /** The rows a RecyclerView's adapter shows, each as the texts of its row. */
    public static List<String> rows(RecyclerView rv) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> ad = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < ad.getItemCount(); i++) {
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
            ad.bindViewHolder(h, i);
            rows.add(texts(h.itemView));
        }
        return rows;
    }

    /** Taps row i of a RecyclerView as the user does (or the view with this id in it, 0 for the row). */
    public static void tapRow(RecyclerView rv, int i, int... viewId) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> ad = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
        ad.bindViewHolder(h, i);
        (viewId.length == 0 ? h.itemView : h.itemView.findViewById(viewId[0])).performClick();
        AppDriver.settle(200);
    }

    /** Presses the view with this id in the latest dialog, after typing text into the field with inputId (0 for none). */
    public static void inDialog(int inputId, String text, int buttonId) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (inputId != 0) ((TextView) d.findViewById(inputId)).setText(text);
        d.findViewById(buttonId).performClick();
        AppDriver.settle(200);
    }

    /** Turns the wheels of the time picker shown over the screen (or in its dialog) to these values (year, month, ...) and confirms. */
    public static void pickTime(Activity a, int... values) throws Exception {
        ViewGroup root = a.getWindow().getDecorView().findViewById(com.bigkoo.pickerview.R.id.content_container);
        // a picker shown as a dialog
        if (root == null) root = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.bigkoo.pickerview.R.id.content_container);
        List<android.widget.NumberPicker> wheels = new ArrayList<>();
        findWheels(root, wheels);
        java.lang.reflect.Field f = android.widget.NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        f.setAccessible(true);
        for (int i = 0; i < values.length; i++) {
            android.widget.NumberPicker w = wheels.get(i);
            int old = w.getValue();
            w.setValue(values[i]);
            ((android.widget.NumberPicker.OnValueChangeListener) f.get(w)).onValueChange(w, old, values[i]);
        }
        for (int i = 0; i < ((ViewGroup) root.getChildAt(0)).getChildCount(); i++) {
            View b = ((ViewGroup) root.getChildAt(0)).getChildAt(i);
            if (b instanceof TextView && "确定".contentEquals(((TextView) b).getText())) b.performClick();
        }
        AppDriver.settle(300);
    }

    private static void findWheels(View v, List<android.widget.NumberPicker> out) {
        if (v instanceof android.widget.NumberPicker) out.add((android.widget.NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findWheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** Types into the latest alert dialog's field and presses 确定. */
    public static void inDialogAlert(String text) {
        AppDriver.settle(100);
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        List<View> fields = new ArrayList<>();
        findEdit(d.getWindow().getDecorView(), fields);
        ((TextView) fields.get(0)).setText(text);
        AppDriver.press("确定");
    }

    private static void findEdit(View v, List<View> out) {
        if (v instanceof android.widget.EditText) out.add(v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findEdit(((ViewGroup) v).getChildAt(i), out);
    }

    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    public static BaseView view(Activity a) {
        return ((BaseActivity) a).currentview;
    }

    /** Clicks a view of the current screen as the user taps it (the app drops taps within 0.5 s of the last). */
    public static void click(Activity a, int id) {
        AppDriver.settle(520);
        a.findViewById(id).performClick();
        AppDriver.settle(200);
    }

    public static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /** All texts shown under a view, joined by '|'. */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** On a form with media: takes a photo through the app's media picker (its camera tile), as the handset's camera returns it. */
    public static void photo(Activity form) throws Throwable {
        openJavaIo();
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(form, R.id.tv_image);
        android.widget.PopupWindow picker = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((GridView) ((ViewGroup) picker.getContentView()).getChildAt(1)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult shot = Shadows.shadowOf(form).getNextStartedActivityForResult();
        Shadows.shadowOf(form).getNextStartedActivity(); // the camera is no screen of the app's to follow
        if (!android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(shot.intent.getAction())) throw new AssertionError(shot.intent);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(((BaseActivity) form).photopath)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(form).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    /**
     * Robolectric's file-descriptor interceptor (BitmapFactory.decodeFile closing its stream) reaches into java.io.FileDescriptor;
     * on Java 17 that needs java.io opened to unnamed modules, which surefire's argLine does not pass (--add-opens java.base/java.io=ALL-UNNAMED).
     */
    static void openJavaIo() throws Throwable {
        java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        sun.misc.Unsafe u = (sun.misc.Unsafe) f.get(null);
        java.lang.reflect.Field impl = java.lang.invoke.MethodHandles.Lookup.class.getDeclaredField("IMPL_LOOKUP");
        java.lang.invoke.MethodHandles.Lookup lookup = (java.lang.invoke.MethodHandles.Lookup) u.getObject(u.staticFieldBase(impl), u.staticFieldOffset(impl));
        lookup.findVirtual(Module.class, "implAddOpens", java.lang.invoke.MethodType.methodType(void.class, String.class)).invoke(Object.class.getModule(), "java.io");
    }

    /** On a form with media: holds the record button for about three seconds; returns the seconds the app counted. */
    public static int record(AppDriver app, Activity form) throws Throwable {
        click(form, R.id.tv_voice);
        Activity rec = open(app);
        View hold = rec.findViewById(R.id.tv_voice_action);
        hold.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3500));
        hold.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        // the file the microphone wrote
        android.content.Intent voice = Shadows.shadowOf(rec).getResultIntent();
        java.nio.file.Files.write(new java.io.File(voice.getStringExtra("voicePath")).toPath(), new byte[512]);
        back(app);
        return voice.getIntExtra("duration", 0);
    }

    public static String dump(Activity a) {
        StringBuilder out = new StringBuilder();
        AppDriver.dump(a.getWindow().getDecorView(), "", out);
        return out.toString();
    }
}
