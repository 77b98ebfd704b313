/*
 * Wraps the fq_item_aichat layout, whose root is a LinearLayout rather than the ConstraintLayout
 * used by the sibling bindings. inflate builds the tree, and bind resolves nineteen required
 * children by id, from cl_action through view_mark, and stores them in public final fields. One of
 * them is a WrapView from an imported SDK module. The lookups run in the same order as the fields
 * and stop at the first absent id, which is then named in a NullPointerException, so a returned
 * binding never has a null field.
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

import com.raltenex.sdk.module.WrapView;
import com.dradenor.hyx.R;

public final class FqItemAichatBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns a LinearLayout and bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ConstraintLayout in this binding is a child, not the root.
   */
  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final LinearLayout itemLeft;

  @NonNull
  public final LinearLayout itemRight;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatars;

  @NonNull
  public final ImageView ivInfos;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivSdbtn;

  @NonNull
  public final ImageView ivSdbtns;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfos;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimes;

  /**
   * The only field whose type comes from com.raltenex.sdk.module rather than android.widget.
   */
  @NonNull
  public final WrapView viewMark;

  /**
   * Private and called only from bind once all nineteen views are found, so none of the twenty
   * arguments, root included, is ever null.
   */
  private FqItemAichatBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clAction,
      @NonNull LinearLayout itemLeft, @NonNull LinearLayout itemRight, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatars, @NonNull ImageView ivInfos, @NonNull ImageView ivLine,
      @NonNull ImageView ivSdbtn, @NonNull ImageView ivSdbtns, @NonNull LinearLayout llMark,
      @NonNull TextView textView44, @NonNull TextView tvInfo, @NonNull TextView tvInfos,
      @NonNull TextView tvKeyword, @NonNull TextView tvMark, @NonNull TextView tvScore,
      @NonNull TextView tvTime, @NonNull TextView tvTimes, @NonNull WrapView viewMark) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.itemLeft = itemLeft;
    this.itemRight = itemRight;
    this.ivAvatar = ivAvatar;
    this.ivAvatars = ivAvatars;
    this.ivInfos = ivInfos;
    this.ivLine = ivLine;
    this.ivSdbtn = ivSdbtn;
    this.ivSdbtns = ivSdbtns;
    this.llMark = llMark;
    this.textView44 = textView44;
    this.tvInfo = tvInfo;
    this.tvInfos = tvInfos;
    this.tvKeyword = tvKeyword;
    this.tvMark = tvMark;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.tvTimes = tvTimes;
    this.viewMark = viewMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqItemAichatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without the layout params declared on it in XML; pass a parent
    // through the three-argument form when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqItemAichatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater only uses parent for layout params.
    // Attaching is a separate addView step, and attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.fq_item_aichat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqItemAichatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      // Example: if cl_action is found but item_left is absent, id is R.id.item_left when the
      // block is left. The exception then names item_left, and none of the seventeen later ids are
      // searched.
      id = R.id.item_left;
      LinearLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.item_right;
      LinearLayout itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatars;
      ImageView ivAvatars = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatars == null) {
        break missingId;
      }

      id = R.id.iv_infos;
      ImageView ivInfos = ViewBindings.findChildViewById(rootView, id);
      if (ivInfos == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_sdbtn;
      ImageView ivSdbtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSdbtn == null) {
        break missingId;
      }

      id = R.id.iv_sdbtns;
      ImageView ivSdbtns = ViewBindings.findChildViewById(rootView, id);
      if (ivSdbtns == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      LinearLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_infos;
      TextView tvInfos = ViewBindings.findChildViewById(rootView, id);
      if (tvInfos == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.view_mark;
      // The generic return type of findChildViewById is inferred as WrapView here. A view of
      // another class under view_mark therefore throws ClassCastException at this assignment
      // instead of reaching the null check.
      WrapView viewMark = ViewBindings.findChildViewById(rootView, id);
      if (viewMark == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all nineteen lookups succeed; any other root
      // type throws ClassCastException here.
      return new FqItemAichatBinding((LinearLayout) rootView, clAction, itemLeft, itemRight,
          ivAvatar, ivAvatars, ivInfos, ivLine, ivSdbtn, ivSdbtns, llMark, textView44, tvInfo,
          tvInfos, tvKeyword, tvMark, tvScore, tvTime, tvTimes, viewMark);
    }
    // getResourceName turns the stored int into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
