/*
 * Binds the module_list_select layout to typed fields: a ConstraintLayout root with a RecyclerView
 * named rv, a TitleBar and a divider View. inflate creates the root and hands it to bind. bind
 * checks the three ids in order and returns a binding only when every view exists; otherwise it
 * throws, naming the first absent id.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.TitleBar;

public final class ModuleListSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rv;

    /**
     * Found by R.id.titleBar, whose camel-case name differs from the underscore style of the other
     * ids here.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final View topDivider;

    private ModuleListSelectBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
            @NonNull TitleBar titleBar, @NonNull View topDivider) {
        this.rootView = rootView;
        this.rv = rv;
        this.titleBar = titleBar;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleListSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root has no parent and no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater so that the returned view is the layout root;
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.module_list_select, parent, false);
        // A true flag with a null parent throws in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListSelectBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The only way past this block is a break, because the block ends in a return.
        missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ModuleListSelectBinding((ConstraintLayout) rootView, rv, titleBar, topDivider);
    }
        // Example: if rv is found but titleBar is missing, the message ends in
        // package:id/titleBar, and top_divider is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
