/*
 * Wraps the layout R.layout.app_hyx_call_record_details_second_v in an object that holds typed
 * references to nineteen of its views plus its ConstraintLayout root. Callers use either inflate
 * overload, which builds the view tree and passes its root to bind, or call bind directly on a
 * tree that already exists. bind looks up each id in a fixed order and stops at the first id with
 * no view, throwing NullPointerException that names that id. Only when every lookup succeeds does
 * it call the private constructor. The fields are final, so one instance stays tied to one view
 * tree.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class AppHyxCallRecordDetailsSecondVBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView ivCall1;

  @NonNull
  public final ImageView ivCall2;

  @NonNull
  public final ImageView ivSendMessage1;

  @NonNull
  public final ImageView ivSendMessage2;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlPhone1;

  @NonNull
  public final RelativeLayout rlPhone2;

  @NonNull
  public final RelativeLayout rlRelatedCustomer;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Declared with the app library's TitleBar type, so the view under R.id.titleBar must be a
   * TitleBar or a subclass. Any other class makes the assignment in bind throw ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCallType;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvNameAndTime;

  @NonNull
  public final TextView tvPhoneNum1;

  @NonNull
  public final TextView tvPhoneNum2;

  @NonNull
  public final TextView tvRelatedCustomerKey;

  @NonNull
  public final TextView tvRelatedCustomerName;

  @NonNull
  public final View viewVoice;

  private AppHyxCallRecordDetailsSecondVBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTop, @NonNull ImageView ivCall1, @NonNull ImageView ivCall2,
      @NonNull ImageView ivSendMessage1, @NonNull ImageView ivSendMessage2,
      @NonNull LinearLayout llVoice, @NonNull RelativeLayout rlPhone1,
      @NonNull RelativeLayout rlPhone2, @NonNull RelativeLayout rlRelatedCustomer,
      @NonNull SeekBar seekBar, @NonNull TitleBar titleBar, @NonNull TextView tvCallType,
      @NonNull TextView tvContacts, @NonNull TextView tvNameAndTime, @NonNull TextView tvPhoneNum1,
      @NonNull TextView tvPhoneNum2, @NonNull TextView tvRelatedCustomerKey,
      @NonNull TextView tvRelatedCustomerName, @NonNull View viewVoice) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.ivCall1 = ivCall1;
    this.ivCall2 = ivCall2;
    this.ivSendMessage1 = ivSendMessage1;
    this.ivSendMessage2 = ivSendMessage2;
    this.llVoice = llVoice;
    this.rlPhone1 = rlPhone1;
    this.rlPhone2 = rlPhone2;
    this.rlRelatedCustomer = rlRelatedCustomer;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
    this.tvCallType = tvCallType;
    this.tvContacts = tvContacts;
    this.tvNameAndTime = tvNameAndTime;
    this.tvPhoneNum1 = tvPhoneNum1;
    this.tvPhoneNum2 = tvPhoneNum2;
    this.tvRelatedCustomerKey = tvRelatedCustomerKey;
    this.tvRelatedCustomerName = tvRelatedCustomerName;
    this.viewVoice = viewVoice;
  }

  /**
   * Returns the view that bind received, cast once to ConstraintLayout; repeated calls return the
   * same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no container to produce layout params, and
   * the tree is attached nowhere.
   */
  @NonNull
  public static AppHyxCallRecordDetailsSecondVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHyxCallRecordDetailsSecondVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than parent. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.app_hyx_call_record_details_second_v, parent, false);
    // Attaching is done by hand afterwards. If attachToParent is true and parent is null, the
    // addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all nineteen ids below it, whether
   * or not the tree came from inflate.
   */
  @NonNull
  public static AppHyxCallRecordDetailsSecondVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.iv_call_1;
      ImageView ivCall1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCall1 == null) {
        break missingId;
      }

      id = R.id.iv_call_2;
      ImageView ivCall2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCall2 == null) {
        break missingId;
      }

      id = R.id.iv_send_message_1;
      ImageView ivSendMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage1 == null) {
        break missingId;
      }

      id = R.id.iv_send_message_2;
      ImageView ivSendMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage2 == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rl_phone_1;
      RelativeLayout rlPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone1 == null) {
        break missingId;
      }

      id = R.id.rl_phone_2;
      RelativeLayout rlPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone2 == null) {
        break missingId;
      }

      id = R.id.rl_related_customer;
      RelativeLayout rlRelatedCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rlRelatedCustomer == null) {
        break missingId;
      }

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

      id = R.id.tv_call_type;
      TextView tvCallType = ViewBindings.findChildViewById(rootView, id);
      if (tvCallType == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_name_and_time;
      TextView tvNameAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndTime == null) {
        break missingId;
      }

      id = R.id.tv_phone_num_1;
      TextView tvPhoneNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum1 == null) {
        break missingId;
      }

      id = R.id.tv_phone_num_2;
      TextView tvPhoneNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum2 == null) {
        break missingId;
      }

      id = R.id.tv_related_customer_key;
      TextView tvRelatedCustomerKey = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedCustomerKey == null) {
        break missingId;
      }

      id = R.id.tv_related_customer_name;
      TextView tvRelatedCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedCustomerName == null) {
        break missingId;
      }

      id = R.id.view_voice;
      View viewVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewVoice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. It runs only
      // after all lookups pass, so a missing view is reported before a wrong root type.
      return new AppHyxCallRecordDetailsSecondVBinding((ConstraintLayout) rootView, dividerTop,
          ivCall1, ivCall2, ivSendMessage1, ivSendMessage2, llVoice, rlPhone1, rlPhone2,
          rlRelatedCustomer, seekBar, titleBar, tvCallType, tvContacts, tvNameAndTime, tvPhoneNum1,
          tvPhoneNum2, tvRelatedCustomerKey, tvRelatedCustomerName, viewVoice);
    }
    // Reached only through a break, while id still holds the id that failed. getResourceName
    // returns the package:type/entry form, for example ending in id/iv_call_2 when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time, before any caller can touch a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
