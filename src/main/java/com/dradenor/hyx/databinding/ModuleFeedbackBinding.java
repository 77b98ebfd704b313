/*
 * Binds the module_feedback layout to typed public fields: a LinearLayout root holding EditText
 * fields for a contact way and for feedback content, plus three TextView choices. inflate creates
 * the root view and passes it to bind. bind resolves the five required children by id, then either
 * builds the binding through the private constructor or throws, naming the first absent id.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ModuleFeedbackBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns the LinearLayout type rather than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etContactWay;

    @NonNull
    public final EditText etFeedbackContent;

    @NonNull
    public final TextView tvConsult;

    @NonNull
    public final TextView tvOther;

    @NonNull
    public final TextView tvSuggest;

    private ModuleFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContactWay,
            @NonNull EditText etFeedbackContent, @NonNull TextView tvConsult, @NonNull TextView tvOther,
            @NonNull TextView tvSuggest) {
        this.rootView = rootView;
        this.etContactWay = etContactWay;
        this.etFeedbackContent = etFeedbackContent;
        this.tvConsult = tvConsult;
        this.tvOther = tvOther;
        this.tvSuggest = tvSuggest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the returned view is the layout root; parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.module_feedback, parent, false);
        // A true flag with a null parent fails in addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleFeedbackBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The block is left only through break, because its final statement returns, so reaching
        // the throw below always means some lookup returned null.
        missingId: {
      id = R.id.et_contact_way;
      EditText etContactWay = ViewBindings.findChildViewById(rootView, id);
      if (etContactWay == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      TextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ModuleFeedbackBinding((LinearLayout) rootView, etContactWay, etFeedbackContent,
          tvConsult, tvOther, tvSuggest);
    }
        // Example: if et_contact_way is found but et_feedback_content is not, id stays
        // R.id.et_feedback_content, the three TextView lookups are skipped, and the message names
        // that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
