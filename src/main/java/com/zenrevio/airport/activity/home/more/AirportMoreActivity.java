/*
 * Hub screen for the selected airport. On create it binds its views and makes the title bar's
 * right image open the airport chooser. It also requests the current weather once to fill the
 * icon, temperature, date and condition text. Six panels each open their own feature screen
 * through the click handlers that the binding class attaches.
 */
package com.zenrevio.airport.activity.home.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.airport.AirportChooseActivity;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.TimeHelper;
import com.zenrevio.airport.widget.TitleBar;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AirportMoreActivity extends MosActivity {

	@BindView(R.id.tianqi_img)
	ImageView tianqiImg;
	@BindView(R.id.ssd)
	TextView ssd;
	@BindView(R.id.linearlayout_airport_more_jcdp)
	LinearLayout linearlayoutAirportMoreJcdp;
	@BindView(R.id.linearlayout_airport_more_jcdt)
	LinearLayout linearlayoutAirportMoreJcdt;
	@BindView(R.id.linearlayout_airport_more_jcdh)
	LinearLayout linearlayoutAirportMoreJcdh;
	@BindView(R.id.linearlayout_airport_more_jcjt)
	LinearLayout linearlayoutAirportMoreJcjt;
	@BindView(R.id.linearlayout_airport_more_yx)
	LinearLayout linearlayoutAirportMoreYx;
	@BindView(R.id.linearlayout_airport_more_xs)
	LinearLayout linearlayoutAirportMoreXs;
	@BindView(R.id.titlebar_airport_more)
	TitleBar mTitlebar;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_condText)
	TextView tvCondText;

	public static void start(Context context) {
		Intent starter = new Intent(context, AirportMoreActivity.class);
		context.startActivity(starter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_airport_more);
		// Binding has to come first, because initTitleBar and initData use the bound title bar and
		// weather views.
		ButterKnife.bind(this);
		initTitleBar();
		initData();
	}


	/**
	 * The chooser is started without waiting for a result, and nothing in this class requests the
	 * weather again after it returns.
	 */
	private void initTitleBar() {
		//跳转到选择机场界面
		mTitlebar.setRightImageClickListener(view -> AirportChooseActivity.start(mContext));
	}

	private void initData() {
		RequestPackage.HomePackage.getairportweather(mContext, new JsonCallBackWrapper(this) {
			@Override
			public void onSuccess(String jsonStr) {
				// An empty body leaves the weather views as laid out.
				if (StringUtils.isEmpty(jsonStr)) return;
				try {
					JSONObject jsonObject = new JSONObject(jsonStr);
					// getString throws JSONException when a key is missing, which skips all of the
					// view updates below because they sit in the same try.
					String text = jsonObject.getString("condText");
					String icon = jsonObject.getString("condIcon");
					String tem = jsonObject.getString("tem");
					// An empty temperature falls back to 23, so the screen shows 23°.
					if(TextUtils.isEmpty(tem)){
						tem="23";
					}
					GlideUtil.loadImage(tianqiImg, icon);
					ssd.setText(tem + "°");
					// The date comes from the device clock when the response arrives, not from the
					// response.
					tvTime.setText(TimeHelper.date2YYMMDDFormat(new Date()));
					tvCondText.setText(text);

				} catch (JSONException e) {
					// A parse failure is only printed; the views keep their previous content.
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 大屏播放界面
	 */
	@OnClick(R.id.linearlayout_airport_more_jcdp)
	public void onLinearlayoutAirportMoreJcdpClicked() {
		//调整到大屏播放界面
		AirportBigScreenActivity.start(null, mContext, true);
	}

	/**
	 * 机场导航
	 * 跳转到地图导航界面
	 */
	@OnClick(R.id.linearlayout_airport_more_jcdt)
	public void onLinearlayoutAirportMoreJcdtClicked() {
		AirportInfoMapActivity.start(mContext);
	}

	/**
	 * 机场电话
	 */
	@OnClick(R.id.linearlayout_airport_more_jcdh)
	public void onLinearlayoutAirportMoreJcdhClicked() {
		AirportInfoPhoneActivity.start(mContext);
	}

	/**
	 * 机场交通
	 */
	@OnClick(R.id.linearlayout_airport_more_jcjt)
	public void onLinearlayoutAirportMoreJcjtClicked() {

		AirportInfoTraficcActivity.start(mContext);
	}


	@OnClick(R.id.linearlayout_airport_more_yx)
	public void onLinearlayoutAirportMoreYxClicked() {
		AirportInfoGameActivity.start(mContext);
	}

	@OnClick(R.id.linearlayout_airport_more_xs)
	public void onLinearlayoutAirportMoreXsClicked() {
		AirportInfoStoreActivity.start(mContext);
	}


	@Override
	protected boolean isOpenSubHandler() {
		return false;
	}

	@Override
	public void onClick(View v) {

	}
}
