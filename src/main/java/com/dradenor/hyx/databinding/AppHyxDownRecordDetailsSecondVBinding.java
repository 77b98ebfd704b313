/*
 * Wraps the layout R.layout.app_hyx_down_record_details_second_v in an object that holds typed
 * references to twenty-one of its views plus its ConstraintLayout root. Both inflate overloads
 * inflate the layout detached and pass its root to bind; bind also accepts a tree built elsewhere.
 * Lookups run in declaration order, each one against rootView, and the first id that has no view
 * ends the sequence with a NullPointerException naming it. The private constructor runs only after
 * all twenty-one views are found, so every public field of an instance refers to a live view in
 * that one tree.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.TitleBar;

public final class AppHyxDownRecordDetailsSecondVBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object that bind was given, after the
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout flrecordBody;

  @NonNull
  public final GridView gv;

  /**
   * llContactCooper through llNextContactWay, except llFlrMarkView, are declared as TextView. The
   * views under those ids must be TextViews or subclasses, or the matching assignment in bind
   * throws ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final TextView llContactCooper;

  @NonNull
  public final TextView llContactEffectiveness;

  @NonNull
  public final TextView llContactTime;

  @NonNull
  public final TextView llContactWay;

  @NonNull
  public final TextView llCustomerLevel;

  @NonNull
  public final TextView llCustomerType;

  @NonNull
  public final TextView llFlrMark;

  /**
   * A LinearLayout under its own id, R.id.ll_flr_mark_view, separate from the TextView llFlrMark.
   * Each is looked up and checked independently.
   */
  @NonNull
  public final LinearLayout llFlrMarkView;

  @NonNull
  public final TextView llNextContactTime;

  @NonNull
  public final TextView llNextContactWay;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlRelatedBusiness;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNameAndTime;

  @NonNull
  public final TextView tvRelatedBusinessKey;

  @NonNull
  public final TextView tvRelatedCustomerName;

  private AppHyxDownRecordDetailsSecondVBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTop, @NonNull LinearLayout flrecordBody, @NonNull GridView gv,
      @NonNull TextView llContactCooper, @NonNull TextView llContactEffectiveness,
      @NonNull TextView llContactTime, @NonNull TextView llContactWay,
      @NonNull TextView llCustomerLevel, @NonNull TextView llCustomerType,
      @NonNull TextView llFlrMark, @NonNull LinearLayout llFlrMarkView,
      @NonNull TextView llNextContactTime, @NonNull TextView llNextContactWay,
      @NonNull LinearLayout llVoice, @NonNull RelativeLayout rlRelatedBusiness,
      @NonNull SeekBar seekBar, @NonNull TitleBar titleBar, @NonNull TextView tvContent,
      @NonNull TextView tvNameAndTime, @NonNull TextView tvRelatedBusinessKey,
      @NonNull TextView tvRelatedCustomerName) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.flrecordBody = flrecordBody;
    this.gv = gv;
    this.llContactCooper = llContactCooper;
    this.llContactEffectiveness = llContactEffectiveness;
    this.llContactTime = llContactTime;
    this.llContactWay = llContactWay;
    this.llCustomerLevel = llCustomerLevel;
    this.llCustomerType = llCustomerType;
    this.llFlrMark = llFlrMark;
    this.llFlrMarkView = llFlrMarkView;
    this.llNextContactTime = llNextContactTime;
    this.llNextContactWay = llNextContactWay;
    this.llVoice = llVoice;
    this.rlRelatedBusiness = rlRelatedBusiness;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvNameAndTime = tvNameAndTime;
    this.tvRelatedBusinessKey = tvRelatedBusinessKey;
    this.tvRelatedCustomerName = tvRelatedCustomerName;
  }

  /**
   * Returns the root cast to ConstraintLayout, the view to hand to setContentView or to return
   * from a fragment.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing turns the root's layout_ attributes into layout params, and the result
   * is left unattached.
   */
  @NonNull
  public static AppHyxDownRecordDetailsSecondVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHyxDownRecordDetailsSecondVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which is what
    // bind expects. A non-null parent is still used to build that root's layout params.
    View root = inflater.inflate(R.layout.app_hyx_down_record_details_second_v, parent, false);
    // The add is done separately; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree. The root must be a ConstraintLayout, and all twenty-one ids must
   * resolve below it.
   */
  @NonNull
  public static AppHyxDownRecordDetailsSecondVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block is left only by the return at its end or by a break. Every break lands on the
    // error path with id set to the lookup that failed.
    missingId: {
      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.flrecord_body;
      LinearLayout flrecordBody = ViewBindings.findChildViewById(rootView, id);
      if (flrecordBody == null) {
        break missingId;
      }

      id = R.id.gv;
      GridView gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.ll_contact_cooper;
      TextView llContactCooper = ViewBindings.findChildViewById(rootView, id);
      if (llContactCooper == null) {
        break missingId;
      }

      id = R.id.ll_contact_effectiveness;
      TextView llContactEffectiveness = ViewBindings.findChildViewById(rootView, id);
      if (llContactEffectiveness == null) {
        break missingId;
      }

      id = R.id.ll_contact_time;
      TextView llContactTime = ViewBindings.findChildViewById(rootView, id);
      if (llContactTime == null) {
        break missingId;
      }

      id = R.id.ll_contact_way;
      TextView llContactWay = ViewBindings.findChildViewById(rootView, id);
      if (llContactWay == null) {
        break missingId;
      }

      id = R.id.ll_customer_level;
      TextView llCustomerLevel = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerLevel == null) {
        break missingId;
      }

      id = R.id.ll_customer_type;
      TextView llCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerType == null) {
        break missingId;
      }

      id = R.id.ll_flr_mark;
      TextView llFlrMark = ViewBindings.findChildViewById(rootView, id);
      if (llFlrMark == null) {
        break missingId;
      }

      id = R.id.ll_flr_mark_view;
      LinearLayout llFlrMarkView = ViewBindings.findChildViewById(rootView, id);
      if (llFlrMarkView == null) {
        break missingId;
      }

      id = R.id.ll_next_contact_time;
      TextView llNextContactTime = ViewBindings.findChildViewById(rootView, id);
      if (llNextContactTime == null) {
        break missingId;
      }

      id = R.id.ll_next_contact_way;
      TextView llNextContactWay = ViewBindings.findChildViewById(rootView, id);
      if (llNextContactWay == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rl_related_business;
      RelativeLayout rlRelatedBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rlRelatedBusiness == null) {
        break missingId;
      }

      // R.id.seekBar and R.id.titleBar are app-wide constants shared with other layouts. Each
      // lookup is scoped to rootView, so only views inside this tree can match.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name_and_time;
      TextView tvNameAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndTime == null) {
        break missingId;
      }

      id = R.id.tv_related_business_key;
      TextView tvRelatedBusinessKey = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedBusinessKey == null) {
        break missingId;
      }

      id = R.id.tv_related_customer_name;
      TextView tvRelatedCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedCustomerName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last. A missing child is therefore reported before a wrong
      // root type, which would throw ClassCastException here.
      return new AppHyxDownRecordDetailsSecondVBinding((ConstraintLayout) rootView, dividerTop,
          flrecordBody, gv, llContactCooper, llContactEffectiveness, llContactTime, llContactWay,
          llCustomerLevel, llCustomerType, llFlrMark, llFlrMarkView, llNextContactTime,
          llNextContactWay, llVoice, rlRelatedBusiness, seekBar, titleBar, tvContent, tvNameAndTime,
          tvRelatedBusinessKey, tvRelatedCustomerName);
    }
    // id holds the first failed lookup. For example, if both gv and tv_content are missing, gv is
    // checked first, so the message names only gv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here stops a caller from receiving a binding with any absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
