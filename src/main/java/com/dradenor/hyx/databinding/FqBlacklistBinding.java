/*
 * Binds the fq_blacklist layout: an EditText, five text views, a star image and two LinearLayouts
 * held by a ConstraintLayout root. inflate builds the views and passes the root to bind. bind
 * resolves the nine children in a fixed order and either returns a binding with every field set,
 * or throws a NullPointerException carrying the resource name of the first ID not found. The
 * private constructor means every instance comes from bind, so no field is null.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class FqBlacklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout rather than a button class, so any click handling is set on the container
   * itself.
   */
  @NonNull
  public final LinearLayout btnGh;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText etInfo;

  /**
   * Typed as a plain TextView although its name starts with et, unlike the EditText etInfo.
   */
  @NonNull
  public final TextView etInfoNum;

  @NonNull
  public final ImageView iconStar;

  /**
   * textView11 and textView42 take their names directly from the layout IDs R.id.textView11 and
   * R.id.textView42.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView tvGh;

  @NonNull
  public final LinearLayout viewBtn;

  private FqBlacklistBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnGh,
      @NonNull TextView btnSure, @NonNull EditText etInfo, @NonNull TextView etInfoNum,
      @NonNull ImageView iconStar, @NonNull TextView textView11, @NonNull TextView textView42,
      @NonNull TextView tvGh, @NonNull LinearLayout viewBtn) {
    this.rootView = rootView;
    this.btnGh = btnGh;
    this.btnSure = btnSure;
    this.etInfo = etInfo;
    this.etInfoNum = etInfoNum;
    this.iconStar = iconStar;
    this.textView11 = textView11;
    this.textView42 = textView42;
    this.tvGh = tvGh;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching is done separately below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fq_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqBlacklistBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one exit. For example, if tv_gh is the only missing view, the first seven
    // succeed, id is set to R.id.tv_gh, the null check breaks out and the message names tv_gh;
    // view_btn is never searched.
    missingId: {
      id = R.id.btn_gh;
      LinearLayout btnGh = ViewBindings.findChildViewById(rootView, id);
      if (btnGh == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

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

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.tv_gh;
      TextView tvGh = ViewBindings.findChildViewById(rootView, id);
      if (tvGh == null) {
        break missingId;
      }

      id = R.id.view_btn;
      LinearLayout viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast requires a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new FqBlacklistBinding((ConstraintLayout) rootView, btnGh, btnSure, etInfo, etInfoNum,
          iconStar, textView11, textView42, tvGh, viewBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
