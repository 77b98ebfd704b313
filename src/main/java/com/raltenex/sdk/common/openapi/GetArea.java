/*
 * Requests one location fix with address, racing the AMap client against Android's system
 * providers and delivering the first accepted result once. The constructor registers the system
 * listener on the enabled network and GPS providers and starts a single AMap request. System fixes
 * are reverse-geocoded on a worker thread and fed into locationListener as AMap results, so both
 * sources share one completion path. The done flag lets only the first result reach OnGetArea, and
 * systemPending lets an AMap error wait for a system fix.
 */
package com.raltenex.sdk.common.openapi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.raltenex.sdk.common.Utils;

import java.util.List;

/**
 * 高德单次定位(带地址): 成功回调 oncomple, 失败回调 onerror(高德错误码, 启动异常为-1)
 */
public class GetArea {
    public AMapLocationClient mLocationClient = null;
    private OnGetArea ongetarea;
    private Context context;
    private LocationManager locationManager;
    /**
     * done marks that a result was delivered; systemPending is true once any system provider was
     * registered.
     */
    private boolean done, systemPending;

    @SuppressLint("MissingPermission")
    public GetArea(Context context, OnGetArea ongetarea) {
        this.ongetarea = ongetarea;
        this.context = context.getApplicationContext();
        // 系统定位同时进行（高德定位依赖其云服务），先到的成功结果为准
        try {
            locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
            // Each enabled provider gets the same listener, asking for updates every 1000 ms with
            // no minimum distance, delivered on the main looper.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, 1000, 0, systemListener, Looper.getMainLooper());
                    systemPending = true;
                }
            }
        } catch (Exception e) {
            Utils.println("系统定位启动失败: " + e);
        }
        try {
            mLocationClient = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(locationListener);
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.println("高德定位启动失败: " + e);
            // Setting done here makes any later system fix be ignored; onerror(-1) is called
            // before the constructor returns.
            done = true;
            if (locationManager != null) {
                locationManager.removeUpdates(systemListener);
            }
            ongetarea.onerror(-1);
        }
    }

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            // Updates from both providers are removed at the first fix, since only one result is
            // wanted.
            locationManager.removeUpdates(systemListener);
            // 地址解析是网络请求, 放到子线程, 结果回主线程
            new Thread() {
                @Override
                public void run() {
            // The Android Location is wrapped with error code 0 so locationListener treats it as a
            // success; if geocoding fails or finds nothing, it is still delivered, without
            // province, city or address.
            final AMapLocation aMapLocation = new AMapLocation(location);
            aMapLocation.setErrorCode(0);
            try {
                List<Address> list = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && list.size() > 0) {
                    aMapLocation.setProvince(list.get(0).getAdminArea());
                    aMapLocation.setCity(list.get(0).getLocality());
                    aMapLocation.setAddress(list.get(0).getAddressLine(0));
                }
            } catch (Exception e) {
                Utils.println("地址解析失败: " + e);
            }
            // Posting back to the main looper keeps locationListener and its done flag on the same
            // thread as the system callbacks.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    locationListener.onLocationChanged(aMapLocation);
                }
            });
                }
            }.start();
        }
    };

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // 单次定位, 收到结果即释放
            if (done) {
                return;
            }
            // 高德失败(如无网络)时, 系统定位仍在进行则等它的结果
            if (location != null && location.getErrorCode() != 0 && systemPending) {
                return;
            }
            // From here on the request is finished: both sources are stopped and the AMap client
            // is destroyed, so this object cannot locate again.
            done = true;
            if (locationManager != null) {
                locationManager.removeUpdates(systemListener);
            }
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            // A null result reports -1, the same code as a failed start.
            if (location == null) {
                ongetarea.onerror(-1);
            } else if (location.getErrorCode() == 0) {
                Utils.println("高德定位: " + location.getProvince() + location.getCity() + " " + location.getLatitude() + "," + location.getLongitude());
                ongetarea.oncomple(location);
            } else {
                Utils.println("高德定位失败: " + location.getErrorCode() + " " + location.getErrorInfo());
                ongetarea.onerror(location.getErrorCode());
            }
        }
    };

    public interface OnGetArea {
        public void oncomple(AMapLocation myAMapLocation);

        public void onerror(int point);
    }
}
