/*
 * Lists the companies held in the cached user information and marks the selected one. Tapping a
 * different company stores its id under "companyId" in the app preferences, then logs out with
 * "autoLogin". Tapping the company that is already selected does nothing.
 */
package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.App;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.CompanyAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.CompanyBeanResponse;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.CustomDividerItemDecoration;

public class ChangeOrg extends BaseView {
	private RecyclerView rv;
	
	private CompanyAdapter companyAdapter;
	
	@Override
	public void init(Context context, View view, Obj_page_view object) {
		super.init(context, view, object);
		
		rv = view.findViewById(R.id.rv);
		
		companyAdapter = new CompanyAdapter(context, FQUtils.myselfInformation.getCompanyBeanResponseList(), 1);
		companyAdapter.setSelectedCompanyId(FQUtils.myselfInformation.getSelectedCompanyId());
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		rv.setLayoutManager(linearLayoutManager);
		rv.setAdapter(companyAdapter);
		CustomDividerItemDecoration itemDecoration = new CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL);
		itemDecoration.setDrawable(context.getDrawable(R.drawable.inset_recycler_item_divider_2));
		rv.addItemDecoration(itemDecoration);
		companyAdapter.setOnItemClickListener(new CompanyAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {
				// Compares the tapped company's id with the id of the company currently selected
				// in FQUtils.
				if(!FQUtils.selectedCompanyBeanResponse.getCompanyId().equals(((CompanyBeanResponse) FQUtils.myselfInformation.getCompanyBeanResponseList().get(position)).getCompanyId())){
					// commit() writes the preference synchronously, so the new id is already saved
					// when logout runs.
					App.appInfoSPEditor.putString("companyId", ((CompanyBeanResponse) FQUtils.myselfInformation.getCompanyBeanResponseList().get(position)).getCompanyId()).commit();
					((BaseActivity)context).logout("autoLogin");
				}
			}
		});
	}
}
