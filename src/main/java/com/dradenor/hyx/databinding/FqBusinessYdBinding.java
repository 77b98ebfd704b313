/*
 * Binds fq_business_yd: an ImageView with ID check_btn and two text views under a ConstraintLayout
 * root. inflate produces the view tree from the layout and hands it to bind. bind finds the three
 * children in order and returns them as final fields, or throws naming the first absent ID.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class FqBusinessYdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ImageView, so the binding stores no checked state; whatever it shows is set by
   * callers.
   */
  @NonNull
  public final ImageView checkBtn;

  @NonNull
  public final TextView lbUpdateTime;

  @NonNull
  public final TextView textView14;

  private FqBusinessYdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkBtn,
      @NonNull TextView lbUpdateTime, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.lbUpdateTime = lbUpdateTime;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqBusinessYdBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout parameters until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqBusinessYdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only when asked; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fq_business_yd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqBusinessYdBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so when check_btn, lb_update_time or textView14 is null the
    // break leaves its ID for the error message.
    missingId: {
      id = R.id.check_btn;
      ImageView checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.lb_update_time;
      TextView lbUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (lbUpdateTime == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the layout root to be a ConstraintLayout.
      return new FqBusinessYdBinding((ConstraintLayout) rootView, checkBtn, lbUpdateTime,
          textView14);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
