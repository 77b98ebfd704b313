/*
 * Turns the j_item_cust_near layout into typed references to four TextViews under a
 * ConstraintLayout root. inflate builds the views from the layout and passes the root to bind,
 * which can also be called with a root inflated elsewhere. bind looks up cl_navigation,
 * tv_first_one, tv_second_one and tv_three_one in that order. It throws with the first missing
 * id's name, or else builds an instance whose final fields are all non-null.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class JItemCustNearBinding implements ViewBinding {
    /**
     * Filled from the root given to bind, cast to ConstraintLayout. A root of another class throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a TextView, so the view with the cl_navigation id must be a TextView for bind to
     * succeed.
     */
    @NonNull
    public final TextView clNavigation;

    @NonNull
    public final TextView tvFirstOne;

    @NonNull
    public final TextView tvSecondOne;

    @NonNull
    public final TextView tvThreeOne;

    /**
     * Private, so every instance comes from bind after all four lookups have succeeded.
     */
    private JItemCustNearBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clNavigation,
            @NonNull TextView tvFirstOne, @NonNull TextView tvSecondOne,
            @NonNull TextView tvThreeOne) {
        this.rootView = rootView;
        this.clNavigation = clNavigation;
        this.tvFirstOne = tvFirstOne;
        this.tvSecondOne = tvSecondOne;
        this.tvThreeOne = tvThreeOne;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JItemCustNearBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root comes back detached and without container layout params.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent only to build layout params for the root. Attaching, when
     * requested, is done by addView afterwards and needs a non-null parent.
     */
    @NonNull
    public static JItemCustNearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.j_item_cust_near, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JItemCustNearBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.cl_navigation;
            // findChildViewById returns null when no descendant has the id. If the view found is
            // not a TextView, this assignment throws ClassCastException.
            TextView clNavigation = ViewBindings.findChildViewById(rootView, id);
            if (clNavigation == null) {
                break missingId;
            }

            id = R.id.tv_first_one;
            TextView tvFirstOne = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstOne == null) {
                break missingId;
            }

            id = R.id.tv_second_one;
            TextView tvSecondOne = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondOne == null) {
                break missingId;
            }

            id = R.id.tv_three_one;
            TextView tvThreeOne = ViewBindings.findChildViewById(rootView, id);
            if (tvThreeOne == null) {
                break missingId;
            }

            return new JItemCustNearBinding((ConstraintLayout) rootView, clNavigation, tvFirstOne,
                    tvSecondOne, tvThreeOne);
        }
        // id names the first id whose lookup came back null. If tv_second_one and tv_three_one are
        // both missing, only tv_second_one is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
