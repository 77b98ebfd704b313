/*
 * Ties grid_item_image, a RelativeLayout root holding two ImageViews and a TextView, to typed
 * fields. Both inflate overloads end in bind. bind finds iv_delete, iv_resource and tv_rest_num in
 * that order and builds the binding, or throws naming the first one absent.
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

public final class GridItemImageBinding implements ViewBinding {
    @NonNull
    private final android.widget.RelativeLayout rootView;

    @NonNull
    public final android.widget.ImageView ivDelete;

    @NonNull
    public final android.widget.ImageView ivResource;

    @NonNull
    public final android.widget.TextView tvRestNum;

    private GridItemImageBinding(@NonNull android.widget.RelativeLayout rootView,
            @NonNull android.widget.ImageView ivDelete,
            @NonNull android.widget.ImageView ivResource,
            @NonNull android.widget.TextView tvRestNum) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivResource = ivResource;
        this.tvRestNum = tvRestNum;
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the root's layout_ attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the root; the parent only lends
        // layout params, and addView below needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.grid_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemImageBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id to the error below.
        int id;
        missingId: {
            // If iv_delete and tv_rest_num were both missing, only iv_delete would be named, since
            // the first failed check ends the block.
            id = R.id.iv_delete;
            android.widget.ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_resource;
            android.widget.ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
            if (ivResource == null) {
                break missingId;
            }

            id = R.id.tv_rest_num;
            android.widget.TextView tvRestNum = ViewBindings.findChildViewById(rootView, id);
            if (tvRestNum == null) {
                break missingId;
            }

            // A root other than RelativeLayout throws ClassCastException here, after all three
            // lookups succeed.
            return new GridItemImageBinding((android.widget.RelativeLayout) rootView, ivDelete,
                    ivResource, tvRestNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, for example ending in "id/tv_rest_num" when
        // that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
