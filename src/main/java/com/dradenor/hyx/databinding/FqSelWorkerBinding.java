/*
 * Binds the four required children of the fq_sel_worker layout to typed fields. inflate builds the
 * tree and passes its root to bind, which looks up each ID and feeds the results to the private
 * constructor. A missing child ends bind with a NullPointerException naming its resource, so a
 * constructed instance always has all four references set.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.CustomEditText;

public final class FqSelWorkerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final TextView btnSearch;

    @NonNull
    public final CustomEditText et;

    @NonNull
    public final RecyclerView rv;

    private FqSelWorkerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
            @NonNull TextView btnSearch, @NonNull CustomEditText et, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnSearch = btnSearch;
        this.et = et;
        this.rv = rv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FqSelWorkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FqSelWorkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned root is the layout itself; parent only lends
        // layout params, and when attachToParent is true it must be non-null for addView.
        View root = inflater.inflate(R.layout.fq_sel_worker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FqSelWorkerBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by name.
        int id;
        // A failed lookup breaks out here with id still holding the ID just tried; for example, a
        // missing et leaves id = R.id.et after btn_next and btn_search were found.
        missingId: {
            id = R.id.btn_next;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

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

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Casting the root requires the layout's top-level view to be a ConstraintLayout, or
            // this throws ClassCastException.
            return new FqSelWorkerBinding((ConstraintLayout) rootView, btnNext, btnSearch, et, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
