/*
 * Gives typed access to layout fq_pubres_add: a ConstraintLayout root with two LinearLayouts, a
 * nested ConstraintLayout, five TextViews and one EditText. Either inflate overload inflates the
 * layout detached, optionally adds it to a parent, and calls bind. bind looks up the nine ids in a
 * fixed order and calls the private constructor only when all were found, so each field is
 * non-null. The first missing child ends binding with a NullPointerException naming its resource
 * id.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class FqPubresAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnGh;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout listOption;

  @NonNull
  public final ConstraintLayout reasonOther;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvGh;

  /**
   * The one editable field; it is declared as EditText, so the layout's tv_info view must be an
   * EditText, not just a TextView.
   */
  @NonNull
  public final EditText tvInfo;

  @NonNull
  public final TextView tvInfoNum;

  @NonNull
  public final TextView tvLb;

  private FqPubresAddBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnGh,
      @NonNull TextView btnNext, @NonNull LinearLayout listOption,
      @NonNull ConstraintLayout reasonOther, @NonNull TextView textView11, @NonNull TextView tvGh,
      @NonNull EditText tvInfo, @NonNull TextView tvInfoNum, @NonNull TextView tvLb) {
    this.rootView = rootView;
    this.btnGh = btnGh;
    this.btnNext = btnNext;
    this.listOption = listOption;
    this.reasonOther = reasonOther;
    this.textView11 = textView11;
    this.tvGh = tvGh;
    this.tvInfo = tvInfo;
    this.tvInfoNum = tvInfoNum;
    this.tvLb = tvLb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqPubresAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqPubresAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's root, which bind
    // casts; with attachToParent true the caller must give a non-null parent, or addView fails on
    // null.
    View root = inflater.inflate(R.layout.fq_pubres_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqPubresAddBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing child can be named in the exception.
    int id;
    missingId: {
      // Lookups go btn_gh, btn_next, list_option, reason_other, textView11, tv_gh, tv_info,
      // tv_info_num, tv_lb, and the first null one decides which id the exception names.
      id = R.id.btn_gh;
      LinearLayout btnGh = ViewBindings.findChildViewById(rootView, id);
      if (btnGh == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.list_option;
      LinearLayout listOption = ViewBindings.findChildViewById(rootView, id);
      if (listOption == null) {
        break missingId;
      }

      id = R.id.reason_other;
      // A child view can itself be a ConstraintLayout; only the root's type is fixed by the cast
      // in the final return.
      ConstraintLayout reasonOther = ViewBindings.findChildViewById(rootView, id);
      if (reasonOther == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_gh;
      TextView tvGh = ViewBindings.findChildViewById(rootView, id);
      if (tvGh == null) {
        break missingId;
      }

      id = R.id.tv_info;
      // tv_info is a TextView in FqJtdMarkBinding but an EditText here; the generic lookup result
      // is cast on assignment, so a plain TextView under this id throws ClassCastException rather
      // than returning null.
      EditText tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_num;
      TextView tvInfoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNum == null) {
        break missingId;
      }

      id = R.id.tv_lb;
      TextView tvLb = ViewBindings.findChildViewById(rootView, id);
      if (tvLb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException, even after all
      // nine lookups succeeded.
      return new FqPubresAddBinding((ConstraintLayout) rootView, btnGh, btnNext, listOption,
          reasonOther, textView11, tvGh, tvInfo, tvInfoNum, tvLb);
    }
    // id holds the child whose lookup returned null, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
