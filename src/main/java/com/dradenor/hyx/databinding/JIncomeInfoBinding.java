/*
 * Turns the j_income_info layout into typed references to twenty-two child views under a
 * ConstraintLayout root. These include text views, image views, several LinearLayouts, a
 * ScrollView and a TitleBar from the project's library. inflate builds the view tree from the
 * layout and always delegates to bind. bind can also take a root inflated elsewhere, and it
 * searches that root's descendants for each id in a fixed order. The first id that yields no view
 * ends the search with a NullPointerException naming it. Only a complete set of views reaches the
 * private constructor, so every public field of an instance is non-null and fixed for its
 * lifetime.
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

public final class JIncomeInfoBinding implements ViewBinding {
    /**
     * Assigned from the root handed to bind after a cast to ConstraintLayout. A root of another
     * class therefore fails with ClassCastException, even if all twenty-two children are found.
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
    public final LinearLayout llBody;

    @NonNull
    public final LinearLayout llBottomTab;

    @NonNull
    public final LinearLayout llBottomTab2;

    @NonNull
    public final LinearLayout llHead;

    @NonNull
    public final LinearLayout moreItemCardview;

    @NonNull
    public final ScrollView nsv;

    @NonNull
    public final LinearLayout tabView;

    @NonNull
    public final TextView textView56;

    /**
     * Typed as the project's TitleBar, so the view carrying the titleBar id must be that class or
     * a subclass of it.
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
    public final TextView tvMarkInfo;

    @NonNull
    public final TextView tvOrdercode;

    @NonNull
    public final TextView tvShowall;

    @NonNull
    public final TextView tvStar;

    /**
     * Declared as plain View, so any view class with the view3 id is accepted.
     */
    @NonNull
    public final View view3;

    @NonNull
    public final LinearLayout zyBottomMenu;

    /**
     * Private, with bind as its only caller, so the twenty-three arguments arrive in the same
     * order bind passes them. Adding a field means updating this signature and the call in bind
     * together.
     */
    private JIncomeInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAssign,
            @NonNull ImageView ivAttention, @NonNull ImageView ivEdit,
            @NonNull ImageView ivIconQd, @NonNull LinearLayout llBody,
            @NonNull LinearLayout llBottomTab, @NonNull LinearLayout llBottomTab2,
            @NonNull LinearLayout llHead, @NonNull LinearLayout moreItemCardview,
            @NonNull ScrollView nsv, @NonNull LinearLayout tabView, @NonNull TextView textView56,
            @NonNull TitleBar titleBar, @NonNull TextView tvAction, @NonNull TextView tvAnother,
            @NonNull TextView tvCustomerName, @NonNull TextView tvMarkInfo,
            @NonNull TextView tvOrdercode, @NonNull TextView tvShowall, @NonNull TextView tvStar,
            @NonNull View view3, @NonNull LinearLayout zyBottomMenu) {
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
    public static JIncomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so it can build layout params for the root. The
     * inflater is always told not to attach.
     */
    @NonNull
    public static JIncomeInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.j_income_info, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind checks every id before it builds anything, so a failure leaves no partly filled binding
     * behind.
     */
    @NonNull
    public static JIncomeInfoBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_assign;
            // findChildViewById returns null when no descendant of rootView has the id, and that
            // null triggers the break. A view with the id but an incompatible class instead throws
            // ClassCastException at this assignment.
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
            // The found view must be a ScrollView or a subclass of it, or this assignment throws
            // ClassCastException.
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

            id = R.id.titleBar;
            // TitleBar is checked like the built-in widgets: a view with this id of another class
            // throws ClassCastException.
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
            // Being typed as View, this lookup can fail only when no view has the view3 id.
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.zy_bottom_menu;
            LinearLayout zyBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (zyBottomMenu == null) {
                break missingId;
            }

            // The cast is the last check: all children have been found before the root's class is
            // tested.
            return new JIncomeInfoBinding((ConstraintLayout) rootView, btnAssign, ivAttention,
                    ivEdit, ivIconQd, llBody, llBottomTab, llBottomTab2, llHead, moreItemCardview,
                    nsv, tabView, textView56, titleBar, tvAction, tvAnother, tvCustomerName,
                    tvMarkInfo, tvOrdercode, tvShowall, tvStar, view3, zyBottomMenu);
        }
        // id holds whichever lookup broke out of the block, which is the earliest missing id in
        // the order above. For example, if iv_edit and tv_star are both absent, the message names
        // only iv_edit. getResourceName turns the int id into a package:type/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
