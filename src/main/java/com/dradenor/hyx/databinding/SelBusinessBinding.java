/*
 * Finds the five child views of the sel_business layout, among them a RecyclerView and a
 * LinearLayout, under a ConstraintLayout root. inflate inflates the layout and calls bind. bind
 * looks each child up by ID in a fixed order and builds the instance only when all of them are
 * present. Otherwise it throws, naming the missing ID. Callers then use the public final fields
 * and getRoot instead of searching the tree again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class SelBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddBs;

  @NonNull
  public final TextView btnAssign;

  @NonNull
  public final RecyclerView listBusiness;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView textView41;

  private SelBusinessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddBs,
      @NonNull TextView btnAssign, @NonNull RecyclerView listBusiness, @NonNull LinearLayout noData,
      @NonNull TextView textView41) {
    this.rootView = rootView;
    this.btnAddBs = btnAddBs;
    this.btnAssign = btnAssign;
    this.listBusiness = listBusiness;
    this.noData = noData;
    this.textView41 = textView41;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the addView call dereferences it.
   */
  @NonNull
  public static SelBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sel_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelBusinessBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last assigned value survives the break and
    // can be reported after it.
    int id;
    missingId: {
      id = R.id.btn_add_bs;
      TextView btnAddBs = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBs == null) {
        break missingId;
      }

      id = R.id.btn_assign;
      TextView btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.list_business;
      // Example: if list_business is absent, this lookup returns null. The break then skips the
      // no_data and textView41 lookups, and the thrown message names list_business.
      RecyclerView listBusiness = ViewBindings.findChildViewById(rootView, id);
      if (listBusiness == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw.
      return new SelBusinessBinding((ConstraintLayout) rootView, btnAddBs, btnAssign, listBusiness,
          noData, textView41);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
