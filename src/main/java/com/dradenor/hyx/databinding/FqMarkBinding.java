/*
 * Exposes the views of layout fq_mark, a ConstraintLayout root holding two TextViews and two
 * LinearLayouts, as final fields. An instance comes only from bind, reached directly or through
 * either inflate overload. bind checks the four ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class FqMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout viewBtn;

  private FqMarkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnReset,
      @NonNull TextView btnSure, @NonNull LinearLayout llParent, @NonNull LinearLayout viewBtn) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.llParent = llParent;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static FqMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is its own root, then attached
    // by hand; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fq_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqMarkBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing child can be named in the exception.
    int id;
    missingId: {
      // The R.id.btn_sure constant here is also used by FqListBinding; each lookup searches only
      // under the given root, so the same id in different layouts does not clash.
      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // Order of lookups is btn_reset, btn_sure, ll_parent, view_btn; if btn_reset and view_btn
      // are both missing, btn_reset is the one reported.
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.view_btn;
      LinearLayout viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root, or the cast throws ClassCastException.
      return new FqMarkBinding((ConstraintLayout) rootView, btnReset, btnSure, llParent, viewBtn);
    }
    // id is the id of the lookup that returned null and triggered the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
