/*
 * Wraps the fq_cust_zj layout. inflate builds the view tree with LayoutInflater and hands it to
 * bind. bind looks up six required child views by id and stores them in the public final fields of
 * a new binding. Callers that already hold an inflated tree can call bind directly. The root must
 * be a ConstraintLayout and every listed id must exist under it, or bind throws instead of
 * returning a partly filled binding.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class FqCustZjBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, so the ViewBinding contract hands back the
   * same ConstraintLayout that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText custzjInfo;

  @NonNull
  public final TextView custzjInfoNum;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Private, so bind is the only way to get an instance; each field is set here once and never
   * reassigned.
   */
  private FqCustZjBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull EditText custzjInfo, @NonNull TextView custzjInfoNum, @NonNull ImageView imageView4,
      @NonNull TextView textView7, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.custzjInfo = custzjInfo;
    this.custzjInfoNum = custzjInfoNum;
    this.imageView4 = imageView4;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqCustZjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqCustZjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params
    // for the root, and attaching, when asked for, is done by addView below. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fq_cust_zj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqCustZjBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.custzj_info;
      EditText custzjInfo = ViewBindings.findChildViewById(rootView, id);
      if (custzjInfo == null) {
        break missingId;
      }

      id = R.id.custzj_info_num;
      TextView custzjInfoNum = ViewBindings.findChildViewById(rootView, id);
      if (custzjInfoNum == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new FqCustZjBinding((ConstraintLayout) rootView, btnNext, custzjInfo, custzjInfoNum,
          imageView4, textView7, textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
