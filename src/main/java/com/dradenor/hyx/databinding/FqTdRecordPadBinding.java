/*
 * Binds the eleven required children of the fq_td_record_pad layout to final typed fields under a
 * ConstraintLayout root. inflate builds the tree from R.layout.fq_td_record_pad and hands the root
 * to bind. bind looks up each ID in declaration order and calls the private constructor only once
 * all are found. Fields, types and lookup order match FqTdRecordBinding exactly, so the same field
 * names work on both; only the inflated layout differs.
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

public final class FqTdRecordPadBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the binding's only reference to the whole tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBtnDone;

    @NonNull
    public final ImageView ivBtnReset;

    @NonNull
    public final ImageView ivBtnStart;

    /**
     * Assigned from a generic lookup, so the view with this ID in fq_td_record_pad must be a
     * ConstraintLayout or subclass, or bind throws ClassCastException.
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
     * Only bind calls this, after checking each argument against null.
     */
    private FqTdRecordPadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtnDone,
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
        // The return type narrows ViewBinding's View to ConstraintLayout, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static FqTdRecordPadBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, leaving the root detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FqTdRecordPadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned View is the layout root; a non-null parent
        // only shapes the root's layout params.
        View root = inflater.inflate(R.layout.fq_td_record_pad, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first ID in lookup order that cannot be found is thrown by name, e.g. "Missing required
     * view with ID: com.dradenor.hyx:id/iv_btn_done". Any later missing views go unreported until
     * that one is present.
     */
    @NonNull
    public static FqTdRecordPadBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by name.
        int id;
        // The break exits with id holding the ID of the failed lookup, for example R.id.tv_time if
        // every earlier view was found.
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

            // The cast requires the inflated or passed-in root to be a ConstraintLayout.
            return new FqTdRecordPadBinding((ConstraintLayout) rootView, ivBtnDone, ivBtnReset,
                    ivBtnStart, linearLayout3, textView10, textView8, tvBtnDone, tvBtnReset,
                    tvBtnStart, tvCancel, tvTime);
        }
        // getResourceName expands the numeric ID into package, type and entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
