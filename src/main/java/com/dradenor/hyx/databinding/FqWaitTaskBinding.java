/*
 * Binds the fq_wait_task layout to eighteen typed fields, one per required child view, under a
 * ConstraintLayout root. Callers obtain an instance from inflate, which inflates and optionally
 * attaches before delegating, or from bind on an existing view. bind looks each id up in order and
 * aborts with a NullPointerException naming the first absent one, so a partly bound object never
 * exists. Several ids here, such as body_info, gv_image and view_mark, are also looked up by
 * FqWaitTaskResultBinding, but each lookup is scoped to the root it is given.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltenex.sdk.module.WrapView;
import com.dradenor.hyx.R;

public final class FqWaitTaskBinding implements ViewBinding {
  /**
   * Kept private because getRoot already returns it; the public fields are the root's descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bodyInfo;

  @NonNull
  public final TextView btnAssign;

  @NonNull
  public final TextView btnXj;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final GridView gvImage;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line5;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llRes;

  @NonNull
  public final LinearLayout llTaskTag;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final ScrollView nestedScrollView2;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvJt;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final WrapView viewMark;

  private FqWaitTaskBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bodyInfo,
      @NonNull TextView btnAssign, @NonNull TextView btnXj, @NonNull EditText etContent,
      @NonNull GridView gvImage, @NonNull ImageView line2, @NonNull ImageView line5,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llRes,
      @NonNull LinearLayout llTaskTag, @NonNull LinearLayout llWx,
      @NonNull ScrollView nestedScrollView2, @NonNull TextView textView47,
      @NonNull TextView textView48, @NonNull TextView tvImage, @NonNull TextView tvJt,
      @NonNull TextView tvWx, @NonNull WrapView viewMark) {
    this.rootView = rootView;
    this.bodyInfo = bodyInfo;
    this.btnAssign = btnAssign;
    this.btnXj = btnXj;
    this.etContent = etContent;
    this.gvImage = gvImage;
    this.line2 = line2;
    this.line5 = line5;
    this.linearLayout2 = linearLayout2;
    this.llRes = llRes;
    this.llTaskTag = llTaskTag;
    this.llWx = llWx;
    this.nestedScrollView2 = nestedScrollView2;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.tvImage = tvImage;
    this.tvJt = tvJt;
    this.tvWx = tvWx;
    this.viewMark = viewMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqWaitTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqWaitTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so this call returns its own root; when attachToParent is
    // true the caller must supply a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fq_wait_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqWaitTaskBinding bind(@NonNull View rootView) {
    int id;
    // The block label doubles as the failure path: every break lands on the resource-name lookup
    // after the block, while success returns from inside it.
    missingId: {
      id = R.id.body_info;
      // Lookup order decides which id is reported when several are missing: if both body_info and
      // view_mark are absent, the lookups stop at body_info and view_mark is never checked.
      LinearLayout bodyInfo = ViewBindings.findChildViewById(rootView, id);
      if (bodyInfo == null) {
        break missingId;
      }

      id = R.id.btn_assign;
      TextView btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btn_xj;
      TextView btnXj = ViewBindings.findChildViewById(rootView, id);
      if (btnXj == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      id = R.id.line5;
      ImageView line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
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

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      // The declared type must match the layout: this binding expects a plain ScrollView under
      // nestedScrollView2, while FqWaitTaskResultBinding expects a NestedScrollView under the same
      // id name.
      ScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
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

      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_jt;
      TextView tvJt = ViewBindings.findChildViewById(rootView, id);
      if (tvJt == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.view_mark;
      // WrapView comes from com.raltenex.sdk.module; as for the other lookups, only the id and the
      // cast are checked here.
      WrapView viewMark = ViewBindings.findChildViewById(rootView, id);
      if (viewMark == null) {
        break missingId;
      }

      // Reached after all eighteen lookups succeeded; the root cast throws ClassCastException if
      // the given view is not a ConstraintLayout.
      return new FqWaitTaskBinding((ConstraintLayout) rootView, bodyInfo, btnAssign, btnXj,
          etContent, gvImage, line2, line5, linearLayout2, llRes, llTaskTag, llWx,
          nestedScrollView2, textView47, textView48, tvImage, tvJt, tvWx, viewMark);
    }
    // id still holds the failed id because no assignment follows the break, so the resource name
    // built here matches the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
