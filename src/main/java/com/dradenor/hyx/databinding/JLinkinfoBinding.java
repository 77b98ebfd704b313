/*
 * Gives typed access to the views of the j_linkinfo layout. Either inflate method builds the tree
 * detached and passes its root to bind, which looks up eight required children by ID and keeps
 * them in final fields with the ConstraintLayout root. Nothing can be reassigned after
 * construction, and getRoot hands back the root for the caller to show or attach. bind throws
 * before constructing anything when a child is absent, so every public field of a returned
 * instance holds a view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.TitleBar;

public final class JLinkinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llWork;

  /**
   * The layout's nsv must really be a NestedScrollView; a different class makes the typed
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRlt;

  private JLinkinfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDel,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llBody, @NonNull LinearLayout llWork,
      @NonNull NestedScrollView nsv, @NonNull TitleBar titleBar, @NonNull TextView tvName,
      @NonNull TextView tvRlt) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.ivEdit = ivEdit;
    this.llBody = llBody;
    this.llWork = llWork;
    this.nsv = nsv;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvRlt = tvRlt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JLinkinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JLinkinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params only. Attaching happens
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.j_linkinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JLinkinfoBinding bind(@NonNull View rootView) {
    @SuppressWarnings("unused")
    int id;
    // Lookups run in a fixed order and each sets id before searching, so a break leaves id on the
    // first missing view. Later gaps go unreported until that one is fixed.
    missingId: {
      id = R.id.btn_del;
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_work;
      LinearLayout llWork = ViewBindings.findChildViewById(rootView, id);
      if (llWork == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rlt;
      TextView tvRlt = ViewBindings.findChildViewById(rootView, id);
      if (tvRlt == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new JLinkinfoBinding((ConstraintLayout) rootView, btnDel, ivEdit, llBody, llWork, nsv,
          titleBar, tvName, tvRlt);
    }
    // Turning the integer ID into its resource name makes the message name the view; for example,
    // a missing tv_rlt yields a name ending in id/tv_rlt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
