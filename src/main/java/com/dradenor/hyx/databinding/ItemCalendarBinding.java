/*
 * Binds the calendar item layout: a LinearLayout root holding a plain View under schedule_tag and
 * a TextView under text. Both inflate overloads end in bind. It returns a binding only when both
 * children are found, and otherwise throws a NullPointerException naming the missing one.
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

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View scheduleTag;

  @NonNull
  public final TextView text;

  private ItemCalendarBinding(@NonNull LinearLayout rootView, @NonNull View scheduleTag,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.scheduleTag = scheduleTag;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.schedule_tag;
      View scheduleTag = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTag == null) {
        break missingId;
      }

      id = R.id.text;
      // The generic lookup casts to the requested type at this assignment. A view under this id
      // that is not a TextView fails with ClassCastException rather than the missing-view message.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemCalendarBinding((LinearLayout) rootView, scheduleTag, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
