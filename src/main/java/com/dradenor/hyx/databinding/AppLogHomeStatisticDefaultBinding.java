/*
 * Wraps the app_log_home_statistic_default layout, a LinearLayout root holding one required text
 * view, tv_add_rule. inflate builds the view tree, and bind checks for that view and throws if it
 * is absent.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class AppLogHomeStatisticDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddRule;

  private AppLogHomeStatisticDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddRule) {
    this.rootView = rootView;
    this.tvAddRule = tvAddRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLogHomeStatisticDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLogHomeStatisticDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and the view
    // is added by hand only when asked. attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_log_home_statistic_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLogHomeStatisticDefaultBinding bind(@NonNull View rootView) {
    TextView tvAddRule = ViewBindings.findChildViewById(rootView, R.id.tv_add_rule);
    if (tvAddRule == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_add_rule);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
    return new AppLogHomeStatisticDefaultBinding((LinearLayout) rootView, tvAddRule);
  }
}
