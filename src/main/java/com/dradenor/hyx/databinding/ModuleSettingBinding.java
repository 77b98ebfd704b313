/*
 * Binds the module_setting layout, rooted at a ConstraintLayout, to 23 required descendants: a
 * SeekBar, two ImageViews, a LinearLayout, a RelativeLayout and eighteen TextViews. inflate turns
 * the layout resource into a view tree, optionally adds it to a parent, and hands the root to
 * bind. bind searches for each descendant by id in a fixed order and stops at the first one
 * absent, throwing with that id's resource name. Only when every lookup succeeds does it build an
 * instance, so a returned binding never holds a null field.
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

/**
 * Holds one final reference per required view plus the private root. The private constructor makes
 * bind the only source of instances, and bind passes all 23 views in the constructor's parameter
 * order.
 */
public final class ModuleSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as SeekBar, so the view found under bar_times must be a SeekBar or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SeekBar barTimes;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTimes;

  @NonNull
  public final RelativeLayout rlClearCache;

  /**
   * Typed as TextView, unlike rlClearCache, which is a RelativeLayout; bind assigns the view with
   * id rl_over_btn to this type, so callers get TextView methods.
   */
  @NonNull
  public final TextView rlOverBtn;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvBgrun;

  @NonNull
  public final TextView tvBgrunTips;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCalllogRepair;

  @NonNull
  public final TextView tvCalllogReupload;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMessageNotification;

  @NonNull
  public final TextView tvModifyPassword;

  @NonNull
  public final TextView tvRecordSelfCheck;

  @NonNull
  public final TextView tvTelSetting;

  @NonNull
  public final TextView tvVersionDescription;

  private ModuleSettingBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar barTimes,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBack, @NonNull LinearLayout llTimes,
      @NonNull RelativeLayout rlClearCache, @NonNull TextView rlOverBtn,
      @NonNull TextView textView43, @NonNull TextView textView45, @NonNull TextView textView46,
      @NonNull TextView textView49, @NonNull TextView textView50, @NonNull TextView tvAboutUs,
      @NonNull TextView tvBgrun, @NonNull TextView tvBgrunTips, @NonNull TextView tvCache,
      @NonNull TextView tvCalllogRepair, @NonNull TextView tvCalllogReupload,
      @NonNull TextView tvLogout, @NonNull TextView tvMessageNotification,
      @NonNull TextView tvModifyPassword, @NonNull TextView tvRecordSelfCheck,
      @NonNull TextView tvTelSetting, @NonNull TextView tvVersionDescription) {
    // Plain assignments with no checks, since bind has already rejected null for every argument
    // before calling.
    this.rootView = rootView;
    this.barTimes = barTimes;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.llTimes = llTimes;
    this.rlClearCache = rlClearCache;
    this.rlOverBtn = rlOverBtn;
    this.textView43 = textView43;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.tvAboutUs = tvAboutUs;
    this.tvBgrun = tvBgrun;
    this.tvBgrunTips = tvBgrunTips;
    this.tvCache = tvCache;
    this.tvCalllogRepair = tvCalllogRepair;
    this.tvCalllogReupload = tvCalllogReupload;
    this.tvLogout = tvLogout;
    this.tvMessageNotification = tvMessageNotification;
    this.tvModifyPassword = tvModifyPassword;
    this.tvRecordSelfCheck = tvRecordSelfCheck;
    this.tvTelSetting = tvTelSetting;
    this.tvVersionDescription = tvVersionDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was given to bind, narrowed from ViewBinding's View return type
    // to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ModuleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no parent layout parameters apply and the
    // returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps attaching as a separate step. parent
    // may be null only when attachToParent is false, because addView is called on it.
    View root = inflater.inflate(R.layout.module_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first absent view, so at most one missing
    // id is reported per call even if several are absent. For example, with bar_times present and
    // iv_arrow absent, id is R.id.iv_arrow when the break reaches the throw.
    missingId: {
      id = R.id.bar_times;
      SeekBar barTimes = ViewBindings.findChildViewById(rootView, id);
      if (barTimes == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_times;
      LinearLayout llTimes = ViewBindings.findChildViewById(rootView, id);
      if (llTimes == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_over_btn;
      TextView rlOverBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlOverBtn == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_bgrun;
      TextView tvBgrun = ViewBindings.findChildViewById(rootView, id);
      if (tvBgrun == null) {
        break missingId;
      }

      id = R.id.tv_bgrun_tips;
      TextView tvBgrunTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBgrunTips == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_calllog_repair;
      TextView tvCalllogRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvCalllogRepair == null) {
        break missingId;
      }

      id = R.id.tv_calllog_reupload;
      TextView tvCalllogReupload = ViewBindings.findChildViewById(rootView, id);
      if (tvCalllogReupload == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_message_notification;
      TextView tvMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNotification == null) {
        break missingId;
      }

      id = R.id.tv_modify_password;
      TextView tvModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPassword == null) {
        break missingId;
      }

      id = R.id.tv_record_self_check;
      TextView tvRecordSelfCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSelfCheck == null) {
        break missingId;
      }

      id = R.id.tv_tel_setting;
      TextView tvTelSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTelSetting == null) {
        break missingId;
      }

      id = R.id.tv_version_description;
      TextView tvVersionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionDescription == null) {
        break missingId;
      }

      // This line runs only after all 23 lookups returned non-null. The root's type is not checked
      // earlier, so a root that is not a ConstraintLayout passes every lookup and then throws
      // ClassCastException here.
      return new ModuleSettingBinding((ConstraintLayout) rootView, barTimes, ivArrow, ivBack,
          llTimes, rlClearCache, rlOverBtn, textView43, textView45, textView46, textView49,
          textView50, tvAboutUs, tvBgrun, tvBgrunTips, tvCache, tvCalllogRepair, tvCalllogReupload,
          tvLogout, tvMessageNotification, tvModifyPassword, tvRecordSelfCheck, tvTelSetting,
          tvVersionDescription);
    }
    // id holds the lookup that failed. getResourceName turns it into a full name of the form
    // package:id/entry, and the NullPointerException carries that name to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
