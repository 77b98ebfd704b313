/*
 * Provides direct typed references to fourteen required views of the j_torder_info_pad layout and
 * to its ConstraintLayout root. Creation always flows from inflate to bind: inflate builds the
 * tree detached and optionally adds it to a parent, then bind finds each child by ID, throwing
 * with the name of the first one missing. A returned instance cannot be reassigned and all its
 * public fields are non-null, while getRoot gives the view to put on screen.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class JTorderInfoPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headView;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llHeadInfo;

  @NonNull
  public final LinearLayout llStar;

  /**
   * A ScrollView here, as in the j_torder_info binding; the lookup in bind fails with
   * ClassCastException if the layout declares a different class.
   */
  @NonNull
  public final ScrollView nsv;

  @NonNull
  public final LinearLayout tabView;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvMarkInfo;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final TextView tvShowall;

  /**
   * Private, so the only path to an instance is bind, after every lookup has succeeded.
   */
  private JTorderInfoPadBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headView,
      @NonNull LinearLayout llBody, @NonNull LinearLayout llBtn, @NonNull LinearLayout llHeadInfo,
      @NonNull LinearLayout llStar, @NonNull ScrollView nsv, @NonNull LinearLayout tabView,
      @NonNull TextView textView55, @NonNull TextView textView56, @NonNull TextView tvBack,
      @NonNull TextView tvCustomerName, @NonNull TextView tvMarkInfo, @NonNull TextView tvQd,
      @NonNull TextView tvShowall) {
    this.rootView = rootView;
    this.headView = headView;
    this.llBody = llBody;
    this.llBtn = llBtn;
    this.llHeadInfo = llHeadInfo;
    this.llStar = llStar;
    this.nsv = nsv;
    this.tabView = tabView;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.tvBack = tvBack;
    this.tvCustomerName = tvCustomerName;
    this.tvMarkInfo = tvMarkInfo;
    this.tvQd = tvQd;
    this.tvShowall = tvShowall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JTorderInfoPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JTorderInfoPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, only by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.j_torder_info_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JTorderInfoPadBinding bind(@NonNull View rootView) {
    @SuppressWarnings("unused")
    int id;
    // Each step stores the ID before searching, so breaking out of this block leaves the failing
    // ID for the error message; the check order therefore decides which missing view gets
    // reported.
    missingId: {
      id = R.id.head_view;
      LinearLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_head_info;
      LinearLayout llHeadInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHeadInfo == null) {
        break missingId;
      }

      id = R.id.ll_star;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      // Only the tree below rootView is searched, so IDs such as ll_body or nsv that other layouts
      // also use resolve to this layout's own views.
      id = R.id.nsv;
      ScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tab_view;
      LinearLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_mark_info;
      TextView tvMarkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkInfo == null) {
        break missingId;
      }

      id = R.id.tv_qd;
      TextView tvQd = ViewBindings.findChildViewById(rootView, id);
      if (tvQd == null) {
        break missingId;
      }

      id = R.id.tv_showall;
      TextView tvShowall = ViewBindings.findChildViewById(rootView, id);
      if (tvShowall == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other class fails this cast.
      return new JTorderInfoPadBinding((ConstraintLayout) rootView, headView, llBody, llBtn,
          llHeadInfo, llStar, nsv, tabView, textView55, textView56, tvBack, tvCustomerName,
          tvMarkInfo, tvQd, tvShowall);
    }
    // For example, a layout lacking tv_back passes the nine lookups before it, then breaks here
    // and reports a name ending in id/tv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
