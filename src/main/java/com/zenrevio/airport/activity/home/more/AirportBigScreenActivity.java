/*
 * Shows big-screen notices for the airport stored as the current selection, as a list that holds
 * at most one item. A caller either passes in a notice as JSON and asks for no network load, so
 * the screen shows that notice as given, or asks for a load. With a load, onResume empties the
 * list and fetches the current notice for the selected airport each time the screen comes to the
 * front. The needNetLoad flag and the notice travel in the launch Intent and are also written to
 * the saved state. The inner adapter renders each notice's issue time, title and content.
 */
package com.zenrevio.airport.activity.home.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AirportBigScreen;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.TitleBar;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AirportBigScreenActivity extends MosActivity {

    @BindView(R.id.titlebar_airport_big_screen)
    TitleBar mTitleBar;

    /**
     * Resolved in initData before the adapter is created, then applied to the title of every row.
     */
    private int nameColor;
    @BindView(R.id.airport_bigscreen_listview)
    ListView airportbigscreenListview;
    private AirportBigScreenAdapter airportPhoneAdapter;
    /**
     * 空港信息
     */
    private AirportBean mAirportBean;
    /**
     * This is the adapter's backing list; each change made after the adapter exists is followed by
     * notifyDataSetChanged.
     */
    List<AirportBigScreen> data = new ArrayList<>();


    private boolean needNetLoad = true;//是否需要请求网络

    private AirportBigScreen screeninfo;

    private static final String NEEDNETLOAD = "needNetLoad";
    private static final String SCREENINFO = "screenInfo";


    public static void start(AirportBigScreen screeninfo, Context context, boolean needNetLoad) {
        Intent intent = new Intent(context, AirportBigScreenActivity.class);
        intent.putExtra(NEEDNETLOAD, needNetLoad);
        // A null notice adds no extra, so initData leaves screeninfo null.
        if (screeninfo != null) {
            intent.putExtra(SCREENINFO, GsonUtils.toJson(screeninfo));
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_detail_info);
        // The order matters: initAirport fills mAirportBean before any load, and initData creates
        // the adapter that onResume and loadData notify.
        initAirport();
        initTitleBar();
        initData(savedInstanceState);
    }

    private void initAirport() {
        //空港信息
        String str = SharedHelper.getString("SELECTEDAIRPORTBEAN");
        if (!TextUtils.isEmpty(str)) {
            mAirportBean = GsonUtils.fromJson(str, AirportBean.class);
        }

    }

    private void initTitleBar() {
        mTitleBar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A refresh happens only when no notice was handed in; on a screen opened with a
                // given notice, the tap does nothing.
                if (screeninfo == null) {
                    loadData();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putBoolean(NEEDNETLOAD, needNetLoad);
        if (screeninfo != null) {
            String str = GsonUtils.toJson(screeninfo);
            outState.putString(SCREENINFO, str);
        }
    }

    private void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // When the extra is absent, the screen defaults to loading from the network.
            needNetLoad = intent.getBooleanExtra(NEEDNETLOAD, true);
            String str = intent.getStringExtra(SCREENINFO);
            if (!StringUtils.isEmpty(str)) {
                screeninfo = GsonUtils.fromJson(str, AirportBigScreen.class);
            }
        } else if (savedInstanceState != null) {
            needNetLoad = savedInstanceState.getBoolean(NEEDNETLOAD, true);
            String str = savedInstanceState.getString(SCREENINFO);
            if (!StringUtils.isEmpty(str)) {
                screeninfo = GsonUtils.fromJson(str, AirportBigScreen.class);
            }
        }
        // For example, start(notice, ctx, false) shows that one notice and never loads.
        // start(null, ctx, false) shows an empty list until the title bar's refresh is tapped.
        if (!needNetLoad && screeninfo != null) {
            data.add(screeninfo);
        }
        nameColor = getResources().getColor(R.color.dark_blue);
        airportPhoneAdapter = new AirportBigScreenAdapter(mContext, data);
        airportbigscreenListview.setAdapter(airportPhoneAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (needNetLoad) {
            // Clearing first means an empty response leaves the list empty rather than still
            // showing the old notice.
            data.clear();
            airportPhoneAdapter.notifyDataSetChanged();
            loadData();
        }
    }


    private void loadData() {
        RequestPackage.HomePackage.getAirportBigScreen(mContext, mAirportBean.getId(), new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String s) {
                // An empty body leaves the current list unchanged.
                if (StringUtils.isEmpty(s)) {
                    return;
                }

                AirportBigScreen bean = GsonUtils.fromJson(s,
                        AirportBigScreen.class);
                // The response is a single notice, so it replaces whatever the list held before.
                data.clear();
                data.add(bean);
                airportPhoneAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Inflates airport_bigscreen_item for each notice and tints the title with nameColor.
     */
    class AirportBigScreenAdapter extends CommonAdapter<AirportBigScreen> {

        public AirportBigScreenAdapter(Context context, List<AirportBigScreen> data) {
            super(context, R.layout.airport_bigscreen_item, data);
        }

        @Override
        protected void convert(ViewHolder holder, AirportBigScreen s, int position) {
            holder.setText(R.id.date, s.getIssueTime());
            holder.setText(R.id.message_title, s.getTitle());
            holder.setText(R.id.message_message, s.getContent());
            holder.setTextColor(R.id.message_title, nameColor);
        }

    }


}
