/*
 * Shows pad-sized overlay pages as a stack kept in static state. show_pad_alert_view pushes a page
 * onto list_page and builds a frame with a 40dp header row holding a title, a hidden add button
 * and a close button. It places the page's content below that row, makes the page's BaseView the
 * current one and resumes it. handler_close pops one page and finishTwoActivity pops two, hiding
 * one alert per page and cleaning views. Each then resumes the next page's view or, when no pages
 * remain, the top activity's current view.
 */
package com.dradenor.hyx.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;

import java.util.ArrayList;
import java.util.List;

public class FQUtils_PadView {
	/**
	 * Stack of open pages with the top at the end. The close methods call hidealert once per
	 * removed page, so the list and the shown alerts stay paired only if every show is matched by
	 * one pop.
	 */
	public static List<Obj_page_view> list_page = new ArrayList<Obj_page_view>();
	
	public static ImageView btn_add = null;
	
	public static void show_pad_alert_view(Context context, Obj_page_view obj_page){
		list_page.add(obj_page);
		RelativeLayout main=new RelativeLayout(context);
		// Frame height is the screen height minus 300, capped at 1600: a 2000 px screen gives
		// 1600, and a 1200 px screen gives 900.
		int hh = Utils.getScreenHeight(context)-300;
		if(hh>1600){
			hh = 1600;
		}
		main.setLayoutParams(new RelativeLayout.LayoutParams(Utils.dp2px(context, 600), hh));
		Utils_alert.shownoticeview_pad(context, main);
				
		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 40)));
		layout.setOrientation(LinearLayout.HORIZONTAL);
		main.addView(layout);
		
		TextView lbl = FQUtils.make_txt(context, "", 13, 0xFF333333, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 40), 1));
		lbl.setGravity(Gravity.CENTER);
		layout.addView(lbl);
		
		LinearLayout layout1 = new LinearLayout(context);
		layout1.setPadding(Utils.dp2px(context, 20), Utils.dp2px(context, 5), Utils.dp2px(context, 20), Utils.dp2px(context, 5));
		layout.addView(layout1);
		
		btn_add = FQUtils.make_img_btn(context, layout1, R.drawable.add_4, null);
		btn_add.setRight(100);
		btn_add.setVisibility(View.GONE);
		FQUtils.make_img_btn(context, layout, R.drawable.aicallinfo_close, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handler_close();
			}
		});
		
		
		// Content fills the frame width and the height left below the 40dp header. The top margin
		// that pushes it under the header is set only when a title is shown.
		RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(main.getLayoutParams().width, hh-Utils.dp2px(context, 40));
		if(!TextUtils.isEmpty(obj_page.getTitle())){
			lbl.setVisibility(View.VISIBLE);
			lbl.setText(obj_page.getTitle());
			l.topMargin = Utils.dp2px(context, 40);
		}else{
			lbl.setVisibility(View.GONE);
		}
		
		// A positive id inflates that layout and passes main to init, while -1 uses an empty
		// LinearLayout and passes that container to init. Any other id adds no content and leaves
		// currentview as it was, even though the page is already pushed.
		if(obj_page.getId_view()>0){
			vv=View.inflate(context, obj_page.getId_view(), null);
			vv.setLayoutParams(l);
			main.addView(vv);
			
			if(obj_page.getBaseView()!=null){
				obj_page.getBaseView().init(context, main, obj_page);
				currentview = obj_page.getBaseView();
				currentview.OnResume();
			}
		}else if(obj_page.getId_view()==-1){
			vv=new LinearLayout(context);
			vv.setLayoutParams(l);
			main.addView(vv);
			
			if(obj_page.getBaseView()!=null){
				obj_page.getBaseView().init(context, vv, obj_page);
				currentview = obj_page.getBaseView();
				currentview.OnResume();
			}
		}
	}
	private static View vv = null;
	
	public static void handler_close(){
		if(list_page.size()>0){
			Utils_alert.hidealert();
			
			// The top page's view is cleaned only when it is the current one. Afterwards the new
			// top page's view is resumed, or, if no pages remain, the top activity's view.
			if(currentview!=null && currentview==list_page.get(list_page.size()-1).getBaseView()){
				currentview.clean();
			}
			list_page.remove(list_page.size()-1);
			if(list_page.size()>0){
				currentview = list_page.get(list_page.size()-1).getBaseView();
				if(currentview!=null){
					currentview.OnResume();
				}
			}else{
				currentview = null;
				if(ActivityManager.activityarr.size()>0){
					BaseActivity t = ActivityManager.activityarr.get(ActivityManager.activityarr.size()-1);
					if(t.currentview!=null){
						t.currentview.OnResume();
					}
				}
			}
		}
	}
	
	public static void finishTwoActivity(){
		// Needs at least two pages, otherwise nothing happens. Both pages are removed first, then
		// each non-null view is cleaned without being checked against currentview.
		if(list_page.size()>1){
			Utils_alert.hidealert();
			Utils_alert.hidealert();
			
			Obj_page_view obj_page = list_page.remove(list_page.size()-1);
			BaseView base = obj_page.getBaseView();
			
			Obj_page_view obj_page2 = list_page.remove(list_page.size()-1);
			BaseView base2 = obj_page2.getBaseView();
			
			if(base!=null){
				base.clean();
			}
			if(base2!=null){
				base2.clean();
			}
			
			if(list_page.size()>0){
				currentview = list_page.get(list_page.size()-1).getBaseView();
				if(currentview!=null){
					currentview.OnResume();
				}
			}else{
				currentview = null;
				if(ActivityManager.activityarr.size()>0){
					BaseActivity t = ActivityManager.activityarr.get(ActivityManager.activityarr.size()-1);
					if(t.currentview!=null){
						t.currentview.OnResume();
					}
					
				}
			}
		}
	}
	
	public static BaseView currentview = null;
	
}
