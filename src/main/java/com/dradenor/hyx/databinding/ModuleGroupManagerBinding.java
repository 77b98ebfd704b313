/*
 * Binds the module_group_manager layout to typed fields: a ConstraintLayout root with a back
 * ImageView, a divider View and a TextView for transferring group ownership. inflate creates the
 * root and hands it to bind. bind checks the three children by id and returns a binding only when
 * all of them are present; otherwise it throws, naming the first missing id.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ModuleGroupManagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView tvTransferGroupOwner;

    private ModuleGroupManagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull View topDivider, @NonNull TextView tvTransferGroupOwner) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.topDivider = topDivider;
        this.tvTransferGroupOwner = tvTransferGroupOwner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so bind receives the layout root rather than the
        // parent; parent still shapes the layout params.
        View root = inflater.inflate(R.layout.module_group_manager, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleGroupManagerBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Leaving this block without returning means one of the three lookups found nothing, and
        // id still holds that view's resource id.
        missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_transfer_group_owner;
      TextView tvTransferGroupOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferGroupOwner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ModuleGroupManagerBinding((ConstraintLayout) rootView, ivBack, topDivider,
          tvTransferGroupOwner);
    }
        // Example: with iv_back present and top_divider absent, the message ends in
        // package:id/top_divider, and tv_transfer_group_owner is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
