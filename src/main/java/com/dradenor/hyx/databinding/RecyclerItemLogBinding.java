/*
 * Binds the recycler_item_log layout to nineteen public view fields: four divider views, an avatar
 * CircleImageView, three LinearLayouts and eleven TextViews, several of them in key/value pairs
 * for content, help, plan and summary. inflate creates the tree from the layout resource and
 * passes the root to bind. bind checks the views one by one and builds the instance through the
 * private constructor only if every one is present. Otherwise a NullPointerException names the
 * first absent id.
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
import com.dradenor.hyx.custom_view.CircleImageView;

public final class RecyclerItemLogBinding implements ViewBinding {
  /**
   * Root of the item as returned by getRoot. bind casts the passed view to ConstraintLayout only
   * after all nineteen lookups succeed, so a wrongly typed root whose children are all present
   * fails with ClassCastException at the constructor call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * The lookup assigns the found view to this type, so a view with the iv_avatar id but of another
   * class fails with ClassCastException rather than taking the null path.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Both tvAvatar and ivAvatar are required, and bind fails if either is absent.
   */
  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvContentKey;

  @NonNull
  public final TextView tvContentValue;

  @NonNull
  public final TextView tvHelpKey;

  @NonNull
  public final TextView tvHelpValue;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlanKey;

  @NonNull
  public final TextView tvPlanValue;

  @NonNull
  public final TextView tvSummaryKey;

  @NonNull
  public final TextView tvSummaryValue;

  private RecyclerItemLogBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llPraise, @NonNull LinearLayout llShare, @NonNull TextView tvAvatar,
      @NonNull TextView tvContentKey, @NonNull TextView tvContentValue,
      @NonNull TextView tvHelpKey, @NonNull TextView tvHelpValue, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvPlanKey, @NonNull TextView tvPlanValue,
      @NonNull TextView tvSummaryKey, @NonNull TextView tvSummaryValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.ivAvatar = ivAvatar;
    this.llComment = llComment;
    this.llPraise = llPraise;
    this.llShare = llShare;
    this.tvAvatar = tvAvatar;
    this.tvContentKey = tvContentKey;
    this.tvContentValue = tvContentValue;
    this.tvHelpKey = tvHelpKey;
    this.tvHelpValue = tvHelpValue;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPlanKey = tvPlanKey;
    this.tvPlanValue = tvPlanValue;
    this.tvSummaryKey = tvSummaryKey;
    this.tvSummaryValue = tvSummaryValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemLogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup. Each break skips the
    // constructor and lands on the throw, with id still set to the view that was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Resource ids keep the underscore (divider_2) while fields drop it (divider2). Renaming an
      // id in the layout changes which R.id constant this line needs.
      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // Failure order, for example: if both iv_avatar and tv_name are missing, the lookups stop
      // here at iv_avatar, so only that name appears in the exception.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content_key;
      TextView tvContentKey = ViewBindings.findChildViewById(rootView, id);
      if (tvContentKey == null) {
        break missingId;
      }

      id = R.id.tv_content_value;
      TextView tvContentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContentValue == null) {
        break missingId;
      }

      id = R.id.tv_help_key;
      TextView tvHelpKey = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpKey == null) {
        break missingId;
      }

      id = R.id.tv_help_value;
      TextView tvHelpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpValue == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plan_key;
      TextView tvPlanKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanKey == null) {
        break missingId;
      }

      id = R.id.tv_plan_value;
      TextView tvPlanValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanValue == null) {
        break missingId;
      }

      id = R.id.tv_summary_key;
      TextView tvSummaryKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryKey == null) {
        break missingId;
      }

      id = R.id.tv_summary_value;
      TextView tvSummaryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryValue == null) {
        break missingId;
      }

      // Every local here passed its null check, so the @NonNull fields are all non-null for the
      // life of the binding.
      return new RecyclerItemLogBinding((ConstraintLayout) rootView, divider, divider2, divider3,
          divider4, ivAvatar, llComment, llPraise, llShare, tvAvatar, tvContentKey, tvContentValue,
          tvHelpKey, tvHelpValue, tvInfo, tvName, tvPlanKey, tvPlanValue, tvSummaryKey,
          tvSummaryValue);
    }
    // Reached only through a break. getResourceName gives text like package:id/tv_info for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
