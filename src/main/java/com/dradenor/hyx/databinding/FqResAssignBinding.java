/*
 * Wraps the views of the fq_res_assign layout in one object, so callers reach each child through a
 * typed field instead of repeated lookups. Either inflate overload builds the tree from
 * R.layout.fq_res_assign and hands its root to bind. bind finds all sixteen required children and
 * passes them, with the root, to the private constructor. bind can also run on a tree inflated
 * elsewhere, as long as its root is a ConstraintLayout that holds every listed ID. An instance
 * holds no state beyond these final references.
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

public final class FqResAssignBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, so callers attach the whole tree through
     * that method.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and set once by the constructor from a lookup already checked
     * against null, so none of them is null after bind returns.
     */
    @NonNull
    public final TextView btnAssign;

    @NonNull
    public final ImageView btnLast;

    @NonNull
    public final ImageView btnNext;

    @NonNull
    public final LinearLayout defaultImg;

    @NonNull
    public final LinearLayout firstCard;

    @NonNull
    public final LinearLayout listInfo;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final LinearLayout secondCard;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvCustname;

    @NonNull
    public final TextView tvLinker;

    @NonNull
    public final TextView tvLinkphone;

    @NonNull
    public final TextView tvPd;

    @NonNull
    public final TextView tvQd;

    @NonNull
    public final TextView tvXq;

    @NonNull
    public final View view4;

    /**
     * Private, so the only way to get an instance is bind, which has already rejected any null
     * argument.
     */
    private FqResAssignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAssign,
            @NonNull ImageView btnLast, @NonNull ImageView btnNext,
            @NonNull LinearLayout defaultImg, @NonNull LinearLayout firstCard,
            @NonNull LinearLayout listInfo, @NonNull NestedScrollView nsv,
            @NonNull LinearLayout secondCard, @NonNull TitleBar titleBar,
            @NonNull TextView tvCustname, @NonNull TextView tvLinker,
            @NonNull TextView tvLinkphone, @NonNull TextView tvPd, @NonNull TextView tvQd,
            @NonNull TextView tvXq, @NonNull View view4) {
        this.rootView = rootView;
        this.btnAssign = btnAssign;
        this.btnLast = btnLast;
        this.btnNext = btnNext;
        this.defaultImg = defaultImg;
        this.firstCard = firstCard;
        this.listInfo = listInfo;
        this.nsv = nsv;
        this.secondCard = secondCard;
        this.titleBar = titleBar;
        this.tvCustname = tvCustname;
        this.tvLinker = tvLinker;
        this.tvLinkphone = tvLinkphone;
        this.tvPd = tvPd;
        this.tvQd = tvQd;
        this.tvXq = tvXq;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast from its argument, typed narrower than
        // the View the interface declares.
        return rootView;
    }

    @NonNull
    public static FqResAssignBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is not
        // attached; the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FqResAssignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned View is the layout's own root
        // rather than parent, which is what bind needs; parent, when given, only supplies layout
        // params for that root.
        View root = inflater.inflate(R.layout.fq_res_assign, parent, false);
        if (attachToParent) {
            // Precondition: when attachToParent is true, parent must be non-null or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first absent ID, e.g. "Missing required view with ID:
     * com.dradenor.hyx:id/btn_assign". Lookups run in field order, so when several views are missing
     * only the earliest is reported.
     */
    @NonNull
    public static FqResAssignBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by name.
        int id;
        // Labelled block: any failed lookup breaks out past the return, leaving id set to the view
        // that was not found so the code after the block can report it.
        missingId: {
            id = R.id.btn_assign;
            // The generic result is assigned straight to the declared type, so if the layout gives
            // this ID to a view of another class, the assignment throws ClassCastException instead
            // of taking the missing-view path.
            TextView btnAssign = ViewBindings.findChildViewById(rootView, id);
            if (btnAssign == null) {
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

            id = R.id.default_img;
            LinearLayout defaultImg = ViewBindings.findChildViewById(rootView, id);
            if (defaultImg == null) {
                break missingId;
            }

            id = R.id.first_card;
            LinearLayout firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = R.id.list_info;
            LinearLayout listInfo = ViewBindings.findChildViewById(rootView, id);
            if (listInfo == null) {
                break missingId;
            }

            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.second_card;
            LinearLayout secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_custname;
            TextView tvCustname = ViewBindings.findChildViewById(rootView, id);
            if (tvCustname == null) {
                break missingId;
            }

            id = R.id.tv_linker;
            TextView tvLinker = ViewBindings.findChildViewById(rootView, id);
            if (tvLinker == null) {
                break missingId;
            }

            id = R.id.tv_linkphone;
            TextView tvLinkphone = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkphone == null) {
                break missingId;
            }

            id = R.id.tv_pd;
            TextView tvPd = ViewBindings.findChildViewById(rootView, id);
            if (tvPd == null) {
                break missingId;
            }

            id = R.id.tv_qd;
            TextView tvQd = ViewBindings.findChildViewById(rootView, id);
            if (tvQd == null) {
                break missingId;
            }

            id = R.id.tv_xq;
            TextView tvXq = ViewBindings.findChildViewById(rootView, id);
            if (tvXq == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout; any other root
            // type throws ClassCastException here even after all children were found.
            return new FqResAssignBinding((ConstraintLayout) rootView, btnAssign, btnLast, btnNext,
                    defaultImg, firstCard, listInfo, nsv, secondCard, titleBar, tvCustname,
                    tvLinker, tvLinkphone, tvPd, tvQd, tvXq, view4);
        }
        // Reached only through a break. For example, if btn_assign and btn_last are found but
        // btn_next is null, id was last set to R.id.btn_next, and that resource's full name ends
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
