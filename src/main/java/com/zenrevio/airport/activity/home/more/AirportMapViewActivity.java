/*
 * Centers an AMap view on the selected airport. onCreate reads the airport from shared preferences
 * and sets the title. It starts the request for the map data, then creates the map view and asks
 * for storage permission under code 5. moveToAirport is called from both the response callback and
 * the grant handler and acts only when mLocation and aMap are both set, so the camera moves on
 * whichever of the two arrives second. The activity's lifecycle and state-saving calls are
 * forwarded to the map view.
 */
package com.zenrevio.airport.activity.home.more;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AirportMapsNew;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;
import com.zenrevio.airport.widget.TitleBar;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

public class AirportMapViewActivity extends MosActivity {
	@BindView(R.id.titlebar_airport_map)
	TitleBar mTitlebar;
	AMapLocationClient mLocationClient;
	MapView mMapView;
	AMap aMap;
	private AirportBean mAirportBean;
	/**
	 * Set from the map response; while it is null, moveToAirport does nothing.
	 */
	private AirportMapsNew.LocationBean mLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_airport_map_view);
		// The view is looked up before initMap, which hands it the saved state before getMap is
		// ever called.
		mMapView = (MapView) findViewById(R.id.map);
		initAirport();
		// The request starts before the permission is asked. Its result is kept and moves the
		// camera once aMap exists.
		loadData();
		//初始化地图
		initMap(savedInstanceState);
	}

	/**
	 * Passes the saved state to the map view, then asks for permission under code 5. The result
	 * reaches requestContactSuccess or requestContactFailed through the permission proxy.
	 */
	private void initMap(Bundle savedInstanceState) {
		mMapView.onCreate(savedInstanceState);
		MPermissions.requestPermissions(this, 5, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/**
	 * Runs when code 5 is granted. It creates and configures the AMap only while aMap is null, so
	 * a repeated grant keeps the existing map. It ends with moveToAirport, which moves the camera
	 * only if the response has already set mLocation.
	 */
	@PermissionGrant(5)
	public void requestContactSuccess() {
//权限申请成功
		if (aMap == null) {
			aMap = mMapView.getMap();
			// Language type 1 selects English map labels; any other value gives Chinese.
			if (MultiLanguageUtil.getLanguageType() == 1) {
				//英文
				aMap.setMapLanguage("en");
			} else {
				//中文
				aMap.setMapLanguage("zh_cn");
			}

			UiSettings uiSettings = aMap.getUiSettings();
			uiSettings.setMyLocationButtonEnabled(false);//是否显示定位按钮
			uiSettings.setZoomControlsEnabled(false);
			// The my-location layer stays off, so the map only shows the airport position.
			aMap.setMyLocationEnabled(false);
			moveToAirport();
		}
	}

	//权限申请失败  回调的方法
	@PermissionDenied(5)
	public void requestContactFailed() {
		showToast(getString(R.string.closes_permission));
	}

	//权限回调的方法，千万别忘了写
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Hands the result to MPermissions, which calls the method annotated with the matching
		// code; without this call neither handler runs.
		MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
		if (mLocationClient != null) {
			mLocationClient.onDestroy();
		}
	}

	/**
	 * The map view receives each resume, pause, destroy and save call of the activity so that it
	 * can follow the activity's lifecycle.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the map view's state into the same bundle that is later passed to
		// mMapView.onCreate.
		mMapView.onSaveInstanceState(outState);
	}

	private void initAirport() {
		String string = SharedHelper.getString("SELECTEDAIRPORTBEAN");
		if (!TextUtils.isEmpty(string)) {
			mAirportBean = GsonUtils.fromJson(string, AirportBean.class);
		}
	}

	private void loadData() {
		// The title is set here, before the request, from the same airport whose id is sent.
		mTitlebar.setTitle(mAirportBean.getAirportName());
		RequestPackage.HomePackage.getAirportMaps(mContext, mAirportBean.getId(), new JsonCallBackWrapper(this) {
			@Override
			public void onSuccess(String jsonStr) {
				if (StringUtils.isEmpty(jsonStr)) return;

				AirportMapsNew airportMapsNew = GsonUtils.fromJson(jsonStr, AirportMapsNew.class);

				// A missing body or a null plans list returns early, so the location is not read
				// even when the response contains one.
				if (airportMapsNew == null || airportMapsNew.getPlans() == null) {
					//没有数据显示列表的
					return;
				}


				mLocation = airportMapsNew.getLocation();
				// the map only exists once the permission has been granted; the grant applies it then
				moveToAirport();

			}
		});
	}

	private void moveToAirport() {
		if (mLocation != null && aMap != null) {
			// Zoom is applied before the center, so the camera ends at level 15 over the airport.
			aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

			// Coordinates arrive as strings and are parsed here, e.g. "31.15" and "121.80" center
			// on that point; a non-numeric value makes parseDouble throw.
			aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(mLocation.getLatitude()), Double.parseDouble(mLocation.getLongitude()))));
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected boolean isOpenSubHandler() {
		return false;
	}
}
