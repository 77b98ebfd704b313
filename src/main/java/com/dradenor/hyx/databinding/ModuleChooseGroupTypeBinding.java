/*
 * Binds the group-type choice layout, rooted in a ConstraintLayout, to typed references for its
 * four required child views. The inflate overloads inflate the layout and pass its root to bind,
 * which finds each child below the root and builds the binding only when all four are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ModuleChooseGroupTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvCreateDeptGroup;

  @NonNull
  public final TextView tvCreateNormalGroup;

  private ModuleChooseGroupTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull View topDivider, @NonNull TextView tvCreateDeptGroup,
      @NonNull TextView tvCreateNormalGroup) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.topDivider = topDivider;
    this.tvCreateDeptGroup = tvCreateDeptGroup;
    this.tvCreateNormalGroup = tvCreateNormalGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleChooseGroupTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container the root gets no parent layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleChooseGroupTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root itself, which bind casts.
    // The parent, if given, only supplies layout params until the root is added on the next lines.
    View root = inflater.inflate(R.layout.module_choose_group_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleChooseGroupTypeBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in alphabetical order, iv_back first. The first missing one breaks out with
    // id still holding it, so that id is the one named in the exception.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_create_dept_group;
      TextView tvCreateDeptGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDeptGroup == null) {
        break missingId;
      }

      id = R.id.tv_create_normal_group;
      TextView tvCreateNormalGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNormalGroup == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout but has all four
      // children fails with ClassCastException instead of the missing-id message.
      return new ModuleChooseGroupTypeBinding((ConstraintLayout) rootView, ivBack, topDivider,
          tvCreateDeptGroup, tvCreateNormalGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
