/*
 * Drives a three-tab check-in screen: a check-in tab with a location map, a visit-object field
 * with customer search and a clock-driven submit button; a record tab with a paged, filterable
 * list; and a track tab that plots one day's check-ins as map markers. HandlerClick and loadPage
 * switch tabs and reset the query fields (queryType, dates, signUserIds, page, pageSize) before
 * each list request, and HandlerNet routes each list reply by the current resId to
 * updateCheckInList or drawForTrack. Location fixes from GetArea or the address picker set the
 * selected position. The submit path copies that position, with the server-derived time, into the
 * static checkIn before opening the commit screen. A background thread keeps time in step with the
 * server clock until clean stops it and tears down both maps.
 */
package com.dradenor.hyx.feature.workbench.check_in_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.common.openapi.GetArea;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.CheckInAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.common.AddressListView;
import com.dradenor.hyx.feature.common.EndlessRecyclerOnScrollListener;
import com.dradenor.hyx.feature.common.LoadMoreWrapper;
import com.dradenor.hyx.feature.workbench.check_in_app.bean.CheckIn;
import com.dradenor.hyx.feature.workbench.check_in_app.bean.CheckInBeanResponse;
import com.dradenor.hyx.feature.workbench.hyx_app.bean.CustomerBeanResponse;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.adpter.Adapter_qd_cst;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.CustomDividerItemDecoration;
import com.dradenor.hyx.widget.popup_window.FilterRightView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckInHomeView extends BaseView {
    private ImageView iv_back, iv_filter;

    private TextView tv_title, tv_check_in, tv_record, tv_track, tv_check_in_action;

    private ConstraintLayout cl_check_in, cl_record, cl_track, cl_track_item_content;
    /**
     * Id of the tab view now shown. It is 0 until the first loadPage, which lets that first call
     * past the same-tab check; it also picks the filter mode and which method consumes list
     * replies.
     */
    public int resId;

    /**
     * Current time in milliseconds since the epoch, derived from the server. The clock threads
     * write it and the UI thread reads it through the handler and the submit path, hence volatile;
     * it stays 0 until the server reply arrives.
     */
    public volatile long time;

    /**
     * Repaints the submit button label from time on every message, whatever its what value. It is
     * bound to the looper of the thread that constructs this view, so showCurrentTime runs there
     * rather than on the ticker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showCurrentTime(time);
        }
    };

    private MapView mapView;
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * Last successful location fix from GetArea. It stays null until the first fix, and
     * adjust-location and the empty-track camera move do nothing while it is null.
     */
    private LatLng currentRealLatLng;
    public String currentRealAddress;

    /**
     * Position used for the check-in. Every successful fix sets it and the address picker result
     * (request 59) overrides it; submit refuses to proceed while it is null.
     */
    public LatLng currentSelectedLatLng;
    public String currentSelectedAddress;

    /**
     * Location source, replaced by each init_area call; its client is stopped before the address
     * picker opens.
     */
    private GetArea area = null;

    /**
     * Static, so one instance is shared by every CheckInHomeView; init and a request-60 result
     * replace it and clean sets it to null.
     */
    public static CheckIn checkIn;
    private TextView tv_location_address;
    private TextView tv_adjust_location;
    public EditText et_visit_object;

    private TextView tv_hyx_customer, tv_hyx_contacts_key, tv_hyx_contacts_value;
    private View top_divider_2;

    /**
     * Id of the customer linked to the visit object. A search-list pick sets it, and the text
     * watcher clears it once the text stops matching hyxCustomerName.
     */
    public String hyxCustomerId;

    public String hyxCustomerName;

    public String hyxContactsName;

    public SwipeRefreshLayout srl_record;
    private RecyclerView rv_record;

    /**
     * Placeholder shown instead of the record list when it has no rows; the stub inflates its
     * layout the first time it is made visible.
     */
    private ViewStub defaultImg;
    private List<CheckInBeanResponse> checkInBeanResponseList;
    /**
     * Loop flag for the clock ticker thread; clean sets it to false.
     */
    public volatile boolean recycle = true;
    private LoadMoreWrapper loadMoreWrapper;

    /**
     * Page count from the last checkInList reply. onLoadMore compares currentCheckInPage against
     * it, and updateCheckInList uses it to choose the load state.
     */
    public int totalCheckInPage;
    public int currentCheckInPage = 1;
    /**
     * Rows per request: loadPage sets 10 for the record tab and 5000 for the track tab, so the
     * track tab asks for up to 5000 rows in one page.
     */
    public int pageSize;

    /**
     * Chip filter, 0 to 3, matching the four ll_hsv_parent children; loadPage resets it to 0.
     */
    public int queryType;
    /**
     * Date range for list requests. On the record tab both are null until the filter sets them; on
     * the track tab both hold today's date.
     */
    public String beginDate;
    public String endDate;
    public List<String> signUserIds;

    private LinearLayout view_null;
    private ListView list_search;
    /**
     * Customer search results shown in list_search, replaced wholesale on each non-empty
     * search_cust reply.
     */
    private List<CustomerBeanResponse> list_cst = new ArrayList<>();
    private Adapter_qd_cst adapter_qd_cst = null;
    private boolean isselect = false;
    /**
     * Customer picked from the search list; the text watcher keeps this selection only while the
     * field text equals its name.
     */
    private CustomerBeanResponse custSel = null;
    /**
     * Last text sent to the customer search; it becomes the adapter's highlight keyword when the
     * reply arrives.
     */
    private String searchValue = "";

    public MapView mapView2;
    public AMap aMap2;
    private ImageView iv_avatar;
    private TextView tv_avatar, tv_name, tv_time, tv_device, tv_no_data_hint;

    /**
     * Row of four filter chips; the chip handler and loadPage address its children by index 0 to 3
     * and cast each one to TextView.
     */
    private LinearLayout ll_hsv_parent;

    @Override
    public void init(Context con, View v, Obj_page_view opv) {
        super.init(con, v, opv);

        // Start with no selected contacts; loadPage also deselects and clears this shared list on
        // every tab switch.
        FQUtils.selContactsList.clear();

        context = con;

        iv_back = v.findViewById(R.id.iv_back);
        iv_filter = v.findViewById(R.id.iv_filter);
        tv_title = v.findViewById(R.id.tv_title);
        tv_check_in = v.findViewById(R.id.tv_check_in);
        tv_record = v.findViewById(R.id.tv_record);
        tv_track = v.findViewById(R.id.tv_track);

        list_search = v.findViewById(R.id.view_search);
        view_null = v.findViewById(R.id.view_null);
        adapter_qd_cst = new Adapter_qd_cst(context, list_cst);
        list_search.setAdapter(adapter_qd_cst);
        // custSel is set before setText, so the text watcher sees a matching name and returns
        // early, keeping hyxCustomerId intact.
        list_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                custSel = list_cst.get(position);
                hyxCustomerId = custSel.getCustId();
                et_visit_object.setText(custSel.getCustName());
                list_search.setVisibility(View.GONE);
                isselect = true;
                ((BaseActivity) context).hideSoftInputWindow();
            }
        });
        list_search.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A touch scroll of the results hides the keyboard and takes focus off the
                // visit-object field.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    ((BaseActivity) context).hideSoftInputWindow();
                    if (et_visit_object != null)
                        et_visit_object.clearFocus();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        cl_check_in = v.findViewById(R.id.cl_check_in);

        mapView = v.findViewById(R.id.mapView);
        tv_adjust_location = v.findViewById(R.id.tv_adjust_location);
        tv_location_address = v.findViewById(R.id.tv_location_address);
        et_visit_object = v.findViewById(R.id.et_visit_object);
        tv_hyx_customer = v.findViewById(R.id.tv_hyx_customer);
        tv_check_in_action = v.findViewById(R.id.tv_check_in_action);
        tv_hyx_contacts_key = v.findViewById(R.id.tv_hyx_contacts_key);
        tv_hyx_contacts_value = v.findViewById(R.id.tv_hyx_contacts_value);
        top_divider_2 = v.findViewById(R.id.top_divider_2);

        UiUtils.setEditTextHintTextSize(context.getString(R.string.please_input), 16, et_visit_object);

        et_visit_object.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_visit_object.requestFocus();
            }
        });

        // Customer search is wired only when the selected company has a HyjAcct, or has a HyxAcct
        // with isHyxIwNew true; otherwise the field takes plain text with no suggestions.
        if (!TextUtils.isEmpty(FQUtils.selectedCompanyBeanResponse.getHyjAcct())
                || (!TextUtils.isEmpty(FQUtils.selectedCompanyBeanResponse.getHyxAcct()) && FQUtils.selectedCompanyBeanResponse.isHyxIwNew())) {
            et_visit_object.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Text equal to the picked customer's name is the echo of the list pick's
                    // setText, so the selection state is left alone.
                    if (null != custSel && custSel.getCustName().equals(String.valueOf(charSequence))) {
                        return;
                    }
                    isselect = false;
                    custSel = null;
                    // Over 20 characters goes to handler_limit_word with a limit of 20 and sends
                    // no search. Two to 20 characters start a search near the selected position,
                    // and 0 or 1 hides the result list; typing "ab" searches, and deleting back to
                    // "a" hides the list.
                    if (charSequence.length() > 20) {
                        FQUtils.handler_limit_word(context, et_visit_object, charSequence, 20, start, count, "最多可输入20个字");
                    } else {
                        if (charSequence.length() > 1) {
                            searchValue = String.valueOf(charSequence);
                            CheckInListPresenter.seach_cust(context, searchValue, currentSelectedLatLng);
                        } else {
                            list_search.setVisibility(View.GONE);
                        }
                    }
                    // Editing away from the linked customer's name drops the link and its contact,
                    // and funForHyxContacts then hides the contact rows.
                    if (!TextUtils.isEmpty(hyxCustomerId) && !charSequence.toString().equals(hyxCustomerName)) {
                        hyxCustomerId = null;
                        hyxContactsName = null;
                        funForHyxContacts();
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        cl_record = v.findViewById(R.id.cl_record);
        cl_track = v.findViewById(R.id.cl_track);
        cl_track_item_content = v.findViewById(R.id.cl_track_item_content);
        mapView2 = v.findViewById(R.id.mapView2);
        iv_avatar = v.findViewById(R.id.iv_avatar);
        tv_avatar = v.findViewById(R.id.tv_avatar);
        tv_name = v.findViewById(R.id.tv_name);
        tv_time = v.findViewById(R.id.tv_time);
        tv_device = v.findViewById(R.id.tv_device);
        tv_no_data_hint = v.findViewById(R.id.tv_no_data_hint);

        // Must stay the check-in tab: the record and track branches of loadPage use
        // checkInBeanResponseList and ll_hsv_parent, which are only assigned further down in init.
        loadPage(R.id.tv_check_in);

        // Take the clock from the sign-in server's Date header, then tick it locally every second
        new Thread() {
            @Override
            public void run() {
                try {
                    URL url = new URL(ConfigInformationUtils.BUSINESS_APPLICATION_URL_1);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // getDate returns the response Date header in milliseconds, or 0 when the
                    // header is absent; in that case the clock starts from the epoch.
                    time = conn.getDate();
                    conn.disconnect();
                    // The server time and the elapsed-realtime reading are captured together, so
                    // each tick adds true elapsed time to the server value regardless of changes
                    // to the device wall clock. Example: server time 10:00:00.000 read at elapsed
                    // 5000 ms; at elapsed 8200 ms, time is 10:00:03.200.
                    final long baseTime = time;
                    final long baseElapsed = SystemClock.elapsedRealtime();
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showCurrentTime(time);
                            // The submit button is made visible only here, after a server time
                            // exists; if the connection throws, this code never shows it.
                            tv_check_in_action.setVisibility(View.VISIBLE);
                            new Thread() {
                                @Override
                                public void run() {
                                    // Each pass recomputes the time from the real time elapsed
                                    // since the server reply after a one-second sleep and asks the
                                    // handler to repaint. The loop ends only when clean() sets
                                    // recycle to false, so the thread can outlive the screen by up
                                    // to one tick.
                                    while (recycle) {
                                        try {
                                            Thread.sleep(1000);
                                            time = baseTime + SystemClock.elapsedRealtime() - baseElapsed;
                                            handler.sendEmptyMessage(1);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }.start();
                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();

        srl_record = v.findViewById(R.id.srl);
        srl_record.setColorSchemeColors(context.getResources().getColor(R.color.blue));
        rv_record = v.findViewById(R.id.rv);
        defaultImg = v.findViewById(R.id.default_img);

        // The adapter receives this list object, and updateCheckInList and loadPage change it in
        // place.
        checkInBeanResponseList = new ArrayList<>();
        CheckInAdapter checkInAdapter = new CheckInAdapter(context, checkInBeanResponseList);
        // A tapped row opens the details screen with that row's id, looked up by adapter position
        // in the list.
        checkInAdapter.setCallback(new CheckInAdapter.Callback() {
            @Override
            public void onItemClick(int position) {
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new CheckInDetailsView(), R.layout.app_check_in_details, new Object[]{getCheckInBeanResponseList().get(position).getId()}));
            }
        });
        loadMoreWrapper = new LoadMoreWrapper(checkInAdapter);
        // Load state starts at 2, the same value a refresh and a non-last page set; onLoadMore
        // only checks for 1.
        loadMoreWrapper.setLoadState(2);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        rv_record.setLayoutManager(llm);
        rv_record.setAdapter(loadMoreWrapper);

        CustomDividerItemDecoration cdid = new CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        cdid.setDrawable(context.getDrawable(R.drawable.inset_recycler_item_divider_4));
        rv_record.addItemDecoration(cdid);
        rv_record.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Loads the next page only when pages remain and no page request is marked in
                // flight with state 1. The page number is incremented before the request, so
                // updateCheckInList appends the reply instead of replacing the rows.
                if (currentCheckInPage < totalCheckInPage) {
                    if (loadMoreWrapper.getLoadState() != 1) {
                        loadMoreWrapper.setLoadState(1);
                        currentCheckInPage++;
                        CheckInListPresenter.getCheckInList(context, currentCheckInPage, queryType, beginDate, endDate, signUserIds, pageSize);
                    }
                }

            }
        });

        srl_record.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 with the current filters. Because the page is
                // 1, the reply replaces the rows, and HandlerNet stops the spinner.
                currentCheckInPage = 1;
                loadMoreWrapper.setLoadState(2);

                CheckInListPresenter.getCheckInList(context, currentCheckInPage, queryType, beginDate, endDate, signUserIds, pageSize);
            }
        });

        ll_hsv_parent = v.findViewById(R.id.ll_hsv_parent);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every chip is reset to gray with no underline; then only the tapped one gets
                // blue text, the underline and its queryType.
                for (int i = 0; i < ll_hsv_parent.getChildCount(); i++) {
                    ((TextView) (ll_hsv_parent.getChildAt(i))).setTextColor(context.getResources().getColor(R.color.light_gray_6));
                    ((TextView) (ll_hsv_parent.getChildAt(i))).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                }
                int viewId = v.getId();
                if (viewId == R.id.tv_filter_item_1) {
                    ((TextView) (ll_hsv_parent.getChildAt(0))).setTextColor(context.getResources().getColor(R.color.blue));
                    ((TextView) (ll_hsv_parent.getChildAt(0))).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.horizontal_blue_line_tag);
                    queryType = 0;
                } else if (viewId == R.id.tv_filter_item_2) {
                    ((TextView) (ll_hsv_parent.getChildAt(1))).setTextColor(context.getResources().getColor(R.color.blue));
                    ((TextView) (ll_hsv_parent.getChildAt(1))).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.horizontal_blue_line_tag);
                    queryType = 1;
                } else if (viewId == R.id.tv_filter_item_3) {
                    ((TextView) (ll_hsv_parent.getChildAt(2))).setTextColor(context.getResources().getColor(R.color.blue));
                    ((TextView) (ll_hsv_parent.getChildAt(2))).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.horizontal_blue_line_tag);
                    queryType = 2;
                } else if (viewId == R.id.tv_filter_item_4) {
                    ((TextView) (ll_hsv_parent.getChildAt(3))).setTextColor(context.getResources().getColor(R.color.blue));
                    ((TextView) (ll_hsv_parent.getChildAt(3))).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.horizontal_blue_line_tag);
                    queryType = 3;
                }
                // A chip change restarts at page 1, keeping the current dates and users.
                currentCheckInPage = 1;
                CheckInListPresenter.getCheckInList(context, currentCheckInPage, queryType, beginDate, endDate, signUserIds, pageSize);
            }
        };

        ll_hsv_parent.getChildAt(0).setOnClickListener(onClickListener);
        ll_hsv_parent.getChildAt(1).setOnClickListener(onClickListener);
        ll_hsv_parent.getChildAt(2).setOnClickListener(onClickListener);
        ll_hsv_parent.getChildAt(3).setOnClickListener(onClickListener);

        // Fresh CheckIn for this screen; submit fills it in place before opening the commit view.
        checkIn = new CheckIn();
        init_area();
        // Map lifecycle pairs: onCreate here with the activity's saved state, onResume in OnResume
        // and onDestroy in clean; getMap is called after onCreate.
        mapView.onCreate(((BaseActivity) context).savedInstanceState);
        aMap = mapView.getMap();
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // Shows the device-position layer on the check-in map only; both maps hide zoom buttons
        // and start at zoom level 16.
        aMap.setMyLocationEnabled(true);

        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));

        mapView2.onCreate(((BaseActivity) context).savedInstanceState);
        aMap2 = mapView2.getMap();
        aMap2.getUiSettings().setZoomControlsEnabled(false);
        aMap2.moveCamera(CameraUpdateFactory.zoomTo(16));
    }

    private void init_area() {
        // A successful fix sets both the real and the selected location and shows its address, so
        // a fix arriving after an address-list pick replaces that pick. A non-zero error code is
        // only logged, a null location is ignored, and onerror shows a toast with the code.
        area = new GetArea(context, new GetArea.OnGetArea() {
            @Override
            public void oncomple(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        currentRealLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        currentRealAddress = aMapLocation.getAddress();

                        currentSelectedLatLng = currentRealLatLng;
                        currentSelectedAddress = currentRealAddress;

                        setLocationAddress(currentRealAddress);
                    } else {
                        Utils.println("location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }

            @Override
            public void onerror(int code) {
                Utils_alert.showToast(context, "获取定位错误:code=" + code);
            }
        });
    }

    @Override
    public void OnResume() {
        super.OnResume();
        // Both maps resume together, matching the pair destroyed in clean.
        mapView.onResume();

        mapView2.onResume();
    }

    @Override
    public void HandlerPermission(int requestCode, String[] permission, boolean backbool) {
        super.HandlerPermission(requestCode, permission, backbool);

        // When Utils.CheckPermission reports the permissions missing, a dialog offers the app
        // settings page, opened for result under the same request code, and nothing further runs.
        if (!Utils.CheckPermission(context, permission)) {
            Utils_alert.shownoticeview(
                    context,
                    "提示",
                    "在设置-应用-示例应用-权限中开启权限，以正常使用功能",
                    "设置",
                    "取消", new OnAlertClickListener() {

                        @Override
                        public void OnClick(String event) {
                            if (event.equals("设置")) {
                                Intent intent = new Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                ((Activity) context).startActivityForResult(intent, requestCode);
                            }
                        }
                    });
            return;
        }

        // Only request 6, once granted, restarts location by building a new GetArea.
        if (requestCode == 6) {
            init_area();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled picker keeps the previous
        // selected location.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 59:
                    // Request 59 is the address list opened from adjust-location; a missing lat or
                    // lng extra reads as 0.
                    String address = data.getStringExtra("address");
                    double lat = data.getDoubleExtra("lat", 0);
                    double lng = data.getDoubleExtra("lng", 0);
                    currentSelectedLatLng = new LatLng(lat, lng);
                    currentSelectedAddress = address;
                    setLocationAddress(currentSelectedAddress);
                    break;
                case 60:
                    // Request 60 is the commit screen. On success the screen switches to the
                    // record tab, which requests page 1, and the visit object and checkIn start
                    // over. Clearing the field runs the text watcher when it is registered, which
                    // drops custSel and, if hyxCustomerId is set, the customer link.
                    loadPage(R.id.tv_record);
                    clearVisitObject();
                    checkIn = null;
                    checkIn = new CheckIn();
                    break;
                case 62:
                    // Request 62 refreshes the contacts grid of the open filter panel, if one
                    // exists.
                    if (null != filterRightView) {
                        filterRightView.updateContactsFilterItemGridView();
                    }
                    break;
            }
        }
    }

    /**
     * Returns the list field itself, so callers see and can change the rows the adapter shows.
     */
    public List<CheckInBeanResponse> getCheckInBeanResponseList() {
        return checkInBeanResponseList;
    }

    /**
     * Dispatches clicks by view id after the base class has handled the same click; ids not listed
     * fall through with no effect here.
     */
    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.iv_back) {
            ActivityManager.finishCurrentActivity();
        } else if (id == R.id.iv_filter) {
            // Filter mode 1 on the record tab, 2 otherwise. The dates picked here are kept in
            // beginDate/endDate, which later paging and refreshes use.
            show_workfilter(resId == R.id.tv_record ? 1 : 2, new FilterRightView.onWorkBack() {
                @Override
                public void filter(String startdate, String enddate, List<String> signUserIds) {
                    // The chosen users and dates are stored so paging and refresh reuse them;
                    // queryType stays as the chips set it.
                    CheckInHomeView.this.signUserIds = signUserIds;
                    beginDate = startdate;
                    endDate = enddate;
                    currentCheckInPage = 1;
                    CheckInListPresenter.getCheckInList(context, currentCheckInPage, queryType, startdate, enddate, CheckInHomeView.this.signUserIds, pageSize);
                }

                @Override
                public void close() {

                }
            });
        } else if (id == R.id.tv_check_in || id == R.id.tv_record || id == R.id.tv_track) {
            loadPage(id);
        } else if (id == R.id.tv_adjust_location) {
            // Adjusting needs a real fix first. Location updates stop before the address list
            // opens with the real latitude, longitude and address, and the pick comes back as
            // request 59.
            if (currentRealLatLng != null) {
                if (null != area && null != area.mLocationClient)
                    area.mLocationClient.stopLocation();

                ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 59, new Obj_page_view(new AddressListView(), R.layout.layout_address_list, new Object[]{currentRealLatLng.latitude, currentRealLatLng.longitude, currentRealAddress,true}));
            }
        } else if (id == R.id.tv_check_in_action) {
            // Submit needs a non-empty visit object, then a selected position, with a toast for
            // each failure. The time stored is whatever the clock has reached, or 0 if the server
            // time never arrived.
            if (!TextUtils.isEmpty(getVisitObject())) {
                if (currentSelectedLatLng != null) {
                    checkIn.setAddress(currentSelectedAddress);
                    checkIn.setLng(currentSelectedLatLng.longitude);
                    checkIn.setLat(currentSelectedLatLng.latitude);
                    checkIn.setTime(time);
                    checkIn.setCustomer(getVisitObject());

                    // Customer id and contact name are copied even when null. isSingleLink is set
                    // only when a customer is linked: 2 when the company's HyxProdContType is "2",
                    // and 1 for any other value, including null.
                    checkIn.setHyxCustId(hyxCustomerId);
                    checkIn.setHyxContactsName(hyxContactsName);

                    if (!TextUtils.isEmpty(hyxCustomerId)) {
                        if ("2".equals(FQUtils.selectedCompanyBeanResponse.getHyxProdContType())) {
                            checkIn.setIsSingleLink(2);
                        } else {
                            checkIn.setIsSingleLink(1);
                        }
                    }

                    ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 60, new Obj_page_view(new CheckInCommitView(), R.layout.app_check_in_commit));
                } else {
                    Utils_alert.showToast(context, context.getString(R.string.please_check_location));
                }
            } else {
                Utils_alert.showToast(context, context.getString(R.string.please_input_visit_object));
            }
        }
    }

    public void loadPage(int id) {
        // Re-selecting the current tab does nothing, so no request is repeated; a second tap on
        // the same tab returns here.
        if (resId == id)
            return;
        resId = id;

        // Every shared selected contact is deselected and the list emptied on each tab change.
        for (int i = 0; i < FQUtils.selContactsList.size(); i++) {
            FQUtils.selContactsList.get(i).setSelected(false);
        }
        FQUtils.selContactsList.clear();

        if (id == R.id.tv_check_in) {
            tv_title.setText(context.getString(R.string.check_in));

            iv_filter.setVisibility(View.GONE);
            tv_check_in.setTextColor(context.getResources().getColor(R.color.blue));
            tv_check_in.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.check_in_2_pressed, 0, 0);
            tv_record.setTextColor(context.getResources().getColor(R.color.light_gray_7));
            tv_record.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.record, 0, 0);
            tv_track.setTextColor(context.getResources().getColor(R.color.light_gray_7));
            tv_track.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.track, 0, 0);

            cl_check_in.setVisibility(View.VISIBLE);
            cl_record.setVisibility(View.GONE);
            cl_track.setVisibility(View.GONE);

            // The HYX customer row shows only when the company has a HyxAcct and isHyxIwNew is
            // false.
            if(TextUtils.isEmpty(FQUtils.selectedCompanyBeanResponse.getHyxAcct()) || FQUtils.selectedCompanyBeanResponse.isHyxIwNew()){
                tv_hyx_customer.setVisibility(View.GONE);
            }else{
                tv_hyx_customer.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.tv_record || id == R.id.tv_track) {
            if (id == R.id.tv_record) {
                tv_title.setText(context.getString(R.string.check_in_record));

                iv_filter.setVisibility(View.VISIBLE);
                tv_record.setTextColor(context.getResources().getColor(R.color.blue));
                tv_record.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.record_pressed, 0, 0);
                tv_check_in.setTextColor(context.getResources().getColor(R.color.light_gray_7));
                tv_check_in.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.check_in_2, 0, 0);
                tv_track.setTextColor(context.getResources().getColor(R.color.light_gray_7));
                tv_track.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.track, 0, 0);

                cl_record.setVisibility(View.VISIBLE);
                cl_check_in.setVisibility(View.GONE);
                cl_track.setVisibility(View.GONE);

                // Chips reset with the first one highlighted, matching the queryType 0 set below.
                for (int i = 0; i < ll_hsv_parent.getChildCount(); i++) {
                    ((TextView) (ll_hsv_parent.getChildAt(i))).setTextColor(context.getResources().getColor(R.color.light_gray_6));
                    ((TextView) (ll_hsv_parent.getChildAt(i))).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                }
                ((TextView) (ll_hsv_parent.getChildAt(0))).setTextColor(context.getResources().getColor(R.color.blue));
                ((TextView) (ll_hsv_parent.getChildAt(0))).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.horizontal_blue_line_tag);

                // Non-managers lose the third chip, and no code here shows it again.
                if(!FQUtils.myselfInformation.isDepartmentManager()){
                    ll_hsv_parent.getChildAt(2).setVisibility(View.GONE);
                }

                // The record tab requests with no dates until the filter supplies them, ten rows a
                // page.
                beginDate = null;
                endDate = null;
                pageSize = 10;

            } else {
                tv_title.setText(context.getString(R.string.check_in_track));

                iv_filter.setVisibility(View.VISIBLE);
                tv_track.setTextColor(context.getResources().getColor(R.color.blue));
                tv_track.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.track_pressed, 0, 0);
                tv_check_in.setTextColor(context.getResources().getColor(R.color.light_gray_7));
                tv_check_in.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.check_in_2, 0, 0);
                tv_record.setTextColor(context.getResources().getColor(R.color.light_gray_7));
                tv_record.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.record, 0, 0);

                cl_track.setVisibility(View.VISIBLE);
                cl_track_item_content.setVisibility(View.GONE);
                cl_check_in.setVisibility(View.GONE);
                cl_record.setVisibility(View.GONE);

                // The track tab covers today only: both ends get today's date as yyyy-MM-dd, and
                // 5000 rows are asked for in one page.
                beginDate = endDate = TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd");

                pageSize = 5000;
            }

            // Shared reset for record and track: first chip, page 1, empty list and no user
            // filter, then one request whose reply HandlerNet routes by resId. The check-in branch
            // sends no request.
            queryType = 0;
            currentCheckInPage = 1;
            checkInBeanResponseList.clear();

            signUserIds = new ArrayList<>();

            CheckInListPresenter.getCheckInList(context, currentCheckInPage, queryType, beginDate, endDate, signUserIds, pageSize);
        }
    }

    public void showCurrentTime(long time) {
        // The label is "签到" on the first line and the time as HH:mm:ss, in the device's default
        // time zone, on the second. before.length() is 3, so for 09:05:03 the small light-white
        // spans cover 0 to 3 and the larger white spans cover 3 to 11.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        String date = simpleDateFormat.format(new Date(time));

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String before = "签到\n";
        spannableString.append(before).append(date);

        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(16, true);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.light_white));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.white));
        spannableString.setSpan(absoluteSizeSpan, 0, before.length(), 33);
        spannableString.setSpan(absoluteSizeSpan2, before.length(), spannableString.length(), 33);
        spannableString.setSpan(foregroundColorSpan, 0, before.length(), 33);
        spannableString.setSpan(foregroundColorSpan2, before.length(), spannableString.length(), 33);
        tv_check_in_action.setText(spannableString);
    }

    public void setLocationAddress(String locationAddress) {
        tv_location_address.setText(locationAddress);
    }

    /**
     * Raw field text with no trimming, so a field of only spaces passes the non-empty check at
     * submit.
     */
    public String getVisitObject() {
        return et_visit_object.getText().toString();
    }

    public void clearVisitObject() {
        et_visit_object.setText("");
    }

    public void updateCheckInList(List<CheckInBeanResponse> list) {
        // Page 1 replaces the rows and later pages append. With totalPage 3, pages 1 and 2 set
        // state 2 and page 3 sets 3; a reply with totalPage 0 on page 1 also sets 3, since 1 >= 0.
        if (currentCheckInPage == 1) {
            checkInBeanResponseList.clear();
        }
        checkInBeanResponseList.addAll(list);
        if (currentCheckInPage >= totalCheckInPage) {
            loadMoreWrapper.setLoadState(3);
        } else {
            loadMoreWrapper.setLoadState(2);
        }

        // An empty result swaps the list for the default image; once rows exist, the image is
        // hidden again only if it is showing.
        if (checkInBeanResponseList.size() == 0) {
            rv_record.setVisibility(View.GONE);
            defaultImg.setVisibility(View.VISIBLE);
        } else {
            rv_record.setVisibility(View.VISIBLE);
            if (defaultImg.getVisibility() == View.VISIBLE) {
                defaultImg.setVisibility(View.GONE);
            }
        }
    }

    public void drawForTrack(List<CheckInBeanResponse> list) {
        // clear removes the previous markers before drawing, and the info panel stays hidden until
        // a marker is tapped.
        aMap2.clear();
        cl_track_item_content.setVisibility(View.GONE);
        if (list.size() != 0) {
            CheckInBeanResponse checkInBeanResponse;
            for (int i = 0; i < list.size(); i++) {
                checkInBeanResponse = list.get(i);
                // Each bean keeps the id of its marker, which the click listener uses to find the
                // bean again.
                checkInBeanResponse.setMarkerId(aMap2.addMarker(new MarkerOptions()
                        .position(new LatLng(checkInBeanResponse.getLat(), checkInBeanResponse.getLng()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.water))).getId());
            }

            // The camera centers on the first check-in at zoom 16 with no tilt or bearing.
            aMap2.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(list.get(0).getLat(), list.get(0).getLng()), 16, 0, 0)));

            AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Linear search of this call's list for the bean with the tapped marker's id;
                    // setting the listener replaces any earlier one.
                    String markerId = marker.getId();
                    for (int i = 0; i < list.size(); i++) {
                        if (markerId.equals(list.get(i).getMarkerId())) {
                            CheckInBeanResponse checkInBeanResponse = list.get(i);

                            cl_track_item_content.setVisibility(View.VISIBLE);
                            iv_avatar.setVisibility(View.VISIBLE);
                            tv_name.setVisibility(View.VISIBLE);
                            tv_time.setVisibility(View.VISIBLE);
                            tv_device.setVisibility(View.VISIBLE);
                            tv_no_data_hint.setVisibility(View.GONE);

                            tv_avatar.setVisibility(View.VISIBLE);
                            iv_avatar.setVisibility(View.INVISIBLE);
                            tv_avatar.setText(UiUtils.getIconName2(checkInBeanResponse.getUserName()));
                            tv_name.setText(checkInBeanResponse.getUserName());
                            tv_time.setText(checkInBeanResponse.getCommitTime());
                            // Device codes 0, 1 and 2 set a label; any other value leaves
                            // tv_device showing the text from the previous tap.
                            switch (checkInBeanResponse.getDevice()) {
                                case 0:
                                    tv_device.setText("来自Android设备");
                                    break;
                                case 1:
                                    tv_device.setText("来自iPhone");
                                    break;
                                case 2:
                                    tv_device.setText("来自PC端");
                                    break;
                            }

                            // Returns false both on a match and when no bean matches.
                            return false;
                        }
                    }
                    return false;
                }
            };
            aMap2.setOnMarkerClickListener(markerClickListener);
        } else {
            // With no check-ins, the panel shows only the no-data hint, and the camera moves to
            // the real location when one is known.
            cl_track_item_content.setVisibility(View.VISIBLE);
            iv_avatar.setVisibility(View.GONE);
            tv_avatar.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            tv_device.setVisibility(View.GONE);
            tv_no_data_hint.setVisibility(View.VISIBLE);

            if (currentRealLatLng != null) {
                aMap2.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(currentRealLatLng, 16, 0, 0)));
            }
        }
    }

    public void funForHyxContacts() {
        // The contact rows and their divider show with the name when hyxContactsName is non-empty;
        // otherwise they hide and the value text is cleared.
        if (!TextUtils.isEmpty(hyxContactsName)) {
            top_divider_2.setVisibility(View.VISIBLE);
            tv_hyx_contacts_key.setVisibility(View.VISIBLE);
            tv_hyx_contacts_value.setVisibility(View.VISIBLE);

            tv_hyx_contacts_value.setText(hyxContactsName);
        } else {
            top_divider_2.setVisibility(View.GONE);
            tv_hyx_contacts_key.setVisibility(View.GONE);
            tv_hyx_contacts_value.setVisibility(View.GONE);

            tv_hyx_contacts_value.setText("");
        }
    }

    @Override
    public void HandlerNet(String mothed, JSONObject jsonObject) {
        super.HandlerNet(mothed, jsonObject);
        // totalCheckInPage is stored before dispatch because updateCheckInList compares against
        // it. On the record tab the refresh spinner stops and rows are merged; on the track tab
        // the markers are redrawn; on the check-in tab the rows are dropped.
        if (mothed.equals("checkInList")) {
            JSONObject data = jsonObject.getJSONObject("data");
            List<CheckInBeanResponse> list = data.getJSONArray("list").toJavaList(CheckInBeanResponse.class);
            totalCheckInPage = data.getIntValue("totalPage");

            if (resId == R.id.tv_record) {
                srl_record.setRefreshing(false);
                updateCheckInList(list);
            } else if (resId == R.id.tv_track) {
                drawForTrack(list);
            }
        } else if (mothed.equals("search_cust")) {
            // A search_cust reply without data changes nothing. A non-empty list replaces list_cst
            // and sets the adapter keyword to the latest searched text. An empty list hides the
            // results and replaces view_null's contents with a single no-data view, so repeated
            // empty replies do not stack views.
            if (jsonObject.has("data")) {
                List<CustomerBeanResponse> list2 = FQJsonToObj.JsonToObj(
                        jsonObject.getJSONObject("data").getJSONArray("list"),
                        CustomerBeanResponse.class);

                if (list2.size() > 0) {
                    view_null.setVisibility(View.GONE);
                    list_search.setVisibility(View.VISIBLE);

                    list_cst.clear();
                    list_cst.addAll(list2);

                    adapter_qd_cst.keyword = searchValue;
                    adapter_qd_cst.notifyDataSetChanged();
                } else {
                    list_search.setVisibility(View.GONE);

                    view_null.setVisibility(View.VISIBLE);
                    view_null.removeAllViews();
                    view_null.addView(Utils.getNullView(context, R.drawable.qfy_null, "暂无数据"));
                    list_search.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void clean() {
        super.clean();
        // Stops the ticker after its current sleep; a ticker started after this, because the
        // server reply came late, sees false and exits without a tick. Both maps are destroyed and
        // the shared checkIn released.
        recycle = false;
        mapView.onDestroy();
        checkIn = null;

        mapView2.onDestroy();
    }
}
