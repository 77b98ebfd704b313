/*
 * Binds the fq_wait_task_result layout to thirteen typed fields under a ConstraintLayout root.
 * Inflation through either inflate method funnels into bind, so the same checks run whether the
 * view was just inflated or came from elsewhere; bind resolves the ids one after another and
 * throws on the first that cannot be found. Once constructed, the object only holds references and
 * does no further lookup, so later changes to the hierarchy are not reflected in its fields.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltenex.sdk.module.WrapView;
import com.dradenor.hyx.R;

public final class FqWaitTaskResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields all sit below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bodyInfo;

  @NonNull
  public final TextView clContent;

  @NonNull
  public final GridView gvImage;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line4;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llRes;

  @NonNull
  public final LinearLayout llTaskTag;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView rlDotime;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final WrapView viewMark;

  /**
   * Fields are assigned once here and never reassigned, since all are final.
   */
  private FqWaitTaskResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bodyInfo, @NonNull TextView clContent, @NonNull GridView gvImage,
      @NonNull ImageView line2, @NonNull ImageView line4, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llRes, @NonNull LinearLayout llTaskTag,
      @NonNull NestedScrollView nestedScrollView2, @NonNull TextView rlDotime,
      @NonNull TextView textView47, @NonNull TextView textView48, @NonNull WrapView viewMark) {
    this.rootView = rootView;
    this.bodyInfo = bodyInfo;
    this.clContent = clContent;
    this.gvImage = gvImage;
    this.line2 = line2;
    this.line4 = line4;
    this.linearLayout2 = linearLayout2;
    this.llRes = llRes;
    this.llTaskTag = llTaskTag;
    this.nestedScrollView2 = nestedScrollView2;
    this.rlDotime = rlDotime;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.viewMark = viewMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqWaitTaskResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqWaitTaskResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing to attach gives the root layout params suited to that parent;
    // the explicit addView afterwards keeps the returned object the inflated root instead of
    // parent.
    View root = inflater.inflate(R.layout.fq_wait_task_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqWaitTaskResultBinding bind(@NonNull View rootView) {
    int id;
    // If clContent is the first view missing, bodyInfo has already been found, id equals
    // R.id.cl_content, and the break sends that id to the throw.
    missingId: {
      id = R.id.body_info;
      LinearLayout bodyInfo = ViewBindings.findChildViewById(rootView, id);
      if (bodyInfo == null) {
        break missingId;
      }

      id = R.id.cl_content;
      TextView clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.gv_image;
      GridView gvImage = ViewBindings.findChildViewById(rootView, id);
      if (gvImage == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line4;
      ImageView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_res;
      LinearLayout llRes = ViewBindings.findChildViewById(rootView, id);
      if (llRes == null) {
        break missingId;
      }

      id = R.id.ll_task_tag;
      LinearLayout llTaskTag = ViewBindings.findChildViewById(rootView, id);
      if (llTaskTag == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      // Here nestedScrollView2 must be an androidx NestedScrollView; a platform ScrollView with
      // this id in fq_wait_task_result would fail the cast.
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.rl_dotime;
      TextView rlDotime = ViewBindings.findChildViewById(rootView, id);
      if (rlDotime == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.view_mark;
      WrapView viewMark = ViewBindings.findChildViewById(rootView, id);
      if (viewMark == null) {
        break missingId;
      }

      // All thirteen references are passed in the order the constructor expects; reordering
      // arguments of the same type, such as the TextViews, would compile yet swap the fields.
      return new FqWaitTaskResultBinding((ConstraintLayout) rootView, bodyInfo, clContent, gvImage,
          line2, line4, linearLayout2, llRes, llTaskTag, nestedScrollView2, rlDotime, textView47,
          textView48, viewMark);
    }
    // Only reached through a break; resolving the name needs the root's Resources, which is why
    // rootView and not id alone is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
