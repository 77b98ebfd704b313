/*
 * Wraps the views of the recycler_item_smart_phone_call_phone layout so callers reach its six
 * child views through typed final fields. Either inflate overload inflates the layout and hands
 * the root to bind. bind can also be called directly on a root that is already inflated. It finds
 * every child by ID and builds the instance through the private constructor, or throws at the
 * first missing child. So every public field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class RecyclerItemSmartPhoneCallPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView lbType;

  @NonNull
  public final ImageView line;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPhone;

  private RecyclerItemSmartPhoneCallPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView lbType, @NonNull ImageView line,
      @NonNull LinearLayout llPhone, @NonNull TextView tvDesc, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.lbType = lbType;
    this.line = line;
    this.llPhone = llPhone;
    this.tvDesc = tvDesc;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSmartPhoneCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done by hand afterwards. parent
   * must therefore be non-null whenever attachToParent is true. Passing a parent with false still
   * lets the inflater apply that parent's layout params to the root.
   */
  @NonNull
  public static RecyclerItemSmartPhoneCallPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_smart_phone_call_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and id is reassigned before each one. When a lookup returns null,
   * the break leaves id holding exactly the ID that was missing.
   */
  @NonNull
  public static RecyclerItemSmartPhoneCallPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.lb_type;
      TextView lbType = ViewBindings.findChildViewById(rootView, id);
      if (lbType == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new RecyclerItemSmartPhoneCallPhoneBinding((LinearLayout) rootView, ivCheck, lbType,
          line, llPhone, tvDesc, tvPhone);
    }
    // Only reached through a break. The numeric ID is turned into its resource name so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
