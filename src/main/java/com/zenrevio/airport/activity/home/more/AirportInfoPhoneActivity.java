/*
 * Lists the selected airport's telephone numbers, shows its address, and dials a number once call
 * permission is granted. onCreate reads the stored airport, then initData sets the title, attaches
 * the adapter to the shared data list and calls loadData. loadData sends two requests: one refills
 * the phone list, and the other fills the address line. Tapping a row's call area saves that row's
 * number in a field and asks for call permission, and the grant callback dials the saved number.
 */
package com.zenrevio.airport.activity.home.more;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportSimpleInfoBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AirportTelephones;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.AndroidUtils;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.TitleBar;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

public class AirportInfoPhoneActivity extends MosActivity{


    /**
     * These are the rows shown by the adapter; loadData refills this same list in place.
     */
    @BindView(R.id.airport_phone_listview)
    ListView airportPhoneListview;    List<AirportTelephones> data = new ArrayList<>();
    @BindView(R.id.titlebar_airport_phone)
    TitleBar mTitlebar;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    private AirportPhoneAdapter airportPhoneAdapter;
    /**
     * Parsed from the stored selection. Its name titles the screen and its id keys both requests,
     * so it must be stored before the screen starts.
     */
    private AirportBean mAirportBean;
    /**
     * Starts the screen with no extras, because the airport comes from the stored selection.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,AirportInfoPhoneActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_phone);
        initAirport();
        initData();

    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Forwards the result to MPermissions, which dispatches it to the PermissionGrant or
        // PermissionDenied method for code 5.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions,
                grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
    private void initAirport() {
        String string = SharedHelper.getString("SELECTEDAIRPORTBEAN");        if (!TextUtils.isEmpty(string)) {
            mAirportBean = GsonUtils.fromJson(string, AirportBean.class);
        }
    }

    private void initData() {
        mTitlebar.setTitle(mAirportBean.getAirportName());
        mTitlebar.setRightImageClickListener(view -> loadData());
        airportPhoneAdapter = new AirportPhoneAdapter( mContext, data);
        airportPhoneListview.setAdapter(airportPhoneAdapter);
        loadData();

    }

    private void loadData() {
        // Replaces the list with the fetched numbers; an empty body keeps the current rows.
        RequestPackage.HomePackage.getAirportTelephones(mContext, mAirportBean.getId(), new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String t) {
                if (StringUtils.isEmpty(t)) {
                    return;
                }
                ArrayList<AirportTelephones> telephones = GsonUtils.fromJson(t, new TypeToken<ArrayList<AirportTelephones>>() {
                }.getType());
                data.clear();
                data.addAll(telephones);
                airportPhoneAdapter.notifyDataSetChanged();

            }
        });

        // Sent right after the phone request and handled by its own callback, so it updates only
        // the address text.
        RequestPackage.HomePackage.getairportinfoothermessage(mContext, mAirportBean.getId(), new JsonCallBackWrapper(this,false) {
            @Override
            public void onSuccess(String t) {
                // Both an empty body and the literal text null leave the address as it is.
                if (StringUtils.isEmpty(t)|| "null".equals(t)) {
                    return;
                }
                AirportSimpleInfoBean simpleInfoBean = GsonUtils.fromJson(t, AirportSimpleInfoBean.class);
                mTvAddress.setText(simpleInfoBean.getAddr());
            }
        });
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    class AirportPhoneAdapter  extends CommonAdapter<AirportTelephones> {

        public AirportPhoneAdapter(Context context, List<AirportTelephones> datas) {
            super(context, R.layout.airport_phone_item, datas);


        }
        @Override
        protected void convert(ViewHolder holder, AirportTelephones item, int position) {
            holder.setText(R.id.partment,item.getDepartment());
            holder.setText(R.id.phone,item.getTelephone());
            // The location line holds the terminal, the word for terminal, two spaces, the floor
            // and the word for floor, for example T1航站楼  2层.
            holder.setText(R.id.adress,item.getTerminal()+"航站楼"+"  "+item.getFloor()+"层");
            // The number is kept in a field because the permission result arrives in a separate
            // callback. Request code 5 ties this request to requestContactSuccess.
            holder.setOnClickListener(R.id.airport_more_jcdh, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    telephone = item.getTelephone();
                    MPermissions.requestPermissions(AirportInfoPhoneActivity.this, 5, Manifest.permission.CALL_PHONE);
                }
            });

        }
    }
    /**
     * Holds the number from the last tapped row and stays null until a row is tapped.
     */
    private String telephone;
    /**
     * Dials only after a row has set a number.
     */
    @PermissionGrant(5)
    public void requestContactSuccess() {
        if (telephone !=null){
            AndroidUtils.call(mContext, telephone);
        }

    }
    /**
     * A denied call permission does nothing and leaves the screen open.
     */
    @PermissionDenied(5)
    public void requestContactFailed() {
    }
}
