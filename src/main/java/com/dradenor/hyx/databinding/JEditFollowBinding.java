/*
 * Turns the j_edit_follow layout into typed references to nine child views under a
 * ConstraintLayout root. Callers either inflate the layout through inflate, which always ends by
 * calling bind, or pass an already inflated root straight to bind. bind looks up each child by id
 * in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. Only when all nine views are found does it hand them to the private constructor, so every
 * instance holds a full set.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class JEditFollowBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is set from the view given to bind, cast to
     * ConstraintLayout, so a root of any other class fails with ClassCastException before an
     * instance exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnXj;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final GridView gvImage;

    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final TextView textView57;

    @NonNull
    public final TextView tvImage;

    @NonNull
    public final TextView tvNameAndTime;

    @NonNull
    public final TextView tvSave;

    /**
     * Private, so bind is the only way to build an instance, and each argument reaching here has
     * already passed bind's null check.
     */
    private JEditFollowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnXj,
            @NonNull ConstraintLayout clContent, @NonNull EditText etContent,
            @NonNull GridView gvImage, @NonNull LinearLayout llParent,
            @NonNull TextView textView57, @NonNull TextView tvImage,
            @NonNull TextView tvNameAndTime, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.btnXj = btnXj;
        this.clContent = clContent;
        this.etContent = etContent;
        this.gvImage = gvImage;
        this.llParent = llParent;
        this.textView57 = textView57;
        this.tvImage = tvImage;
        this.tvNameAndTime = tvNameAndTime;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JEditFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so it can build layout params for the root. The attach
     * argument is always false, and attaching is done below.
     */
    @NonNull
    public static JEditFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.j_edit_follow, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root whose descendants carry the nine ids, such as a view inflated earlier from
     * j_edit_follow.
     */
    @NonNull
    public static JEditFollowBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_xj;
            // findChildViewById searches rootView's descendants and returns null when none has the
            // id. If a view has the id but is of another class, the typed assignment fails with
            // ClassCastException.
            TextView btnXj = ViewBindings.findChildViewById(rootView, id);
            if (btnXj == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.gv_image;
            GridView gvImage = ViewBindings.findChildViewById(rootView, id);
            if (gvImage == null) {
                break missingId;
            }

            id = R.id.ll_parent;
            LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
            if (llParent == null) {
                break missingId;
            }

            id = R.id.textView57;
            TextView textView57 = ViewBindings.findChildViewById(rootView, id);
            if (textView57 == null) {
                break missingId;
            }

            id = R.id.tv_image;
            TextView tvImage = ViewBindings.findChildViewById(rootView, id);
            if (tvImage == null) {
                break missingId;
            }

            id = R.id.tv_name_and_time;
            TextView tvNameAndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNameAndTime == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            return new JEditFollowBinding((ConstraintLayout) rootView, btnXj, clContent, etContent,
                    gvImage, llParent, textView57, tvImage, tvNameAndTime, tvSave);
        }
        // Reached only through a break, so id is the first missing id in lookup order. For
        // example, if cl_content and tv_save are both absent, only cl_content is named.
        // getResourceName turns the int id into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
