/*
 * Binds the activity_public layout: inflate builds the ConstraintLayout-rooted tree and bind
 * resolves nine children by id before constructing the binding, throwing if any is absent. The
 * same top-level view is also exposed as the public root field, so getRoot and root return one
 * object.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

/**
 * A view binding for the layout file {@code activity_public.xml}
 */
public final class ActivityPublicBinding implements ViewBinding {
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
  public final TextView headTitle;

  @NonNull
  public final LinearLayout llBtnRight;

  @NonNull
  public final LinearLayout publicBody;

  @NonNull
  public final LinearLayout publicHead;

  /**
   * Set from the same cast as rootView rather than from a lookup, so it can never be missing and
   * is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  private ActivityPublicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnLeftTxt, @NonNull ImageView btnRight1, @NonNull ImageView btnRight2,
      @NonNull TextView btnRightTxt, @NonNull TextView headTitle, @NonNull LinearLayout llBtnRight,
      @NonNull LinearLayout publicBody, @NonNull LinearLayout publicHead,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLeftTxt = btnLeftTxt;
    this.btnRight1 = btnRight1;
    this.btnRight2 = btnRight2;
    this.btnRightTxt = btnRightTxt;
    this.headTitle = headTitle;
    this.llBtnRight = llBtnRight;
    this.publicBody = publicBody;
    this.publicHead = publicHead;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; attaching is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it names the view that could not be
    // found.
    int id;
    missingId: {
      // Lookups run in this fixed order, and a break skips all later ones, so the exception
      // reports only the first absent view.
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

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.ll_btn_right;
      LinearLayout llBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (llBtnRight == null) {
        break missingId;
      }

      id = R.id.public_body;
      LinearLayout publicBody = ViewBindings.findChildViewById(rootView, id);
      if (publicBody == null) {
        break missingId;
      }

      id = R.id.public_head;
      LinearLayout publicHead = ViewBindings.findChildViewById(rootView, id);
      if (publicHead == null) {
        break missingId;
      }

      // The top view becomes the root field directly instead of being searched for by id; rootView
      // must be a ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivityPublicBinding((ConstraintLayout) rootView, btnBack, btnLeftTxt, btnRight1,
          btnRight2, btnRightTxt, headTitle, llBtnRight, publicBody, publicHead, root);
    }
    // getResourceName gives the full package:type/entry name, so the message pinpoints the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
