/*
 * Binds layout_dynamic_radiogroup: a RelativeLayout root holding a LinearLayout container and a
 * key label. inflate passes the inflated root to bind. bind finds ll_view, takes rl from the root,
 * then finds tv_key, and throws naming the first child absent.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class LayoutDynamicRadiogroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the LinearLayout found by id ll_view; the binding adds no children to it.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvKey;

  private LayoutDynamicRadiogroupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llView, @NonNull RelativeLayout rl, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.llView = llView;
    this.rl = rl;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicRadiogroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicRadiogroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and parent only supplies LayoutParams unless attachToParent
    // asks for addView.
    View root = inflater.inflate(R.layout.layout_dynamic_radiogroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicRadiogroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      // This line is reached only after ll_view was found, so a missing ll_view raises the
      // NullPointerException before a wrong root type can raise ClassCastException. rl and
      // rootView then hold the same object.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      return new LayoutDynamicRadiogroupBinding((RelativeLayout) rootView, llView, rl, tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
