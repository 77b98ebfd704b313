/*
 * Binds a layout that is inflated straight into a parent the caller supplies, so that parent
 * becomes the binding's root. inflate adds the layout's views to parent, then binds parent itself.
 * bind finds the stub, list and refresh layout among parent's descendants, or throws a
 * NullPointerException naming the first one absent.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

/**
 * 公告首页已读页面
 */
public final class AppAnnouncementHomeReadPageBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever parent the caller passed in, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewStub defaultImg;

  @NonNull
  public final RecyclerView rvRead;

  @NonNull
  public final SwipeRefreshLayout srlRead;

  private AppAnnouncementHomeReadPageBinding(@NonNull View rootView,
      @NonNull ViewStub defaultImg, @NonNull RecyclerView rvRead,
      @NonNull SwipeRefreshLayout srlRead) {
    this.rootView = rootView;
    this.defaultImg = defaultImg;
    this.rvRead = rvRead;
    this.srlRead = srlRead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, because the layout's views need a parent to be added to.
   */
  @NonNull
  public static AppAnnouncementHomeReadPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a message naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.app_announcement_home_read_page, parent);
    // bind searches all of parent's children in order, so a view with one of these ids in an
    // earlier child of parent would be bound instead of the one just inflated.
    return bind(parent);
  }

  @NonNull
  public static AppAnnouncementHomeReadPageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.default_img;
      // After ViewStub.inflate, the stub replaces itself in its parent, and this field keeps
      // pointing at the detached stub.
      ViewStub defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.rv_read;
      RecyclerView rvRead = ViewBindings.findChildViewById(rootView, id);
      if (rvRead == null) {
        break missingId;
      }

      id = R.id.srl_read;
      SwipeRefreshLayout srlRead = ViewBindings.findChildViewById(rootView, id);
      if (srlRead == null) {
        break missingId;
      }

      return new AppAnnouncementHomeReadPageBinding(rootView, defaultImg, rvRead, srlRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
