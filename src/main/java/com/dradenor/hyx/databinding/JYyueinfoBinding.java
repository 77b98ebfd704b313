/*
 * Holds typed references to eighteen views of the R.layout.j_yyueinfo tree, so callers reach them
 * as fields instead of through repeated ID searches. inflate creates the tree from that layout and
 * passes its root to bind, and bind can also be handed a root inflated elsewhere. bind looks up
 * the views one by one in a fixed order. At the first ID it cannot find, it abandons construction
 * and throws with that ID's resource name. The root must be a ConstraintLayout, which bind checks
 * only after every lookup succeeds.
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

/**
 * A view binding class for the layout file 'j_yyueinfo.xml'. For each of the
 * views with identifiers in that layout file, an instance field was generated
 * here.
 */
public final class JYyueinfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the ViewBinding accessor for the top of the tree.
   */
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
  public final LinearLayout llBottomTab;

  @NonNull
  public final LinearLayout llBottomTab2;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout moreItemCardview;

  /**
   * Declared as android.widget.ScrollView, so the view under this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final ScrollView nsv;

  /**
   * TitleBar comes from the dradenor_library package, and bind requires the view under this ID to
   * be of that type.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAnother;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDdStatus;

  @NonNull
  public final TextView tvOrdercode;

  @NonNull
  public final TextView tvStar;

  /**
   * Plain View type, so any view class under this ID is accepted.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final LinearLayout zyBottomMenu;

  /**
   * Private: the only caller is bind, which passes non-null views in this same parameter order.
   * Swapping two same-typed arguments would wire fields to the wrong views without any error.
   */
  private JYyueinfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAssign,
      @NonNull ImageView ivAttention, @NonNull ImageView ivEdit, @NonNull ImageView ivIconQd,
      @NonNull LinearLayout llBottomTab, @NonNull LinearLayout llBottomTab2,
      @NonNull LinearLayout llHead, @NonNull LinearLayout moreItemCardview, @NonNull ScrollView nsv,
      @NonNull TitleBar titleBar, @NonNull TextView tvAction, @NonNull TextView tvAnother,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDdStatus, @NonNull TextView tvOrdercode,
      @NonNull TextView tvStar, @NonNull View view3, @NonNull LinearLayout zyBottomMenu) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.ivAttention = ivAttention;
    this.ivEdit = ivEdit;
    this.ivIconQd = ivIconQd;
    this.llBottomTab = llBottomTab;
    this.llBottomTab2 = llBottomTab2;
    this.llHead = llHead;
    this.moreItemCardview = moreItemCardview;
    this.nsv = nsv;
    this.titleBar = titleBar;
    this.tvAction = tvAction;
    this.tvAnother = tvAnother;
    this.tvCustomerName = tvCustomerName;
    this.tvDdStatus = tvDdStatus;
    this.tvOrdercode = tvOrdercode;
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
  public static JYyueinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JYyueinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for it, while false defers
    // attaching. With attachToParent true the parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.j_yyueinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JYyueinfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it pointing at the failing ID.
      // The eighteen checks run in this order, so only the first missing one is reported.
      id = R.id.btn_assign;
      TextView btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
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

      id = R.id.iv_icon_qd;
      ImageView ivIconQd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconQd == null) {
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
      // The generic lookup is cast to the declared type. If the view under R.id.nsv is not a
      // ScrollView, ClassCastException is thrown here, not the missing-ID error.
      ScrollView nsv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_dd_status;
      TextView tvDdStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDdStatus == null) {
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

      id = R.id.zy_bottom_menu;
      LinearLayout zyBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (zyBottomMenu == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views.
      return new JYyueinfoBinding((ConstraintLayout) rootView, btnAssign, ivAttention, ivEdit,
          ivIconQd, llBottomTab, llBottomTab2, llHead, moreItemCardview, nsv, titleBar, tvAction,
          tvAnother, tvCustomerName, tvDdStatus, tvOrdercode, tvStar, view3, zyBottomMenu);
    }
    // For example, if only tv_star is missing, the block exits after tv_ordercode's check
    // succeeds, id holds R.id.tv_star, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
