/*
 * Binds the views of the module_edit_workbench_app layout to typed final fields. The layout is a
 * ConstraintLayout with four GridView_noscroll grids, a divider, a tab label, and title, cancel
 * and save texts. Both inflate overloads end in bind, which looks up every required view by id.
 * The constructor is private, so a binding object can only come from bind. A missing view makes
 * bind throw before any object exists, so a returned instance never has a null field.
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

import com.raltenex.sdk.module.GridView_noscroll;
import com.dradenor.hyx.R;

public final class ModuleEditWorkbenchAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final GridView_noscroll gvBasicApplication;

    @NonNull
    public final GridView_noscroll gvHyxApplication;

    @NonNull
    public final GridView_noscroll gvRecommendService;

    @NonNull
    public final GridView_noscroll gvWorkApplication;

    @NonNull
    public final TextView tabRecommendService;

    @NonNull
    public final TextView tvBasicApplication;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after every lookup has succeeded; it just stores the views it is
     * handed.
     */
    private ModuleEditWorkbenchAppBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerTop,
            @NonNull GridView_noscroll gvBasicApplication, @NonNull GridView_noscroll gvHyxApplication,
            @NonNull GridView_noscroll gvRecommendService, @NonNull GridView_noscroll gvWorkApplication,
            @NonNull TextView tabRecommendService, @NonNull TextView tvBasicApplication,
            @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.gvBasicApplication = gvBasicApplication;
        this.gvHyxApplication = gvHyxApplication;
        this.gvRecommendService = gvRecommendService;
        this.gvWorkApplication = gvWorkApplication;
        this.tabRecommendService = tabRecommendService;
        this.tvBasicApplication = tvBasicApplication;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a parent and is attached nowhere, so the
     * caller must place getRoot() itself.
     */
    @NonNull
    public static ModuleEditWorkbenchAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleEditWorkbenchAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is always false, because with true LayoutInflater
        // returns the parent rather than the layout root, and bind needs the root. Passing parent
        // still lets the inflater build matching layout params.
        View root = inflater.inflate(R.layout.module_edit_workbench_app, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleEditWorkbenchAppBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The label and the String declared after the block share the name missingId; Java keeps
        // labels and variables in separate namespaces, so they do not clash. Control leaves this
        // block only by break, since its last statement returns.
        missingId: {
      // Lookups run in the same order as the constructor parameters, so when several views are
      // missing the one listed first is reported.
      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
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

      id = R.id.tab_recommend_service;
      TextView tabRecommendService = ViewBindings.findChildViewById(rootView, id);
      if (tabRecommendService == null) {
        break missingId;
      }

      id = R.id.tv_basic_application;
      TextView tvBasicApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicApplication == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups passed.
      return new ModuleEditWorkbenchAppBinding((ConstraintLayout) rootView, dividerTop,
          gvBasicApplication, gvHyxApplication, gvRecommendService, gvWorkApplication,
          tabRecommendService, tvBasicApplication, tvCancel, tvSave, tvTitle);
    }
        // Example: if every lookup up to tv_save succeeds but tv_title is absent, id still holds
        // R.id.tv_title, and the message ends with its resource name in the form
        // package:id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
