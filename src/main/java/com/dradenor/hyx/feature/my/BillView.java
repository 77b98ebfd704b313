package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.BillAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.BillBeanResponse;
import com.dradenor.hyx.feature.common.EndlessRecyclerOnScrollListener;
import com.dradenor.hyx.feature.common.LoadMoreWrapper;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.widget.CustomDividerItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Shows a month's bills in a paged, endlessly scrolling list with that month's income and expense
 * totals above it. tv_date holds the "yyyy-MM" month, which is both the label and the timeS query
 * value. currentPage and totalPage are shared by the scroll listener, the month picker and the
 * load callback. Each request sends currentPage. The response replaces the list when currentPage
 * is 1 and appends to it otherwise. totalPage is then taken from the response, and the scroll
 * listener uses it to decide whether another page exists.
 */
public class BillView extends BaseView {
	public TextView tv_date;
	public TextView tv_income;
	public TextView tv_expenditure;
	private RecyclerView rv;
	private ViewStub viewStub;
	private LoadMoreWrapper loadMoreWrapper;
	private List<BillBeanResponse> billList;
	private SimpleDateFormat simpleDateFormat;
	/**
	 * Is 1 for the first page. It must be set before load() runs, because both the request and
	 * update() read it.
	 */
	public int currentPage = 1;
	/**
	 * Stays 0 until the first response arrives. Until then onLoadMore sees 1 >= 0 and marks
	 * loading as ended.
	 */
	public int totalPage;
	
	@Override
	public void init(Context context, View view, Obj_page_view object) {
		super.init(context, view, object);
		
		tv_date = view.findViewById(R.id.tv_date);
		tv_income = view.findViewById(R.id.tv_income);
		tv_expenditure = view.findViewById(R.id.tv_expenditure);
		rv = view.findViewById(R.id.rv);
		viewStub = view.findViewById(R.id.viewStub);
		
		simpleDateFormat = new SimpleDateFormat("yyyy-MM");
		tv_date.setText(simpleDateFormat.format(new Date()));
		
		billList = new ArrayList<>();
		BillAdapter scheduleAdapter = new BillAdapter(context, billList);
		loadMoreWrapper = new LoadMoreWrapper(scheduleAdapter);
		// Starts in the complete state so the footer does not show a spinner before any scroll.
		loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		rv.setLayoutManager(linearLayoutManager);
		rv.setAdapter(loadMoreWrapper);
		CustomDividerItemDecoration itemDecoration = new CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL);
		itemDecoration.setDrawable(context.getDrawable(R.drawable.inset_recycler_item_divider_2));
		rv.addItemDecoration(itemDecoration);
		rv.addOnScrollListener(new EndlessRecyclerOnScrollListener(){
			@Override
			public void onLoadMore() {
				// Example: with pageTotal 3, scrolling fetches pages 2 and 3. At page 3, 3 >= 3,
				// so the footer switches to its end state.
				if(currentPage >= totalPage){
					loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
				}else {
					loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
					// Incremented before load() because load() sends the current value as the page
					// number.
					currentPage++;
					load();
				}
			}
		});
		scheduleAdapter.setOnItemClickListener(new BillAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {
				BaseActivity activity = (BaseActivity) context;
				// The row's logNo becomes args[0], which BillDetailsView reads as the record id.
				Object [] args = { billList.get(position).getLogNo(), };
				activity.launchActivity(PublicActivity.class, new Obj_page_view(new BillDetailsView(), R.layout.module_bill_details, "账单详情", args));
			}
		});
		
		// Set back to 1 so update() clears the list rather than appending to it.
		currentPage = 1;
		load();
	}
	
	public List<BillBeanResponse> getBillList(){
		return billList;
	}
	
	@Override
	public void HandlerClick(int id) {
		super.HandlerClick(id);
		switch (id){
			case R.id.tv_date:
				showDateChooseDialog();
				break;
		}
	}
	
	public void showDateChooseDialog(){
		// The arrow points up while the picker is open; the dismiss listener below turns it back
		// down.
		tv_date.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.calendar_2, 0, R.drawable.arrow_up, 0);
		TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				tv_date.setText(simpleDateFormat.format(date));
				currentPage = 1;
				load();
			}
		});
		// Only year and month wheels are shown, matching the "yyyy-MM" label format.
		boolean [] type = {true, true, false, false, false, false};
		timePickerBuilder.setType(type);
		timePickerBuilder.setCancelColor(context.getResources().getColor(R.color.gray));
		timePickerBuilder.setSubmitColor(context.getResources().getColor(R.color.blue));
		timePickerBuilder.setLabel("年", "月", "", "", "", "");
		Calendar calendar = Calendar.getInstance();
		try {
			// Opens the picker on the month currently shown. If parsing fails, the calendar keeps
			// the current date.
			calendar.setTime(simpleDateFormat.parse(tv_date.getText().toString()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		timePickerBuilder.setDate(calendar);
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		// Month index 0 is January, so the selectable range runs from 1 January 1900 to now.
		startDate.set(1900, 0, 1);
		timePickerBuilder.setRangDate(startDate, endDate);
		TimePickerView timePickerView = timePickerBuilder.build();
		timePickerView.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(Object o) {
				tv_date.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.calendar_2, 0, R.drawable.arrow_down, 0);
			}
		});
		timePickerView.show();
	}
	
	public void update(List<BillBeanResponse> billBeanResponseList) {
		// Later pages are appended; the first page replaces the list
		if(currentPage == 1){
			billList.clear();
		}
		billList.addAll(billBeanResponseList);
		loadMoreWrapper.notifyDataSetChanged();
		// An empty result hides the list and shows the ViewStub placeholder instead.
		if(billList.size() == 0){
			rv.setVisibility(View.GONE);
			viewStub.setVisibility(View.VISIBLE);
		}else{
			rv.setVisibility(View.VISIBLE);
			// Hides the placeholder only if an earlier empty result made it visible.
			if(viewStub.getVisibility() == View.VISIBLE){
				viewStub.setVisibility(View.GONE);
			}
		}
	}
	
	private void load() {
		JSONObject json = new JSONObject();
		json.put("page", currentPage);
		json.put("pageSize", 20);
		// The query month is read from the label, so the picker must update tv_date before calling
		// load().
		json.put("timeS", tv_date.getText().toString());
		ICallBack callBack = new ICallBack() {
			@Override
			public void complete(Map<String, Object> map) {
				// The footer is reset on every reply, even one with an error code, so it never
				// stays in the loading state.
				loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
				String action = (String)map.get("action");
				JSONObject jsonObject = JSONObject.parseObject((String)map.get("responseBody"));
				String code = jsonObject.getString("code");
				if ("00000".equals(code)){
					if(action.equals("billList")) {
						jsonObject = jsonObject.getJSONObject("data");
						// The income and expense totals for the month are rewritten on every page,
						// not only on page 1.
						tv_income.setText("收入：￥" + jsonObject.getDoubleValue("income"));
						tv_expenditure.setText("支出：￥" + jsonObject.getDoubleValue("expend"));
						List<BillBeanResponse> billBeanResponseList = jsonObject.getJSONArray("list").toJavaList(BillBeanResponse.class);
						update(billBeanResponseList);
						// Set after update(); the next onLoadMore compares currentPage against
						// this value.
						totalPage = jsonObject.getJSONObject("page").getIntValue("pageTotal");
					}
				}else {
					((PublicActivity)context).handler_json_err(code, jsonObject.containsKey("desc") ? jsonObject.getString("desc") : action + ":未知错误");
				}
			}
			@Override
			public void error() {
				// On a transport failure only the footer is reset. currentPage keeps its
				// incremented value.
				loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
			
			}
		};
		AsyncTaskLibrary asyncTaskLibrary = new AsyncTaskLibrary(context, 2, callBack, true);
		asyncTaskLibrary.execute(ConfigInformationUtils.BOSS_BUSINESS_URL + "/acMoney/logList", "billList", json.toString());
	}
}
