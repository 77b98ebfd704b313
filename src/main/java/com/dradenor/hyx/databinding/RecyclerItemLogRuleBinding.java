/*
 * Binds the recycler_item_log_rule layout: two plain divider views and six TextViews under a
 * ConstraintLayout root, three of the TextViews named as commit counts. inflate builds the tree
 * from the layout resource, and bind turns its root into an instance. bind checks every child
 * first, so the public fields are never null. A missing child stops binding with a
 * NullPointerException that names its id.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class RecyclerItemLogRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget carrying divider_1 passes the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView tvLateCommitNum;

  @NonNull
  public final TextView tvLogType;

  @NonNull
  public final TextView tvOnTimeCommitNum;

  @NonNull
  public final TextView tvRuleName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnCommitNum;

  /**
   * Private, so it is called only by bind, after all eight children are found.
   */
  private RecyclerItemLogRuleBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull TextView tvLateCommitNum, @NonNull TextView tvLogType,
      @NonNull TextView tvOnTimeCommitNum, @NonNull TextView tvRuleName, @NonNull TextView tvTime,
      @NonNull TextView tvUnCommitNum) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.tvLateCommitNum = tvLateCommitNum;
    this.tvLogType = tvLogType;
    this.tvOnTimeCommitNum = tvOnTimeCommitNum;
    this.tvRuleName = tvRuleName;
    this.tvTime = tvTime;
    this.tvUnCommitNum = tvUnCommitNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemLogRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemLogRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_log_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemLogRuleBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup so the throw after this block can report it. Checks run
    // divider_1, divider_2, then the six TextViews, stopping at the first null.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.tv_late_commit_num;
      TextView tvLateCommitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLateCommitNum == null) {
        break missingId;
      }

      id = R.id.tv_log_type;
      TextView tvLogType = ViewBindings.findChildViewById(rootView, id);
      if (tvLogType == null) {
        break missingId;
      }

      id = R.id.tv_on_time_commit_num;
      TextView tvOnTimeCommitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTimeCommitNum == null) {
        break missingId;
      }

      id = R.id.tv_rule_name;
      TextView tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_un_commit_num;
      TextView tvUnCommitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnCommitNum == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is put off to this point, so a wrongly typed root shows up as
      // ClassCastException only once all eight children exist.
      return new RecyclerItemLogRuleBinding((ConstraintLayout) rootView, divider1, divider2,
          tvLateCommitNum, tvLogType, tvOnTimeCommitNum, tvRuleName, tvTime, tvUnCommitNum);
    }
    // For a missing tv_time, id holds R.id.tv_time here, and the message ends with its resource
    // name, of the form package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
