/*
 * Binds the j_call_info layout: seventeen child views of a ConstraintLayout root. They are four
 * ImageViews, one LinearLayout, three RelativeLayouts, a SeekBar, seven TextViews and one plain
 * View. Both inflate overloads finish in bind, which looks each one up by id in a fixed order. The
 * private constructor is called only when all are found, so any binding a caller holds has every
 * field set. The first missing id is reported through a NullPointerException carrying its resource
 * name.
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

public final class JCallInfoBinding implements ViewBinding {
  /**
   * The bound view itself, cast to ConstraintLayout, and what getRoot hands back to callers that
   * add or inspect the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCall1;

  @NonNull
  public final ImageView ivCall2;

  @NonNull
  public final ImageView ivSendMessage1;

  @NonNull
  public final ImageView ivSendMessage2;

  /**
   * Layout containers are bound by their own type, so the layout must keep these ids on a
   * LinearLayout and RelativeLayouts for the casts in bind to succeed.
   */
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

  /**
   * Typed as plain View, so any view class under view_voice passes; only its presence is required.
   */
  @NonNull
  public final View viewVoice;

  /**
   * Private and reached only from bind after all seventeen null checks pass; it just stores each
   * reference.
   */
  private JCallInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCall1,
      @NonNull ImageView ivCall2, @NonNull ImageView ivSendMessage1,
      @NonNull ImageView ivSendMessage2, @NonNull LinearLayout llVoice,
      @NonNull RelativeLayout rlPhone1, @NonNull RelativeLayout rlPhone2,
      @NonNull RelativeLayout rlRelatedCustomer, @NonNull SeekBar seekBar,
      @NonNull TextView tvCallType, @NonNull TextView tvContacts, @NonNull TextView tvNameAndTime,
      @NonNull TextView tvPhoneNum1, @NonNull TextView tvPhoneNum2,
      @NonNull TextView tvRelatedCustomerKey, @NonNull TextView tvRelatedCustomerName,
      @NonNull View viewVoice) {
    this.rootView = rootView;
    this.ivCall1 = ivCall1;
    this.ivCall2 = ivCall2;
    this.ivSendMessage1 = ivSendMessage1;
    this.ivSendMessage2 = ivSendMessage2;
    this.llVoice = llVoice;
    this.rlPhone1 = rlPhone1;
    this.rlPhone2 = rlPhone2;
    this.rlRelatedCustomer = rlRelatedCustomer;
    this.seekBar = seekBar;
    this.tvCallType = tvCallType;
    this.tvContacts = tvContacts;
    this.tvNameAndTime = tvNameAndTime;
    this.tvPhoneNum1 = tvPhoneNum1;
    this.tvPhoneNum2 = tvPhoneNum2;
    this.tvRelatedCustomerKey = tvRelatedCustomerKey;
    this.tvRelatedCustomerName = tvRelatedCustomerName;
    this.viewVoice = viewVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JCallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is created standalone with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JCallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent applies its layout params while attach stays false. The root
    // is then added by the explicit addView below only when attachToParent is true, which throws
    // if parent is null.
    View root = inflater.inflate(R.layout.j_call_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JCallInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the labeled block can name the one that
    // failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If both iv_call_2 and seekBar are
      // absent, the block exits at iv_call_2 and seekBar is never looked up, so only iv_call_2 is
      // reported.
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
      // A view under this id that is not a SeekBar causes a ClassCastException at this assignment,
      // not the missing-view message.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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
      // Last lookup: passing it means all seventeen children exist under the bound view.
      View viewVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewVoice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout. This
      // is checked only after every child was found.
      return new JCallInfoBinding((ConstraintLayout) rootView, ivCall1, ivCall2, ivSendMessage1,
          ivSendMessage2, llVoice, rlPhone1, rlPhone2, rlRelatedCustomer, seekBar, tvCallType,
          tvContacts, tvNameAndTime, tvPhoneNum1, tvPhoneNum2, tvRelatedCustomerKey,
          tvRelatedCustomerName, viewVoice);
    }
    // getResourceName gives the full name of the id left from the failed lookup, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
