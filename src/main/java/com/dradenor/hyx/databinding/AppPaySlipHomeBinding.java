package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

/**
 * Binds the app_pay_slip_home layout, a ConstraintLayout root, to typed fields for seven child
 * views, including a RecyclerView and a ViewStub. Inflation can take an optional parent and attach
 * the root to it on request. bind resolves the ids in a fixed order and fails fast with the
 * resource name of the first view it cannot find.
 */
public final class AppPaySlipHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Holds the stub exactly as found when bind ran. The final field is not updated if the stub is
   * later inflated.
   */
  @NonNull
  public final ViewStub viewStub;

  private AppPaySlipHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTotal, @NonNull ImageView ivBack, @NonNull ImageView ivEye,
      @NonNull RecyclerView rv, @NonNull TextView tvDate, @NonNull TextView tvTotalMoney,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.clTotal = clTotal;
    this.ivBack = ivBack;
    this.ivEye = ivEye;
    this.rv = rv;
    this.tvDate = tvDate;
    this.tvTotalMoney = tvTotalMoney;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPaySlipHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPaySlipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without
    // attaching. The addView call then attaches only on request, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_pay_slip_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPaySlipHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id naming that view. For example, if rv
    // is missing, id stays R.id.rv and tv_date, tv_total_money and viewStub are never searched.
    missingId: {
      id = R.id.cl_total;
      ConstraintLayout clTotal = ViewBindings.findChildViewById(rootView, id);
      if (clTotal == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new AppPaySlipHomeBinding((ConstraintLayout) rootView, clTotal, ivBack, ivEye, rv,
          tvDate, tvTotalMoney, viewStub);
    }
    // The id is turned into its package:id/entry name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
