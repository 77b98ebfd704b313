/*
 * Resolves the device's province and city into an android.location.Address and hands it to an
 * OnGetArea callback, trying in turn a debug stub, a one-hour SharedPreferences cache, the system
 * LocationManager plus Geocoder, and the AMap-based GetArea helper. The constructor does all the
 * work. Fixes reach locationChanged through the listeners; it geocodes on a worker thread and
 * posts the outcome back through mHandler. timeRun ends the wait after one minute, and timeRunT
 * runs after a permission request. Before reporting a live request, the code removes listener
 * updates and pending runnables, and successful lookups rewrite the cache.
 */
package com.raltenex.sdk.common.openapi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;

import java.util.List;
import java.util.Locale;

public class GetArea2 {
    // 参数
    private Activity activity;
    /**
     * Gets oncomple with an Address whose admin area is the province and whose locality is the
     * city, or onerror with a code: -1 exception, -2 timeout, -3 no provider enabled, or a code
     * passed on from GetArea.
     */
    private OnGetArea ongetarea = null;
    /**
     * These four fields are set only in the constructor from preferences, so locationChanged
     * compares each new fix with the cache as it was at construction, not with a result found
     * later.
     */
    private double lat = 0;
    private double lon = 0;
    private String province = "";
    private String city = "";
    // 缓存
    private SharedPreferences appInfoSP;
    /**
     * One editor serves every cache write; each write ends with commit, which saves synchronously.
     */
    private SharedPreferences.Editor appInfoSPEditor;
    /**
     * Static and reloaded from preferences on each construction; it holds the time in milliseconds
     * of the last successful lookup.
     */
    private static long areaTime = 0;
    /**
     * Request code passed to requestPermissions, so the activity's permission result callback can
     * recognise this request.
     */
    public static final int qfy_PERMISSIONS_FINE_LOCATION = 6;
    /**
     * Shared by all instances and fetched from the system only the first time a constructor
     * reaches the location path.
     */
    private static LocationManager locationManager = null;

    /**
     * Only isCache[0] is read; if the argument is omitted or false, the cache check fails and a
     * fresh lookup runs.
     */
    @SuppressLint("MissingPermission")
    public GetArea2(Activity activity, OnGetArea ongetarea, boolean... isCache) {
        this.activity = activity;
        this.ongetarea = ongetarea;

        // Cache keys in this file are areaTime, area_lat, area_lon, area_province and area_city.
        appInfoSP = activity.getSharedPreferences(this.activity.getPackageName() + "_appInfo", Context.MODE_PRIVATE);
        appInfoSPEditor = appInfoSP.edit();
        areaTime = appInfoSP.getLong("areaTime", 0);
        // Coordinates are stored as float and widened back to double, so cached values keep
        // roughly seven significant digits.
        lat = appInfoSP.getFloat("area_lat", 0);
        lon = appInfoSP.getFloat("area_lon", 0);
        province = appInfoSP.getString("area_province", "");
        city = appInfoSP.getString("area_city", "");

        // Debug builds return a fixed address at once, without touching the cache, permissions or
        // location services.
        if (Utils.isDebug) {
            Locale locale2 = new Locale("zh");
            Address address = new Address(locale2);
            address.setLongitude(11);
            address.setLatitude(21.1);
            address.setAdminArea("浙江");
            address.setLocality("杭州");
            ongetarea.oncomple(address);
            return;
        }
        // 1.取缓存直接返回
        if (lat > 0 && lon > 0 && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && isCache.length > 0 && isCache[0] && areaTime > (System.currentTimeMillis() - (1000 * 60 * 60 * 1))) {// 使用缓存，缓存未过期
            Locale locale2 = new Locale("zh");
            Address address = new Address(locale2);
            address.setLongitude(lon);
            address.setLatitude(lat);
            address.setAdminArea(province);
            address.setLocality(city);
            ongetarea.oncomple(address);
            return;
        }
        try {
            if (locationManager == null) {
                locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            }
            //gps定位服务
            boolean isgpsenable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            //网络定位服务
            boolean netenable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // With both GPS and network providers off, the user is told to enable location and the
            // request ends with -3.
            if (!(isgpsenable || netenable)) {
                Utils_alert.shownoticeview(activity, "提示", "请开启手机定位服务", "确定", null, null);
                ongetarea.onerror(-3);
                return;
            }
            // Without fine location permission the constructor requests it and returns, and
            // nothing in this class resumes the lookup after the grant, so a new instance is
            // needed.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Posted before the request so timeRunT fires one second later.
                mHandlerT.postDelayed(timeRunT, 1000);
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, qfy_PERMISSIONS_FINE_LOCATION);
                return;
            }
            Utils.println("开始定位");
            // 2.系统定位
            List<String> providers = locationManager.getProviders(true);
            Utils.println("providers==" + providers);
            String brand = android.os.Build.BRAND;
            if (brand == null) {
                brand = "";
            }
            // Brands are matched as whole tokens between # marks; "Google" becomes "#google#", is
            // found, and goes to AMap, while an empty brand gives "##", which is absent, so the
            // system path is kept.
            if (providers.contains(LocationManager.NETWORK_PROVIDER) && (("#google#letv#xiaolajiao#motorola#lebest#").indexOf("#" + brand.toLowerCase() + "#") == -1)) {
                Utils.println("系统自带定位");
                // The provider is on, so start getting updates. Update current
                // location
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                criteria.setAltitudeRequired(false);
                criteria.setBearingRequired(false);
                criteria.setCostAllowed(true);
                criteria.setPowerRequirement(Criteria.POWER_MEDIUM);

                // Picks an enabled provider matching the coarse, medium-power criteria.
                String bestProvider = locationManager.getBestProvider(criteria, true);
                if (Build.BRAND.toUpperCase().contains("HUWEI") && (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27)) {
                    // Updates come at most every 1000 ms and after 10 m of movement; both branches
                    // register the same listener with the same values.
                    locationManager.requestLocationUpdates(bestProvider, 1000, 10, ltlistener2);
                } else {
                    locationManager.requestLocationUpdates(bestProvider, 1000, 10, ltlistener2);
                }
                // Starts the one-minute timeout that reports -2 if no fix has cancelled it.
                mHandler.postDelayed(timeRun, 1000 * 60 * 1);
            } else {// 3.自定义高德定位
                // AMap supplies coordinates, province and city here; the result is delivered first
                // and then written to the cache.
                new GetArea(activity, new GetArea.OnGetArea() {

                    @Override
                    public void oncomple(AMapLocation myAMapLocation) {
                        Locale locale2 = new Locale("zh");
                        Address address = new Address(locale2);
                        address.setLongitude(myAMapLocation.getLongitude());
                        address.setLatitude(myAMapLocation.getLatitude());
                        address.setAdminArea(myAMapLocation.getProvince());
                        address.setLocality(myAMapLocation.getCity());
                        ongetarea.oncomple(address);

                        // 缓存
                        appInfoSPEditor.putLong("areaTime", System.currentTimeMillis());
                        appInfoSPEditor.putFloat("area_lon", (float) myAMapLocation.getLongitude());
                        appInfoSPEditor.putFloat("area_lat", (float) myAMapLocation.getLatitude());
                        appInfoSPEditor.putString("area_province", myAMapLocation.getProvince());
                        appInfoSPEditor.putString("area_city", myAMapLocation.getCity());
                        appInfoSPEditor.commit();
                    }

                    @Override
                    public void onerror(int point) {
                        ongetarea.onerror(point);
                    }
                });

            }
        } catch (Exception ex) {
            // Any exception stops updates and both runnables before reporting -1.
            ex.printStackTrace();
            Utils.println(ex.toString());
            if (locationManager != null) {
                locationManager.removeUpdates(ltlistener2);
                locationManager.removeUpdates(ltlistener);
            }
            if (mHandler != null) {
                mHandler.removeCallbacks(timeRun);
            }
            if (mHandlerT != null) {
                mHandlerT.removeCallbacks(timeRunT);
            }

            if (ongetarea != null) {
                ongetarea.onerror(-1);
            }
        }
    }

    /**
     * The listener registered for updates; only a fix is acted on, and it goes to locationChanged.
     */
    LocationListener ltlistener2 = new LocationListener() {
        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onLocationChanged(Location location) {
            locationChanged(location);
        }

        public void onFlushComplete(int requestCode) {
        }
    };
    /**
     * Forwards fixes to locationChanged the same way, and every cleanup also removes it from the
     * location manager.
     */
    LocationListener ltlistener = new LocationListener() {
        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onLocationChanged(Location location) {
            locationChanged(location);
        }
    };

    /**
     * Turns one fix into an address: a near-cache fix reuses the cached names, otherwise updates
     * stop, the timeout is cancelled and a Geocoder runs on a worker thread.
     */
    private void locationChanged(Location location) {
        double t_lat = location.getLatitude();
        double t_lon = location.getLongitude();
        Utils.println(location);
        // 使用缓存
        if (lat > 0 && lon > 0 && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && (lat - 0.05 < t_lat && t_lat < lat + 0.05) && (lon - 0.05 < t_lon && t_lon < lon + 0.05)) {
            if (locationManager != null) {
                locationManager.removeUpdates(ltlistener2);
                locationManager.removeUpdates(ltlistener);
            }
            if (mHandler != null) {
                mHandler.removeCallbacks(timeRun);
            }
            if (mHandlerT != null) {
                mHandlerT.removeCallbacks(timeRunT);
            }
            Locale locale2 = new Locale("zh");
            Address address = new Address(locale2);
            address.setLongitude(t_lon);
            address.setLatitude(t_lat);
            address.setAdminArea(province);
            address.setLocality(city);
            ongetarea.oncomple(address);
            return;
        }
        Geocoder geocoder = new Geocoder(activity);
        if (locationManager != null) {
            locationManager.removeUpdates(ltlistener2);
            locationManager.removeUpdates(ltlistener);
        }
        // Cancelled before geocoding so a slow Geocoder cannot also trigger the -2 timeout.
        mHandler.removeCallbacks(timeRun);
        new Thread(new Runnable() {
            @Override
            public void run() {
        List<Address> addList = null;// 解析返回的取值地址
        Address address = null;
        try {
            // Asks for at most one address; an empty list leaves address null, and that leads to
            // the AMap fallback.
            addList = geocoder.getFromLocation(t_lat, t_lon, 1);
            if (addList != null && addList.size() > 0) {
                Utils.println(addList);
                address = addList.get(0);// 得到对象
                Utils.println("address===" + address);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.println(e.toString());
        } finally {
            // A final copy lets the posted runnable capture whatever the try block found,
            // including null.
            final Address found = address;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
            Address address = found;
            // This cleanup is posted from finally to the main thread, so updates and timers stop
            // whether geocoding returned, found nothing or threw. Only after that is the result or
            // the fallback chosen.
            if (locationManager != null) {
                locationManager.removeUpdates(ltlistener2);
                locationManager.removeUpdates(ltlistener);
            }
            if (mHandler != null) {
                mHandler.removeCallbacks(timeRun);
            }
            if (mHandlerT != null) {
                mHandlerT.removeCallbacks(timeRunT);
            }
            if (ongetarea != null) {
                // Both province and city must be non-empty before the geocoded address is cached
                // and delivered.
                if (address != null && !TextUtils.isEmpty(address.getAdminArea()) && !TextUtils.isEmpty(address.getLocality())) {
                    appInfoSPEditor.putLong("areaTime", System.currentTimeMillis());
                    appInfoSPEditor.putFloat("area_lon", (float) t_lon);
                    appInfoSPEditor.putFloat("area_lat", (float) t_lat);
                    appInfoSPEditor.putString("area_province", address.getAdminArea());
                    appInfoSPEditor.putString("area_city", address.getLocality());
                    appInfoSPEditor.commit();
                    ongetarea.oncomple(address);
                } else {// 系统无法解析地址时改用高德定位
                    // The fallback keeps the coordinates of the system fix and takes only province
                    // and city from AMap.
                    new GetArea(activity, new GetArea.OnGetArea() {

                        @Override
                        public void oncomple(AMapLocation myAMapLocation) {
                            Locale locale2 = new Locale("zh");
                            Address address = new Address(locale2);
                            address.setLongitude(t_lon);
                            address.setLatitude(t_lat);
                            address.setAdminArea(myAMapLocation.getProvince());
                            address.setLocality(myAMapLocation.getCity());
                            ongetarea.oncomple(address);

                            // 缓存
                            appInfoSPEditor.putLong("areaTime", System.currentTimeMillis());
                            appInfoSPEditor.putFloat("area_lon", (float) t_lon);
                            appInfoSPEditor.putFloat("area_lat", (float) t_lat);
                            appInfoSPEditor.putString("area_province", myAMapLocation.getProvince());
                            appInfoSPEditor.putString("area_city", myAMapLocation.getCity());
                            appInfoSPEditor.commit();
                        }

                        @Override
                        public void onerror(int point) {
                            ongetarea.onerror(point);
                        }
                    });
                }
            }
                }
            });
        }
            }
        }).start();
    }

    /**
     * Created during field initialisation, so it posts to the Looper of the thread that constructs
     * this object.
     */
    private Handler mHandler = new Handler();
    /**
     * Timeout path: stops updates and runnables, then reports -2.
     */
    private Runnable timeRun = new Runnable() {

        @Override
        public void run() {
            if (mHandler != null) {
                mHandler.removeCallbacks(timeRun);
            }
            if (mHandlerT != null) {
                mHandlerT.removeCallbacks(timeRunT);
            }
            if (locationManager != null) {
                locationManager.removeUpdates(ltlistener2);
                locationManager.removeUpdates(ltlistener);
            }
            Utils.println("定位超时");
            if (ongetarea != null) {
                ongetarea.onerror(-2);
            }
        }
    };
    private Handler mHandlerT = new Handler();
    /**
     * After the permission request, shows the usage note, stops pending work, and clears
     * mHandlerT.
     */
    private Runnable timeRunT = new Runnable() {

        @Override
        public void run() {
            Utils_alert.showToastTop(GetArea2.this.activity, "定位权限使用说明：用于获取当前的位置、地图显示、附近客户等场景");
            if (mHandler != null) {
                mHandler.removeCallbacks(timeRun);
            }
            if (mHandlerT != null) {
                mHandlerT.removeCallbacks(timeRunT);
            }
            if (locationManager != null) {
                locationManager.removeUpdates(ltlistener2);
                locationManager.removeUpdates(ltlistener);
            }
            // Later null checks on mHandlerT then skip its cleanup.
            mHandlerT = null;
        }
    };

    public interface OnGetArea {
        public void oncomple(Address address);

        public void onerror(int point);
    }
}
