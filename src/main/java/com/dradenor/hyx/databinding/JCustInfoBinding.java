/*
 * Binds twenty-seven child views of the j_cust_info layout to typed final fields, following the
 * same pattern as the other bindings here. Both inflate overloads inflate the layout and pass the
 * root to bind, and bind can also wrap a view that was inflated elsewhere. bind resolves every id
 * in a fixed order and builds the binding only when all of them are found; otherwise it throws,
 * naming the first one that is missing. Several ids, among them nsv, titleBar, iv_edit and
 * tv_star, are the same R.id constants that JCommonInfoBinding uses, even though the two layouts
 * are separate.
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

import com.raltenex.sdk.module.WrapView;
import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.TitleBar;

public final class JCustInfoBinding implements ViewBinding {
  /**
   * Handed out only through getRoot; its ConstraintLayout type rests on the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAssign;

  @NonNull
  public final TextView btnEditMark;

  /**
   * Bound as an ImageView despite the btn prefix, as btnNext is too, so only ImageView and View
   * methods are available on it without a cast.
   */
  @NonNull
  public final ImageView btnLast;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final LinearLayout custBodyinfo;

  @NonNull
  public final LinearLayout custOtherinfo;

  @NonNull
  public final LinearLayout defaultImg;

  /**
   * A second ConstraintLayout inside the root, looked up by its own id; it is not the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout firstCard;

  /**
   * Typed as a plain View, like view3, so the binding assumes nothing about its widget class and
   * any later class change in the layout needs no change here.
   */
  @NonNull
  public final View firstCardDivider;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final LinearLayout llBottomTab2;

  @NonNull
  public final LinearLayout llOneDetails;

  @NonNull
  public final LinearLayout llTwoDetails;

  @NonNull
  public final LinearLayout moreItemCardview;

  /**
   * A NestedScrollView here, while the nsv field in JCommonInfoBinding is a plain ScrollView, so
   * code that uses both bindings cannot treat the two fields as one type.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAnother;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvOrdercode;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final View view3;

  @NonNull
  public final LinearLayout viewMark;

  /**
   * Its class comes from an external SDK module; the binding only stores the reference and calls
   * nothing on it.
   */
  @NonNull
  public final WrapView wrapViewTag;

  @NonNull
  public final LinearLayout zyBottomMenu;

  /**
   * Private, so every instance comes from bind, and each of the twenty-seven fields is known to be
   * non-null when it is set.
   */
  private JCustInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAssign,
      @NonNull TextView btnEditMark, @NonNull ImageView btnLast, @NonNull ImageView btnNext,
      @NonNull LinearLayout custBodyinfo, @NonNull LinearLayout custOtherinfo,
      @NonNull LinearLayout defaultImg, @NonNull ConstraintLayout firstCard,
      @NonNull View firstCardDivider, @NonNull ImageView ivAttention, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llBottomTab, @NonNull LinearLayout llBottomTab2,
      @NonNull LinearLayout llOneDetails, @NonNull LinearLayout llTwoDetails,
      @NonNull LinearLayout moreItemCardview, @NonNull NestedScrollView nsv,
      @NonNull TitleBar titleBar, @NonNull TextView tvAction, @NonNull TextView tvAnother,
      @NonNull TextView tvCustomerName, @NonNull TextView tvOrdercode, @NonNull TextView tvStar,
      @NonNull View view3, @NonNull LinearLayout viewMark, @NonNull WrapView wrapViewTag,
      @NonNull LinearLayout zyBottomMenu) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.btnEditMark = btnEditMark;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.custBodyinfo = custBodyinfo;
    this.custOtherinfo = custOtherinfo;
    this.defaultImg = defaultImg;
    this.firstCard = firstCard;
    this.firstCardDivider = firstCardDivider;
    this.ivAttention = ivAttention;
    this.ivEdit = ivEdit;
    this.llBottomTab = llBottomTab;
    this.llBottomTab2 = llBottomTab2;
    this.llOneDetails = llOneDetails;
    this.llTwoDetails = llTwoDetails;
    this.moreItemCardview = moreItemCardview;
    this.nsv = nsv;
    this.titleBar = titleBar;
    this.tvAction = tvAction;
    this.tvAnother = tvAnother;
    this.tvCustomerName = tvCustomerName;
    this.tvOrdercode = tvOrdercode;
    this.tvStar = tvStar;
    this.view3 = view3;
    this.viewMark = viewMark;
    this.wrapViewTag = wrapViewTag;
    this.zyBottomMenu = zyBottomMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JCustInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JCustInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
    // parameters from it while still returning the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.j_cust_info, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JCustInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each null result breaks out of this block to the throw at its end, with id left on the view
    // that failed; the lookups run in this fixed order, so only the first missing view among
    // several is reported.
    missingId: {
      id = R.id.btn_assign;
      // findChildViewById searches the root's descendants and returns null if the id is absent or
      // rootView is not a ViewGroup, so a root that is not a ViewGroup fails on this first lookup.
      TextView btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btn_edit_mark;
      TextView btnEditMark = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMark == null) {
        break missingId;
      }

      id = R.id.btn_last;
      ImageView btnLast = ViewBindings.findChildViewById(rootView, id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cust_bodyinfo;
      LinearLayout custBodyinfo = ViewBindings.findChildViewById(rootView, id);
      if (custBodyinfo == null) {
        break missingId;
      }

      id = R.id.cust_otherinfo;
      LinearLayout custOtherinfo = ViewBindings.findChildViewById(rootView, id);
      if (custOtherinfo == null) {
        break missingId;
      }

      id = R.id.default_img;
      LinearLayout defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.first_card;
      ConstraintLayout firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.first_card_divider;
      View firstCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstCardDivider == null) {
        break missingId;
      }

      id = R.id.iv_attention;
      ImageView ivAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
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

      id = R.id.ll_one_details;
      LinearLayout llOneDetails = ViewBindings.findChildViewById(rootView, id);
      if (llOneDetails == null) {
        break missingId;
      }

      id = R.id.ll_two_details;
      LinearLayout llTwoDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDetails == null) {
        break missingId;
      }

      id = R.id.more_item_cardview;
      LinearLayout moreItemCardview = ViewBindings.findChildViewById(rootView, id);
      if (moreItemCardview == null) {
        break missingId;
      }

      id = R.id.nsv;
      // The generic lookup casts to whatever type the local variable declares, so if the layout
      // held a different class under this id, a ClassCastException would be thrown at this
      // assignment rather than a missing-view error.
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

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

      id = R.id.view_mark;
      LinearLayout viewMark = ViewBindings.findChildViewById(rootView, id);
      if (viewMark == null) {
        break missingId;
      }

      id = R.id.wrap_view_tag;
      WrapView wrapViewTag = ViewBindings.findChildViewById(rootView, id);
      if (wrapViewTag == null) {
        break missingId;
      }

      id = R.id.zy_bottom_menu;
      LinearLayout zyBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (zyBottomMenu == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; a different root
      // type fails here after all twenty-seven lookups have succeeded.
      return new JCustInfoBinding((ConstraintLayout) rootView, btnAssign, btnEditMark, btnLast,
          btnNext, custBodyinfo, custOtherinfo, defaultImg, firstCard, firstCardDivider, ivAttention,
          ivEdit, llBottomTab, llBottomTab2, llOneDetails, llTwoDetails, moreItemCardview, nsv,
          titleBar, tvAction, tvAnother, tvCustomerName, tvOrdercode, tvStar, view3, viewMark,
          wrapViewTag, zyBottomMenu);
    }
    // Example: if only zy_bottom_menu is absent, all twenty-six earlier lookups succeed, the last
    // one breaks out, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
