/*
 * Lets the user pick a place on an AMap map and returns it to the caller. Once storage permission
 * is granted, the map is set up and a one-shot location fix centres it. Each time the camera stops
 * moving, the screen centre is reverse-geocoded, and the answer is stored as a MapAddressBean and
 * shown in the title bar. The confirm button returns the latest stored bean with result code 1
 * under the "location" extra, and refuses while there is none. MapView lifecycle calls are
 * forwarded from the matching activity callbacks.
 */
package com.zenrevio.airport.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.MapAddressBean;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;
import com.zenrevio.airport.widget.TitleBar;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MapViewActivity extends MosActivity implements LocationSource,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.titlebar_add_found)
    TitleBar mTitlebar;

    MapView mMapView = null;
    AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Set by the map through activate and cleared by deactivate; passing a fix to it is how this
     * LocationSource feeds the map's my-location layer.
     */
    private OnLocationChangedListener mListener = null;//定位监听器
    AMapLocationClient mLocationClient;
    AMapLocationClientOption mLocationOption;
    /**
     * Cleared after the first successful fix, so the camera move, the hand-off to mListener and
     * the toast happen once per activity instance.
     */
    private boolean isFirstLoc = true;

    private GeocodeSearch geocodeSearch;
    /**
     * Null until the first successful reverse geocode. Each later success replaces it with a new
     * bean rather than changing it, and the confirm button reads it.
     */
    MapAddressBean mMapAddressBean;
    double mCurrentLat;
    double mCurrentLon;

    //自定义定位小蓝点的Style
    MyLocationStyle myLocationStyle;

    /**
     * Uses request code 111. When the user confirms, the caller's onActivityResult gets result
     * code 1 and the bean under "location".
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MapViewActivity.class);
        activity.startActivityForResult(intent, 111);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_view);
        ButterKnife.bind(this);
        // The MapView is given onCreate with the saved state before it is used, and the lifecycle
        // methods below forward to it in the same way.
        mMapView = (MapView) findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);

        mTitlebar.setrightText(getString(R.string.confirm));
        mTitlebar.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm stays blocked until at least one reverse geocode has succeeded.
                if (mMapAddressBean==null){
                    showToast(getString(R.string.address_cannot_be_empty));
                }else{
                    setResult(1,new Intent().putExtra("location",mMapAddressBean));
                    finish();
                }
            }
        });

        // Map setup waits for this result. A grant reaches requestContactSuccess through the
        // permission proxy, while a denial only shows a toast and leaves the map unset.
        MPermissions.requestPermissions(this, 5, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @PermissionGrant(5)
    public void requestContactSuccess() {
        // The null check makes setup run once even if the grant callback fires again, so listeners
        // and the location client are not created twice.
        if (aMap == null) {
            aMap = mMapView.getMap();
            // Language type 1 selects English map labels; any other value uses simplified Chinese.
            if (MultiLanguageUtil.getLanguageType()==1){
                aMap.setMapLanguage("en");
            }else{
                aMap.setMapLanguage("zh_cn");
            }
            UiSettings uiSettings = aMap.getUiSettings();
            aMap.setLocationSource(this);// 设置定位监听
            uiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    LatLng target = cameraPosition.target;
                    double lat = target.latitude;
                    double lng = target.longitude;
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // The centre is read from the view's projection once the move ends, and a copy
                    // of it is passed to the query.
                    LatLng mapCenterPoint = getMapCenterPoint();
                    Log.d(TAG, "onCameraChangeFinish: "+mapCenterPoint.latitude+"-"+mapCenterPoint.longitude);
                    Log.d(TAG, "onCameraChangeFinish: 11"+cameraPosition.target.latitude+"-"+cameraPosition.target.longitude);
                    LatLng clone = mapCenterPoint.clone();
                    getAddressByLatlng(clone);
                }
            });
            // The location client starts only after the map and its location source are wired, so
            // the first fix has a map to move.
            initLoc();
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        }
    }

    private void getAddressByLatlng(LatLng latLng) {

        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Searches within range 500 of the point. "autonavi" marks the point as already in AMap's
        // own coordinate system, which is what the map projection returns. The answer arrives
        // later in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, "autonavi");
        //异步查询
        geocodeSearch.getFromLocationAsyn(query);
        // These fields always hold the point of the latest query sent.
        mCurrentLat=latLng.latitude;
        mCurrentLon=latLng.longitude;
    }

    /**
     * 逆地理编码回调
     *
     * @param regeocodeResult
     * @param i
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A failure code, a null result or a null address leaves the title and the previous bean
        // untouched, so confirm still returns the last good place.
        if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
        String formatAddress = address.getFormatAddress();
        String country = address.getCountry();//国家
        String province = address.getProvince();//省份
        String city = address.getCity();//城市
        String district = address.getDistrict();//城区
        address.getStreetNumber();//门牌信息
        // The title shows the full formatted address, which also becomes the bean's street.
        mTitlebar.setTitle(formatAddress);
        mMapAddressBean=new MapAddressBean();
        mMapAddressBean.setCountry(address.getCountry());
        mMapAddressBean.setProvince(address.getProvince());
        mMapAddressBean.setCity(address.getCity());
        mMapAddressBean.setDistrict(address.getDistrict());
        mMapAddressBean.setStreet(formatAddress);
        // Coordinates come from the query echoed back in the result, not from
        // mCurrentLat/mCurrentLon. So they match this address even if a newer query was sent while
        // this one was pending.
        LatLonPoint queryPoint = regeocodeResult.getRegeocodeQuery().getPoint();
        mMapAddressBean.setLat(queryPoint.getLatitude());
        mMapAddressBean.setLon(queryPoint.getLongitude());
        //查询经纬度对应详细地址
        Log.d(TAG, "onRegeocodeSearched: 查询经纬度对应详细地址：\n" + district);
    }

    /**
     * Centre pixel is half the view's width and height, relative to the view. For example,
     * size 1080x1600 gives (540, 800).
     */
    public LatLng getMapCenterPoint() {
        int left = mMapView.getLeft();
        int top = mMapView.getTop();
        int right = mMapView.getRight();
        int bottom = mMapView.getBottom();
        //获取地图的中心点屏幕坐标
        int centerX = (right - left) / 2;
        int centerY = (bottom - top) / 2;
        // The projection takes pixels relative to the map view, which is why the view's left and
        // top are subtracted rather than added.
        LatLng mapCenterPoint = aMap.getProjection().fromScreenLocation(new Point(centerX, centerY));
        return mapCenterPoint;
    }

    @PermissionDenied(5)
    public void requestContactFailed() {
        showToast(getString(R.string.closes_permission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // MPermissions dispatches through MapViewActivity$$PermissionProxy: a code 5 grant reaches
        // requestContactSuccess and a denial reaches requestContactFailed.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The client exists only if permission was granted and initLoc ran, hence the null check.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 初始化定位
     */
    private void initLoc() {

        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        mLocationClient.setLocationListener(this);//设置定位监听
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式
        mLocationOption.setNeedAddress(true);//获取逆地址
        mLocationOption.setOnceLocation(true);//单次定位
        mLocationOption.setWifiActiveScan(true);//设置开启wifi模式
        mLocationOption.setMockEnable(false);//设置是否允许虚拟定位
        mLocationOption.setInterval(2000);//只对设置持续定位才起作用

        mLocationClient.setLocationOption(mLocationOption);//给定位client设置参数
        mLocationClient.startLocation();//启动定位

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Only a success code updates the title and the camera. Any other code logs the code
            // and message and shows a failure toast.
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                // City, district and street are joined with no separator. A later reverse geocode
                // replaces this title with the formatted address.
                mTitlebar.setTitle(amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet());
                Log.d(TAG, "onLocationChanged: " + amapLocation.getCity());
                // 如果不设置标志位，此时再拖动地图时，它会不断将地图移动到当前的位置
                if (isFirstLoc) {
                    //设置缩放级别
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    //将地图移动到定位点
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                    //点击定位按钮 能够将地图的中心移动到定位点
                    mListener.onLocationChanged(amapLocation);
                    //获取定位信息
                    StringBuffer buffer = new StringBuffer();
                    // By here the camera has been zoomed to level 17 and centred on the fix, which
                    // leads to onCameraChangeFinish and so to the first reverse geocode. The fix
                    // has also been handed to the map's location layer. The toast text joins
                    // country through street number with no separators.
                    buffer.append(amapLocation.getCountry() + amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
                    Toast.makeText(getApplicationContext(), buffer.toString(), Toast.LENGTH_LONG).show();
                    isFirstLoc = false;
                }


            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                showToast(getString(R.string.location_failure));
            }
        }
    }

    private MarkerOptions getMarkerOptions(AMapLocation amapLocation) {

        //设置图钉选项
        MarkerOptions options = new MarkerOptions();
        //图标
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.airport_more_jcdt));
        //位置
        options.position(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
        StringBuffer buffer = new StringBuffer();
        buffer.append(amapLocation.getCountry() + amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
        options.title(buffer.toString());
        options.snippet("这里好火");
        options.period(60);

        return options;
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // AMap calls this when the location layer is enabled. onLocationChanged forwards the first
        // fix to the listener given here.
        mListener = listener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state is saved together with the activity's, so mMapView.onCreate can restore it.
        mMapView.onSaveInstanceState(outState);
    }
}
