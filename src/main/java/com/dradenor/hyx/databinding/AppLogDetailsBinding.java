/*
 * Inflates or wraps the app_log_details layout and gathers thirty-two required child views under
 * one ConstraintLayout root. The two inflate methods build the view tree and hand it to bind. bind
 * calls ViewBindings.findChildViewById for each id in a set order, and the first null result
 * aborts with a NullPointerException naming that id. Only a complete set reaches the private
 * constructor, which stores the views in final public fields. The root is reached through getRoot.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.custom_view.CircleImageView;

public final class AppLogDetailsBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to ConstraintLayout; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five plain View fields for divider ids; bind maps divider_2 and divider_3 to divider2 and
   * divider3, so a renamed id in the layout must match these lookups.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final GridView gvImage;

  /**
   * Typed as the app's CircleImageView. If the view under iv_avatar is another class, the
   * assignment from the lookup fails with a ClassCastException rather than with the missing-view
   * message.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlItemTab;

  /**
   * Two separate RecyclerViews, rv and rv_accessory. Each must be present even when the caller
   * does not fill it, because bind treats every listed id as required.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvAccessory;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTab;

  /**
   * The key and value TextViews come in pairs for content, help, plan and summary. bind checks
   * each member of a pair on its own, so a layout with only the key view still fails on the value
   * id.
   */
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
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPraiseTab;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSummaryKey;

  @NonNull
  public final TextView tvSummaryValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * view_tag and view_temp are held as plain View, so any widget type under those ids satisfies
   * the lookup.
   */
  @NonNull
  public final View viewTag;

  @NonNull
  public final View viewTemp;

  /**
   * Takes the root first, then the thirty-two children in the same order bind looks them up; the
   * argument order must stay aligned with the field assignments, since several parameters share a
   * type and a swap would not fail to compile.
   */
  private AppLogDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull View divider3, @NonNull View dividerBottom,
      @NonNull View dividerTop, @NonNull GridView gvImage, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull LinearLayout llVoice,
      @NonNull RelativeLayout rlItemTab, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvAccessory, @NonNull TextView tvAvatar, @NonNull TextView tvComment,
      @NonNull TextView tvCommentTab, @NonNull TextView tvContentKey,
      @NonNull TextView tvContentValue, @NonNull TextView tvHelpKey, @NonNull TextView tvHelpValue,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvPlanKey,
      @NonNull TextView tvPlanValue, @NonNull TextView tvPraise, @NonNull TextView tvPraiseTab,
      @NonNull TextView tvShare, @NonNull TextView tvSummaryKey, @NonNull TextView tvSummaryValue,
      @NonNull TextView tvTitle, @NonNull View viewTag, @NonNull View viewTemp) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.gvImage = gvImage;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llVoice = llVoice;
    this.rlItemTab = rlItemTab;
    this.rv = rv;
    this.rvAccessory = rvAccessory;
    this.tvAvatar = tvAvatar;
    this.tvComment = tvComment;
    this.tvCommentTab = tvCommentTab;
    this.tvContentKey = tvContentKey;
    this.tvContentValue = tvContentValue;
    this.tvHelpKey = tvHelpKey;
    this.tvHelpValue = tvHelpValue;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPlanKey = tvPlanKey;
    this.tvPlanValue = tvPlanValue;
    this.tvPraise = tvPraise;
    this.tvPraiseTab = tvPraiseTab;
    this.tvShare = tvShare;
    this.tvSummaryKey = tvSummaryKey;
    this.tvSummaryValue = tvSummaryValue;
    this.tvTitle = tvTitle;
    this.viewTag = viewTag;
    this.viewTemp = viewTemp;
  }

  /**
   * Always returns the object passed to the constructor, the same ConstraintLayout that bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent container, so the root gets no layout params from a parent
   * until someone adds it.
   */
  @NonNull
  public static AppLogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null because addView is called on it directly.
   * The returned binding is the same whether the view was attached or not.
   */
  @NonNull
  public static AppLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that inflate returns the layout's own root, which bind
    // needs; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.app_log_details, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the new layout rather than at the
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already contains the layout's ids, not only on one built by inflate.
   * Lookups are scoped to rootView, so the same id constants used by other bindings, such as
   * iv_back or tv_title, do not clash here.
   */
  @NonNull
  public static AppLogDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error. If divider is present and divider_2 is missing, the
      // block exits with id equal to R.id.divider_2, and none of the other thirty lookups run.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.gv_image;
      GridView gvImage = ViewBindings.findChildViewById(rootView, id);
      if (gvImage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rl_item_tab;
      RelativeLayout rlItemTab = ViewBindings.findChildViewById(rootView, id);
      if (rlItemTab == null) {
        break missingId;
      }

      id = R.id.rv;
      // The field is named rv while the id is R.id.rv; a layout id change must be reflected both
      // here and in the constructor call.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_accessory;
      RecyclerView rvAccessory = ViewBindings.findChildViewById(rootView, id);
      if (rvAccessory == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_tab;
      TextView tvCommentTab = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTab == null) {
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

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise_tab;
      TextView tvPraiseTab = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseTab == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_tag;
      View viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // The root cast comes last, so a non-ConstraintLayout root that also lacks a child id
      // reports the missing id first.
      return new AppLogDetailsBinding((ConstraintLayout) rootView, divider, divider2, divider3,
          dividerBottom, dividerTop, gvImage, ivAvatar, ivBack, ivMore, llVoice, rlItemTab, rv,
          rvAccessory, tvAvatar, tvComment, tvCommentTab, tvContentKey, tvContentValue, tvHelpKey,
          tvHelpValue, tvInfo, tvName, tvPlanKey, tvPlanValue, tvPraise, tvPraiseTab, tvShare,
          tvSummaryKey, tvSummaryValue, tvTitle, viewTag, viewTemp);
    }
    // Reached only through a break, when id holds the first id whose lookup came back null.
    // getResourceName turns it into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
