/*
 * Inflates the fargment_my_home layout, or wraps an existing view of it, and exposes its
 * LinearLayout root plus fifteen children: a CardView, two ImageViews, a CircleImageView, a nested
 * LinearLayout and ten TextViews. Both inflate overloads delegate to bind, which resolves the
 * children by ID in the order the fields are declared. Only when all fifteen are found does bind
 * call the private constructor. A caller therefore either receives an instance whose every public
 * field is non-null or gets a NullPointerException naming the first ID it could not find.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.custom_view.CircleImageView;

public final class FargmentMyHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvMyInformation;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as the project's CircleImageView, so the view with ID iv_avatar in the layout must be of
   * that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivFengDou;

  /**
   * Held as a LinearLayout; bind assigns the found view straight to this type, so the layout must
   * declare rl_feng_dou with a compatible class.
   */
  @NonNull
  public final LinearLayout rlFengDou;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFengDouContent;

  @NonNull
  public final TextView tvMyWallet;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSwitchCompany;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so bind is the only way in. It receives arguments by position, so reordering
   * parameters here requires the same change in bind's return statement.
   */
  private FargmentMyHomeBinding(@NonNull LinearLayout rootView, @NonNull CardView cvMyInformation,
      @NonNull ImageView ivArrow, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivFengDou,
      @NonNull LinearLayout rlFengDou, @NonNull TextView tvAvatar, @NonNull TextView tvCompanyName,
      @NonNull TextView tvContact, @NonNull TextView tvFeedback, @NonNull TextView tvFengDouContent,
      @NonNull TextView tvMyWallet, @NonNull TextView tvName, @NonNull TextView tvSetting,
      @NonNull TextView tvSwitchCompany, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.cvMyInformation = cvMyInformation;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivFengDou = ivFengDou;
    this.rlFengDou = rlFengDou;
    this.tvAvatar = tvAvatar;
    this.tvCompanyName = tvCompanyName;
    this.tvContact = tvContact;
    this.tvFeedback = tvFeedback;
    this.tvFengDouContent = tvFengDouContent;
    this.tvMyWallet = tvMyWallet;
    this.tvName = tvName;
    this.tvSetting = tvSetting;
    this.tvSwitchCompany = tvSwitchCompany;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FargmentMyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FargmentMyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the next step so that root is
    // the inflated LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.fargment_my_home, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent has to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FargmentMyHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cv_my_information;
      CardView cvMyInformation = ViewBindings.findChildViewById(rootView, id);
      if (cvMyInformation == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_feng_dou;
      ImageView ivFengDou = ViewBindings.findChildViewById(rootView, id);
      if (ivFengDou == null) {
        break missingId;
      }

      id = R.id.rl_feng_dou;
      LinearLayout rlFengDou = ViewBindings.findChildViewById(rootView, id);
      if (rlFengDou == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_feng_dou_content;
      TextView tvFengDouContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFengDouContent == null) {
        break missingId;
      }

      id = R.id.tv_my_wallet;
      TextView tvMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWallet == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_switch_company;
      TextView tvSwitchCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCompany == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Fifteen checks have passed at this point, so every argument is non-null; the root cast
      // assumes the layout's top element is a LinearLayout.
      return new FargmentMyHomeBinding((LinearLayout) rootView, cvMyInformation, ivArrow, ivAvatar,
          ivFengDou, rlFengDou, tvAvatar, tvCompanyName, tvContact, tvFeedback, tvFengDouContent,
          tvMyWallet, tvName, tvSetting, tvSwitchCompany, tvTag);
    }
    // id names the lookup that broke out. If the first four children resolve but rl_feng_dou does
    // not, id is R.id.rl_feng_dou, the ten TextView lookups never run, and the message ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
