/*
 * Binds the views of the app_log_home_read_page layout to typed fields. inflate never gives this
 * layout a root of its own: it adds the views straight into a required parent, then passes that
 * parent to bind, so the parent becomes the root. bind looks up thirteen child ids in a fixed
 * order and either builds the binding with all of them or throws, so an instance never holds a
 * missing view.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class AppLogHomeReadPageBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is the container that was passed in, usually the parent
   * given to inflate, and not a view declared in this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Holds only the placeholder found at bind time. Once the stub is inflated it removes itself
   * from the hierarchy, and this field still points at the detached stub.
   */
  @NonNull
  public final ViewStub defaultImg;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final LinearLayout llHsvParent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * The seven filter labels are separate fields bound to tv_filter_item_1 through
   * tv_filter_item_7. No array groups them, so code that treats them alike must name each one.
   */
  @NonNull
  public final TextView tvFilterItem1;

  @NonNull
  public final TextView tvFilterItem2;

  @NonNull
  public final TextView tvFilterItem3;

  @NonNull
  public final TextView tvFilterItem4;

  @NonNull
  public final TextView tvFilterItem5;

  @NonNull
  public final TextView tvFilterItem6;

  @NonNull
  public final TextView tvFilterItem7;

  @NonNull
  public final View viewSpace;

  private AppLogHomeReadPageBinding(@NonNull View rootView, @NonNull ViewStub defaultImg,
      @NonNull HorizontalScrollView hsv, @NonNull LinearLayout llHsvParent,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl, @NonNull TextView tvFilterItem1,
      @NonNull TextView tvFilterItem2, @NonNull TextView tvFilterItem3,
      @NonNull TextView tvFilterItem4, @NonNull TextView tvFilterItem5,
      @NonNull TextView tvFilterItem6, @NonNull TextView tvFilterItem7, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.defaultImg = defaultImg;
    this.hsv = hsv;
    this.llHsvParent = llHsvParent;
    this.rv = rv;
    this.srl = srl;
    this.tvFilterItem1 = tvFilterItem1;
    this.tvFilterItem2 = tvFilterItem2;
    this.tvFilterItem3 = tvFilterItem3;
    this.tvFilterItem4 = tvFilterItem4;
    this.tvFilterItem5 = tvFilterItem5;
    this.tvFilterItem6 = tvFilterItem6;
    this.tvFilterItem7 = tvFilterItem7;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLogHomeReadPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the annotation alone does not stop a null at run time. Without a
    // parent, the layout's views would have nowhere to go and the later bind call would have no
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the views to it, so the return
    // value is ignored and the parent is bound instead. Calling this twice on one parent adds a
    // second copy of the views.
    inflater.inflate(R.layout.app_log_home_read_page, parent);
    return bind(parent);
  }

  @NonNull
  public static AppLogHomeReadPageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this labeled block skips the return and
    // lands on the throw with the id that failed. Lookups stop at the first miss.
    missingId: {
      id = R.id.default_img;
      ViewStub defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.ll_hsv_parent;
      LinearLayout llHsvParent = ViewBindings.findChildViewById(rootView, id);
      if (llHsvParent == null) {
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

      id = R.id.tv_filter_item_1;
      TextView tvFilterItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterItem1 == null) {
        break missingId;
      }

      id = R.id.tv_filter_item_2;
      TextView tvFilterItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterItem2 == null) {
        break missingId;
      }

      id = R.id.tv_filter_item_3;
      TextView tvFilterItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterItem3 == null) {
        break missingId;
      }

      id = R.id.tv_filter_item_4;
      TextView tvFilterItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterItem4 == null) {
        break missingId;
      }

      id = R.id.tv_filter_item_5;
      TextView tvFilterItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterItem5 == null) {
        break missingId;
      }

      id = R.id.tv_filter_item_6;
      TextView tvFilterItem6 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterItem6 == null) {
        break missingId;
      }

      id = R.id.tv_filter_item_7;
      TextView tvFilterItem7 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterItem7 == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new AppLogHomeReadPageBinding(rootView, defaultImg, hsv, llHsvParent, rv, srl,
          tvFilterItem1, tvFilterItem2, tvFilterItem3, tvFilterItem4, tvFilterItem5, tvFilterItem6,
          tvFilterItem7, viewSpace);
    }
    // For example, if default_img, hsv and ll_hsv_parent are found but rv is not, id is R.id.rv
    // here and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
