/*
 * Binds the dialog_date_period_select layout, a ConstraintLayout root with a DatePicker,
 * begin-time and end-time LinearLayout rows, an end-time TextView and cancel and confirm
 * TextViews. inflate builds the tree and hands the root to bind. bind checks all six children by
 * id in field order and either returns a holder exposing them as public final fields or throws
 * naming the first absent id.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class DialogDatePeriodSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final LinearLayout llBeginTime;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  /**
   * Private; bind reaches this only once every lookup has found its view, so all fields are
   * non-null.
   */
  private DialogDatePeriodSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker datePicker, @NonNull LinearLayout llBeginTime,
      @NonNull LinearLayout llEndTime, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvEndTime) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.llBeginTime = llBeginTime;
    this.llEndTime = llEndTime;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePeriodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePeriodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below so that bind always receives the layout's own
    // root, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_date_period_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePeriodSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block and reaches the throw with id left at the failing
    // id. If datePicker and ll_begin_time resolve but ll_end_time does not, the exception names
    // ll_end_time, and the later ids are never checked.
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.ll_begin_time;
      LinearLayout llBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (llBeginTime == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      // The tv_cancel and tv_confirm ids are searched only under this rootView, so sharing those
      // ids with other layouts causes no clash.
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

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogDatePeriodSelectBinding((ConstraintLayout) rootView, datePicker, llBeginTime,
          llEndTime, tvCancel, tvConfirm, tvEndTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
