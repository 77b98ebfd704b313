/*
 * Binds the recycler_item_bill layout. inflate builds the view tree and passes its root to bind,
 * which finds an icon image view and three text views by id and returns them wrapped in a new
 * instance, or throws naming the first id it could not find. getRoot returns the ConstraintLayout
 * root the fields were found under.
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

public final class RecyclerItemBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBillIcon;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  private RecyclerItemBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBillIcon, @NonNull TextView tvCreateTime, @NonNull TextView tvMoney,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBillIcon = ivBillIcon;
    this.tvCreateTime = tvCreateTime;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; attaching is left to the attachToParent
    // check so it happens at most once.
    View root = inflater.inflate(R.layout.recycler_item_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemBillBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and each null breaks out of this block with id set
    // to the failing id, so with tv_money and tv_title both absent the message names tv_money.
    missingId: {
      id = R.id.iv_bill_icon;
      ImageView ivBillIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBillIcon == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new RecyclerItemBillBinding((ConstraintLayout) rootView, ivBillIcon, tvCreateTime,
          tvMoney, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
