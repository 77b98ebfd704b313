/*
 * Exposes the app_log_write_log_day_content layout: two paired sections, each with a LinearLayout,
 * a label and an EditText, for today's summary and tomorrow's plan. The views are inflated
 * straight into a required parent, and that parent is then bound as the root, so the binding has
 * no container of its own. bind needs all six ids and throws on the first one that is absent.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class AppLogWriteLogDayContentBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. After inflate that is the caller's parent, which may also
   * contain children other than these six views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etTodaySummary;

  @NonNull
  public final EditText etTomorrowPlan;

  @NonNull
  public final LinearLayout llTodaySummary;

  @NonNull
  public final LinearLayout llTomorrowPlan;

  @NonNull
  public final TextView tvTodaySummary;

  @NonNull
  public final TextView tvTomorrowPlan;

  private AppLogWriteLogDayContentBinding(@NonNull View rootView,
      @NonNull EditText etTodaySummary, @NonNull EditText etTomorrowPlan,
      @NonNull LinearLayout llTodaySummary, @NonNull LinearLayout llTomorrowPlan,
      @NonNull TextView tvTodaySummary, @NonNull TextView tvTomorrowPlan) {
    this.rootView = rootView;
    this.etTodaySummary = etTodaySummary;
    this.etTomorrowPlan = etTomorrowPlan;
    this.llTodaySummary = llTodaySummary;
    this.llTomorrowPlan = llTomorrowPlan;
    this.tvTodaySummary = tvTodaySummary;
    this.tvTomorrowPlan = tvTomorrowPlan;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLogWriteLogDayContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to the non-null parent and returns it, so
    // binding parent directly is equivalent. Each call adds another copy of the views.
    inflater.inflate(R.layout.app_log_write_log_day_content, parent);
    return bind(parent);
  }

  @NonNull
  public static AppLogWriteLogDayContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run EditTexts first, then LinearLayouts, then labels. For example, if both EditTexts
    // exist but ll_today_summary does not, id is R.id.ll_today_summary when the block is left and
    // the last three lookups never run.
    missingId: {
      id = R.id.et_today_summary;
      EditText etTodaySummary = ViewBindings.findChildViewById(rootView, id);
      if (etTodaySummary == null) {
        break missingId;
      }

      id = R.id.et_tomorrow_plan;
      EditText etTomorrowPlan = ViewBindings.findChildViewById(rootView, id);
      if (etTomorrowPlan == null) {
        break missingId;
      }

      id = R.id.ll_today_summary;
      LinearLayout llTodaySummary = ViewBindings.findChildViewById(rootView, id);
      if (llTodaySummary == null) {
        break missingId;
      }

      id = R.id.ll_tomorrow_plan;
      LinearLayout llTomorrowPlan = ViewBindings.findChildViewById(rootView, id);
      if (llTomorrowPlan == null) {
        break missingId;
      }

      id = R.id.tv_today_summary;
      TextView tvTodaySummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySummary == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_plan;
      TextView tvTomorrowPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowPlan == null) {
        break missingId;
      }

      // All six views are non-null here. No cast is needed because the root is kept as a plain
      // View.
      return new AppLogWriteLogDayContentBinding(rootView, etTodaySummary, etTomorrowPlan,
          llTodaySummary, llTomorrowPlan, tvTodaySummary, tvTomorrowPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
