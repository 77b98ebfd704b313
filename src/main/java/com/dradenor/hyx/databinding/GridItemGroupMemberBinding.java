/*
 * Binds grid_item_group_member, a ConstraintLayout root holding an ImageView and two TextViews.
 * bind takes the root itself as clParent, then looks up iv_operate, tv_avatar and tv_name in that
 * order, throwing with the first missing id's resource name. As a result, clParent and getRoot
 * return the same object.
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

public final class GridItemGroupMemberBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * The same object as rootView, set by casting the root instead of by an id lookup.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clParent;

    @NonNull
    public final android.widget.ImageView ivOperate;

    @NonNull
    public final android.widget.TextView tvAvatar;

    @NonNull
    public final android.widget.TextView tvName;

    /**
     * Reached only from bind, after the three lookups have all returned non-null.
     */
    private GridItemGroupMemberBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clParent,
            @NonNull android.widget.ImageView ivOperate, @NonNull android.widget.TextView tvAvatar,
            @NonNull android.widget.TextView tvName) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivOperate = ivOperate;
        this.tvAvatar = tvAvatar;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by addView below, and a true
        // flag with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.grid_item_group_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemGroupMemberBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id to the error below.
        int id;
        missingId: {
            // No id is checked for clParent, so it can never be the reported missing view; a root
            // of another class throws ClassCastException before any child is searched.
            androidx.constraintlayout.widget.ConstraintLayout clParent = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            // If both iv_operate and tv_name were absent, the error names iv_operate because it is
            // checked first.
            id = R.id.iv_operate;
            android.widget.ImageView ivOperate = ViewBindings.findChildViewById(rootView, id);
            if (ivOperate == null) {
                break missingId;
            }

            id = R.id.tv_avatar;
            android.widget.TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (tvAvatar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Casts rootView a second time; this value and clParent refer to the same object.
            return new GridItemGroupMemberBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    clParent, ivOperate, tvAvatar, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
