/*
 * Lets the user pick a location on a 2D AMap map with a list of nearby points of interest,
 * starting from a position passed in the page arguments. Each camera move in normal mode stores
 * the new centre, redraws the marker and, while refreshAddressList is true, calls searchPoi.
 * searchPoi asynchronously hands update a list whose first row is the current formatted address,
 * and update swaps it into the adapter and selects row 0. Tapping a row clears the flag so its
 * camera move keeps the list, and touching the map sets the flag again. Confirm returns the
 * selected row, and search opens a page whose result (request code 61) recentres the map.
 */
package com.dradenor.hyx.feature.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.widget.CustomDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddressListView extends BaseView {

    private TextView tv_cancel, tv_confirm, tv_search;
    private ImageView iv_locate;
    private MapView mapView;

    private RecyclerView rv;
    private AddressListAdapter addressListAdapter;

    private List<Address> addressList;

    private AMap aMap;
    private UiSettings uiSettings;

    /**
     * Read by onCameraChangeFinish to decide whether a finished camera move reruns searchPoi. A
     * row tap sets it false, while a map touch, the locate button and a search result set it true.
     */
    public boolean refreshAddressList = true;

    /**
     * These stay 0 when the page arguments are too short, so the map then opens at latitude 0,
     * longitude 0.
     */
    private double originalLat = 0, originalLng = 0, currentLat = 0, currentLng = 0;//原始的经纬度（即打开界面时的经纬度）;地图当前的经纬度
    private double addressLat = 0, addressLng = 0;//currentAddress 所在的经纬度
    private LatLng currentRealLatLng;//当前的真实经纬度
    private String currentAddress, originalAddress;//当前地图选择的地址、最初的地址（这里的地址一般是指格式化的地址）
    public boolean forCheckIn;//是否为打卡地址选择界面
    /**
     * Counts check-in camera moves that have already triggered a search. The first finished move
     * raises it from 0 to 1, and every later move skips the search.
     */
    private int loadPoi = 0;//是否已经加载了地址列表（打卡专用）
    /**
     * Holds row 0 after each update, or null when the list is empty; confirm and search both read
     * it.
     */
    private Address selectedAddress;

    /**
     * view初始化
     */
    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_search = (TextView) view.findViewById(R.id.tv_search);
        mapView = (MapView) view.findViewById(R.id.mapView);
        iv_locate = (ImageView) view.findViewById(R.id.iv_locate);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        if (context == null || obj_page_view == null) {
            Utils_alert.showToast(context, "数据异常");
        } else {
            // The arguments are positional: [0] latitude and [1] longitude as Double, [2] the
            // formatted address and [3] the check-in flag. A two-element array centres the map but
            // leaves originalAddress null, so the list gets no leading address row.
            if (obj_page_view.getArgs().length > 0) originalLat = (double) obj_page_view.getArgs()[0];
            if (obj_page_view.getArgs().length > 1) originalLng = (double) obj_page_view.getArgs()[1];
            if (obj_page_view.getArgs().length > 2) originalAddress = (String) obj_page_view.getArgs()[2];
            if (obj_page_view.getArgs().length > 3) {
                // A wrong argument type fails in these casts with a ClassCastException.
                boolean isForCheckIn = (boolean) obj_page_view.getArgs()[3];
                if (isForCheckIn) {
                    tv_search.setVisibility(View.GONE);
                    forCheckIn = true;
                }
            }

            // searchPoi builds its first row from the address values and its search centre from
            // the current ones, so these must be set before the first searchPoi call below.
            currentLat = originalLat;
            currentLng = originalLng;
            currentAddress = originalAddress;
            addressLat = originalLat;
            addressLng = originalLng;
            addressList = new ArrayList<>();//addressList实例
            addressListAdapter = new AddressListAdapter(context, addressList);//addressListAdapter实例
            addressListAdapter.setType(1);//addressListAdapter设置类型
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rv.setLayoutManager(linearLayoutManager);
            rv.setAdapter(addressListAdapter);//加载列表适配器
            CustomDividerItemDecoration mVertDivider = new CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            mVertDivider.setDrawable(context.getDrawable(R.drawable.inset_recycler_item_divider_2));
            rv.addItemDecoration(mVertDivider);

            addressListAdapter.setOnItemClickListener(new AddressListAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // The adapter's selection index and selectedAddress are both set here, so
                    // confirm returns the tapped row.
                    addressListAdapter.setSelectPosition(position);
                    addressListAdapter.notifyDataSetChanged();
                    selectedAddress = addressList.get(position);
                    // Keeps the camera animation below from rerunning searchPoi when it finishes,
                    // which would replace the list the user is choosing from.
                    refreshAddressList = false;
                    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(selectedAddress.getLat(), selectedAddress.getLng()), 16, 0, 0)), 500, null);
                    // In check-in mode the camera listener draws a marker only once, so the marker
                    // is redrawn here instead.
                    if (forCheckIn) {
                        aMap.clear();
                        aMap.addMarker(new MarkerOptions().position(new LatLng(selectedAddress.getLat(), selectedAddress.getLng())));
                    }
                }
            });

            iv_locate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row 0 is the original address row whenever currentAddress was non-empty and
                    // no search result has replaced it.
                    if (addressList.size() > 0) {
                        addressListAdapter.setSelectPosition(0);
                        addressListAdapter.notifyDataSetChanged();
                        selectedAddress = addressList.get(0);
                    }
                    // In normal mode this makes the return to the origin rerun the search around
                    // it.
                    refreshAddressList = true;
                    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(originalLat, originalLng), 16, 0, 0)), 500, null);
                    if (forCheckIn) {
                        aMap.clear();
                        aMap.addMarker(new MarkerOptions().position(new LatLng(originalLat, originalLng)));
                    }
                }
            });

            //初始化地图
            mapView.onCreate(((BaseActivity) context).savedInstanceState);
            aMap = mapView.getMap();
            LatLng latLng = new LatLng(originalLat, originalLng);
            CameraUpdate target = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16, 0, 0));
            // The camera starts at the origin with zoom 16, no tilt and no bearing; the row tap,
            // locate and search-result handlers reuse the same camera values.
            aMap.moveCamera(target);
            uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);

            // The radius is in metres, so the first list covers 1000 m around the original
            // position.
            searchPoi(1000);
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    LatLng pt = cameraPosition.target;
                    Utils.println("----------pt.toString()=" + pt.toString());
                    if (forCheckIn) {
                        // Check-in mode never updates currentLat or currentLng, so its single
                        // extra search is still centred on the original position.
                        if (loadPoi == 0) {
                            loadPoi++;
                            aMap.clear();
                            aMap.addMarker(new MarkerOptions().position(pt));
                            searchPoi(1000);
                        }
                    } else {
                        // Storing the centre before searchPoi matters, because searchPoi uses it
                        // as the centre of its search bound.
                        currentLat = pt.latitude;
                        currentLng = pt.longitude;
                        aMap.clear();
                        aMap.addMarker(new MarkerOptions().position(pt));
                        if (refreshAddressList) {
                            searchPoi(1000);
                        }
                    }
                }
            });
            aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent motionEvent) {
                    // Any touch means the user is panning by hand, so the next finished move
                    // refreshes the list.
                    refreshAddressList = true;
                }
            });
        }
    }

    /**
     * Builds the leading address row synchronously, then runs an asynchronous search around the
     * current centre. The callback adds the results and calls update. When the result code is not
     * 1000, or any step before searchPOIAsyn throws, update is not called and the previous rows
     * stay.
     */
    public void searchPoi(int distance) {
        List<Address> tempAddressList = new ArrayList<>();
        if (!TextUtils.isEmpty(currentAddress)) {
            Address a = new Address();
            a.setName(currentAddress);
            a.setAddress(currentAddress);
            a.setLng(addressLng);
            a.setLat(addressLat);
            tempAddressList.add(a);
        }
        // Keyword and type are both empty, so only the circular bound set below narrows the
        // search.
        PoiSearch.Query query = new PoiSearch.Query("", "");
        try {
            //设置隐私政策状态
            ServiceSettings.updatePrivacyShow(context, true, true);
            ServiceSettings.updatePrivacyAgree(context, true);
            PoiSearch poiSearch = new PoiSearch(context, query);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(currentLat, currentLng), distance));
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    if (rCode == 1000) {
                        List<PoiItem> pois = result.getPois();
                        for (int i = 0; i < pois.size(); i++) {
                            PoiItem item = pois.get(i);
                            Address a = new Address();
                            a.setName(item.getTitle());
                            // Province, city, district and snippet are joined without separators
                            // to form one display line.
                            a.setAddress(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
                            a.setDistance(item.getDistance());
                            a.setLat(item.getLatLonPoint().getLatitude());
                            a.setLng(item.getLatLonPoint().getLongitude());
                            a.setCity(item.getCityName());
                            tempAddressList.add(a);
                        }
                        // tempAddressList already holds the leading address row, so update
                        // receives that row followed by the search results.
                        update(tempAddressList);
                    } else {
                        Utils.println("周边检索poi失败");
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        if (viewId == R.id.tv_cancel) {
            ActivityManager.finishCurrentActivity();
        } else if (viewId == R.id.tv_confirm) {
            Address address = getSelectedAddress();
            if (address != null) {
                Intent intent = new Intent();
                intent.putExtra("address", address.getAddress());
                intent.putExtra("lat", address.getLat());
                intent.putExtra("lng", address.getLng());
                // When the page was opened for a requesting view, the result goes straight to that
                // view's onActivityResult; otherwise it is set on the host activity.
                if (obj_page_view.getRequestView() != null) {
                    obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, intent);
                } else {
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                }
                ActivityManager.finishCurrentActivity();
            } else {
                Utils_alert.showToast(context, "获取位置失败");
            }
        } else if (viewId == R.id.tv_search) {
            String city = "";
            if (getSelectedAddress() != null) {
                city = getSelectedAddress().getCity();
            }
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 61, new Obj_page_view(new SearchView(), R.layout.module_address_search, new Object[]{"addressSearch", false, city}));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 61) {
                //获取地址信息
                double lat = data.getDoubleExtra("lat", 0d);
                double lng = data.getDoubleExtra("lng", 0d);
                String address = data.getStringExtra("address");
                // The current values centre the next search on the picked point, and the address
                // values give the leading row that point's coordinates.
                currentLat = lat;
                currentLng = lng;
                currentAddress = address;
                addressLat = lat;
                addressLng = lng;
                refreshAddressList = true;

                // This sets only the adapter's index and does not notify it; the next update call
                // both notifies the adapter and sets selectedAddress.
                setAdapterSelectedPosition(0);

                //地图移动
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), 16, 0, 0));
                // The camera listener registered in init handles the resulting move; with
                // refreshAddressList true, normal mode reruns searchPoi there.
                aMap.moveCamera(cameraUpdate);
            }
        }
    }

    //刷新地址列表
    public void update(List<Address> list) {
        // The list is refilled in place because the adapter holds this same list object. For
        // example, an empty input leaves selectedAddress null, so confirm then shows the failure
        // toast.
        addressList.clear();
        addressList.addAll(list);
        addressListAdapter.setSelectPosition(0);
        addressListAdapter.notifyDataSetChanged();
        selectedAddress = addressList.isEmpty() ? null : addressList.get(0);
    }

    public Address getSelectedAddress() {
        return selectedAddress;
    }

    /**
     * Neither selectedAddress nor the displayed list changes until the adapter is notified
     * elsewhere.
     */
    public void setAdapterSelectedPosition(int position) {
        addressListAdapter.setSelectPosition(position);
    }

}
