/*
 * Holds typed references to nine views of the R.layout.j_wait_home tree. inflate builds that tree
 * from the layout and hands it to bind, and bind can also be called on a tree inflated elsewhere.
 * bind fetches the views in a fixed order, stops at the first ID it cannot find and throws with
 * that ID's name, so an instance exists only when every view is present.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltenex.library.loading.PullToRefreshListView;
import com.dradenor.hyx.R;

/**
 * A view binding class for the layout file 'j_wait_home.xml'. For each of the
 * views with identifiers in that layout file, an instance field was generated
 * here.
 */
public final class JWaitHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as plain View, so any kind of view with this ID satisfies the lookup; the same holds for
   * dividerTop.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final PullToRefreshListView listview;

  @NonNull
  public final LinearLayout tabBtn0;

  @NonNull
  public final LinearLayout tabBtn1;

  @NonNull
  public final LinearLayout tabView;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the sole caller and passes the root it was given as rootView.
   */
  private JWaitHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull View divider1, @NonNull View dividerTop, @NonNull PullToRefreshListView listview,
      @NonNull LinearLayout tabBtn0, @NonNull LinearLayout tabBtn1, @NonNull LinearLayout tabView,
      @NonNull LinearLayout titleView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.divider1 = divider1;
    this.dividerTop = dividerTop;
    this.listview = listview;
    this.tabBtn0 = tabBtn0;
    this.tabBtn1 = tabBtn1;
    this.tabView = tabView;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JWaitHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JWaitHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j_wait_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JWaitHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic lookup is cast to each local's declared type. A view with the right ID but
      // another class throws ClassCastException at the assignment instead of the missing-ID error.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // listview's class comes from an external library, so the layout must declare that class or
      // a subclass under this ID.
      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tab_btn0;
      LinearLayout tabBtn0 = ViewBindings.findChildViewById(rootView, id);
      if (tabBtn0 == null) {
        break missingId;
      }

      id = R.id.tab_btn1;
      LinearLayout tabBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tabBtn1 == null) {
        break missingId;
      }

      id = R.id.tab_view;
      LinearLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // With all nine views found, the root is cast to ConstraintLayout, and a root of another
      // type fails here.
      return new JWaitHomeBinding((ConstraintLayout) rootView, btnBack, divider1, dividerTop,
          listview, tabBtn0, tabBtn1, tabView, titleView, tvTitle);
    }
    // For example, if tab_btn1 is the only missing view, id still holds R.id.tab_btn1 and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
