/*
 * Shows one location on a 2D map with two text lines, and offers route navigation to it in an
 * installed map app. init reads the page arguments: latitude and longitude as Doubles at indexes 0
 * and 1, the second text line at 2 (also used as the destination name), and the first text line at
 * 3. It then starts the MapView, centres the camera on the point and drops a marker there. A click
 * on the navigation view opens a three-entry menu, and the chosen entry builds an app-specific
 * route URI. clean destroys the MapView when the page is torn down.
 */
package com.dradenor.hyx.feature.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.publicview.Int_itemselect;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.dradenor_library.util.SystemUtils;

public class MapShowView extends BaseView {
    public MapView mapView; //地图View
    public AMap aMap;
    public UiSettings uiSettings; // 设置地图属性
    public LatLng cusRealLatLng;
    private TextView tv_first_line, tv_second_line;

    @Override
    public void init(Context context_, View view, Obj_page_view obj) {
        super.init(context_, view, obj);
        //地图
        mapView = view.findViewById(R.id.mapView);
        tv_first_line = view.findViewById(R.id.tv_first_line);
        tv_second_line = view.findViewById(R.id.tv_second_line);

        // With a null context or page object, the texts, map setup and cusRealLatLng are all
        // skipped, leaving cusRealLatLng null for the navigation handlers.
        if (context_ != null && obj != null) {
            tv_first_line.setText((String) obj.getArgs()[3]);
            tv_second_line.setText((String) obj.getArgs()[2]);
            //创建地图
            mapView.onCreate(((BaseActivity) context_).getIntent().getExtras());
            // 初始化地图控制器对象
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();// 实例化UiSettings类对象
            uiSettings.setZoomControlsEnabled(false);// 设置缩放按钮是否显示
            // The unboxing casts need Double values in the first two arguments; any other type
            // throws ClassCastException.
            cusRealLatLng = new LatLng((Double) obj.getArgs()[0], (Double) obj.getArgs()[1]);
            // Zoom level 16 with tilt and bearing 0 gives a flat, north-up view centred on the
            // point.
            CameraPosition target = new CameraPosition(cusRealLatLng, 16,
                    0, 0);
            // 设置中心点和缩放比例
            aMap.moveCamera(CameraUpdateFactory
                    .newCameraPosition(target));

            MarkerOptions markerOption = new MarkerOptions()
                    .position(cusRealLatLng);

            aMap.addMarker(markerOption);
        }
    }


    @Override
    public void HandlerClick(int vId) {
        super.HandlerClick(vId);
        switch (vId) {
            case R.id.cl_navigation: {
                String[] mns = new String[]{
                        "高德地图", "百度地图", "腾讯地图"
                };
                // The chosen index matches the order of mns. Each branch first checks that the
                // target app package is installed, and otherwise shows a toast instead of
                // launching.
                Utils_alert.showAlert(Utils_alert.getDialogListView(context, mns, false, null, 10, new Int_itemselect() {
                    @Override
                    public void itemselect(int index) {
                        Utils_alert.hidealert();
                        if (index == 0) {//高德地图
                            //导航到终点
                            if (SystemUtils.appInstalled(context, "com.autonavi.minimap")) {
                                // The route URI carries the destination coordinates and name, and
                                // setPackage limits the VIEW intent to that one app.
                                Intent intent_temp = new Intent("android.intent.action.VIEW");
                                intent_temp.addCategory("android.intent.category.DEFAULT");

                                String uri = "androidamap://route/plan?&dlat=" +
                                        cusRealLatLng.latitude + "&dlon=" +
                                        cusRealLatLng.longitude + "&dname=" + (String) obj_page_view.getArgs()[2] + "&dev=0";

                                intent_temp.setData(Uri.parse(uri));
                                intent_temp.setPackage("com.autonavi.minimap");
                                context.startActivity(intent_temp);
                            } else {
                                Utils_alert.showToast(context, "您没有安装高德地图应用");
                            }
                        } else if (index == 1) {//百度地图
                            if (SystemUtils.appInstalled(context, "com.baidu.BaiduMap")) {
                                Intent intent = new Intent();
                                // coord_type tells the receiving app to read latlng as GCJ-02
                                // coordinates.
                                intent.setData(Uri.parse("baidumap://map/direction?destination=name:" + (String) obj_page_view.getArgs()[2] +
                                        "|latlng:" +
                                        cusRealLatLng.latitude + "," + cusRealLatLng.longitude + "&coord_type=gcj02"));
                                intent.setPackage("com.baidu.BaiduMap");
                                context.startActivity(intent);
                            } else {
                                Utils_alert.showToast(context, "您没有安装百度地图应用");
                            }
                        } else if (index == 2) {//腾讯地图
                            if (SystemUtils.appInstalled(context, "com.tencent.map")) {
                                Intent intent = new Intent();
                                // type=drive requests a driving route to tocoord, labelled with
                                // the destination name from the page arguments.
                                String url = "qqmap://map/routeplan?type=drive" + "&to=" + (String) obj_page_view.getArgs()[2] +
                                        "&tocoord=" + cusRealLatLng.latitude + "," + cusRealLatLng.longitude;
                                intent.setData(Uri.parse(url));
                                intent.setPackage("com.tencent.map");
                                context.startActivity(intent);
                            } else {
                                Utils_alert.showToast(context, "您没有安装腾讯地图应用");
                            }
                        }
                    }
                }), view.getWidth(), 85, 0, 0);
            }
            break;
        }
    }

    @Override
    public void clean() {
        super.clean();
        // The map view is told of the teardown after the base class has done its own cleanup.
        mapView.onDestroy();  //销毁页面时，销毁地图
    }
}
