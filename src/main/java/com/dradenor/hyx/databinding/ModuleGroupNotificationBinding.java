/*
 * Binds the module_group_notification layout to typed fields. The ConstraintLayout root holds two
 * nested ConstraintLayout sections, an EditText, a back ImageView, two dividers, and cancel, edit,
 * notification and save TextViews. inflate creates the root and passes it to bind. bind resolves
 * all ten children by id in constructor order. It returns a binding through the private
 * constructor or throws, naming the first child it could not find.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ModuleGroupNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout found under the root, distinct from rootView; both carry the same
     * type but are separate views.
     */
    @NonNull
    public final ConstraintLayout clFirst;

    @NonNull
    public final ConstraintLayout clSecond;

    @NonNull
    public final EditText et;

    @NonNull
    public final ImageView ivBack;

    /**
     * topDivider1 and topDivider2 come from the separate ids top_divider_1 and top_divider_2, so
     * each must exist in the layout on its own.
     */
    @NonNull
    public final View topDivider1;

    @NonNull
    public final View topDivider2;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvNotification;

    @NonNull
    public final TextView tvSave;

    /**
     * Stores the views exactly as bind found them; the argument order must match the order in
     * which bind passes them.
     */
    private ModuleGroupNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clFirst, @NonNull ConstraintLayout clSecond,
            @NonNull EditText et, @NonNull ImageView ivBack, @NonNull View topDivider1,
            @NonNull View topDivider2, @NonNull TextView tvCancel, @NonNull TextView tvEdit,
            @NonNull TextView tvNotification, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.clFirst = clFirst;
        this.clSecond = clSecond;
        this.et = et;
        this.ivBack = ivBack;
        this.topDivider1 = topDivider1;
        this.topDivider2 = topDivider2;
        this.tvCancel = tvCancel;
        this.tvEdit = tvEdit;
        this.tvNotification = tvNotification;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleGroupNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleGroupNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's own attach option stays false, because with true it returns the parent
        // and bind would search from it instead of the layout root.
        View root = inflater.inflate(R.layout.module_group_notification, parent, false);
        // attachToParent true with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleGroupNotificationBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The block can be left only by break, since it ends in a return; lookups stop at the
        // first null.
        missingId: {
      // The nested sections are looked up first, so a layout lacking cl_first reports that id even
      // if later views are also missing.
      id = R.id.cl_first;
      ConstraintLayout clFirst = ViewBindings.findChildViewById(rootView, id);
      if (clFirst == null) {
        break missingId;
      }

      id = R.id.cl_second;
      ConstraintLayout clSecond = ViewBindings.findChildViewById(rootView, id);
      if (clSecond == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.top_divider_1;
      View topDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (topDivider1 == null) {
        break missingId;
      }

      id = R.id.top_divider_2;
      View topDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (topDivider2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The outer root must be a ConstraintLayout, or this cast throws ClassCastException; the
      // nested sections were already typed by their lookups.
      return new ModuleGroupNotificationBinding((ConstraintLayout) rootView, clFirst, clSecond, et,
          ivBack, topDivider1, topDivider2, tvCancel, tvEdit, tvNotification, tvSave);
    }
        // Example: if all views through top_divider_1 resolve but top_divider_2 is missing, the
        // message ends in package:id/top_divider_2, and the four TextView lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
