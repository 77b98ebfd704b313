/*
 * Binds the dialog_date_picker layout to a holder of eleven typed children. These are a cl_title
 * ConstraintLayout and an ll_picker LinearLayout, three NumberPickers for year, month and week
 * each paired with a unit TextView, and cancel, confirm and selected-date TextViews. The inflate
 * overloads build the tree and call bind. bind resolves every child by id in field order and
 * either builds the holder or throws with the resource name of the first id not found, so callers
 * never see a partly filled binding.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout llPicker;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final TextView monthUnit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final NumberPicker weekPicker;

  @NonNull
  public final TextView weekUnit;

  @NonNull
  public final NumberPicker yearPicker;

  @NonNull
  public final TextView yearUnit;

  /**
   * Private; bind calls it only after all eleven lookups have returned non-null, so every public
   * field is set.
   */
  private DialogDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull LinearLayout llPicker,
      @NonNull NumberPicker monthPicker, @NonNull TextView monthUnit, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvSelectedDate,
      @NonNull NumberPicker weekPicker, @NonNull TextView weekUnit,
      @NonNull NumberPicker yearPicker, @NonNull TextView yearUnit) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.llPicker = llPicker;
    this.monthPicker = monthPicker;
    this.monthUnit = monthUnit;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSelectedDate = tvSelectedDate;
    this.weekPicker = weekPicker;
    this.weekUnit = weekUnit;
    this.yearPicker = yearPicker;
    this.yearUnit = yearUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The root joins the parent
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break skips the constructor and leaves id at the failing lookup. Example: with cl_title
    // through tv_selected_date present but week_picker absent, id is R.id.week_picker, the
    // exception names it, and week_unit, year_picker and year_unit are never checked.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ll_picker;
      LinearLayout llPicker = ViewBindings.findChildViewById(rootView, id);
      if (llPicker == null) {
        break missingId;
      }

      id = R.id.month_picker;
      NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.month_unit;
      TextView monthUnit = ViewBindings.findChildViewById(rootView, id);
      if (monthUnit == null) {
        break missingId;
      }

      // The tv_cancel and tv_confirm ids are also looked up by DialogDatePeriodSelectBinding. Each
      // search is limited to its own rootView, so the two layouts do not interfere.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.week_picker;
      NumberPicker weekPicker = ViewBindings.findChildViewById(rootView, id);
      if (weekPicker == null) {
        break missingId;
      }

      id = R.id.week_unit;
      TextView weekUnit = ViewBindings.findChildViewById(rootView, id);
      if (weekUnit == null) {
        break missingId;
      }

      id = R.id.year_picker;
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      id = R.id.year_unit;
      TextView yearUnit = ViewBindings.findChildViewById(rootView, id);
      if (yearUnit == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // children were found.
      return new DialogDatePickerBinding((ConstraintLayout) rootView, clTitle, llPicker,
          monthPicker, monthUnit, tvCancel, tvConfirm, tvSelectedDate, weekPicker, weekUnit,
          yearPicker, yearUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
