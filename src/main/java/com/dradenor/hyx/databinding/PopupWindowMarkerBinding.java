/*
 * Binds the popup_window_marker layout, whose LinearLayout root is the only view exposed: getRoot
 * and llParent return the same object.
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

public final class PopupWindowMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  private PopupWindowMarkerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams. Attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_window_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowMarkerBinding bind(@NonNull View rootView) {
    // No child lookup could fail first here, so a null root is rejected explicitly, naming the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id: llParent is the root itself, and both casts throw ClassCastException if the
    // root is not a LinearLayout.
    LinearLayout llParent = (LinearLayout) rootView;

    return new PopupWindowMarkerBinding((LinearLayout) rootView, llParent);
  }
}
