/*
 * Lets the user pick a departure airport, an arrival airport, a travel date and a flight number,
 * then hands them back to the calling screen as a result. Taps on the two airport labels open
 * AirportChooseActivity for a result under request codes 1 and 2, and onActivityResult writes the
 * chosen id and name back into this screen. A tap on the date label shows the wheel picker that
 * onCreate builds once. The title bar's confirm action packs the stored ids and the current text
 * of the date and flight views into an Intent with result code 666, then finishes.
 */
package com.zenrevio.airport.activity.home.friend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.TimeHelper;
import com.zenrevio.airport.widget.TitleBar;
import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class SelectTravelersActivity extends MosActivity {

    @BindView(R.id.titlebar_add_found)
    TitleBar mTitlebar;
    @BindView(R.id.tv_fromAirportInfo)
    TextView tvFromAirportInfo;
    @BindView(R.id.tv_toAirportInfo)
    TextView tvToAirportInfo;
    @BindView(R.id.et_flightnumber)
    EditText etFlight;
    @BindView(R.id.tc_startTime)
    TextView tcStartTime;

    /**
     * 空港信息
     */
    private AirportBean mAirportBean;

    /**
     * 0 means no airport has been picked yet, which AirportFriendActivity reads as "no filter".
     */
    private int mFromAirportInfoId = 0;
    private int mToAirportInfoId = 0;

    /**
     * The caller receives the confirm handler's extras in its own onActivityResult, under
     * requestCode and with result code 666.
     */
    public static void start(Activity activity, String airportName, int requestCode) {
        Intent intent = new Intent(activity, SelectTravelersActivity.class);
        intent.putExtra("airport_name", airportName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_travelers);
        ButterKnife.bind(this);
        //空港信息
        String str = SharedHelper.getString("SELECTEDAIRPORTBEAN");
        // A missing or empty saved airport leaves mAirportBean null.
        if (!TextUtils.isEmpty(str)) {
            mAirportBean = GsonUtils.fromJson(str, AirportBean.class);
        }
        mTitlebar.setrightText(getString(R.string.confirm));

        mTitlebar.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are read at the moment confirm is tapped, so the result carries
                // whatever the views show then.
                String starttime = tcStartTime.getText().toString();
                String flight = etFlight.getText().toString();

                // The extra keys are "FROMID", "TO", "TIME" and "FLIGHT". TIME is the date text as
                // shown, and it is empty if no date was picked. Both airport ids stay 0 if they
                // were never chosen.
                setResult(666, new Intent()
                        .putExtra("FROMID", mFromAirportInfoId)
                        .putExtra("TO", mToAirportInfoId)
                        .putExtra("TIME", starttime)
                        .putExtra("FLIGHT", flight));
                // Finishing right after setResult delivers this result to the caller as soon as
                // the screen closes.
                finish();
            }
        });

        // This must run in onCreate because onViewClicked calls mPvTime.show(), which needs the
        // picker to exist already.
        initDateSelect();
    }

    /**
     * 时间选择
     */
    private void initDateSelect() {
        // Three separate instances are needed because each one is changed by set below and passed
        // to the builder on its own.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        //Calendar 的月份从0开始
        selectedDate.set(2018, Calendar.MARCH, 14);
        // 9 here is October, so the range runs from 1949-10-01 to 2050-02-01. The default
        // 2018-03-14 lies inside it.
        startDate.set(1949, 9, 1);
        endDate.set(2050, Calendar.FEBRUARY, 1);

        // The listener fires when the user confirms a date in the picker. It only fills the label,
        // and that label text is what the confirm handler later returns as TIME.
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                String where = TimeHelper.date2YYMMDDFormat(date);
                tcStartTime.setText(where);
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentSize(15)//滚轮文字大小
                .setTitleSize(13)//标题文字大小
                .setTitleText("")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.parseColor("#8191EB"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#8191EB"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#8191EB"))//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#f4f4f4"))//标题背景颜色
                .setBgColor(Color.parseColor("#f4f4f4"))//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * Built by initDateSelect during onCreate and shown each time the date label is tapped.
     */
    private TimePickerView mPvTime;


    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the departure choice and 2 is the arrival choice, matching
        // onViewClicked. A cancelled pick, or any result code other than 666, leaves the earlier
        // selection and its id as they were.
        if (requestCode == 1 && resultCode == 666 && null != data) {
            // The chosen airport comes back as a Serializable AirportBean under the AIRPORTBEAN
            // extra.
            AirportBean airportBean = (AirportBean) data.getSerializableExtra("AIRPORTBEAN");
            mFromAirportInfoId = airportBean.getId();
            tvFromAirportInfo.setText(airportBean.getAirportName());
        } else if (requestCode == 2 && resultCode == 666 && null != data) {
            AirportBean airportBean = (AirportBean) data.getSerializableExtra("AIRPORTBEAN");
            tvToAirportInfo.setText(airportBean.getAirportName());
            mToAirportInfoId = airportBean.getId();
        }
    }

    @OnClick({R.id.tv_fromAirportInfo, R.id.tv_toAirportInfo, R.id.tc_startTime})
    public void onViewClicked(View view) {
        // ButterKnife routes clicks on all three bound labels to this method, so it dispatches on
        // the view id.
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

    /**
     * Left empty; clicks on this screen are handled by onViewClicked and by the title bar
     * listener.
     */
    @Override
    public void onClick(View v) {

    }
}
