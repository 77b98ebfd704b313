/*
 * Wraps the record screen layout, whose root is a ConstraintLayout, and exposes a back image, a
 * ViewStub and a text view as final fields. Both inflate overloads end in bind. bind looks up the
 * three ids in order and builds the object only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ModuleRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewStub recordHintView;

  @NonNull
  public final TextView tvVoiceAction;

  private ModuleRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ViewStub recordHintView, @NonNull TextView tvVoiceAction) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recordHintView = recordHintView;
    this.tvVoiceAction = tvVoiceAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is a separate addView, done
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.module_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The field holds the ViewStub itself, not what it later inflates. Because ViewStub.inflate
      // swaps the stub out of the hierarchy, bind expects the stub still in place when it runs.
      id = R.id.recordHintView;
      ViewStub recordHintView = ViewBindings.findChildViewById(rootView, id);
      if (recordHintView == null) {
        break missingId;
      }

      id = R.id.tv_voice_action;
      TextView tvVoiceAction = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceAction == null) {
        break missingId;
      }

      // The three children are all non-null here. The cast requires the bound view to be a
      // ConstraintLayout.
      return new ModuleRecordBinding((ConstraintLayout) rootView, ivBack, recordHintView,
          tvVoiceAction);
    }
    // The failing id is reported by resource name, not as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
