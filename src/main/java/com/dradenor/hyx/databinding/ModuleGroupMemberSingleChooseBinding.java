/*
 * Binds the module_group_member_single_choose layout to typed fields. The root is a
 * ConstraintLayout holding a RecyclerView named rv, a divider, and title, cancel and save
 * TextViews. inflate produces the root and calls bind. bind looks up the five children by id and
 * builds the binding only when all exist. The private constructor ensures an instance cannot exist
 * with a null field.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ModuleGroupMemberSingleChooseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the R.id.rv lookup; the binding does not set an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind after every lookup succeeded; it performs no checks of its own.
     */
    private ModuleGroupMemberSingleChooseBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rv, @NonNull View topDivider, @NonNull TextView tvCancel,
            @NonNull TextView tvSave, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rv = rv;
        this.topDivider = topDivider;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleGroupMemberSingleChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // The resulting root has no parent and no parent-derived layout params until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleGroupMemberSingleChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater, because with true it would return the
        // parent and bind would search from the wrong view.
        View root = inflater.inflate(R.layout.module_group_member_single_choose, parent, false);
        // With attachToParent true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleGroupMemberSingleChooseBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The block ends only through break, since its last statement returns, so the code after
        // it always runs with id set to the first lookup that failed.
        missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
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

      // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ModuleGroupMemberSingleChooseBinding((ConstraintLayout) rootView, rv, topDivider,
          tvCancel, tvSave, tvTitle);
    }
        // Example: if rv, top_divider and tv_cancel resolve but tv_save does not, the message ends
        // in package:id/tv_save, and tv_title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
