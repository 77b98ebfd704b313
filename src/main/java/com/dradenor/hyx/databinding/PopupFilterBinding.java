/*
 * Gives typed access to the popup_filter layout, a ConstraintLayout root with twenty-three
 * required children: seven LinearLayouts, eleven TextViews, three GridViews, one ConstraintLayout
 * and one RelativeLayout. inflate builds the tree and always passes the root to bind, and bind can
 * also wrap a root inflated elsewhere. bind looks every child up by id in declaration order. It
 * either returns a fully populated binding or throws naming the first id it could not find, so the
 * public fields are never null and never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class PopupFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout body;

  /**
   * btnAssign and btnReset are TextViews despite their prefix, so only TextView and View methods
   * apply to them.
   */
  @NonNull
  public final TextView btnAssign;

  @NonNull
  public final TextView btnReset;

  /**
   * clBg is a LinearLayout even though clFilterTimePeriod, with the same prefix, is a
   * ConstraintLayout. Casting clBg to ConstraintLayout would throw.
   */
  @NonNull
  public final LinearLayout clBg;

  @NonNull
  public final ConstraintLayout clFilterTimePeriod;

  /**
   * Bound as the framework GridView, so any adapter set on these three must be a ListAdapter.
   */
  @NonNull
  public final GridView gvFilterConfig;

  @NonNull
  public final GridView gvFilterPerson;

  @NonNull
  public final GridView gvFilterTime;

  @NonNull
  public final LinearLayout llFilterConfig;

  @NonNull
  public final LinearLayout llLog;

  @NonNull
  public final LinearLayout llMenuParent;

  @NonNull
  public final LinearLayout llWork;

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
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvMinValue;

  /**
   * tv_result is also an id in the wallet withdraw layout. R.id holds one constant per name, so
   * both bindings use the same value, and each lookup stays scoped to its own root.
   */
  @NonNull
  public final TextView tvResult;

  /**
   * viewBtn is a LinearLayout container, not a button view.
   */
  @NonNull
  public final LinearLayout viewBtn;

  /**
   * Private; only bind calls it, after all twenty-three lookups succeed.
   */
  private PopupFilterBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout body,
      @NonNull TextView btnAssign, @NonNull TextView btnReset, @NonNull LinearLayout clBg,
      @NonNull ConstraintLayout clFilterTimePeriod, @NonNull GridView gvFilterConfig,
      @NonNull GridView gvFilterPerson, @NonNull GridView gvFilterTime,
      @NonNull LinearLayout llFilterConfig, @NonNull LinearLayout llLog,
      @NonNull LinearLayout llMenuParent, @NonNull LinearLayout llWork,
      @NonNull RelativeLayout rlFilterPerson, @NonNull TextView tvBeginTime,
      @NonNull TextView tvEndTime, @NonNull TextView tvFilterConfirm,
      @NonNull TextView tvFilterReset, @NonNull TextView tvFilterTimePoint,
      @NonNull TextView tvMaxValue, @NonNull TextView tvMenuTitle, @NonNull TextView tvMinValue,
      @NonNull TextView tvResult, @NonNull LinearLayout viewBtn) {
    this.rootView = rootView;
    this.body = body;
    this.btnAssign = btnAssign;
    this.btnReset = btnReset;
    this.clBg = clBg;
    this.clFilterTimePeriod = clFilterTimePeriod;
    this.gvFilterConfig = gvFilterConfig;
    this.gvFilterPerson = gvFilterPerson;
    this.gvFilterTime = gvFilterTime;
    this.llFilterConfig = llFilterConfig;
    this.llLog = llLog;
    this.llMenuParent = llMenuParent;
    this.llWork = llWork;
    this.rlFilterPerson = rlFilterPerson;
    this.tvBeginTime = tvBeginTime;
    this.tvEndTime = tvEndTime;
    this.tvFilterConfirm = tvFilterConfirm;
    this.tvFilterReset = tvFilterReset;
    this.tvFilterTimePoint = tvFilterTimePoint;
    this.tvMaxValue = tvMaxValue;
    this.tvMenuTitle = tvMenuTitle;
    this.tvMinValue = tvMinValue;
    this.tvResult = tvResult;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build fitting LayoutParams. Attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Every failed lookup breaks here with id still set to the missing view's id. The success path
    // returns from inside, so the code after the block is reached only on failure.
    missingId: {
      // With twenty-three checks in a fixed order, adding one missing id to the layout may only
      // move the failure to the next absent view.
      id = R.id.body;
      // findChildViewById searches below the root only, so an id placed on the root element itself
      // would not be found and would count as missing.
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_assign;
      TextView btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      LinearLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.cl_filter_time_period;
      // Typed as ConstraintLayout; an element of another class under cl_filter_time_period makes
      // this assignment throw ClassCastException.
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

      id = R.id.ll_log;
      LinearLayout llLog = ViewBindings.findChildViewById(rootView, id);
      if (llLog == null) {
        break missingId;
      }

      id = R.id.ll_menu_parent;
      LinearLayout llMenuParent = ViewBindings.findChildViewById(rootView, id);
      if (llMenuParent == null) {
        break missingId;
      }

      id = R.id.ll_work;
      LinearLayout llWork = ViewBindings.findChildViewById(rootView, id);
      if (llWork == null) {
        break missingId;
      }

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

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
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

      id = R.id.view_btn;
      LinearLayout viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      // The root cast requires popup_filter's top element to be a ConstraintLayout.
      return new PopupFilterBinding((ConstraintLayout) rootView, body, btnAssign, btnReset, clBg,
          clFilterTimePeriod, gvFilterConfig, gvFilterPerson, gvFilterTime, llFilterConfig, llLog,
          llMenuParent, llWork, rlFilterPerson, tvBeginTime, tvEndTime, tvFilterConfirm,
          tvFilterReset, tvFilterTimePoint, tvMaxValue, tvMenuTitle, tvMinValue, tvResult, viewBtn);
    }
    // Resolves the int id to a package:id/entry name, so a missing view_btn gives a message ending
    // in id/view_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
