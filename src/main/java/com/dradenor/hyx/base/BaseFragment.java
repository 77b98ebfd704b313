/*
 * Builds a page from a descriptor in ActivityManager.pagearr, found by the "pageid" argument, and
 * inflates a shared layout that has a header and a body. The body is filled either by inflating
 * the descriptor's layout resource or by letting its BaseView build itself. That BaseView becomes
 * the current view of both this fragment and the hosting BaseActivity, and it receives this
 * fragment's clicks and lifecycle calls. On destroy, the descriptor is removed from pagearr.
 */
package com.dradenor.hyx.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.util.FQUtils;

public class BaseFragment extends Fragment {
	/**
	 * Set in onCreateView by matching the "pageid" argument; if no descriptor matches, the
	 * fragment returns no view.
	 */
	public Obj_page_view obj_page_view = null;
	public TextView title_txt;
	public ImageView head_btn_back, head_btn_rt_1, head_btn_rt_2;
	public TextView head_btn_lf_txt, head_btn_rt_txt;
	public LinearLayout public_body;
	public LinearLayout head_view;
	/**
	 * Kept across onCreateView calls, so a later call returns the same hierarchy instead of
	 * inflating again.
	 */
	private View rootview;
	public BaseView currentview = null;
	/**
	 * When true, this fragment is not added to ActivityManager.fmarr.
	 */
	public boolean isleft = false;
	private ConstraintLayout llroot;

	public BaseFragment () {
		super();
	}

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getArguments() != null) {
			if (getArguments().containsKey("pageid")) {
				double pageid = getArguments().getDouble("pageid");
				for (Obj_page_view obj : ActivityManager.pagearr) {
					// The loop has no break, so if several descriptors share a pageid, the last
					// one in pagearr wins.
					if (obj.getPageid() == pageid) {
						obj_page_view = obj;
					}
				}
			}
			if (getArguments().containsKey("isleft")) {
				isleft = getArguments().getBoolean("isleft");
			}
		}

		if (obj_page_view == null) {
			Utils.println("页面错误:obj_page_view==null");
			return null;
		}

		if (!isleft) {
			// Runs on every onCreateView call that gets this far, including calls that then return
			// the cached rootview.
			ActivityManager.fmarr.add(this);
		}

		if (rootview == null) {
			rootview = inflater.inflate(R.layout.activity_public, null);
		} else {
			// Re-registers the existing view with the activity on re-creation; the host must be a
			// BaseActivity or the cast throws.
			if (currentview != null) {
				((BaseActivity)getActivity()).currentview = currentview;
			}
			return rootview;
		}

				// Consuming every touch keeps it from reaching views beneath the fragment.
				rootview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		llroot = rootview.findViewById(R.id.root);

		head_view = (LinearLayout) rootview.findViewById(R.id.public_head);
		// The header stays hidden unless the descriptor has a non-empty title.
		head_view.setVisibility(View.GONE);
		public_body = (LinearLayout) rootview.findViewById(R.id.public_body);
		title_txt = (TextView) head_view.findViewById(R.id.head_title);

		if (!TextUtils.isEmpty(obj_page_view.getTitle())) {
			head_view.setVisibility(View.VISIBLE);
			title_txt.setText(obj_page_view.getTitle());
		}

		// An id above 0 is inflated as a layout; -1 lets the BaseView build itself into
		// public_body; any other value leaves the body empty.
		if (obj_page_view.getId_view() > 0) {
			View view = View.inflate(getActivity(), obj_page_view.getId_view(), null);

			// Takes its size from FQUtils.mainright's layout params, which must already be set.
			public_body.addView(view, FQUtils.mainright.getLayoutParams().width, FQUtils.mainright.getLayoutParams().height);
			if (obj_page_view.getBaseView() != null){

				obj_page_view.getBaseView().init(getActivity(), llroot, obj_page_view);
				currentview = obj_page_view.getBaseView();
				((BaseActivity)getActivity()).currentview = currentview;
			}
		}else if(obj_page_view.getId_view()==-1){
			if (obj_page_view.getBaseView() != null) {
				obj_page_view.getBaseView().init(getActivity(), public_body, obj_page_view);
				currentview = obj_page_view.getBaseView();
				((BaseActivity)getActivity()).currentview = currentview;
			}
		}

		return rootview;
	}

	public void HandlerClick (int onclickid) {
		if (currentview != null) {
			currentview.HandlerClick(onclickid);
		}
	}

	@Override
	public void onResume () {
		super.onResume();
		if (currentview != null) {
			currentview.OnResume();
		}
	}

	@Override
	public void onDestroy () {
		super.onDestroy();
		if (currentview != null) {
			currentview.clean();
		}
		if (obj_page_view != null) {
			// Removing the descriptor means later pageid lookups no longer find this page.
			ActivityManager.pagearr.remove(obj_page_view);
		}
		Utils.println("pagearr.size()====" + ActivityManager.pagearr.size());
	}

	@Override
	public void onPause () {
		super.onPause();
		if (currentview != null) {
			currentview.onPause();
		}
	}

}
