/*
 * Binds the six child views of the j_cust_near layout to typed final fields. Both inflate
 * overloads pass the inflated root to bind, and bind can also take a view inflated elsewhere. bind
 * either returns a binding with every field set or throws, naming the first id it could not
 * resolve.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps2d.MapView;
import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.CustomEditText;

public final class JCustNearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSearch;

  /**
   * A project-specific edit text class; bind checks only that a view with this id exists and
   * assigns it with this declared type.
   */
  @NonNull
  public final CustomEditText et;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * A map view from the maps2d SDK; this binding only stores the reference and makes no lifecycle
   * calls on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvCondition;

  private JCustNearBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSearch,
      @NonNull CustomEditText et, @NonNull ListView listview, @NonNull LinearLayout llSearch,
      @NonNull MapView mapView, @NonNull TextView tvCondition) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.et = et;
    this.listview = listview;
    this.llSearch = llSearch;
    this.mapView = mapView;
    this.tvCondition = tvCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JCustNearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JCustNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is always the inflated layout; parent, if given, only
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.j_cust_near, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JCustNearBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the throw after this block, with id still naming the view that
    // was not found; the order of the lookups decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et;
      CustomEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new JCustNearBinding((ConstraintLayout) rootView, btnSearch, et, listview, llSearch,
          mapView, tvCondition);
    }
    // Example: if btn_search, et and listview are found but ll_search is not, the message names
    // ll_search by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
