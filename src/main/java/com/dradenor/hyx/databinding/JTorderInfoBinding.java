/*
 * Wraps the j_torder_info layout in an object with one final field per required view, twenty-two
 * in all plus the ConstraintLayout root. The inflate overloads create that tree detached, add it
 * to a parent only on request, and hand the root to bind. bind searches the tree for each ID in
 * turn and either builds the binding or throws, naming the first ID it could not find. Callers use
 * getRoot to display the screen and the public fields to fill or wire up individual views, all of
 * which are non-null on a returned instance.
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

public final class JTorderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAssign;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIconQd;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final LinearLayout llBottomTab2;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout moreItemCardview;

  /**
   * Here nsv is a plain ScrollView, while the j_linkinfo binding types the same ID name as a
   * NestedScrollView; each binding expects whatever its own layout declares.
   */
  @NonNull
  public final ScrollView nsv;

  @NonNull
  public final LinearLayout tabView;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAnother;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvMarkInfo;

  @NonNull
  public final TextView tvOrdercode;

  @NonNull
  public final TextView tvShowall;

  @NonNull
  public final TextView tvStar;

  /**
   * Typed only as View, so a view of any class with ID view3 satisfies the lookup.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final LinearLayout zyBottomMenu;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument is non-null.
   */
  private JTorderInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAssign,
      @NonNull ImageView ivAttention, @NonNull ImageView ivEdit, @NonNull ImageView ivIconQd,
      @NonNull LinearLayout llBody, @NonNull LinearLayout llBottomTab,
      @NonNull LinearLayout llBottomTab2, @NonNull LinearLayout llHead,
      @NonNull LinearLayout moreItemCardview, @NonNull ScrollView nsv,
      @NonNull LinearLayout tabView, @NonNull TextView textView56, @NonNull TitleBar titleBar,
      @NonNull TextView tvAction, @NonNull TextView tvAnother, @NonNull TextView tvCustomerName,
      @NonNull TextView tvMarkInfo, @NonNull TextView tvOrdercode, @NonNull TextView tvShowall,
      @NonNull TextView tvStar, @NonNull View view3, @NonNull LinearLayout zyBottomMenu) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.ivAttention = ivAttention;
    this.ivEdit = ivEdit;
    this.ivIconQd = ivIconQd;
    this.llBody = llBody;
    this.llBottomTab = llBottomTab;
    this.llBottomTab2 = llBottomTab2;
    this.llHead = llHead;
    this.moreItemCardview = moreItemCardview;
    this.nsv = nsv;
    this.tabView = tabView;
    this.textView56 = textView56;
    this.titleBar = titleBar;
    this.tvAction = tvAction;
    this.tvAnother = tvAnother;
    this.tvCustomerName = tvCustomerName;
    this.tvMarkInfo = tvMarkInfo;
    this.tvOrdercode = tvOrdercode;
    this.tvShowall = tvShowall;
    this.tvStar = tvStar;
    this.view3 = view3;
    this.zyBottomMenu = zyBottomMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JTorderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JTorderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root the parent's layout params without
    // adding it. The addView below does the adding and needs parent non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.j_torder_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JTorderInfoBinding bind(@NonNull View rootView) {
    @SuppressWarnings("unused")
    int id;
    // IDs are checked in the listed order, and a break leaves id on the one that failed, so when
    // several views are missing only the first is reported.
    missingId: {
      id = R.id.btn_assign;
      // The search covers the tree under rootView; if two views there share an ID, the one found
      // first is the one bound.
      TextView btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.iv_attention;
      ImageView ivAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivAttention == null) {
        break missingId;
      }

      // R.id.iv_edit is the same integer the j_linkinfo binding uses. There is no clash because
      // each bind searches only the tree it is given.
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_icon_qd;
      ImageView ivIconQd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconQd == null) {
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

      id = R.id.ll_bottom_tab2;
      LinearLayout llBottomTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTab2 == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.more_item_cardview;
      LinearLayout moreItemCardview = ViewBindings.findChildViewById(rootView, id);
      if (moreItemCardview == null) {
        break missingId;
      }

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

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      // TitleBar is looked up like any other view and must be that class in the layout, or the
      // assignment throws ClassCastException.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_another;
      TextView tvAnother = ViewBindings.findChildViewById(rootView, id);
      if (tvAnother == null) {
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

      id = R.id.tv_ordercode;
      TextView tvOrdercode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdercode == null) {
        break missingId;
      }

      id = R.id.tv_showall;
      TextView tvShowall = ViewBindings.findChildViewById(rootView, id);
      if (tvShowall == null) {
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

      id = R.id.zy_bottom_menu;
      LinearLayout zyBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (zyBottomMenu == null) {
        break missingId;
      }

      // All twenty-two lookups succeeded, and the root itself must be a ConstraintLayout for this
      // cast.
      return new JTorderInfoBinding((ConstraintLayout) rootView, btnAssign, ivAttention, ivEdit,
          ivIconQd, llBody, llBottomTab, llBottomTab2, llHead, moreItemCardview, nsv, tabView,
          textView56, titleBar, tvAction, tvAnother, tvCustomerName, tvMarkInfo, tvOrdercode,
          tvShowall, tvStar, view3, zyBottomMenu);
    }
    // getResourceName turns the integer into a readable name. For example, if zy_bottom_menu is
    // the only view absent, all twenty-one earlier lookups pass and the message ends with
    // id/zy_bottom_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
