/*
 * Binds the views of R.layout.recycler_item_check_in to public final fields. The inflate overloads
 * inflate that layout and pass its root to bind, which resolves 13 child ids in field order before
 * calling the private constructor. A missing id stops the lookups and raises a
 * NullPointerException naming that id, so any returned binding has every field set. The root must
 * be a ConstraintLayout, and getRoot returns it.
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
import com.dradenor.hyx.custom_view.CircleImageView;

public final class RecyclerItemCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, and bind accepts
   * any view class under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Declared and looked up as a TextView despite the iv prefix, so the text methods are what apply
   * to it.
   */
  @NonNull
  public final TextView ivHyxCustomerTag;

  /**
   * The key and value text views come in pairs (address, contact, visit object), and bind looks up
   * the two views of each pair one after the other.
   */
  @NonNull
  public final TextView tvAddressKey;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvContactKey;

  @NonNull
  public final TextView tvContactValue;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVisitObjectKey;

  @NonNull
  public final TextView tvVisitObjectValue;

  /**
   * Only bind calls this, with views it has already found. Eleven consecutive parameters are
   * TextViews, so the argument order in bind must track this list exactly; a swap would compile
   * and mislabel the fields.
   */
  private RecyclerItemCheckInBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull CircleImageView ivAvatar, @NonNull TextView ivHyxCustomerTag,
      @NonNull TextView tvAddressKey, @NonNull TextView tvAddressValue, @NonNull TextView tvAvatar,
      @NonNull TextView tvContactKey, @NonNull TextView tvContactValue, @NonNull TextView tvContent,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvVisitObjectKey,
      @NonNull TextView tvVisitObjectValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.ivHyxCustomerTag = ivHyxCustomerTag;
    this.tvAddressKey = tvAddressKey;
    this.tvAddressValue = tvAddressValue;
    this.tvAvatar = tvAvatar;
    this.tvContactKey = tvContactKey;
    this.tvContactValue = tvContactValue;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvVisitObjectKey = tvVisitObjectKey;
    this.tvVisitObjectValue = tvVisitObjectValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the layout's own root comes back; a non-null parent
   * still provides layout parameters. Passing true for attachToParent requires a non-null parent
   * for addView.
   */
  @NonNull
  public static RecyclerItemCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCheckInBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The first missing id ends this block with id set to it. For example, if tv_contact_key is
    // absent, divider through tv_avatar are found (six lookups), the seventh breaks, and the
    // message names tv_contact_key.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hyx_customer_tag;
      TextView ivHyxCustomerTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHyxCustomerTag == null) {
        break missingId;
      }

      id = R.id.tv_address_key;
      TextView tvAddressKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressKey == null) {
        break missingId;
      }

      id = R.id.tv_address_value;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_contact_key;
      TextView tvContactKey = ViewBindings.findChildViewById(rootView, id);
      if (tvContactKey == null) {
        break missingId;
      }

      id = R.id.tv_contact_value;
      TextView tvContactValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContactValue == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tv_visit_object_key;
      TextView tvVisitObjectKey = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitObjectKey == null) {
        break missingId;
      }

      id = R.id.tv_visit_object_value;
      TextView tvVisitObjectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitObjectValue == null) {
        break missingId;
      }

      // Reached only after all 13 lookups returned views. The cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new RecyclerItemCheckInBinding((ConstraintLayout) rootView, divider, ivAvatar,
          ivHyxCustomerTag, tvAddressKey, tvAddressValue, tvAvatar, tvContactKey, tvContactValue,
          tvContent, tvInfo, tvName, tvVisitObjectKey, tvVisitObjectValue);
    }
    // Converts the failing numeric id to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
