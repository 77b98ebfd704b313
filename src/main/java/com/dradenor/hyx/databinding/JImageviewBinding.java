/*
 * Turns the j_imageview layout into typed references to a page TextView and a ViewPager under a
 * ConstraintLayout root. inflate creates the views and passes the root to bind. bind looks up
 * tv_page, then vp_img, and throws with the first missing id's name, or else builds the instance.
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
import androidx.viewpager.widget.ViewPager;

import com.dradenor.hyx.R;

public final class JImageviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvPage;

    @NonNull
    public final ViewPager vpImg;

    private JImageviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPage,
            @NonNull ViewPager vpImg) {
        this.rootView = rootView;
        this.tvPage = tvPage;
        this.vpImg = vpImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JImageviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done here rather than by the inflater, and it needs a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static JImageviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.j_imageview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JImageviewBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_page;
            // A view found under tv_page but not a TextView fails this assignment with
            // ClassCastException.
            TextView tvPage = ViewBindings.findChildViewById(rootView, id);
            if (tvPage == null) {
                break missingId;
            }

            id = R.id.vp_img;
            ViewPager vpImg = ViewBindings.findChildViewById(rootView, id);
            if (vpImg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new JImageviewBinding((ConstraintLayout) rootView, tvPage, vpImg);
        }
        // Only tv_page is named if both ids are missing, since lookup stops at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
