/*
 * Binds layout_dynamic_flow, which holds a key label, a hint, an arrow icon and a WrapView.
 * inflate builds the tree and hands its root to bind. bind finds iv_arrow, tagView, tv_hint and
 * tv_key in that order, taking rl from the root between the first two, and throws naming the first
 * child absent.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltenex.sdk.module.WrapView;
import com.dradenor.hyx.R;

/**
 * Binding for layout_dynamic_flow. tagView is a WrapView from com.raltenex.sdk.module, and rl is the
 * root itself.
 */
public final class LayoutDynamicFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final WrapView tagView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvKey;

  private LayoutDynamicFlowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rl, @NonNull WrapView tagView, @NonNull TextView tvHint,
      @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rl = rl;
    this.tagView = tagView;
    this.tvHint = tvHint;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here. It gains the root as a child solely through
    // the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_dynamic_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // This step sets no id, so if iv_arrow was found and tagView is missing, the message still
      // names tagView. A root that is not a RelativeLayout fails here only after iv_arrow has been
      // found.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.tagView;
      WrapView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // rl and rootView receive the same cast root, so both fields refer to one RelativeLayout.
      return new LayoutDynamicFlowBinding((RelativeLayout) rootView, ivArrow, rl, tagView, tvHint,
          tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
