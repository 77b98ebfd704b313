/*
 * Binds the module_guide layout to typed fields: a ConstraintLayout root with a LinearLayout named
 * llPoint, a TextView, and a ViewPager named vp. inflate creates the root and calls bind. bind
 * finds the three children by id and builds the binding only when all are present; otherwise it
 * throws with the first missing id's resource name.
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
import androidx.viewpager.widget.ViewPager;

import com.dradenor.hyx.R;

public final class ModuleGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llPoint;

    @NonNull
    public final TextView tvTryItNow;

    /**
     * Filled from the R.id.vp lookup; no adapter is set on it by this class.
     */
    @NonNull
    public final ViewPager vp;

    private ModuleGuideBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llPoint,
            @NonNull TextView tvTryItNow, @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.llPoint = llPoint;
        this.tvTryItNow = tvTryItNow;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so bind gets the layout root; passing parent only
        // affects layout params.
        View root = inflater.inflate(R.layout.module_guide, parent, false);
        // parent must be non-null here, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleGuideBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Each lookup either fills a local or breaks out; only a break reaches the throw, since
        // the block's last statement returns.
        missingId: {
      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.tv_try_it_now;
      TextView tvTryItNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTryItNow == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // A non-ConstraintLayout root makes this cast throw ClassCastException.
      return new ModuleGuideBinding((ConstraintLayout) rootView, llPoint, tvTryItNow, vp);
    }
        // Example: with ll_point found and tv_try_it_now absent, the message ends in
        // package:id/tv_try_it_now, and vp is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
