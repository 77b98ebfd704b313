/*
 * Resolves the app_log_rule_commit_details layout: a ConstraintLayout root holding a TitleBar, a
 * date row, three filter labels, a divider, a RecyclerView and a ViewStub placeholder. inflate
 * creates the detached tree and optionally attaches it. bind then resolves ten ids in order and
 * either returns a binding with every field set or throws, naming the first absent id. No state is
 * kept beyond the view references.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.TitleBar;

public final class AppLogRuleCommitDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clTime;

  /**
   * Refers to the stub as found at bind time. After the stub is inflated it leaves the hierarchy,
   * so the inflated content must be reached through the view that ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub defaultImg;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final RecyclerView rv;

  /**
   * A custom view type from the dradenor_library package. The lookup checks only the id and the
   * cast, so any TitleBar placed under rootView with id titleBar satisfies it.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFilterNotSubmit;

  @NonNull
  public final TextView tvFilterOnLate;

  @NonNull
  public final TextView tvFilterOnTime;

  private AppLogRuleCommitDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clTime,
      @NonNull ViewStub defaultImg, @NonNull View dividerTop, @NonNull RecyclerView rv,
      @NonNull TitleBar titleBar, @NonNull TextView tvDate, @NonNull TextView tvFilterNotSubmit,
      @NonNull TextView tvFilterOnLate, @NonNull TextView tvFilterOnTime) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clTime = clTime;
    this.defaultImg = defaultImg;
    this.dividerTop = dividerTop;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvFilterNotSubmit = tvFilterNotSubmit;
    this.tvFilterOnLate = tvFilterOnLate;
    this.tvFilterOnTime = tvFilterOnTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLogRuleCommitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLogRuleCommitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and is added only when attachToParent is true.
    // Passing the parent still lets it supply layout params, but a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.app_log_rule_commit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLogRuleCommitDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so when a break exits this block it names the view that
    // was not found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.default_img;
      ViewStub defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_filter_not_submit;
      TextView tvFilterNotSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterNotSubmit == null) {
        break missingId;
      }

      id = R.id.tv_filter_on_late;
      TextView tvFilterOnLate = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOnLate == null) {
        break missingId;
      }

      id = R.id.tv_filter_on_time;
      TextView tvFilterOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOnTime == null) {
        break missingId;
      }

      return new AppLogRuleCommitDetailsBinding((ConstraintLayout) rootView, clItem, clTime,
          defaultImg, dividerTop, rv, titleBar, tvDate, tvFilterNotSubmit, tvFilterOnLate,
          tvFilterOnTime);
    }
    // For example, with cl_item, cl_time and default_img present but divider_top absent, id is
    // R.id.divider_top and getResourceName yields its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
