/*
 * Holds typed references to the four EditText, four LinearLayout and four TextView views of the
 * app_log_write_log_month_content layout, so callers can reach them without their own id lookups.
 * inflate adds the layout's views straight into a caller-supplied parent and then hands that
 * parent to bind, so the parent becomes the binding's root. bind looks up each id in a fixed order
 * and stops at the first one it cannot find, throwing with that id's resource name. A binding
 * object therefore only exists when all twelve views were found.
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

public final class AppLogWriteLogMonthContentBinding implements ViewBinding {
  /**
   * When built through inflate, this is the parent passed in rather than a view from the layout,
   * because the layout's views are added directly into that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etMonthContent;

  @NonNull
  public final EditText etMonthHelp;

  @NonNull
  public final EditText etMonthSummary;

  @NonNull
  public final EditText etNextMonthPlan;

  @NonNull
  public final LinearLayout llMonthContent;

  @NonNull
  public final LinearLayout llMonthHelp;

  @NonNull
  public final LinearLayout llMonthSummary;

  @NonNull
  public final LinearLayout llNextMonthPlan;

  @NonNull
  public final TextView tvMonthContent;

  @NonNull
  public final TextView tvMonthHelp;

  @NonNull
  public final TextView tvMonthSummary;

  @NonNull
  public final TextView tvNextMonthPlan;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field refers to a view
   * that was actually found.
   */
  private AppLogWriteLogMonthContentBinding(@NonNull View rootView,
      @NonNull EditText etMonthContent, @NonNull EditText etMonthHelp,
      @NonNull EditText etMonthSummary, @NonNull EditText etNextMonthPlan,
      @NonNull LinearLayout llMonthContent, @NonNull LinearLayout llMonthHelp,
      @NonNull LinearLayout llMonthSummary, @NonNull LinearLayout llNextMonthPlan,
      @NonNull TextView tvMonthContent, @NonNull TextView tvMonthHelp,
      @NonNull TextView tvMonthSummary, @NonNull TextView tvNextMonthPlan) {
    this.rootView = rootView;
    this.etMonthContent = etMonthContent;
    this.etMonthHelp = etMonthHelp;
    this.etMonthSummary = etMonthSummary;
    this.etNextMonthPlan = etNextMonthPlan;
    this.llMonthContent = llMonthContent;
    this.llMonthHelp = llMonthHelp;
    this.llMonthSummary = llMonthSummary;
    this.llNextMonthPlan = llNextMonthPlan;
    this.tvMonthContent = tvMonthContent;
    this.tvMonthHelp = tvMonthHelp;
    this.tvMonthSummary = tvMonthSummary;
    this.tvNextMonthPlan = tvNextMonthPlan;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag: the layout's views always become children of parent, and the returned
   * binding's root is parent itself.
   */
  @NonNull
  public static AppLogWriteLogMonthContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a named error early, since parent is both the inflation target and
    // the view that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.app_log_write_log_month_content, parent);
    // inflate with a non-null root attaches the new views to it, so bind must search parent to
    // find them.
    return bind(parent);
  }

  @NonNull
  public static AppLogWriteLogMonthContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing id, so
    // the return inside is reached only when all twelve lookups succeed. For example, if
    // et_month_content and et_month_help are found but et_month_summary is absent, id stays
    // R.id.et_month_summary, the nine later lookups are skipped, and the error names
    // et_month_summary.
    missingId: {
      id = R.id.et_month_content;
      EditText etMonthContent = ViewBindings.findChildViewById(rootView, id);
      if (etMonthContent == null) {
        break missingId;
      }

      id = R.id.et_month_help;
      EditText etMonthHelp = ViewBindings.findChildViewById(rootView, id);
      if (etMonthHelp == null) {
        break missingId;
      }

      id = R.id.et_month_summary;
      EditText etMonthSummary = ViewBindings.findChildViewById(rootView, id);
      if (etMonthSummary == null) {
        break missingId;
      }

      id = R.id.et_next_month_plan;
      EditText etNextMonthPlan = ViewBindings.findChildViewById(rootView, id);
      if (etNextMonthPlan == null) {
        break missingId;
      }

      id = R.id.ll_month_content;
      LinearLayout llMonthContent = ViewBindings.findChildViewById(rootView, id);
      if (llMonthContent == null) {
        break missingId;
      }

      id = R.id.ll_month_help;
      LinearLayout llMonthHelp = ViewBindings.findChildViewById(rootView, id);
      if (llMonthHelp == null) {
        break missingId;
      }

      id = R.id.ll_month_summary;
      LinearLayout llMonthSummary = ViewBindings.findChildViewById(rootView, id);
      if (llMonthSummary == null) {
        break missingId;
      }

      id = R.id.ll_next_month_plan;
      LinearLayout llNextMonthPlan = ViewBindings.findChildViewById(rootView, id);
      if (llNextMonthPlan == null) {
        break missingId;
      }

      id = R.id.tv_month_content;
      TextView tvMonthContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthContent == null) {
        break missingId;
      }

      id = R.id.tv_month_help;
      TextView tvMonthHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthHelp == null) {
        break missingId;
      }

      id = R.id.tv_month_summary;
      TextView tvMonthSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSummary == null) {
        break missingId;
      }

      id = R.id.tv_next_month_plan;
      TextView tvNextMonthPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMonthPlan == null) {
        break missingId;
      }

      return new AppLogWriteLogMonthContentBinding(rootView, etMonthContent, etMonthHelp,
          etMonthSummary, etNextMonthPlan, llMonthContent, llMonthHelp, llMonthSummary,
          llNextMonthPlan, tvMonthContent, tvMonthHelp, tvMonthSummary, tvNextMonthPlan);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/et_month_summary. This gives the exception message something a
    // maintainer can match against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
