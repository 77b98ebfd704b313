/*
 * Binds the fq_td_res layout to typed fields so callers reach its eleven child views without
 * repeated lookups. Both inflate methods end in bind, which resolves every child id in a fixed
 * order, throws on the first one absent, and only then calls the private constructor. The root
 * must be a ConstraintLayout, and once an instance exists every field is final and non-null.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class FqTdResBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btnRes;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout listSel;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final TextView selQy;

  @NonNull
  public final TextView selUnqy;

  @NonNull
  public final TextView tvLb;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FqTdResBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull TextView btnRes, @NonNull EditText etInfo,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout listSel,
      @NonNull LinearLayout llBottomTab, @NonNull TextView selQy, @NonNull TextView selUnqy,
      @NonNull TextView tvLb, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btnRes = btnRes;
    this.etInfo = etInfo;
    this.linearLayout3 = linearLayout3;
    this.listSel = listSel;
    this.llBottomTab = llBottomTab;
    this.selQy = selQy;
    this.selUnqy = selUnqy;
    this.tvLb = tvLb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqTdResBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params, and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqTdResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root instead of the parent;
    // parent still supplies layout params, and attaching is done below as a separate step.
    View root = inflater.inflate(R.layout.fq_td_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqTdResBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks straight to the throw, skipping the constructor; id then still
    // holds the id that failed, so the exception names the first missing view.
    missingId: {
      id = R.id.btn_1;
      // findChildViewById looks among the root's descendants, not the root itself, and the result
      // is cast to the declared type, so a view with this id but another class throws
      // ClassCastException.
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_res;
      TextView btnRes = ViewBindings.findChildViewById(rootView, id);
      if (btnRes == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.list_sel;
      LinearLayout listSel = ViewBindings.findChildViewById(rootView, id);
      if (listSel == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tab;
      LinearLayout llBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTab == null) {
        break missingId;
      }

      id = R.id.sel_qy;
      TextView selQy = ViewBindings.findChildViewById(rootView, id);
      if (selQy == null) {
        break missingId;
      }

      id = R.id.sel_unqy;
      TextView selUnqy = ViewBindings.findChildViewById(rootView, id);
      if (selUnqy == null) {
        break missingId;
      }

      id = R.id.tv_lb;
      TextView tvLb = ViewBindings.findChildViewById(rootView, id);
      if (tvLb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FqTdResBinding((ConstraintLayout) rootView, btn1, btn2, btnRes, etInfo,
          linearLayout3, listSel, llBottomTab, selQy, selUnqy, tvLb, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing et_info yields a message
    // ending in id/et_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
