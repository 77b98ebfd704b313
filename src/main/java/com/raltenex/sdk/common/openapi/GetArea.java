package com.raltenex.sdk.common.openapi;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.raltenex.sdk.common.Utils;

/**
 * 高德单次定位(带地址): 成功回调 oncomple, 失败回调 onerror(高德错误码, 启动异常为-1)
 */
public class GetArea {
    public AMapLocationClient mLocationClient = null;
    private OnGetArea ongetarea;

    public GetArea(Context context, OnGetArea ongetarea) {
        this.ongetarea = ongetarea;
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
            ongetarea.onerror(-1);
        }
    }

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // 单次定位, 收到结果即释放
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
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
