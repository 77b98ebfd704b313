/*
 * Wraps layout fq_local_call, whose LinearLayout root holds ten required children: an ImageView,
 * three LinearLayouts and six TextViews. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, then hand the root to bind. bind looks up the ten ids one after
 * another and builds an instance only after every lookup returned a view, so all public fields are
 * non-null for the life of the object. The first id without a view stops binding with a
 * NullPointerException carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class FqLocalCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout listPhoneView;

  @NonNull
  public final LinearLayout localPhonePower;

  @NonNull
  public final TextView localPhonePowerBtn;

  @NonNull
  public final LinearLayout localPhoneSetting;

  @NonNull
  public final TextView localPhoneStAbout;

  @NonNull
  public final TextView localPhoneStAdd;

  @NonNull
  public final TextView localPhoneStRdPath;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so bind is the only way to get an instance; its parameters come in the same order as
   * the lookups in bind.
   */
  private FqLocalCallBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
      @NonNull LinearLayout listPhoneView, @NonNull LinearLayout localPhonePower,
      @NonNull TextView localPhonePowerBtn, @NonNull LinearLayout localPhoneSetting,
      @NonNull TextView localPhoneStAbout, @NonNull TextView localPhoneStAdd,
      @NonNull TextView localPhoneStRdPath, @NonNull TextView textView3,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.listPhoneView = listPhoneView;
    this.localPhonePower = localPhonePower;
    this.localPhonePowerBtn = localPhonePowerBtn;
    this.localPhoneSetting = localPhoneSetting;
    this.localPhoneStAbout = localPhoneStAbout;
    this.localPhoneStAdd = localPhoneStAdd;
    this.localPhoneStRdPath = localPhoneStRdPath;
    this.textView3 = textView3;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqLocalCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqLocalCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while still returning the root itself; addView then attaches it only on request.
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fq_local_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqLocalCallBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing child can be named in the exception.
    int id;
    missingId: {
      // Each lookup sets id first, so when it returns null the break leaves id pointing at that
      // child. For example, if only textView6 is absent, the nine earlier lookups succeed, their
      // results are dropped, and textView6 is named.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.list_phone_view;
      LinearLayout listPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (listPhoneView == null) {
        break missingId;
      }

      id = R.id.local_phone_power;
      LinearLayout localPhonePower = ViewBindings.findChildViewById(rootView, id);
      if (localPhonePower == null) {
        break missingId;
      }

      id = R.id.local_phone_power_btn;
      TextView localPhonePowerBtn = ViewBindings.findChildViewById(rootView, id);
      if (localPhonePowerBtn == null) {
        break missingId;
      }

      id = R.id.local_phone_setting;
      LinearLayout localPhoneSetting = ViewBindings.findChildViewById(rootView, id);
      if (localPhoneSetting == null) {
        break missingId;
      }

      id = R.id.local_phone_st_about;
      TextView localPhoneStAbout = ViewBindings.findChildViewById(rootView, id);
      if (localPhoneStAbout == null) {
        break missingId;
      }

      id = R.id.local_phone_st_add;
      TextView localPhoneStAdd = ViewBindings.findChildViewById(rootView, id);
      if (localPhoneStAdd == null) {
        break missingId;
      }

      id = R.id.local_phone_st_rd_path;
      TextView localPhoneStRdPath = ViewBindings.findChildViewById(rootView, id);
      if (localPhoneStRdPath == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FqLocalCallBinding((LinearLayout) rootView, imageView3, listPhoneView,
          localPhonePower, localPhonePowerBtn, localPhoneSetting, localPhoneStAbout,
          localPhoneStAdd, localPhoneStRdPath, textView3, textView6);
    }
    // Resolves the numeric id of the failed lookup to its full resource name so the exception says
    // which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
