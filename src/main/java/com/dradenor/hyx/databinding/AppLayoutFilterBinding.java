/*
 * Binds the views of the app_layout_filter layout, whose root is a NestedScrollView, to typed
 * final fields. inflate inflates the layout and forwards its root to bind. bind runs fourteen
 * child lookups in a fixed order and casts the root once along the way. It returns a binding only
 * when all of them succeed. A missing child stops the search and is reported through its resource
 * name, so the fields of a returned binding are never null.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class AppLayoutFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clFilterTimePeriod;

  @NonNull
  public final GridView gvFilterConfig;

  @NonNull
  public final GridView gvFilterPerson;

  @NonNull
  public final GridView gvFilterTime;

  @NonNull
  public final LinearLayout llFilterConfig;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it always equals rootView.
   */
  @NonNull
  public final NestedScrollView nsvFilter;

  @NonNull
  public final RelativeLayout rlFilterPerson;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFilterConfirm;

  @NonNull
  public final TextView tvFilterReset;

  @NonNull
  public final TextView tvFilterTimePoint;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvResult;

  private AppLayoutFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clFilterTimePeriod, @NonNull GridView gvFilterConfig,
      @NonNull GridView gvFilterPerson, @NonNull GridView gvFilterTime,
      @NonNull LinearLayout llFilterConfig, @NonNull NestedScrollView nsvFilter,
      @NonNull RelativeLayout rlFilterPerson, @NonNull TextView tvBeginTime,
      @NonNull TextView tvEndTime, @NonNull TextView tvFilterConfirm,
      @NonNull TextView tvFilterReset, @NonNull TextView tvFilterTimePoint,
      @NonNull TextView tvMaxValue, @NonNull TextView tvMinValue, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.clFilterTimePeriod = clFilterTimePeriod;
    this.gvFilterConfig = gvFilterConfig;
    this.gvFilterPerson = gvFilterPerson;
    this.gvFilterTime = gvFilterTime;
    this.llFilterConfig = llFilterConfig;
    this.nsvFilter = nsvFilter;
    this.rlFilterPerson = rlFilterPerson;
    this.tvBeginTime = tvBeginTime;
    this.tvEndTime = tvEndTime;
    this.tvFilterConfirm = tvFilterConfirm;
    this.tvFilterReset = tvFilterReset;
    this.tvFilterTimePoint = tvFilterTimePoint;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root that was handed to bind; when the binding came from inflate, this is the
    // inflated layout and not the optional parent.
    return rootView;
  }

  @NonNull
  public static AppLayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the
    // inflater still returns the layout root, which is what bind needs; attachment follows only
    // when asked for, and then parent must not be null.
    View root = inflater.inflate(R.layout.app_layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this labeled block through break and reaches the throw after it;
    // for example, a layout without tv_max_value yields an exception naming tv_max_value, and
    // tv_min_value and tv_result are never searched.
    missingId: {
      id = R.id.cl_filter_time_period;
      ConstraintLayout clFilterTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (clFilterTimePeriod == null) {
        break missingId;
      }

      id = R.id.gv_filter_config;
      GridView gvFilterConfig = ViewBindings.findChildViewById(rootView, id);
      if (gvFilterConfig == null) {
        break missingId;
      }

      id = R.id.gv_filter_person;
      GridView gvFilterPerson = ViewBindings.findChildViewById(rootView, id);
      if (gvFilterPerson == null) {
        break missingId;
      }

      id = R.id.gv_filter_time;
      GridView gvFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (gvFilterTime == null) {
        break missingId;
      }

      id = R.id.ll_filter_config;
      LinearLayout llFilterConfig = ViewBindings.findChildViewById(rootView, id);
      if (llFilterConfig == null) {
        break missingId;
      }

      // Placed between lookups but does not touch id; it cannot trigger the missing-view path,
      // though a root that is not a NestedScrollView throws ClassCastException here.
      NestedScrollView nsvFilter = (NestedScrollView) rootView;

      id = R.id.rl_filter_person;
      RelativeLayout rlFilterPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterPerson == null) {
        break missingId;
      }

      id = R.id.tv_begin_time;
      TextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_filter_confirm;
      TextView tvFilterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterConfirm == null) {
        break missingId;
      }

      id = R.id.tv_filter_reset;
      TextView tvFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterReset == null) {
        break missingId;
      }

      id = R.id.tv_filter_time_point;
      TextView tvFilterTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTimePoint == null) {
        break missingId;
      }

      id = R.id.tv_max_value;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_min_value;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast a second time for rootView, so
      // rootView and nsvFilter refer to the same view.
      return new AppLayoutFilterBinding((NestedScrollView) rootView, clFilterTimePeriod,
          gvFilterConfig, gvFilterPerson, gvFilterTime, llFilterConfig, nsvFilter,
          rlFilterPerson, tvBeginTime, tvEndTime, tvFilterConfirm, tvFilterReset,
          tvFilterTimePoint, tvMaxValue, tvMinValue, tvResult);
    }
    // The resource name of the id that failed to resolve becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
