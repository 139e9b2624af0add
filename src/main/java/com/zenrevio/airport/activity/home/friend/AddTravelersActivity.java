/*
 * Collects a trip posting (title, departure and arrival airports, take-off date, flight number and
 * description) and sends it with the cached device location to the server, closing the screen on
 * success. Airports come back from AirportChooseActivity through onActivityResult: request code 1
 * fills the departure and 2 the arrival, each storing an id in a field that starts at -1. The date
 * comes from a year-month-day picker built once in onCreate. The publish text in the title bar
 * triggers addData, which checks every input in a fixed order and stops at the first missing one
 * with a toast.
 */
package com.zenrevio.airport.activity.home.friend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.airport.AirportChooseActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.TimeHelper;
import com.zenrevio.airport.widget.TitleBar;
import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 添加行程朋友
 */
public class AddTravelersActivity extends MosActivity {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_fromAirportInfo)
    TextView tvFromAirportInfo;
    @BindView(R.id.tv_toAirportInfo)
    TextView tvToAirportInfo;
    @BindView(R.id.et_flightnumber)
    EditText etFlightnumber;
    @BindView(R.id.tc_startTime)
    TextView tcStartTime;
    @BindView(R.id.titlebar_add_found)
    TitleBar mTitlebar;
    @BindView(R.id.desc)
    EditText desc;
    private TimePickerView mPvTime;

    /**
     * Opens this screen, passing the given name as the extra "airport_name".
     */
    public static void start(Context context, String name) {
        Intent intent = new Intent(context, AddTravelersActivity.class);
        intent.putExtra("airport_name", name);
        context.startActivity(intent);
    }

    /**
     * Id of the chosen departure airport; -1 means none has been picked yet, and addData refuses
     * to publish while it stays -1. It is set only from onActivityResult on request code 1.
     */
    int mFromAirportInfoId = -1;

    /**
     * Id of the chosen arrival airport, with the same -1 rule as the departure id; it is set only
     * on request code 2.
     */
    int mToAirportInfoId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_travelers);
        // Binding must come after setContentView so the annotated fields find their views;
        // mTitlebar is used right after.
        ButterKnife.bind(this);
        mTitlebar.setrightText(getString(R.string.publish));
        mTitlebar.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addData();
            }
        });
        // The picker is built once here and only shown later by a tap on tcStartTime, so it must
        // exist before any click can reach onViewClicked.
        initDateSelect();

    }

    /**
     * Builds the date picker. It opens on today, limits choice to the span between startCalendar
     * and endCalendar, and on confirm writes the formatted date into tcStartTime, whose text
     * addData later sends as takeOffTime.
     */
    private void initDateSelect() {
        Calendar thisCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        thisCalendar.setTime(new Date());
        // Calendar.set takes a zero-based month, so the middle argument of these two calls must be
        // read with that offset.
        startCalendar.set(1949, 9, 1);
        endCalendar.set(2050, 1, 1);
        // Of the six columns, in the same year, month, day, hour, minute, second order as the
        // labels below, only the first three are enabled, so just a date is picked; outside taps
        // do not dismiss the picker.
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String text = TimeHelper.date2YYMMDDFormat(date);
                tcStartTime.setText(text);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setContentSize(15)
                .setTitleSize(13)
                .setTitleText("")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.parseColor("#8191EB"))
                .setSubmitColor(Color.parseColor("#8191EB"))
                .setCancelColor(Color.parseColor("#8191EB"))
                .setTitleBgColor(Color.parseColor("#f4f4f4"))
                .setBgColor(Color.parseColor("#f4f4f4"))
                .setDate(thisCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setLabel(getString(R.string.year), getString(R.string.month),
                        getString(R.string.day), getString(R.string.hour),
                        getString(R.string.minute), getString(R.string.sec))
                .isCenterLabel(false)
                .isDialog(false)
                .build();

    }

    /**
     * Validates the form and publishes it. Checks run in this order: title, departure, arrival,
     * date, description, flight number. The first empty one shows its toast and ends the call, so
     * nothing is sent. Example: with a title but no departure airport, mFromAirportInfoId is still
     * -1 and only the departure toast appears.
     */
    private void addData() {
        String title = etTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showToast(getString(R.string.title_cannot_be_empty));
            return;
        }
        if (mFromAirportInfoId == -1) {
            showToast(getString(R.string.start_airport_cannot_be_empty));
            return;
        }
        if (mToAirportInfoId == -1) {
            showToast(getString(R.string.arrive_at_airport_cannot_be_empty));
            return;
        }
        String startTime = tcStartTime.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            showToast(getString(R.string.start_date_cannot_be_empty));
            return;
        }

        String content = desc.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.content_cannot_be_empty));
            return;
        }
        String flight = etFlightnumber.getText().toString();
        if (TextUtils.isEmpty(flight)) {
            showToast(getString(R.string.flight_cannot_be_empty));
            return;
        }

        // rq names the server action; the values below travel with it as request parameters
        // through RequestPackage.
        HttpParams params = new HttpParams();
        params.put("rq", "/app/mergeTraveler");
        params.put("memberId", ACache.memberId);
        params.put("title", title);
        params.put("intro", content);
        params.put("flight", flight);
        params.put("fromAirportInfoId", mFromAirportInfoId);
        params.put("toAirportInfoId", mToAirportInfoId);
        params.put("takeOffTime", startTime);
        // The location check comes after the form checks, so without a cached location no request
        // is sent even when every field is filled.
        if (ACache.amapLocation == null) {
            showToast(getString(R.string.no_postion));
            return;
        }

        params.put("country", ACache.amapLocation.getCountry());
        params.put("province", ACache.amapLocation.getProvince());
        params.put("city", ACache.amapLocation.getCity());
        params.put("district", ACache.amapLocation.getDistrict());
        params.put("street", ACache.amapLocation.getStreet());
        params.put("longitude", ACache.amapLocation.getLongitude());
        params.put("latitude", ACache.amapLocation.getLatitude());
        // The screen closes only when the reply body is non-empty; an empty reply leaves it open
        // with no message.
        RequestPackage.HomePackage.mergeFootmark(mContext, params, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String result) {
                if (StringUtils.isEmpty(result)) return;
                Log.d(TAG, "onSuccess: " + result);
                showToast(getString(R.string.add_successfu));
                finish();
            }
        });
    }


    /**
     * Left empty; clicks on this screen go through onViewClicked and the title-bar listener
     * instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies with result code 666 and data are used. Request code 1 is the departure
        // pick and 2 the arrival pick, matching the calls in onViewClicked. The chosen AirportBean
        // arrives as the serializable extra AIRPORTBEAN.
        if (requestCode == 1 && resultCode == 666 && data != null) {
            AirportBean bean = (AirportBean) data.getSerializableExtra("AIRPORTBEAN");
            mFromAirportInfoId = bean.getId();
            tvFromAirportInfo.setText(bean.getAirportName());
        } else if (requestCode == 2 && resultCode == 666 && data != null) {
            AirportBean bean = (AirportBean) data.getSerializableExtra("AIRPORTBEAN");
            tvToAirportInfo.setText(bean.getAirportName());
            mToAirportInfoId = bean.getId();
        }
    }

    /**
     * The two airport fields open AirportChooseActivity with distinct request codes so
     * onActivityResult can tell which one to fill; the date field just shows the picker built in
     * initDateSelect.
     */
    @OnClick({R.id.tv_fromAirportInfo, R.id.tv_toAirportInfo,
            R.id.tc_startTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fromAirportInfo:
                AirportChooseActivity.startForResult(this, 1, true);
                break;
            case R.id.tv_toAirportInfo:
                AirportChooseActivity.startForResult(this, 2, true);
                break;
            case R.id.tc_startTime:
                mPvTime.show();
                break;
        }
    }
}
