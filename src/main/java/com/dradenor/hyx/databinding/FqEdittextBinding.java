/*
 * Wraps the fq_edittext layout, pairing an EditText with a TextView, an ImageView and a title
 * TextView under a ConstraintLayout root. inflate builds the view tree and passes it to bind. bind
 * finds each child by id and fails fast with a NullPointerException on the first missing one.
 * Otherwise it returns a binding whose public fields refer to those views.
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

public final class FqEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final TextView etInfoNum;

  @NonNull
  public final ImageView iconStar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, which has already checked every argument for null.
   */
  private FqEdittextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInfo,
      @NonNull TextView etInfoNum, @NonNull ImageView iconStar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInfo = etInfo;
    this.etInfoNum = etInfoNum;
    this.iconStar = iconStar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root detached. It is added to parent only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fq_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqEdittextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.et_info_num;
      TextView etInfoNum = ViewBindings.findChildViewById(rootView, id);
      if (etInfoNum == null) {
        break missingId;
      }

      id = R.id.icon_star;
      ImageView iconStar = ViewBindings.findChildViewById(rootView, id);
      if (iconStar == null) {
        break missingId;
      }

      // tv_title is also looked up in fq_data_date. The search is scoped to rootView, so the two
      // layouts do not interfere.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FqEdittextBinding((ConstraintLayout) rootView, etInfo, etInfoNum, iconStar,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
