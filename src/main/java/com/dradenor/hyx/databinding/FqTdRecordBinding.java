/*
 * Collects the eleven required children of the fq_td_record layout into final typed fields under a
 * ConstraintLayout root. inflate produces the view tree from R.layout.fq_td_record and passes it
 * to bind. bind searches for each ID in declaration order and constructs the binding only when all
 * are present. The first absent ID ends bind with a NullPointerException carrying that ID's
 * resource name. The field set and lookup order are the same as FqTdRecordPadBinding; only the
 * inflated layout differs.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class FqTdRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBtnDone;

    @NonNull
    public final ImageView ivBtnReset;

    @NonNull
    public final ImageView ivBtnStart;

    /**
     * Typed ConstraintLayout, while FqSignedBinding reads the same R.id.linearLayout3 as a
     * LinearLayout; each field's type must match the view in its own layout or bind throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout linearLayout3;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView tvBtnDone;

    @NonNull
    public final TextView tvBtnReset;

    @NonNull
    public final TextView tvBtnStart;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances come only from bind, which has already rejected any null argument.
     */
    private FqTdRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtnDone,
            @NonNull ImageView ivBtnReset, @NonNull ImageView ivBtnStart,
            @NonNull ConstraintLayout linearLayout3, @NonNull TextView textView10,
            @NonNull TextView textView8, @NonNull TextView tvBtnDone, @NonNull TextView tvBtnReset,
            @NonNull TextView tvBtnStart, @NonNull TextView tvCancel, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivBtnDone = ivBtnDone;
        this.ivBtnReset = ivBtnReset;
        this.ivBtnStart = ivBtnStart;
        this.linearLayout3 = linearLayout3;
        this.textView10 = textView10;
        this.textView8 = textView8;
        this.tvBtnDone = tvBtnDone;
        this.tvBtnReset = tvBtnReset;
        this.tvBtnStart = tvBtnStart;
        this.tvCancel = tvCancel;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FqTdRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root keeps no container layout params and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FqTdRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned View is the layout root rather than
        // parent; attachment, if asked for, happens next.
        View root = inflater.inflate(R.layout.fq_td_record, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FqTdRecordBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by name.
        int id;
        // On a break, control skips the return and id names the lookup that failed. For example,
        // with ivBtnDone, ivBtnReset and ivBtnStart found but linearLayout3 missing, id is
        // R.id.linearLayout3.
        missingId: {
            id = R.id.iv_btn_done;
            ImageView ivBtnDone = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnDone == null) {
                break missingId;
            }

            id = R.id.iv_btn_reset;
            ImageView ivBtnReset = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnReset == null) {
                break missingId;
            }

            id = R.id.iv_btn_start;
            ImageView ivBtnStart = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnStart == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.tv_btn_done;
            TextView tvBtnDone = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnDone == null) {
                break missingId;
            }

            id = R.id.tv_btn_reset;
            TextView tvBtnReset = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnReset == null) {
                break missingId;
            }

            id = R.id.tv_btn_start;
            TextView tvBtnStart = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnStart == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new FqTdRecordBinding((ConstraintLayout) rootView, ivBtnDone, ivBtnReset,
                    ivBtnStart, linearLayout3, textView10, textView8, tvBtnDone, tvBtnReset,
                    tvBtnStart, tvCancel, tvTime);
        }
        // Converts the numeric ID into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
