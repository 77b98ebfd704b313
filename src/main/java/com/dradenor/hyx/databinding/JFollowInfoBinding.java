/*
 * Turns the j_follow_info layout into typed references to seven child views under a
 * ConstraintLayout root. inflate builds the view tree from the layout and then delegates to bind,
 * and bind can also be given a root inflated elsewhere. bind fetches the children one by one in a
 * fixed order and gives up at the first missing id, throwing NullPointerException with that id's
 * name. An instance is created only after all seven lookups succeed, and its public fields are
 * final.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class JFollowInfoBinding implements ViewBinding {
    /**
     * Set once from the root passed to bind. That root is cast to ConstraintLayout, so a root of
     * another class throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout flrecordBody;

    @NonNull
    public final GridView gv;

    @NonNull
    public final LinearLayout llDefineds;

    @NonNull
    public final LinearLayout llVoice;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNameAndTime;

    /**
     * Reachable only from bind, after each child has been found non-null.
     */
    private JFollowInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout flrecordBody, @NonNull GridView gv,
            @NonNull LinearLayout llDefineds, @NonNull LinearLayout llVoice,
            @NonNull SeekBar seekBar, @NonNull TextView tvContent,
            @NonNull TextView tvNameAndTime) {
        this.rootView = rootView;
        this.flrecordBody = flrecordBody;
        this.gv = gv;
        this.llDefineds = llDefineds;
        this.llVoice = llVoice;
        this.seekBar = seekBar;
        this.tvContent = tvContent;
        this.tvNameAndTime = tvNameAndTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JFollowInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned root is detached and carries no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JFollowInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attaching. The parent, if any, only supplies layout
        // params, and attaching happens in the next step.
        View root = inflater.inflate(R.layout.j_follow_info, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JFollowInfoBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            // Lookups run in this order, so when several ids are missing, flrecord_body is
            // reported before gv, and so on.
            id = R.id.flrecord_body;
            LinearLayout flrecordBody = ViewBindings.findChildViewById(rootView, id);
            if (flrecordBody == null) {
                break missingId;
            }

            id = R.id.gv;
            GridView gv = ViewBindings.findChildViewById(rootView, id);
            if (gv == null) {
                break missingId;
            }

            id = R.id.ll_defineds;
            LinearLayout llDefineds = ViewBindings.findChildViewById(rootView, id);
            if (llDefineds == null) {
                break missingId;
            }

            id = R.id.ll_voice;
            LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
            if (llVoice == null) {
                break missingId;
            }

            id = R.id.seekBar;
            // The declared type decides the class the found view must have: a view with the
            // seekBar id that is not a SeekBar causes ClassCastException.
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name_and_time;
            TextView tvNameAndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNameAndTime == null) {
                break missingId;
            }

            return new JFollowInfoBinding((ConstraintLayout) rootView, flrecordBody, gv, llDefineds,
                    llVoice, seekBar, tvContent, tvNameAndTime);
        }
        // id still holds the value set just before the failing lookup. getResourceName turns it
        // into a readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
