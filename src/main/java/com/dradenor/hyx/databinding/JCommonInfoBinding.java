/*
 * Binds fourteen child views of the j_common_info layout to typed final fields so callers can use
 * them without looking them up themselves. Both inflate overloads end in bind, and bind can also
 * take a view that was inflated elsewhere. bind looks up each id in a fixed order and either
 * builds the binding with every view found or throws, naming the first id it could not find, so a
 * returned binding never holds a null field.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.TitleBar;

public final class JCommonInfoBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final ScrollView nsv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvBh;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvOrdercode;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final View view3;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private JCommonInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull ImageView ivEdit, @NonNull LinearLayout llBody,
      @NonNull LinearLayout llBottomTab, @NonNull LinearLayout llHead, @NonNull ScrollView nsv,
      @NonNull TitleBar titleBar, @NonNull TextView tvAgree, @NonNull TextView tvBh,
      @NonNull TextView tvCustomerName, @NonNull TextView tvOrdercode, @NonNull TextView tvStar,
      @NonNull View view3) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.ivEdit = ivEdit;
    this.llBody = llBody;
    this.llBottomTab = llBottomTab;
    this.llHead = llHead;
    this.nsv = nsv;
    this.titleBar = titleBar;
    this.tvAgree = tvAgree;
    this.tvBh = tvBh;
    this.tvCustomerName = tvCustomerName;
    this.tvOrdercode = tvOrdercode;
    this.tvStar = tvStar;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JCommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to resolve the root element's layout attributes
    // against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root stays the inflated layout rather than the parent;
    // parent only supplies the root's layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.j_common_info, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JCommonInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out past the return to the throw below, with id still holding the
    // view it was looking for; if several views are missing, only the first one in this order is
    // reported.
    missingId: {
      id = R.id.btn_1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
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

      id = R.id.ll_bottom_tab;
      LinearLayout llBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTab == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.nsv;
      ScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_bh;
      TextView tvBh = ViewBindings.findChildViewById(rootView, id);
      if (tvBh == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_ordercode;
      TextView tvOrdercode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdercode == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException even after all fourteen lookups have succeeded.
      return new JCommonInfoBinding((ConstraintLayout) rootView, btn1, btn2, ivEdit, llBody,
          llBottomTab, llHead, nsv, titleBar, tvAgree, tvBh, tvCustomerName, tvOrdercode, tvStar,
          view3);
    }
    // Example: if btn_1 and btn_2 are found but iv_edit is not, id is R.id.iv_edit and the message
    // ends with that id's full resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
