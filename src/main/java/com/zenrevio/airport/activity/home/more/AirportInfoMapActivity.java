/*
 * Shows the selected airport's floor plans in a list beneath a map centered on the airport.
 * onCreate reads the stored airport, starts the map view and asks for storage permission. Only the
 * grant callback configures the map and calls initData, which wires the adapter and the title-bar
 * refresh to loadData. loadData replaces the shared data list with the fetched plans and moves the
 * camera to the returned location. A tap on the overlay above the map opens the full map screen,
 * and the map view receives each lifecycle event from the matching activity callback.
 */
package com.zenrevio.airport.activity.home.more;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AirportMaps;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AirportMapsNew;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;
import com.zenrevio.airport.widget.TitleBar;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

public class AirportInfoMapActivity extends MosActivity implements PoiSearch.OnPoiSearchListener {


    /**
     * Filled by the generated view binding. The data list on the same line holds the plans shown
     * in the list; the adapter keeps this same list instance, so loadData changes it in place.
     */
    @BindView(R.id.airport_phone_listview)
    RecyclerView airportPhoneListview;    List<AirportMaps> data = new ArrayList<>();
    @BindView(R.id.titlebar_airport_map)
    TitleBar mTitlebar;
    private AirportPhoneAdapter airportPhoneAdapter;
    /**
     * The airport is parsed from storage in initAirport; its name titles the screen and its id
     * keys the plan request. It stays null when nothing is stored, so a selection must be saved
     * before this screen starts.
     */
    private AirportBean mAirportBean;    @BindView(R.id.map_click)
    View mMapClick;
    /**
     * Looked up by hand in initMap rather than through the binding. It must be passed onCreate,
     * onResume, onPause, onSaveInstanceState and onDestroy for the map to work.
     */
    MapView mMapView=null;
    private GeocodeSearch geocodeSearch;
    /**
     * Starts the screen with no extras, because the airport comes from the stored selection
     * instead.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,AirportInfoMapActivity.class));
    }
    /**
     * Null until storage permission is granted. requestContactSuccess creates it once, and later
     * grants reuse it.
     */
    AMap aMap;
    AMapLocationClient mLocationClient;
    AMapLocationClientOption mLocationOption;

    MyLocationStyle myLocationStyle;
    private UiSettings mUiSettings;

    private LocationSource.OnLocationChangedListener mListener = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_map);
        // initAirport must run first, because the permission grant leads to initData, which reads
        // mAirportBean.
        initAirport();
        initMap(savedInstanceState);

    }

    private void initMap(Bundle savedInstanceState) {
        mMapView=(MapView)findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        // Request code 5 links this request to the PermissionGrant(5) and PermissionDenied(5)
        // methods. The list and map data load only after the grant.
        MPermissions.requestPermissions(this, 5, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The overlay view above the map opens the full map screen on any tap.
        mMapClick  .setOnClickListener(    new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, AirportMapViewActivity.class));
            }
        });

    }

    /**
     * MPermissions calls this when storage permission is granted. The map is configured once, then
     * initData wires the list and starts the first load, so nothing is fetched before this point.
     */
    @PermissionGrant(5)
    public void requestContactSuccess() {
        if (aMap == null) {
            aMap = mMapView.getMap();
            // Language type 1 gives English map labels; any other value gives Simplified Chinese.
            if (MultiLanguageUtil.getLanguageType()==1){
                aMap.setMapLanguage("en");
            }else{
                aMap.setMapLanguage("zh_cn");
            }
            // Hides the built-in location and zoom buttons and keeps the my-location layer off, so
            // the camera moves only through loadData or onPoiSearched.
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setMyLocationButtonEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
            aMap.setMyLocationEnabled(false);
        }

        initData();
    }
    @PermissionDenied(5)
    public void requestContactFailed() {
        showToast(getString(R.string.closes_permission));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Forwards the result to MPermissions, which calls the method annotated with the matching
        // request code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions,
                grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The location client is released only when one has been created.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }
    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }
    private void initAirport() {
        // Reads the stored airport JSON; an empty string leaves mAirportBean null.
        String string = SharedHelper.getString("SELECTEDAIRPORTBEAN");        if (!TextUtils.isEmpty(string)) {
            mAirportBean = GsonUtils.fromJson(string, AirportBean.class);
        }
    }

    private void initData() {
        mTitlebar.setTitle(mAirportBean.getAirportName());
        // The title bar's right image re-runs loadData as a manual refresh.
        mTitlebar.setRightImageClickListener(view -> loadData());
        airportPhoneAdapter = new AirportPhoneAdapter( mContext, data);
        airportPhoneListview.setAdapter(airportPhoneAdapter);
        airportPhoneListview.setLayoutManager(new LinearLayoutManager(this));
        loadData();
    }

    private void loadData() {
        RequestPackage.HomePackage.getAirportMaps(mContext, mAirportBean.getId(), new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String t) {
                // An empty body leaves the current list and camera untouched.
                if (StringUtils.isEmpty(t)) {
                    return;
                }
                AirportMapsNew maps = GsonUtils.fromJson(t, AirportMapsNew.class);
                // Clearing before adding makes a refresh replace the rows instead of appending
                // them. A response without plans changes nothing.
                if (maps!=null&&maps.getPlans()!=null){
                    data.clear();
                    data.addAll(maps.getPlans());
                    airportPhoneAdapter.setNewData(data);

                    AirportMapsNew.LocationBean location = maps.getLocation();
                    if (location !=null){
                        // The camera zooms to level 15 and is then centered, as two separate
                        // moves. Latitude and longitude arrive as strings and must parse as
                        // numbers, so "31.2" becomes 31.2.
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(location.getLatitude()), Double.parseDouble(location.getLongitude()))));
                    }
                }

            }
        });

    }
    /**
     * A plain RecyclerView adapter over the activity's plan list. It keeps the list reference it
     * is given and does not make a copy.
     */
    class AirportPhoneAdapter extends RecyclerView.Adapter<AirportPhoneAdapter.AirPortViewHolder>{

        private Context context;
        private List<AirportMaps> maps;

        public AirportPhoneAdapter(Context context,List<AirportMaps> maps) {
            this.context = context;
            this.maps = maps;
        }

        @Override
        public AirPortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.airport_map_item, parent, false);
            return new AirPortViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(AirPortViewHolder holder, int position) {
            AirportMaps airportMaps = maps.get(position);
            // The row title joins terminal and floor with the Chinese words for terminal and
            // floor, so terminal T2 and floor 3 give T2航站楼3层.
            holder.title.setText(airportMaps.getTerminal()+"航站楼"+airportMaps.getFloor()+"层");
            GlideUtil.loadImage(holder.imageView,airportMaps.getPlan());
        }

        @Override
        public int getItemCount() {
            return maps.size();
        }
        /**
         * Swaps the list reference and redraws every row. loadData passes the same list the
         * adapter already holds.
         */
        public void setNewData(List<AirportMaps> maps) {
            this.maps = maps;
            notifyDataSetChanged();
        }

        class AirPortViewHolder extends RecyclerView.ViewHolder {

            public TextView title;
            public ImageView imageView;

            public AirPortViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.map_title);
                imageView = (ImageView) itemView.findViewById(R.id.map);
            }
        }

    }

    /**
     * Centers the map on the first POI of a search result at zoom 15. A result with no POIs leaves
     * the camera where it is.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        Log.d(TAG, "onPoiSearched: "+result);
        ArrayList<PoiItem> pois = result.getPois();
        if (pois.size()>=1){
            PoiItem poiItem = pois.get(0);
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude())));

        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        Log.d(TAG, "onPoiItemSearched: "+poiItem);

    }
}
