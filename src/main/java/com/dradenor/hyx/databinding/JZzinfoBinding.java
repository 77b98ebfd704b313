/*
 * Holds typed references to eight views of the R.layout.j_zzinfo tree. inflate creates that tree
 * and hands its root to bind, which can also be called on a root inflated elsewhere. bind looks
 * each view up by ID in a fixed order and throws naming the first one it cannot find. An instance
 * therefore exists only when every field refers to a real view.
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

/**
 * A view binding class for the layout file 'j_zzinfo.xml'. For each of the
 * views with identifiers in that layout file, an instance field was generated
 * here.
 */
public final class JZzinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llHead;

  /**
   * Typed as androidx NestedScrollView, so the view under R.id.nsv in this layout must be that
   * class or a subclass.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View view5;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private JZzinfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDel,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llBody, @NonNull LinearLayout llHead,
      @NonNull NestedScrollView nsv, @NonNull TitleBar titleBar, @NonNull TextView tvType,
      @NonNull View view5) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.ivEdit = ivEdit;
    this.llBody = llBody;
    this.llHead = llHead;
    this.nsv = nsv;
    this.titleBar = titleBar;
    this.tvType = tvType;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JZzinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JZzinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching: a non-null parent only contributes layout parameters, and
    // attachToParent true needs one or addView fails.
    View root = inflater.inflate(R.layout.j_zzinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JZzinfoBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: any null lookup breaks straight to the throw below with id naming the
    // missing view, skipping the remaining lookups and the constructor.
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

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this ID passes.
      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new JZzinfoBinding((ConstraintLayout) rootView, btnDel, ivEdit, llBody, llHead, nsv,
          titleBar, tvType, view5);
    }
    // For example, if ll_head is missing, id still holds R.id.ll_head from the assignment before
    // its lookup, and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
