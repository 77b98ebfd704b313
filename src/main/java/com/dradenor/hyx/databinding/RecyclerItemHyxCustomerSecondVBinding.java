/*
 * Binds the views of the recycler_item_hyx_customer_second_v layout to typed fields. inflate
 * builds the view tree from the layout resource and hands its root to bind. bind looks up seven
 * child views by id and passes them, with the root, to the private constructor. Either all seven
 * lookups succeed and an instance is returned, or a NullPointerException names the first id that
 * was not found, so a caller never gets a partly filled binding.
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

public final class RecyclerItemHyxCustomerSecondVBinding implements ViewBinding {
  /**
   * Root of the item, also returned by getRoot. bind casts the view it receives to LinearLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSel;

  @NonNull
  public final ImageView ivCommonlyOwned;

  @NonNull
  public final ImageView ivImportant;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvFirstLine;

  @NonNull
  public final TextView tvSecondLine;

  @NonNull
  public final TextView tvThirdLine;

  private RecyclerItemHyxCustomerSecondVBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconSel, @NonNull ImageView ivCommonlyOwned,
      @NonNull ImageView ivImportant, @NonNull ImageView ivState, @NonNull TextView tvFirstLine,
      @NonNull TextView tvSecondLine, @NonNull TextView tvThirdLine) {
    this.rootView = rootView;
    this.iconSel = iconSel;
    this.ivCommonlyOwned = ivCommonlyOwned;
    this.ivImportant = ivImportant;
    this.ivState = ivState;
    this.tvFirstLine = tvFirstLine;
    this.tvSecondLine = tvSecondLine;
    this.tvThirdLine = tvThirdLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemHyxCustomerSecondVBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemHyxCustomerSecondVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always left to the next lines. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.recycler_item_hyx_customer_second_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemHyxCustomerSecondVBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break out of this block, it still holds the id
    // that failed. The checks run in field order, so when several views are missing only the first
    // is reported: icon_sel before the rest.
    missingId: {
      id = R.id.icon_sel;
      ImageView iconSel = ViewBindings.findChildViewById(rootView, id);
      if (iconSel == null) {
        break missingId;
      }

      id = R.id.iv_commonly_owned;
      ImageView ivCommonlyOwned = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonlyOwned == null) {
        break missingId;
      }

      id = R.id.iv_important;
      ImageView ivImportant = ViewBindings.findChildViewById(rootView, id);
      if (ivImportant == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_first_line;
      TextView tvFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_second_line;
      TextView tvSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLine == null) {
        break missingId;
      }

      id = R.id.tv_third_line;
      TextView tvThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLine == null) {
        break missingId;
      }

      return new RecyclerItemHyxCustomerSecondVBinding((LinearLayout) rootView, iconSel,
          ivCommonlyOwned, ivImportant, ivState, tvFirstLine, tvSecondLine, tvThirdLine);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
