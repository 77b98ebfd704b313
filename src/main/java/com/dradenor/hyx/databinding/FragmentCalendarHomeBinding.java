/*
 * Connects the fragment_calendar_home layout to fifteen typed child views under a FrameLayout
 * root. Callers reach it through either inflate overload, or through bind on a view inflated
 * elsewhere, and both inflate paths end in bind. bind looks up each child id in a fixed order. It
 * either builds the binding or stops at the first absent view and throws with that view's resource
 * name. The private constructor only stores references, so every instance has all fields set and
 * none of them change afterwards.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

/**
 * Instances hold view references only; nothing here keeps the inflater or the parent.
 */
public final class FragmentCalendarHomeBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, whose FrameLayout return type spares callers a cast.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    /**
     * Typed as CalendarDateView, so a view of another class under calendarDateView makes bind
     * throw ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final com.dradenor.hyx.components.calendar.CalendarDateView calendarDateView;

    @NonNull
    public final android.widget.LinearLayout fabCreate;

    @NonNull
    public final android.widget.ImageView imageView24;

    @NonNull
    public final android.widget.ImageView ivDefault;

    @NonNull
    public final android.widget.ProgressBar pb;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final android.widget.TextView tvFriday;

    @NonNull
    public final android.widget.TextView tvMonday;

    @NonNull
    public final android.widget.TextView tvReset;

    @NonNull
    public final android.widget.TextView tvSaturday;

    @NonNull
    public final android.widget.TextView tvSunday;

    @NonNull
    public final android.widget.TextView tvThursday;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvTuesday;

    @NonNull
    public final android.widget.TextView tvWednesday;

    private FragmentCalendarHomeBinding(@NonNull android.widget.FrameLayout rootView,
            @NonNull com.dradenor.hyx.components.calendar.CalendarDateView calendarDateView,
            @NonNull android.widget.LinearLayout fabCreate,
            @NonNull android.widget.ImageView imageView24,
            @NonNull android.widget.ImageView ivDefault, @NonNull android.widget.ProgressBar pb,
            @NonNull androidx.recyclerview.widget.RecyclerView rv,
            @NonNull android.widget.TextView tvFriday, @NonNull android.widget.TextView tvMonday,
            @NonNull android.widget.TextView tvReset,
            @NonNull android.widget.TextView tvSaturday,
            @NonNull android.widget.TextView tvSunday,
            @NonNull android.widget.TextView tvThursday, @NonNull android.widget.TextView tvTime,
            @NonNull android.widget.TextView tvTuesday,
            @NonNull android.widget.TextView tvWednesday) {
        this.rootView = rootView;
        this.calendarDateView = calendarDateView;
        this.fabCreate = fabCreate;
        this.imageView24 = imageView24;
        this.ivDefault = ivDefault;
        this.pb = pb;
        this.rv = rv;
        this.tvFriday = tvFriday;
        this.tvMonday = tvMonday;
        this.tvReset = tvReset;
        this.tvSaturday = tvSaturday;
        this.tvSunday = tvSunday;
        this.tvThursday = tvThursday;
        this.tvTime = tvTime;
        this.tvTuesday = tvTuesday;
        this.tvWednesday = tvWednesday;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        // Returns the same object that was passed to bind, so its parent and layout params are
        // whatever the inflate call or the caller gave it.
        return rootView;
    }

    @NonNull
    public static FragmentCalendarHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout_ attributes on the layout's root tag are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalendarHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching, so parent serves only to build
        // the root's layout params and the call returns the inflated root rather than the parent;
        // the addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_calendar_home, parent, false);
        // attachToParent true needs a non-null parent; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths finish here, so a layout lacking any required id fails at inflate
        // time rather than at first use.
        return bind(root);
    }

    @NonNull
    public static FragmentCalendarHomeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id to the error below.
        int id;
        // Every lookup sets id before searching, so when a break leaves this block, id still holds
        // the view that was not found.
        missingId: {
            id = R.id.calendarDateView;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when no descendant has the id.
            com.dradenor.hyx.components.calendar.CalendarDateView calendarDateView = ViewBindings.findChildViewById(rootView, id);
            if (calendarDateView == null) {
                break missingId;
            }

            id = R.id.fab_create;
            android.widget.LinearLayout fabCreate = ViewBindings.findChildViewById(rootView, id);
            if (fabCreate == null) {
                break missingId;
            }

            id = R.id.imageView24;
            android.widget.ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
            if (imageView24 == null) {
                break missingId;
            }

            id = R.id.iv_default;
            android.widget.ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
            if (ivDefault == null) {
                break missingId;
            }

            id = R.id.pb;
            android.widget.ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.rv;
            androidx.recyclerview.widget.RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_friday;
            android.widget.TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
            if (tvFriday == null) {
                break missingId;
            }

            id = R.id.tv_monday;
            android.widget.TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
            if (tvMonday == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            android.widget.TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_saturday;
            android.widget.TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
            if (tvSaturday == null) {
                break missingId;
            }

            id = R.id.tv_sunday;
            android.widget.TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
            if (tvSunday == null) {
                break missingId;
            }

            id = R.id.tv_thursday;
            android.widget.TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
            if (tvThursday == null) {
                break missingId;
            }

            id = R.id.tv_time;
            android.widget.TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_tuesday;
            android.widget.TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
            if (tvTuesday == null) {
                break missingId;
            }

            id = R.id.tv_wednesday;
            android.widget.TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
            if (tvWednesday == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; any other root class throws
            // ClassCastException here, after all fifteen lookups have passed.
            return new FragmentCalendarHomeBinding((android.widget.FrameLayout) rootView,
                    calendarDateView, fabCreate, imageView24, ivDefault, pb, rv, tvFriday,
                    tvMonday, tvReset, tvSaturday, tvSunday, tvThursday, tvTime, tvTuesday,
                    tvWednesday);
        }
        // getResourceName yields the full package:type/entry name, so a missing tv_time gives a
        // message ending in "id/tv_time". If tv_reset and tv_time were both absent, only tv_reset
        // is reported because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked exception, so it surfaces at the inflate or bind call that
        // triggered the lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
