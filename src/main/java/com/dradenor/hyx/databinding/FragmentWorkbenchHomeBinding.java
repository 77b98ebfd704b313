/*
 * Binds fragment_workbench_home to ten typed child views under a LinearLayout root: two dividers,
 * four GridView_noscroll grids, a NestedScrollView and three TextViews. Both inflate overloads end
 * in bind. bind searches the ids in a fixed order and either builds the binding or stops at the
 * first missing id and throws with its resource name. Fields are set once in the private
 * constructor and never reassigned.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltenex.sdk.module.GridView_noscroll;
import com.dradenor.hyx.R;

public final class FragmentWorkbenchHomeBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed as plain View, like dividerRecommendService, so any view class under these ids is
     * accepted.
     */
    @NonNull
    public final View dividerHyx;

    @NonNull
    public final View dividerRecommendService;

    /**
     * All four grids share the type GridView_noscroll, so bind checks only that each id holds that
     * class; two grids with swapped ids would still bind without error.
     */
    @NonNull
    public final GridView_noscroll gvBasicApplication;

    @NonNull
    public final GridView_noscroll gvHyxApplication;

    @NonNull
    public final GridView_noscroll gvRecommendService;

    @NonNull
    public final GridView_noscroll gvWorkApplication;

    /**
     * A view of another class under sv fails with ClassCastException in bind, not with the
     * missing-view error.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView sv;

    @NonNull
    public final android.widget.TextView tabHyx;

    @NonNull
    public final android.widget.TextView tabRecommendService;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Called only from bind, once every lookup has returned non-null.
     */
    private FragmentWorkbenchHomeBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull View dividerHyx, @NonNull View dividerRecommendService,
            @NonNull GridView_noscroll gvBasicApplication,
            @NonNull GridView_noscroll gvHyxApplication,
            @NonNull GridView_noscroll gvRecommendService,
            @NonNull GridView_noscroll gvWorkApplication,
            @NonNull androidx.core.widget.NestedScrollView sv,
            @NonNull android.widget.TextView tabHyx,
            @NonNull android.widget.TextView tabRecommendService,
            @NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.dividerHyx = dividerHyx;
        this.dividerRecommendService = dividerRecommendService;
        this.gvBasicApplication = gvBasicApplication;
        this.gvHyxApplication = gvHyxApplication;
        this.gvRecommendService = gvRecommendService;
        this.gvWorkApplication = gvWorkApplication;
        this.sv = sv;
        this.tabHyx = tabHyx;
        this.tabRecommendService = tabRecommendService;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Returns the root passed to bind; when an inflate overload was used, this is the
        // LinearLayout it created.
        return rootView;
    }

    @NonNull
    public static FragmentWorkbenchHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the root's layout_ attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorkbenchHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the result is the root itself. When attachToParent is
        // true, the parent only lends layout params and addView below joins the tree, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_workbench_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWorkbenchHomeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id to the error below.
        int id;
        missingId: {
            // Lookups run in declaration order, so if divider_hyx and sv were both missing, the
            // error names divider_hyx.
            id = R.id.divider_hyx;
            View dividerHyx = ViewBindings.findChildViewById(rootView, id);
            if (dividerHyx == null) {
                break missingId;
            }

            id = R.id.divider_recommend_service;
            View dividerRecommendService = ViewBindings.findChildViewById(rootView, id);
            if (dividerRecommendService == null) {
                break missingId;
            }

            id = R.id.gv_basic_application;
            GridView_noscroll gvBasicApplication = ViewBindings.findChildViewById(rootView, id);
            if (gvBasicApplication == null) {
                break missingId;
            }

            id = R.id.gv_hyx_application;
            GridView_noscroll gvHyxApplication = ViewBindings.findChildViewById(rootView, id);
            if (gvHyxApplication == null) {
                break missingId;
            }

            id = R.id.gv_recommend_service;
            GridView_noscroll gvRecommendService = ViewBindings.findChildViewById(rootView, id);
            if (gvRecommendService == null) {
                break missingId;
            }

            id = R.id.gv_work_application;
            GridView_noscroll gvWorkApplication = ViewBindings.findChildViewById(rootView, id);
            if (gvWorkApplication == null) {
                break missingId;
            }

            id = R.id.sv;
            androidx.core.widget.NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
            if (sv == null) {
                break missingId;
            }

            id = R.id.tab_hyx;
            android.widget.TextView tabHyx = ViewBindings.findChildViewById(rootView, id);
            if (tabHyx == null) {
                break missingId;
            }

            id = R.id.tab_recommend_service;
            android.widget.TextView tabRecommendService = ViewBindings.findChildViewById(rootView, id);
            if (tabRecommendService == null) {
                break missingId;
            }

            // R ids are shared across the app, so tv_title has the same value here as in other
            // layouts; the search is limited to this rootView, which keeps those layouts from
            // clashing.
            id = R.id.tv_title;
            android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a different root class throws ClassCastException
            // after all ten lookups succeed.
            return new FragmentWorkbenchHomeBinding((android.widget.LinearLayout) rootView,
                    dividerHyx, dividerRecommendService, gvBasicApplication, gvHyxApplication,
                    gvRecommendService, gvWorkApplication, sv, tabHyx, tabRecommendService,
                    tvTitle);
        }
        // Resolves the int id to its full resource name so the message names the view, for example
        // ending in "id/gv_work_application".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
