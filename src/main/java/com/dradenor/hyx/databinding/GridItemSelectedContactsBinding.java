/*
 * Binds grid_item_selected_contacts, a ConstraintLayout root holding an ImageView, a
 * CircleImageView and two TextViews. bind takes the root itself as clParent without an id check,
 * then looks up iv_delete, iv_icon, tv_icon and tv_name in that order. It either builds the
 * binding from all five references or throws on the first missing id with its resource name.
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

public final class GridItemSelectedContactsBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * The same object as rootView, obtained by a cast rather than a lookup.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clParent;

    @NonNull
    public final android.widget.ImageView ivDelete;

    /**
     * Typed as com.dradenor.hyx.custom_view.CircleImageView, so a view of another class under
     * iv_icon fails with ClassCastException at lookup.
     */
    @NonNull
    public final com.dradenor.hyx.custom_view.CircleImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvIcon;

    @NonNull
    public final android.widget.TextView tvName;

    /**
     * Reached only from bind, once all four lookups have returned non-null.
     */
    private GridItemSelectedContactsBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clParent,
            @NonNull android.widget.ImageView ivDelete,
            @NonNull com.dradenor.hyx.custom_view.CircleImageView ivIcon,
            @NonNull android.widget.TextView tvIcon, @NonNull android.widget.TextView tvName) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivDelete = ivDelete;
        this.ivIcon = ivIcon;
        this.tvIcon = tvIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemSelectedContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the root's layout_ attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemSelectedContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens by addView below, not inside inflate, so the returned view is always
        // the root; a true flag with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.grid_item_selected_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemSelectedContactsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id to the error below.
        int id;
        missingId: {
            // A root that is not a ConstraintLayout throws ClassCastException here, before any
            // child is searched, and clParent can never be the reported missing view.
            androidx.constraintlayout.widget.ConstraintLayout clParent = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.iv_delete;
            android.widget.ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            com.dradenor.hyx.custom_view.CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // tv_icon is checked after iv_icon, so a layout missing both reports iv_icon.
            id = R.id.tv_icon;
            android.widget.TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // rootView is cast again here; this value and clParent are the same object.
            return new GridItemSelectedContactsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    clParent, ivDelete, ivIcon, tvIcon, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
