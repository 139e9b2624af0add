/*
 * Shows a list of items, each with an image, a name, an intro and a start button that opens the
 * item's link in the in-app web view. onCreate reads the stored airport, whose name titles the
 * screen. initData then attaches the adapter to the shared data list before loadData fetches a
 * PageNavigation response and refills that list from its getList.
 */
package com.zenrevio.airport.activity.home.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.WebViewActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.GameMoreBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.TitleBar;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AirportInfoStoreActivity extends MosActivity{


    @BindView(R.id.airport_traffic_listview)
    ListView airportPhoneListview;    List<GameMoreBean> data = new ArrayList<>();
    @BindView(R.id.titlebar_airport_info_store)
    TitleBar mTitlebar;
    private AirportStoreAdapter airportPhoneAdapter;
    private AirportBean mAirportBean;
    public static void start(Context context){
        context.startActivity(new Intent(context,AirportInfoStoreActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_store);
        initAirport();
        initData();
        // initData must run first so the adapter exists when the response arrives.
        loadData();
    }
    @Override
    public void onClick(View v) {

    }



    private void initData() {
        mTitlebar.setTitle(mAirportBean.getAirportName());
        airportPhoneAdapter = new AirportStoreAdapter( mContext, data);
        airportPhoneListview.setAdapter(airportPhoneAdapter);
    }
    private void initAirport() {
        String string = SharedHelper.getString("SELECTEDAIRPORTBEAN");        if (!TextUtils.isEmpty(string)) {
            mAirportBean = GsonUtils.fromJson(string, AirportBean.class);
        }
    }
    private void loadData() {
        // Only the list inside the response is used, and an empty body keeps the current rows.
        RequestPackage.HomePackage.getnovels(mContext, 1, new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String t) {
                if (StringUtils.isEmpty(t)) {
                    return;
                }
                PageNavigation<GameMoreBean> maps = GsonUtils.fromJson(t, new TypeToken<PageNavigation<GameMoreBean>>() {
                }.getType());
                // Clearing first makes each load replace the rows rather than add to them.
                data.clear();
                data.addAll(maps.getList());

                airportPhoneAdapter.notifyDataSetChanged();

            }
        });


    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    class AirportStoreAdapter extends CommonAdapter<GameMoreBean> {

        public AirportStoreAdapter(Context context, List<GameMoreBean> datas) {
            super(context, R.layout.airport_store_item, datas);


        }
        @Override
        protected void convert(ViewHolder holder, GameMoreBean item, int position) {
            GlideUtil.loadImage(holder.<ImageView>getView(R.id.game_log),item.getImg());
            holder.setText(R.id.title,item.getName());
            holder.setText(R.id.sub_title,item.getIntro());
            holder.getView(R.id.start).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An item without a URL leaves its button inert. Otherwise the URL goes to the
                    // web view under the url extra.
                    if (!TextUtils.isEmpty(item.getUrl())){
                        startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url",item.getUrl()));
                    }

                }
            });

        }
    }
}
