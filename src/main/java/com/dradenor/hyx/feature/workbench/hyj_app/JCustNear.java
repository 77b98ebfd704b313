/*
 * Shows nearby customers both as a list and as markers on an AMap 2D map. init sets up the map and
 * list, chooses the first search condition and requests the first results. HandlerNet replaces the
 * customer list and redraws one marker per customer in the same order, so list row i and marker i
 * belong together. Tapping a row hides that row's normal marker and places a separate highlighted
 * marker at the same coordinates. The condition popup changes the condition code sent with the
 * search text.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_hyj;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jcustNear;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.widget.popup_window.FQListPopupWin;

import java.util.ArrayList;
import java.util.List;

public class JCustNear extends BaseView {
    /**
     * Parallel to list_marker: both are refilled together in HandlerNet, so an index in one is the
     * same customer in the other.
     */
    private List<Bean_jcustNear> list_cst = new ArrayList<>();
    private List<Marker> list_marker = new ArrayList<>();
    private Adapter_hyj adapter_hyj = null;
    public MapView mapView;
    public long time;
    private AMap aMap = null;
    /**
     * The single highlighted marker for the tapped row; it is removed before the next one is
     * added.
     */
    private Marker sel_marker = null;
    private EditText et;
    private LinearLayout ll_search = null;
    private FQListPopupWin popupWin = null;
    private Object[][] list_title = null;
    /**
     * Condition code from column 1 of list_title ("0" to "4"), sent to getNearCustomer together
     * with the search text.
     */
    public String conditionValue;//搜索条件
    private ListView listview;
    private TextView tv_condition;

    @Override
    public void init(Context context, View view, Obj_page_view pageView) {
        super.init(context, view, pageView);

        ll_search = view.findViewById(R.id.ll_search);
        et = view.findViewById(R.id.et);
        tv_condition = view.findViewById(R.id.tv_condition);

        mapView = view.findViewById(R.id.mapView);
        // The MapView has to receive onCreate with the activity's saved state before getMap and
        // the other calls on it.
        mapView.onCreate(((BaseActivity)context).savedInstanceState);
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));

        listview = view.findViewById(R.id.listview);
        // The adapter is built on list_cst itself, so refilling that list and calling
        // notifyDataSetChanged updates the rows.
        adapter_hyj = new Adapter_hyj(this, list_cst, 1);
        listview.setAdapter(adapter_hyj);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                BitmapDescriptor sel_bd = BitmapDescriptorFactory.fromResource(R.drawable.cust_near_add_sel);
                BitmapDescriptor not_bd = BitmapDescriptorFactory.fromResource(R.drawable.cust_near_add);
                // Shows every marker first, so the marker hidden by the previous tap comes back.
                for (Marker marker:list_marker){
                    marker.setVisible(true);
                }
                // Both steps are guarded by the marker count, so a row without a marker leaves
                // every marker visible and adds no highlight.
                if(index < list_marker.size()) {
                    list_marker.get(index).setVisible(false);
                }
                if (sel_marker != null){
                    sel_marker.remove();
                }
                if(index < list_marker.size()) {
                    // Places the highlight at the customer's latitude and longitude with the
                    // selected icon, in place of the hidden normal marker.
                    sel_marker = aMap.addMarker(new MarkerOptions().position(new LatLng(list_cst.get(index).getLat(), list_cst.get(index).getLon())));
                    sel_marker.setIcon(sel_bd);
                }
            }
        });
        // Rows of {label, condition code}; the first row is the default condition.
        list_title = new Object[][] {
                {"客户姓名", "0"},
                {"联系电话", "1"},
                {"身份证", "2"},
                {"企业名称", "3"},
                {"客户编码", "4"}
        };
        tv_condition.setText((String)list_title[0][0]);
        conditionValue = (String)list_title[0][1];
        tv_condition.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
        // The first search uses whatever text the field holds, the default condition and the base
        // class's currentPage.
        HandlerNet_hyj.getNearCustomer(context,et.getText().toString(),conditionValue,currentPage);
    }

    @Override
    public void HandlerClick(int resID) {
        super.HandlerClick(resID);
        if (resID == R.id.btn_search) {
            // The search button sends the same currentPage each time and never advances it.
            HandlerNet_hyj.getNearCustomer(context,et.getText().toString(),conditionValue,currentPage);
        } else if (resID == R.id.tv_condition){
            if (popupWin == null) {
                popupWin = new FQListPopupWin(context, view.getWidth(),0);
                popupWin.initData(context, list_title);
                popupWin.setPopupEvent(new FQListPopupWin.OnPopupEvent() {
                    @Override
                    public void onDismiss(PopupWindow popupWindow) {
                        tv_condition.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
                    }

                    @Override
                    public void onSelectItem(PopupWindow popupWindow, int index) {
                        // Choosing a condition only updates the label and code and clears the
                        // text; it does not run a search.
                        tv_condition.setText(String.valueOf(list_title[index][0]));
                        conditionValue = (String)list_title[index][1];
                        et.setText("");
                    }
                });
            }
            // The same tap toggles the popup, and onDismiss turns the arrow back down.
            if (!popupWin.isShowing()) {
                popupWin.showAsDropDown(ll_search);
                tv_condition.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
            } else {
                popupWin.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void HandlerNet(String url, JSONObject jsret) {
        super.HandlerNet(url, jsret);

        if(url.equals("getNearCustomer")){
            JSONArray jsarr = jsret.getJSONArray("data");
            // The response replaces the whole list instead of appending to it.
            List<Bean_jcustNear> list = FQJsonToObj.JsonToObj(jsarr, Bean_jcustNear.class);
            list_cst.clear();
            list_cst.addAll(list);
            adapter_hyj.notifyDataSetChanged();

            // Clearing the map removes every marker, and list_marker is emptied so its indexes
            // stay aligned with list_cst.
            aMap.clear();
            list_marker.clear();
            BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.cust_near_add);
            // Adds one marker per customer in response order, all sharing one normal icon.
            for (int i = 0;i<list.size();i++){
                Marker marker = aMap.addMarker(new MarkerOptions().position(new LatLng(list.get(i).getLat(), list.get(i).getLon())));
                marker.setIcon(bd);
                list_marker.add(marker);
            }
        }
    }
}
