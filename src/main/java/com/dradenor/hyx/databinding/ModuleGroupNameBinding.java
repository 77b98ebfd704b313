/*
 * Binds the module_group_name layout to typed fields: a ConstraintLayout root with an EditText
 * named et, a back ImageView, a divider and a save TextView. inflate creates the root and hands it
 * to bind. bind finds the four children by id in a fixed order and returns a binding only if none
 * is missing. Otherwise it throws with the resource name of the first absent view.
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

public final class ModuleGroupNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the R.id.et lookup; this class sets no text or input type on it.
     */
    @NonNull
    public final EditText et;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView tvSave;

    private ModuleGroupNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText et,
            @NonNull ImageView ivBack, @NonNull View topDivider, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.et = et;
        this.ivBack = ivBack;
        this.topDivider = topDivider;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, so the caller must add getRoot() to a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleGroupNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, which keeps the returned view the layout root
        // that bind expects; parent only contributes layout params.
        View root = inflater.inflate(R.layout.module_group_name, parent, false);
        // When attachToParent is true, a null parent throws in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleGroupNameBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Getting past this block without returning requires a break, so the throw below always
        // reports a real missing child.
        missingId: {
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

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ModuleGroupNameBinding((ConstraintLayout) rootView, et, ivBack, topDivider,
          tvSave);
    }
        // Example: if et is present but iv_back is absent, id holds R.id.iv_back, and top_divider
        // and tv_save are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
