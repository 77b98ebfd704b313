/*
 * Binds the activity_main_pad layout, whose ConstraintLayout root holds image, text, layout, frame
 * and tab-bar children. inflate builds the tree and passes it to bind, which resolves fourteen
 * children by id in a fixed order and stops at the first one missing. The constructor only stores
 * the views it is given, so every field is non-null once an instance exists.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltenex.library.module.Tab_bottom;
import com.dradenor.hyx.R;
import com.dradenor.hyx.custom_view.CircleImageView;

/**
 * A view binding for the layout file {@code activity_main_pad.xml}
 */
public final class ActivityMainPadBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; the constraintLayout field is a separate
   * view found by id beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnLeftTxt;

  @NonNull
  public final ImageView btnRight1;

  @NonNull
  public final ImageView btnRight2;

  @NonNull
  public final TextView btnRightTxt;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView headTitle;

  /**
   * Typed as this program's CircleImageView, so the avatar is clipped to rounded corners or a
   * circle when drawn.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llBtnRight;

  @NonNull
  public final Tab_bottom mainbuttom;

  @NonNull
  public final FrameLayout mainright;

  @NonNull
  public final FrameLayout mainview;

  @NonNull
  public final LinearLayout rightHead;

  @NonNull
  public final TextView tvAvatar;

  private ActivityMainPadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnLeftTxt, @NonNull ImageView btnRight1, @NonNull ImageView btnRight2,
      @NonNull TextView btnRightTxt, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView headTitle, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llBtnRight, @NonNull Tab_bottom mainbuttom,
      @NonNull FrameLayout mainright, @NonNull FrameLayout mainview,
      @NonNull LinearLayout rightHead, @NonNull TextView tvAvatar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLeftTxt = btnLeftTxt;
    this.btnRight1 = btnRight1;
    this.btnRight2 = btnRight2;
    this.btnRightTxt = btnRightTxt;
    this.constraintLayout = constraintLayout;
    this.headTitle = headTitle;
    this.ivAvatar = ivAvatar;
    this.llBtnRight = llBtnRight;
    this.mainbuttom = mainbuttom;
    this.mainright = mainright;
    this.mainview = mainview;
    this.rightHead = rightHead;
    this.tvAvatar = tvAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; attaching happens
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPadBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      // Each lookup breaks out of the block on null, so later lookups never run and only the first
      // absent view is reported.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_left_txt;
      TextView btnLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftTxt == null) {
        break missingId;
      }

      id = R.id.btn_right_1;
      ImageView btnRight1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRight1 == null) {
        break missingId;
      }

      id = R.id.btn_right_2;
      ImageView btnRight2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRight2 == null) {
        break missingId;
      }

      id = R.id.btn_right_txt;
      TextView btnRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnRightTxt == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      // The view with this id must really be a CircleImageView; assigning a view of another type
      // throws ClassCastException.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_btn_right;
      LinearLayout llBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (llBtnRight == null) {
        break missingId;
      }

      id = R.id.mainbuttom;
      Tab_bottom mainbuttom = ViewBindings.findChildViewById(rootView, id);
      if (mainbuttom == null) {
        break missingId;
      }

      id = R.id.mainright;
      FrameLayout mainright = ViewBindings.findChildViewById(rootView, id);
      if (mainright == null) {
        break missingId;
      }

      id = R.id.mainview;
      FrameLayout mainview = ViewBindings.findChildViewById(rootView, id);
      if (mainview == null) {
        break missingId;
      }

      id = R.id.right_head;
      LinearLayout rightHead = ViewBindings.findChildViewById(rootView, id);
      if (rightHead == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws before a binding is
      // created.
      return new ActivityMainPadBinding((ConstraintLayout) rootView, btnBack, btnLeftTxt,
          btnRight1, btnRight2, btnRightTxt, constraintLayout, headTitle, ivAvatar, llBtnRight,
          mainbuttom, mainright, mainview, rightHead, tvAvatar);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
