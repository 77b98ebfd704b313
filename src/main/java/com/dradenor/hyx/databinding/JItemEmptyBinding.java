/*
 * Turns the j_item_empty layout into a binding whose only reference is the root LinearLayout
 * itself. inflate creates the view and passes it to bind. bind looks up no children and simply
 * wraps the root.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenor.hyx.R;

public final class JItemEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, so itemRoot and getRoot return one view.
     */
    @NonNull
    public final LinearLayout itemRoot;

    private JItemEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRoot) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, or the addView call below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.j_item_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JItemEmptyBinding bind(@NonNull View rootView) {
        // This is the only check here, since no child ids are looked up. It throws
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        LinearLayout itemRoot = (LinearLayout) rootView;

        return new JItemEmptyBinding((LinearLayout) rootView, itemRoot);
    }
}
