/*
 * Wraps the fq_data_date layout. inflate builds the tree with LayoutInflater, then bind collects
 * nine required TextViews and LinearLayouts under the ConstraintLayout root into final fields. The
 * lookups run in a fixed order. The first missing id aborts with a NullPointerException that names
 * it, so no binding with null fields is ever returned.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class FqDataDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btnTimeEnd;

  @NonNull
  public final TextView btnTimeStart;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvDateType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private FqDataDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull TextView btnTimeEnd, @NonNull TextView btnTimeStart,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llLine,
      @NonNull LinearLayout llTime, @NonNull TextView tvDateType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btnTimeEnd = btnTimeEnd;
    this.btnTimeStart = btnTimeStart;
    this.linearLayout3 = linearLayout3;
    this.llLine = llLine;
    this.llTime = llTime;
    this.tvDateType = tvDateType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqDataDateBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so layout params declared on the root element of
    // fq_data_date are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqDataDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it; addView then attaches it only on request. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fq_data_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqDataDateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      // Example: if btn_1 and btn_2 are found but btn_time_end is not, id keeps R.id.btn_time_end
      // when the block is left, and the message ends with a name of the form
      // package:id/btn_time_end. Later ids such as btn_time_start are never looked up.
      id = R.id.btn_time_end;
      TextView btnTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeEnd == null) {
        break missingId;
      }

      id = R.id.btn_time_start;
      TextView btnTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeStart == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_date_type;
      TextView tvDateType = ViewBindings.findChildViewById(rootView, id);
      if (tvDateType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FqDataDateBinding((ConstraintLayout) rootView, btn1, btn2, btnTimeEnd,
          btnTimeStart, linearLayout3, llLine, llTime, tvDateType, tvTitle);
    }
    // The numeric id is resolved to its resource name only on the failure path, so the message
    // shows the id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
