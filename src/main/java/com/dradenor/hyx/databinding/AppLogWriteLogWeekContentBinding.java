/*
 * Holds typed references to the four EditText, four LinearLayout and four TextView views of the
 * app_log_write_log_week_content layout. inflate merges the layout's views into a required parent
 * and binds against that parent, which then serves as the binding's root. bind resolves the twelve
 * ids in a fixed order, and the first id it cannot find ends the search with a
 * NullPointerException naming that id. No partly filled binding is ever returned.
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

public final class AppLogWriteLogWeekContentBinding implements ViewBinding {
  /**
   * Under inflate this is the caller's parent, not a view created from the layout, since the
   * layout's views are placed directly inside it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etNextWeekPlan;

  @NonNull
  public final EditText etWeekContent;

  @NonNull
  public final EditText etWeekHelp;

  @NonNull
  public final EditText etWeekSummary;

  @NonNull
  public final LinearLayout llNextWeekPlan;

  @NonNull
  public final LinearLayout llWeekContent;

  @NonNull
  public final LinearLayout llWeekHelp;

  @NonNull
  public final LinearLayout llWeekSummary;

  @NonNull
  public final TextView tvNextWeekPlan;

  @NonNull
  public final TextView tvWeekContent;

  @NonNull
  public final TextView tvWeekHelp;

  @NonNull
  public final TextView tvWeekSummary;

  /**
   * Reached only from bind once every view was found, so no field is ever left unset.
   */
  private AppLogWriteLogWeekContentBinding(@NonNull View rootView,
      @NonNull EditText etNextWeekPlan, @NonNull EditText etWeekContent,
      @NonNull EditText etWeekHelp, @NonNull EditText etWeekSummary,
      @NonNull LinearLayout llNextWeekPlan, @NonNull LinearLayout llWeekContent,
      @NonNull LinearLayout llWeekHelp, @NonNull LinearLayout llWeekSummary,
      @NonNull TextView tvNextWeekPlan, @NonNull TextView tvWeekContent,
      @NonNull TextView tvWeekHelp, @NonNull TextView tvWeekSummary) {
    this.rootView = rootView;
    this.etNextWeekPlan = etNextWeekPlan;
    this.etWeekContent = etWeekContent;
    this.etWeekHelp = etWeekHelp;
    this.etWeekSummary = etWeekSummary;
    this.llNextWeekPlan = llNextWeekPlan;
    this.llWeekContent = llWeekContent;
    this.llWeekHelp = llWeekHelp;
    this.llWeekSummary = llWeekSummary;
    this.tvNextWeekPlan = tvNextWeekPlan;
    this.tvWeekContent = tvWeekContent;
    this.tvWeekHelp = tvWeekHelp;
    this.tvWeekSummary = tvWeekSummary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory and is always attached to. A caller that wants the views detached
   * cannot use this method.
   */
  @NonNull
  public static AppLogWriteLogWeekContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is needed both as the target for the new views and as the view bind searches, so a
    // null is rejected here with a named message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.app_log_write_log_week_content, parent);
    // Because inflating into a non-null root attaches the views to it, the search has to start
    // from parent to reach them.
    return bind(parent);
  }

  @NonNull
  public static AppLogWriteLogWeekContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every missing view jumps past the return to the throw below, with id naming the view that
    // was missing. For example, if et_next_week_plan is absent, id is still R.id.et_next_week_plan
    // and none of the other eleven lookups run, so only the first missing view in this order is
    // ever reported.
    missingId: {
      id = R.id.et_next_week_plan;
      EditText etNextWeekPlan = ViewBindings.findChildViewById(rootView, id);
      if (etNextWeekPlan == null) {
        break missingId;
      }

      id = R.id.et_week_content;
      EditText etWeekContent = ViewBindings.findChildViewById(rootView, id);
      if (etWeekContent == null) {
        break missingId;
      }

      id = R.id.et_week_help;
      EditText etWeekHelp = ViewBindings.findChildViewById(rootView, id);
      if (etWeekHelp == null) {
        break missingId;
      }

      id = R.id.et_week_summary;
      EditText etWeekSummary = ViewBindings.findChildViewById(rootView, id);
      if (etWeekSummary == null) {
        break missingId;
      }

      id = R.id.ll_next_week_plan;
      LinearLayout llNextWeekPlan = ViewBindings.findChildViewById(rootView, id);
      if (llNextWeekPlan == null) {
        break missingId;
      }

      id = R.id.ll_week_content;
      LinearLayout llWeekContent = ViewBindings.findChildViewById(rootView, id);
      if (llWeekContent == null) {
        break missingId;
      }

      id = R.id.ll_week_help;
      LinearLayout llWeekHelp = ViewBindings.findChildViewById(rootView, id);
      if (llWeekHelp == null) {
        break missingId;
      }

      id = R.id.ll_week_summary;
      LinearLayout llWeekSummary = ViewBindings.findChildViewById(rootView, id);
      if (llWeekSummary == null) {
        break missingId;
      }

      id = R.id.tv_next_week_plan;
      TextView tvNextWeekPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvNextWeekPlan == null) {
        break missingId;
      }

      id = R.id.tv_week_content;
      TextView tvWeekContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekContent == null) {
        break missingId;
      }

      id = R.id.tv_week_help;
      TextView tvWeekHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekHelp == null) {
        break missingId;
      }

      id = R.id.tv_week_summary;
      TextView tvWeekSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSummary == null) {
        break missingId;
      }

      return new AppLogWriteLogWeekContentBinding(rootView, etNextWeekPlan, etWeekContent,
          etWeekHelp, etWeekSummary, llNextWeekPlan, llWeekContent, llWeekHelp, llWeekSummary,
          tvNextWeekPlan, tvWeekContent, tvWeekHelp, tvWeekSummary);
    }
    // Converts the id into its package:id/entry resource name so the message identifies the view,
    // for example one ending in id/et_next_week_plan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
