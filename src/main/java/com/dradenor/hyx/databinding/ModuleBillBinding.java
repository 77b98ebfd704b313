/*
 * Binds the bill layout to public final fields. The layout is a LinearLayout holding a
 * ConstraintLayout, a RecyclerView, three text views and a view stub. The inflate overloads build
 * the tree without attaching it, add it to a parent only on request, and call bind. bind looks the
 * six ids up one at a time, and the labelled block means a binding exists only if all six were
 * found. Otherwise the first missing id is named in the NullPointerException it throws.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ModuleBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, so constraint-specific methods are available on it directly.
   */
  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpenditure;

  @NonNull
  public final TextView tvIncome;

  /**
   * Keeps the stub itself. Once the stub is inflated it is removed from the hierarchy, and this
   * field no longer refers to a displayed view.
   */
  @NonNull
  public final ViewStub viewStub;

  private ModuleBillBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTotal,
      @NonNull RecyclerView rv, @NonNull TextView tvDate, @NonNull TextView tvExpenditure,
      @NonNull TextView tvIncome, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.clTotal = clTotal;
    this.rv = rv;
    this.tvDate = tvDate;
    this.tvExpenditure = tvExpenditure;
    this.tvIncome = tvIncome;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is not attached, and no parent is available
    // for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here. When attachToParent is true, the addView below does the attaching
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.module_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBillBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_total;
      ConstraintLayout clTotal = ViewBindings.findChildViewById(rootView, id);
      if (clTotal == null) {
        break missingId;
      }

      id = R.id.rv;
      // The RecyclerView is matched by id alone; a view of another type under that id fails this
      // assignment with ClassCastException.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_expenditure;
      TextView tvExpenditure = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenditure == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      // This is the last lookup, so a missing viewStub is reported only when the five views before
      // it all exist.
      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The cast needs bind's argument to be the LinearLayout root.
      return new ModuleBillBinding((LinearLayout) rootView, clTotal, rv, tvDate, tvExpenditure,
          tvIncome, viewStub);
    }
    // Example: without tv_expenditure, id is R.id.tv_expenditure when the block ends, and the
    // message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
