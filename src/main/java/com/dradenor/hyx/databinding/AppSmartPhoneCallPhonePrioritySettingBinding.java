/*
 * Binds the app_smart_phone_call_phone_priority_setting layout. inflate builds the view tree, and
 * bind looks up eight child views in a fixed order. It returns a binding only when all eight are
 * present; otherwise it throws, naming the first missing id. The root must be a ConstraintLayout,
 * and the child cl_default_phone_application_setting is itself a ConstraintLayout held as its own
 * field. Instances hold only final view references, each set once by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class AppSmartPhoneCallPhonePrioritySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addSelMenu;

  @NonNull
  public final LinearLayout addSelMenuView;

  /**
   * Typed as ConstraintLayout, so the view with this id must be a ConstraintLayout or a subclass.
   * Otherwise its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clDefaultPhoneApplicationSetting;

  @NonNull
  public final ImageView ivAutocallCheck;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final TextView tvSetDesc;

  @NonNull
  public final TextView tvSetTitle;

  /**
   * Private so that instances come only from bind, after all eight lookups have returned non-null
   * views.
   */
  private AppSmartPhoneCallPhonePrioritySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addSelMenu, @NonNull LinearLayout addSelMenuView,
      @NonNull ConstraintLayout clDefaultPhoneApplicationSetting,
      @NonNull ImageView ivAutocallCheck, @NonNull ImageView ivSwitch, @NonNull LinearLayout llList,
      @NonNull TextView tvSetDesc, @NonNull TextView tvSetTitle) {
    this.rootView = rootView;
    this.addSelMenu = addSelMenu;
    this.addSelMenuView = addSelMenuView;
    this.clDefaultPhoneApplicationSetting = clDefaultPhoneApplicationSetting;
    this.ivAutocallCheck = ivAutocallCheck;
    this.ivSwitch = ivSwitch;
    this.llList = llList;
    this.tvSetDesc = tvSetDesc;
    this.tvSetTitle = tvSetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSmartPhoneCallPhonePrioritySettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSmartPhoneCallPhonePrioritySettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. false leaves attaching to the check below.
    View root = inflater.inflate(R.layout.app_smart_phone_call_phone_priority_setting, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSmartPhoneCallPhonePrioritySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run from add_sel_menu first to tv_set_title last. When several views are missing,
    // only the earliest in this order is reported: missing both iv_switch and tv_set_desc gives a
    // message naming iv_switch.
    missingId: {
      id = R.id.add_sel_menu;
      LinearLayout addSelMenu = ViewBindings.findChildViewById(rootView, id);
      if (addSelMenu == null) {
        break missingId;
      }

      id = R.id.add_sel_menu_view;
      LinearLayout addSelMenuView = ViewBindings.findChildViewById(rootView, id);
      if (addSelMenuView == null) {
        break missingId;
      }

      id = R.id.cl_default_phone_application_setting;
      ConstraintLayout clDefaultPhoneApplicationSetting = ViewBindings.findChildViewById(rootView, id);
      if (clDefaultPhoneApplicationSetting == null) {
        break missingId;
      }

      id = R.id.iv_autocall_check;
      ImageView ivAutocallCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAutocallCheck == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.tv_set_desc;
      TextView tvSetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDesc == null) {
        break missingId;
      }

      id = R.id.tv_set_title;
      TextView tvSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded to reach this point. The cast still throws ClassCastException
      // if the root itself is not a ConstraintLayout.
      return new AppSmartPhoneCallPhonePrioritySettingBinding((ConstraintLayout) rootView,
          addSelMenu, addSelMenuView, clDefaultPhoneApplicationSetting, ivAutocallCheck, ivSwitch,
          llList, tvSetDesc, tvSetTitle);
    }
    // Converts the failed numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
