/*
 * Binds the activity_main layout: inflate creates the view tree, and bind looks up the pager and
 * the bottom tab bar by id beneath the root, failing at once if either is absent. Callers reach
 * the root through getRoot and the two children through final fields.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.raltenex.library.module.Tab_bottom;
import com.dradenor.hyx.R;

/**
 * A view binding for the layout file {@code activity_main.xml}
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager mainScrollview;

  @NonNull
  public final Tab_bottom mainbuttom;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager mainScrollview, @NonNull Tab_bottom mainbuttom) {
    this.rootView = rootView;
    this.mainScrollview = mainScrollview;
    this.mainbuttom = mainbuttom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; attaching is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.main_scrollview;
      ViewPager mainScrollview = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollview == null) {
        break missingId;
      }

      id = R.id.mainbuttom;
      Tab_bottom mainbuttom = ViewBindings.findChildViewById(rootView, id);
      if (mainbuttom == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new ActivityMainBinding((LinearLayout) rootView, mainScrollview, mainbuttom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
