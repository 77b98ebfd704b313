/*
 * Gives typed access to the app_log_home_statistic_page layout, a ConstraintLayout root with
 * default_layout, rv, srl and tv_add_rule. Both inflate overloads end in bind, which looks up the
 * four ids in order and throws on the first one missing, so a returned binding has every field
 * set.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class AppLogHomeStatisticPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvAddRule;

  private AppLogHomeStatisticPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout defaultLayout, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvAddRule) {
    this.rootView = rootView;
    this.defaultLayout = defaultLayout;
    this.rv = rv;
    this.srl = srl;
    this.tvAddRule = tvAddRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLogHomeStatisticPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLogHomeStatisticPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching stays under the attachToParent flag. The parent is still
    // passed so its layout params apply, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.app_log_home_statistic_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLogHomeStatisticPageBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. For example, if default_layout and rv exist
    // but srl does not, the throw below reports R.id.srl and tv_add_rule is never searched.
    missingId: {
      id = R.id.default_layout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_add_rule;
      TextView tvAddRule = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRule == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the root itself to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new AppLogHomeStatisticPageBinding((ConstraintLayout) rootView, defaultLayout, rv, srl,
          tvAddRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
