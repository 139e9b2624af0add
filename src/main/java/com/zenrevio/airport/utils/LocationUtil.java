/*
 * Wraps an AMap location client set up for a single sign-in-purpose fix in battery-saving mode,
 * with reverse-geocoded address. The constructor configures the client, and startLocation
 * reapplies the options and requests the fix. The listener logs city, district and coordinates,
 * forwards a successful location to the LocationComplete callback, and stops the client after
 * every result. The callback is read only when a result arrives, so it must be set before then.
 */
package com.zenrevio.airport.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LocationUtil {

    Context mContext;
    public LocationUtil(Context context) {
        this.mContext = context;
        // mLocationClient and mLocationListener have field initializers, which Java runs before
        // this constructor body, so the listener passed here is already non-null and the null
        // initializer does not overwrite this client.
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(mLocationListener);
        option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // One-shot mode with the latest-fix option, so each startLocation call is expected to
        // produce a single result.
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        option.setInterval(1000);//可选，设置定位间隔
        //可选，设置是否返回逆地理地址信息
        option.setNeedAddress(true);
        option.setHttpTimeOut(20000);//可选，设置网络请求超时时间
        mLocationClient.setLocationOption(option);
    }
    private static final String TAG = "LocationUtil";
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption option = null;
    public void startLocation() {
        if (mLocationClient != null) {
            // The options are set again on every start, so changes made to the public option field
            // after construction take effect.
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();//启动定位
        }
    }
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取当前定位结果来源
                    double latitude = amapLocation.getLatitude();//获取纬度
                    double longitude = amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    amapLocation.getAddress();//地址
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    String city = amapLocation.getCity();//城市信息
                    String district = amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息
                    amapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                    amapLocation.getFloor();//获取当前室内定位的楼层
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);
                    Log.d(TAG, "onLocationChanged: "+city+"=="+district+"=="+latitude+"=="+longitude);
                    // Only successful fixes reach the callback; failures are logged and shown to
                    // the user, but the callback is never called for them.
                    if (mLocationComplete!=null){
                        mLocationComplete.onSuccess(amapLocation);
                    }
                } else {
                    Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                    // The SDK's error text is passed to UIUtils.showMessage together with the
                    // stored context.
                    UIUtils.showMessage(mContext,"AmapError:"+amapLocation.getErrorInfo());
                }
            }
            // This runs for every callback, whether it was a success, an error or null, so the
            // client is stopped whatever the outcome.
            if (mLocationClient!=null){
                mLocationClient.stopLocation();
            }
        }
    };
    LocationComplete mLocationComplete;

    public void setOnLocationComplete(LocationComplete locationComplete){
        this.mLocationComplete = locationComplete;
    }

    public interface LocationComplete {
          void onSuccess(AMapLocation amapLocation);
    }
}
