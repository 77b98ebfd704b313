/*
 * Keeps typed references to three child views of the recycler_item_log_rule_commit_user layout and
 * its ConstraintLayout root, so callers skip repeated ID lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind finds iv_remind, tv_avatar and tv_name in that order and
 * stores them with the root in final fields, which getRoot then exposes. A binding is only
 * returned when all three views were found.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class RecyclerItemLogRuleCommitUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvName;

  private RecyclerItemLogRuleCommitUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRemind, @NonNull TextView tvAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRemind = ivRemind;
    this.tvAvatar = tvAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemLogRuleCommitUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemLogRuleCommitUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the view is added below; in
    // that case parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.recycler_item_log_rule_commit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemLogRuleCommitUserBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID, so only the first absent view is reported. For example, if tv_avatar is missing, id is
    // R.id.tv_avatar and tv_name is never searched.
    missingId: {
      id = R.id.iv_remind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound layout is not a
      // ConstraintLayout.
      return new RecyclerItemLogRuleCommitUserBinding((ConstraintLayout) rootView, ivRemind,
          tvAvatar, tvName);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
