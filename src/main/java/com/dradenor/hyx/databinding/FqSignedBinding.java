/*
 * Gives typed access to eight required children of the fq_signed layout plus its ConstraintLayout
 * root. Either inflate overload produces the tree and defers to bind, and bind can also run on an
 * existing tree. bind looks the children up in field order and throws at the first absent one;
 * otherwise it passes all of them to the private constructor. As a result, every public field of a
 * returned instance is non-null.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class FqSignedBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btn1;

    @NonNull
    public final TextView btn2;

    @NonNull
    public final EditText etInfo;

    /**
     * The ID is shared across layouts; here the lookup result is assigned to LinearLayout, so in
     * fq_signed that view must be a LinearLayout or subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout llBottomTab;

    @NonNull
    public final TextView tvLb;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvTitle;

    private FqSignedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn1,
            @NonNull TextView btn2, @NonNull EditText etInfo,
            @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llBottomTab,
            @NonNull TextView tvLb, @NonNull TextView tvNotice, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.etInfo = etInfo;
        this.linearLayout3 = linearLayout3;
        this.llBottomTab = llBottomTab;
        this.tvLb = tvLb;
        this.tvNotice = tvNotice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FqSignedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container and stays detached until
        // the caller adds getRoot somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FqSignedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout root that bind expects; parent, if
        // any, only supplies layout params.
        View root = inflater.inflate(R.layout.fq_signed, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Missing views are reported one at a time: the first absent ID in lookup order is named, e.g.
     * "Missing required view with ID: com.dradenor.hyx:id/btn_1".
     */
    @NonNull
    public static FqSignedBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by name.
        int id;
        // Each failed lookup breaks out of this block with id left at the ID just tried, and the
        // throw after the block reads that value.
        missingId: {
            id = R.id.btn_1;
            TextView btn1 = ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn_2;
            TextView btn2 = ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.et_info;
            EditText etInfo = ViewBindings.findChildViewById(rootView, id);
            if (etInfo == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.ll_bottom_tab;
            LinearLayout llBottomTab = ViewBindings.findChildViewById(rootView, id);
            if (llBottomTab == null) {
                break missingId;
            }

            id = R.id.tv_lb;
            TextView tvLb = ViewBindings.findChildViewById(rootView, id);
            if (tvLb == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new FqSignedBinding((ConstraintLayout) rootView, btn1, btn2, etInfo,
                    linearLayout3, llBottomTab, tvLb, tvNotice, tvTitle);
        }
        // getResourceName turns the integer ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
