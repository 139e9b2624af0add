/*
 * Shows the transit lines for the airport that was selected elsewhere in the app. onCreate reads
 * that airport from shared preferences as JSON and sets the title bar from it. It then wires the
 * list view to an adapter over the shared data list and requests the airport's traffic entries.
 * Each successful response replaces the list contents and refreshes the adapter. The title bar's
 * right image re-runs the same request.
 */
package com.zenrevio.airport.activity.home.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AirportTraffics;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.TitleBar;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AirportInfoTraficcActivity extends MosActivity {

	@BindView(R.id.airport_traffic_listview)
	ListView airportPhoneListview;
	@BindView(R.id.titlebar_airport_traffic)
	TitleBar mTitlebar;
	/**
	 * The same instance is given to the adapter at construction; loadData empties and refills it
	 * in place before notifying the adapter.
	 */
	List<AirportTraffics> data = new ArrayList<>();
	private AirportTrafficAdapter airportPhoneAdapter;
	private int airportId = 81;
	private AirportBean mAirportBean;

	public static void start(Context context) {
		Intent starter = new Intent(context, AirportInfoTraficcActivity.class);
		context.startActivity(starter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_airport_traficc);
		initAirport();
		initData();
	}

	private void initAirport() {
		// The selected airport is stored as JSON under this key; when the key is absent or empty,
		// mAirportBean stays null.
		String string = SharedHelper.getString("SELECTEDAIRPORTBEAN");
		if (!TextUtils.isEmpty(string)) {
			mAirportBean = GsonUtils.fromJson(string, AirportBean.class);
		}
	}

	/**
	 * Must run after initAirport, because both the title and the request read mAirportBean.
	 */
	private void initData() {
		mTitlebar.setTitle(mAirportBean.getAirportName());
		mTitlebar.setRightImageClickListener(view -> loadData());
		airportPhoneAdapter = new AirportTrafficAdapter(mContext, data);
		airportPhoneListview.setAdapter(airportPhoneAdapter);
		// The first request starts only after the adapter exists, so the callback always has an
		// adapter to notify.
		loadData();
	}

	private void loadData() {
		RequestPackage.HomePackage.getAirportTrafficsByAirportInfoId(mContext, mAirportBean.getId(), new JsonCallBackWrapper(this) {
			@Override
			public void onSuccess(String jsonStr) {
				// An empty body leaves the current rows on screen.
				if (StringUtils.isEmpty(jsonStr)) return;
				// The TypeToken keeps the generic element type, so Gson builds AirportTraffics
				// objects rather than untyped maps.
				ArrayList<AirportTraffics> airportTraffics = GsonUtils.fromJson(jsonStr, new TypeToken<ArrayList<AirportTraffics>>() {
				}.getType());
				// Clearing before addAll replaces the rows instead of appending, so repeated
				// refreshes from the title bar never duplicate entries.
				data.clear();
				data.addAll(airportTraffics);
				airportPhoneAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected boolean isOpenSubHandler() {
		return false;
	}

	/**
	 * Fills one airport_traffic_item row from an AirportTraffics. It is an inner class so it can
	 * call the activity's getString for the localized labels.
	 */
	class AirportTrafficAdapter extends CommonAdapter<AirportTraffics> {

		public AirportTrafficAdapter(Context context, List<AirportTraffics> datas) {
			super(context, R.layout.airport_traffic_item, datas);
		}

		@Override
		protected void convert(ViewHolder holder, AirportTraffics item, int position) {
			holder.setText(R.id.airport_line, item.getLine());//线路 名字
			holder.setText(R.id.start, getString(R.string.start_terminal) + "：" + item.getBeginPoint());//起始站
			holder.setText(R.id.end, getString(R.string.final_terminal) + "：" + item.getBeginEnd());//终点站
			holder.setText(R.id.time, getString(R.string.Shift_margin) + "：" + item.getInterval());//班次间距
			holder.setText(R.id.price, item.getPrice());//价格
			// An empty stop list shows N/A after the label, e.g. a station of "" renders as the
			// Stops label followed by "： N/A".
			String station = item.getStation();
			if (StringUtils.isEmpty(station)) {
				station = "N/A";
			}
			holder.setText(R.id.jt, getString(R.string.Stops) + "： " + station);//停靠点
			// First and last departures share one line, e.g. with 06:00 and 22:00 it reads First
			// label "：06:00 ～ " Last label "：22:00".
			holder.setText(R.id.start_end_time, getString(R.string.First_shift) + "：" + item.getFirstRound() + " ～ " + getString(R.string.Last_shift) + "：" + item.getLastRound());
		}
	}
}
