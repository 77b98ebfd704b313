/*
 * Attaches seven typed child views of fragment_message_home to fields, under a ConstraintLayout
 * root. Both inflate overloads create the view tree and pass it to bind. bind finds each child by
 * id in a fixed order and builds the binding, or throws naming the first id it could not find.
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

public final class FragmentMessageHomeBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Holds the ViewStub object itself; once the stub is inflated it removes itself from its
     * parent, so this field then refers to a detached view rather than the inflated content.
     */
    @NonNull
    public final android.view.ViewStub defaultImg;

    @NonNull
    public final android.widget.ImageView ivAdd;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl;

    @NonNull
    public final android.widget.TextView tvSearch;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Typed as plain View, so any view class under view_divider is accepted without a cast
     * failure.
     */
    @NonNull
    public final View viewDivider;

    private FragmentMessageHomeBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.view.ViewStub defaultImg, @NonNull android.widget.ImageView ivAdd,
            @NonNull androidx.recyclerview.widget.RecyclerView rv,
            @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl,
            @NonNull android.widget.TextView tvSearch, @NonNull android.widget.TextView tvTitle,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.defaultImg = defaultImg;
        this.ivAdd = ivAdd;
        this.rv = rv;
        this.srl = srl;
        this.tvSearch = tvSearch;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root's layout_ attributes are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done separately below, so the
        // returned view is always the inflated root.
        View root = inflater.inflate(R.layout.fragment_message_home, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageHomeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id to the error below.
        int id;
        missingId: {
            id = R.id.default_img;
            // Checked first, so a layout that lacks both default_img and rv reports default_img.
            android.view.ViewStub defaultImg = ViewBindings.findChildViewById(rootView, id);
            if (defaultImg == null) {
                break missingId;
            }

            id = R.id.iv_add;
            android.widget.ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.rv;
            androidx.recyclerview.widget.RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.srl;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.tv_search;
            android.widget.TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_title;
            android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a layout with another root class fails here with
            // ClassCastException after all seven lookups pass.
            return new FragmentMessageHomeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    defaultImg, ivAdd, rv, srl, tvSearch, tvTitle, viewDivider);
        }
        // For example, a missing srl produces a message ending in "id/srl", the entry part of the
        // package:type/entry name that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
