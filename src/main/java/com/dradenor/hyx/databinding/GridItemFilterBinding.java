/*
 * Wraps grid_item_filter, a LinearLayout root with one TextView under tv_name; both inflate
 * overloads end in bind, which returns the binding or throws naming tv_name when that child is
 * absent.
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

public final class GridItemFilterBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvName;

    private GridItemFilterBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull android.widget.TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params from parent; attaching,
        // when asked, is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.grid_item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemFilterBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id to the error below.
        int id;
        missingId: {
            id = R.id.tv_name;
            // tv_name must be on a descendant of the root; the search skips rootView itself, so a
            // layout whose root carries that id fails here.
            android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // A root other than LinearLayout throws ClassCastException here.
            return new GridItemFilterBinding((android.widget.LinearLayout) rootView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
