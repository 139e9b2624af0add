/*
 * Lists games for the airport stored as the current selection and opens a game's page in a web
 * view. onCreate reads the selected airport from shared storage and uses its name as the title. It
 * then attaches an adapter over the shared data list and requests the game list. The response
 * replaces the list's contents and refreshes the adapter, and each row's start button launches
 * WebViewActivity with that game's url.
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

public class AirportInfoGameActivity extends MosActivity {

    @BindView(R.id.titlebar_airport_game)
    TitleBar mTitlebar;
    @BindView(R.id.airport_traffic_listview)
    ListView airportPhoneListview;


    /**
     * 空港信息
     */
    private AirportBean mAirportBean;

    List<GameMoreBean> data = new ArrayList<>();

    private AirportGameAdapter airportPhoneAdapter;


    public static void start(Context context) {
        Intent intent = new Intent(context, AirportInfoGameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_game);
        // The order matters: initData needs mAirportBean for the title, and the callback in
        // loadData notifies the adapter that initData creates.
        initAirport();
        initData();
        loadData();

    }

    private void initAirport() {
        //空港信息
        String str = SharedHelper.getString("SELECTEDAIRPORTBEAN");
        if (!TextUtils.isEmpty(str)) {
            mAirportBean = GsonUtils.fromJson(str, AirportBean.class);
        }
    }

    private void loadData() {
        RequestPackage.HomePackage.getgames(mContext, 1, new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String s) {
                if (StringUtils.isEmpty(s)) {
                    return;
                }

                // The TypeToken keeps the generic element type, so Gson builds GameMoreBean items
                // rather than plain maps; the cast is unchecked.
                PageNavigation<GameMoreBean> pageNavigation = (PageNavigation<GameMoreBean>) GsonUtils.fromJson(s,
                        new TypeToken<PageNavigation<GameMoreBean>>() {
                        }.getType());

                // The returned page's items replace the list, so repeated loads do not duplicate
                // rows.
                data.clear();
                data.addAll(pageNavigation.getList());

                airportPhoneAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        mTitlebar.setTitle(mAirportBean.getAirportName());
        airportPhoneAdapter = new AirportGameAdapter(mContext, data);
        airportPhoneListview.setAdapter(airportPhoneAdapter);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Binds airport_game_item rows, filling in each game's image, name and intro and wiring a
     * start button.
     */
    class AirportGameAdapter extends CommonAdapter<GameMoreBean> {

        public AirportGameAdapter(Context context, List<GameMoreBean> data) {
            super(context, R.layout.airport_game_item, data);
        }

        @Override
        protected void convert(ViewHolder holder, final GameMoreBean gameMoreBean, int position) {
            GlideUtil.loadImage((ImageView) holder.getView(R.id.game_log), gameMoreBean.getImg());//游戏图片
            holder.setText(R.id.title, gameMoreBean.getName());//游戏名称
            holder.setText(R.id.intro, gameMoreBean.getIntro());//游戏简介
            // The listener is set on every bind because rows are recycled; capturing the final
            // gameMoreBean ties each tap to the item currently shown.
            holder.getView(R.id.start).setOnClickListener(new View.OnClickListener() {//立即游戏
                @Override
                public void onClick(View v) {
                    // When a game has no url, its start button does nothing.
                    if (!TextUtils.isEmpty(gameMoreBean.getUrl())) {
                        startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", gameMoreBean.getUrl()));
                    }
                }
            });
        }
    }
}
