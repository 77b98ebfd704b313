/*
 * Binds the check-in record page layout: inflate builds its view tree and passes the root to bind,
 * which finds each required child by resource id and hands them all to the private constructor. If
 * any child is absent, bind stops at the first one and throws instead of returning a partial
 * object. All fields are final and set once, so a binding always refers to one view hierarchy.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class AppCheckInHomeRecordPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ViewStub defaultImg;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final LinearLayout llHsvParent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvFilterItem1;

  @NonNull
  public final TextView tvFilterItem2;

  @NonNull
  public final TextView tvFilterItem3;

  @NonNull
  public final TextView tvFilterItem4;

  @NonNull
  public final View viewSpace;

  /**
   * Arguments are matched by position only; the four filter TextViews share a type, so swapping
   * two of them in bind would still compile but bind the wrong views.
   */
  private AppCheckInHomeRecordPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecord, @NonNull ViewStub defaultImg,
      @NonNull HorizontalScrollView hsv, @NonNull LinearLayout llHsvParent,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl, @NonNull TextView tvFilterItem1,
      @NonNull TextView tvFilterItem2, @NonNull TextView tvFilterItem3,
      @NonNull TextView tvFilterItem4, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.clRecord = clRecord;
    this.defaultImg = defaultImg;
    this.hsv = hsv;
    this.llHsvParent = llHsvParent;
    this.rv = rv;
    this.srl = srl;
    this.tvFilterItem1 = tvFilterItem1;
    this.tvFilterItem2 = tvFilterItem2;
    this.tvFilterItem3 = tvFilterItem3;
    this.tvFilterItem4 = tvFilterItem4;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCheckInHomeRecordPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCheckInHomeRecordPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which
    // bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.app_check_in_home_record_page, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so attaching needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCheckInHomeRecordPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      ConstraintLayout clRecord = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, so when several ids are absent only the first is
      // reported.
      id = R.id.default_img;
      ViewStub defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.ll_hsv_parent;
      LinearLayout llHsvParent = ViewBindings.findChildViewById(rootView, id);
      if (llHsvParent == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_filter_item_1;
      TextView tvFilterItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterItem1 == null) {
        break missingId;
      }

      id = R.id.tv_filter_item_2;
      TextView tvFilterItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterItem2 == null) {
        break missingId;
      }

      id = R.id.tv_filter_item_3;
      TextView tvFilterItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterItem3 == null) {
        break missingId;
      }

      id = R.id.tv_filter_item_4;
      TextView tvFilterItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterItem4 == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new AppCheckInHomeRecordPageBinding((ConstraintLayout) rootView, clRecord, defaultImg,
          hsv, llHsvParent, rv, srl, tvFilterItem1, tvFilterItem2, tvFilterItem3, tvFilterItem4,
          viewSpace);
    }
    // Reached only by a break; e.g. with hsv absent, id holds R.id.hsv and the message ends with
    // its full resource name in package:id/hsv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
