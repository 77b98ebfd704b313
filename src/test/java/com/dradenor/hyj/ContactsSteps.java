package com.dradenor.hyj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Steps the address book, calendar and "my" tests take: tabs, taps, rows, pickers. */
class ContactsSteps {

    private static long lastTap;

    /** Logs in as 王明 and opens tab i of the main screen (0 消息 … 4 我的). */
    static Activity main(AppDriver app, int tab) {
        Activity a = Journeys.login(app, "13800000001", "abc12345");
        AppDriver.waitFor(() -> com.dradenor.hyx.util.FQUtils.selectedCompanyBeanResponse != null && !com.dradenor.hyx.util.FQUtils.selectedCompanyBeanResponse.getDepartmentList().isEmpty(), 10000);
        ((ViewGroup) a.findViewById(R.id.mainbuttom)).getChildAt(tab).performClick();
        AppDriver.settle(300);
        return a;
    }

    /** Taps a view as a user would (the app drops taps closer than 0.5 s), then lets replies arrive. */
    static void tap(View v) {
        long wait = 600 - (System.currentTimeMillis() - lastTap);
        if (wait > 0) AppDriver.settle(wait);
        v.performClick();
        lastTap = System.currentTimeMillis();
        AppDriver.settle(400);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Taps and follows to the page the app opens. */
    static Activity open(AppDriver app, View v) {
        tap(v);
        Activity a = app.follow();
        AppDriver.settle(600);
        return a;
    }

    static Activity open(AppDriver app, Activity a, int id) {
        return open(app, a.findViewById(id));
    }

    /** The rows a RecyclerView shows, as its adapter binds them (a list footer left out). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<View> rows(RecyclerView rv) {
        RecyclerView.Adapter ad = rv.getAdapter();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < ad.getItemCount(); i++) {
            int type = ad.getItemViewType(i);
            if (type == 4 && ad instanceof com.dradenor.hyx.feature.common.LoadMoreWrapper) continue;
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, type);
            ad.bindViewHolder(h, i);
            out.add(h.itemView);
        }
        return out;
    }

    static List<View> rows(Activity a, int id) {
        return rows((RecyclerView) a.findViewById(id));
    }

    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** All texts under a view, one string. */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Turns a picker wheel to a value, as a swipe would (listeners told). */
    static void turn(NumberPicker p, int value) {
        int old = p.getValue();
        p.setValue(value);
        try {
            java.lang.reflect.Field f = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            f.setAccessible(true);
            NumberPicker.OnValueChangeListener l = (NumberPicker.OnValueChangeListener) f.get(p);
            if (l != null) l.onValueChange(p, old, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The wheels of the picker showing over the page, and its 确定 button. */
    static List<NumberPicker> wheels(View root) {
        List<NumberPicker> out = new ArrayList<>();
        if (root instanceof NumberPicker) out.add((NumberPicker) root);
        else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(wheels(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    static View button(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** The page comes to the front again (the page above it closed). */
    static void resume(Activity a) {
        try {
            java.lang.reflect.Method m = a.getClass().getDeclaredMethod("onResume");
            m.setAccessible(true);
            m.invoke(a);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        AppDriver.settle(200);
    }

    /** The page opened for a result (request code) closed: its result reaches the page below, which comes to the front. */
    static void back(Activity caller, Activity closed, int code) {
        try {
            java.lang.reflect.Method m = caller.getClass().getDeclaredMethod("onActivityResult", int.class, int.class, android.content.Intent.class);
            m.setAccessible(true);
            m.invoke(caller, code, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        AppDriver.settle(300);
        resume(caller);
    }

    static String started(Activity a) {
        android.content.Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getAction() + " " + i.getData();
    }
}
