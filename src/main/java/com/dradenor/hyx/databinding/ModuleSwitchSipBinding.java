/*
 * Binds the module_switch_sip layout, rooted at a ConstraintLayout, to six required descendants:
 * two ImageViews, a RecyclerView, two plain Views and a TextView. inflate produces the view tree
 * and passes its root to bind. bind looks each view up by id in order and either returns the full
 * binding or throws, naming the first id not found.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ModuleSwitchSipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final RecyclerView rv;

  /**
   * topDivider and topHead are typed as plain View, so bind accepts any view type under those ids
   * and only checks that they exist.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View topHead;

  @NonNull
  public final TextView tvHead;

  private ModuleSwitchSipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPhone, @NonNull RecyclerView rv, @NonNull View topDivider,
      @NonNull View topHead, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPhone = ivPhone;
    this.rv = rv;
    this.topDivider = topDivider;
    this.topHead = topHead;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSwitchSipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is inflated without parent layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSwitchSipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout parameters here; the addView call below does the attaching and
    // fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.module_switch_sip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSwitchSipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null ends the block. For example, with iv_back and iv_phone found but rv absent,
    // id is R.id.rv and the three later ids go unchecked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.top_head;
      View topHead = ViewBindings.findChildViewById(rootView, id);
      if (topHead == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      return new ModuleSwitchSipBinding((ConstraintLayout) rootView, ivBack, ivPhone, rv,
          topDivider, topHead, tvHead);
    }
    // Builds the message from the full resource name of the failed id, for example one ending in
    // id/rv in the case above, and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
