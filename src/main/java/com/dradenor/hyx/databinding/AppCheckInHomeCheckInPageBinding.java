/*
 * Binds the check-in page layout to public final fields: a map view, a custom edit field for the
 * visit object, a ListView, a LinearLayout, two dividers and several text views. The root
 * ConstraintLayout is exposed twice, as rootView through getRoot and as clCheckIn. inflate
 * produces the tree and calls bind. bind resolves thirteen required children by ID in a fixed
 * order and throws, naming the first one absent.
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

public final class AppCheckInHomeCheckInPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts it before any lookup.
   */
  @NonNull
  public final ConstraintLayout clCheckIn;

  /**
   * CustomEditText is a project class; et_visit_object in the layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomEditText etVisitObject;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View topDivider2;

  @NonNull
  public final TextView tvAdjustLocation;

  @NonNull
  public final TextView tvCheckInAction;

  @NonNull
  public final TextView tvHyxContactsKey;

  @NonNull
  public final TextView tvHyxContactsValue;

  @NonNull
  public final TextView tvHyxCustomer;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvVisitObject;

  @NonNull
  public final LinearLayout viewNull;

  @NonNull
  public final ListView viewSearch;

  /**
   * Argument order must match bind's positional call. topDivider and topDivider2 share the type
   * View, so swapping them would still compile and bind the wrong views.
   */
  private AppCheckInHomeCheckInPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheckIn, @NonNull CustomEditText etVisitObject,
      @NonNull MapView mapView, @NonNull View topDivider, @NonNull View topDivider2,
      @NonNull TextView tvAdjustLocation, @NonNull TextView tvCheckInAction,
      @NonNull TextView tvHyxContactsKey, @NonNull TextView tvHyxContactsValue,
      @NonNull TextView tvHyxCustomer, @NonNull TextView tvLocationAddress,
      @NonNull TextView tvVisitObject, @NonNull LinearLayout viewNull,
      @NonNull ListView viewSearch) {
    this.rootView = rootView;
    this.clCheckIn = clCheckIn;
    this.etVisitObject = etVisitObject;
    this.mapView = mapView;
    this.topDivider = topDivider;
    this.topDivider2 = topDivider2;
    this.tvAdjustLocation = tvAdjustLocation;
    this.tvCheckInAction = tvCheckInAction;
    this.tvHyxContactsKey = tvHyxContactsKey;
    this.tvHyxContactsValue = tvHyxContactsValue;
    this.tvHyxCustomer = tvHyxCustomer;
    this.tvLocationAddress = tvLocationAddress;
    this.tvVisitObject = tvVisitObject;
    this.viewNull = viewNull;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCheckInHomeCheckInPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCheckInHomeCheckInPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned value is the inflated root even
    // when parent is non-null.
    View root = inflater.inflate(R.layout.app_check_in_home_check_in_page, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCheckInHomeCheckInPageBinding bind(@NonNull View rootView) {
    // The root view itself is the check-in layout
    ConstraintLayout clCheckIn = (ConstraintLayout) rootView;
    // The clCheckIn cast above happens first, so a root of the wrong type throws
    // ClassCastException before any child is checked.
    int id;
    missingId: {
      id = R.id.et_visit_object;
      CustomEditText etVisitObject = ViewBindings.findChildViewById(rootView, id);
      if (etVisitObject == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // top_divider_2 is a separate ID from top_divider, and each must exist on its own.
      id = R.id.top_divider_2;
      View topDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (topDivider2 == null) {
        break missingId;
      }

      id = R.id.tv_adjust_location;
      TextView tvAdjustLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustLocation == null) {
        break missingId;
      }

      id = R.id.tv_check_in_action;
      TextView tvCheckInAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInAction == null) {
        break missingId;
      }

      id = R.id.tv_hyx_contacts_key;
      TextView tvHyxContactsKey = ViewBindings.findChildViewById(rootView, id);
      if (tvHyxContactsKey == null) {
        break missingId;
      }

      id = R.id.tv_hyx_contacts_value;
      TextView tvHyxContactsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHyxContactsValue == null) {
        break missingId;
      }

      id = R.id.tv_hyx_customer;
      TextView tvHyxCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvHyxCustomer == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_visit_object;
      TextView tvVisitObject = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitObject == null) {
        break missingId;
      }

      // Both view_null and view_search are required, so a layout that omits either cannot be
      // bound.
      id = R.id.view_null;
      LinearLayout viewNull = ViewBindings.findChildViewById(rootView, id);
      if (viewNull == null) {
        break missingId;
      }

      id = R.id.view_search;
      ListView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // All thirteen children were found; this second cast of rootView repeats the one already
      // made for clCheckIn.
      return new AppCheckInHomeCheckInPageBinding((ConstraintLayout) rootView, clCheckIn,
          etVisitObject, mapView, topDivider, topDivider2, tvAdjustLocation, tvCheckInAction,
          tvHyxContactsKey, tvHyxContactsValue, tvHyxCustomer, tvLocationAddress, tvVisitObject,
          viewNull, viewSearch);
    }
    // Example: if et_visit_object is missing, the very first lookup breaks out, id holds
    // R.id.et_visit_object, and none of the other twelve IDs are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
