/*
 * Wraps the notification-toggle layout, whose root is a LinearLayout, and exposes its four child
 * views as final fields. Both inflate overloads end in bind. bind looks up each child id in a
 * fixed order and builds the object only when all four are found. Otherwise it throws a
 * NullPointerException that names the first id not found.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ModuleNotificationToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNotificationToggle;

  private ModuleNotificationToggleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNotice, @NonNull TextView textView56, @NonNull TextView tvNotice,
      @NonNull TextView tvNotificationToggle) {
    this.rootView = rootView;
    this.llNotice = llNotice;
    this.textView56 = textView56;
    this.tvNotice = tvNotice;
    this.tvNotificationToggle = tvNotificationToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNotificationToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNotificationToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by the explicit addView below, so the view is added to the parent at most once.
    View root = inflater.inflate(R.layout.module_notification_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNotificationToggleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the id being searched. Reaching the return means every lookup succeeded. If several
    // views are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notification_toggle;
      TextView tvNotificationToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationToggle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after all four children were found.
      return new ModuleNotificationToggleBinding((LinearLayout) rootView, llNotice, textView56,
          tvNotice, tvNotificationToggle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/tv_notice,
    // so the message points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
