/*
 * Two-pane location picker that drills from top-level regions down to airports. The left pane
 * lists AirportCityBean rows, the right pane lists either deeper AirportCityBean rows or
 * AirportBean rows, and each tap requests the next level from the server. setType stores the
 * request type and loads the first screen: regions on the left and all Chinese cities on the
 * right. Which pane was tapped last decides whether a response only refills the right pane or
 * first shifts the right rows into the left pane. returnFlag records that a shift happened so
 * getReturn can rebuild the first screen, and tapping an airport hands it to the ChooseListener.
 */
package com.zenrevio.airport.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportCityBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

public class HomeLeftRightSelectView extends LinearLayout {
    private final Context context;
    /**
     * Receives the chosen airport. It must be set before any AirportBean row is tapped, since the
     * right-pane click calls it without a null check.
     */
    private ChooseListener onChooseListener;
    private AirportCityBean mAirportCityBean;
    private int selectposition;
    /**
     * Request type passed to every server call; it takes effect through setType, which also
     * triggers the first load.
     */
    private int type;

    public HomeLeftRightSelectView(Context context) {
        this(context, null);
    }

    public HomeLeftRightSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.home_left_right_select_view, this, true);
        ButterKnife.bind(view);
        rvListRight = view.findViewById(R.id.rv_listRight);
        rvListLeft = view.findViewById(R.id.rv_listLeft);
        // Both adapters are created here, so setType and addSearchData can be called as soon as
        // the view is constructed.
        initRecycleView();
    }

    public void setOnChooseListener(ChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    RecyclerView rvListRight;
    RecyclerView rvListLeft;
    private BaseQuickAdapter mListLeftAdapter;
    private BaseQuickAdapter mListRightAdapter;

    /**
     * Replaces the right pane with the given airports. Because these rows are AirportBean, tapping
     * one reports it to the ChooseListener instead of drilling further.
     */
    public void addSearchData(List<AirportBean> list) {
        mListRightAdapter.setNewData(list);
        mListRightAdapter.notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        genData();
    }

    public void initRecycleView() {
        rvListLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        mListLeftAdapter = new BaseQuickAdapter<AirportCityBean, BaseViewHolder>(R.layout.airport_choose_left_item) {

            @Override
            protected void convert(BaseViewHolder helper, AirportCityBean item) {
                helper.setText(R.id.title, getName(item));
                if (item.isChecked()) {
                    helper.setBackgroundColor(R.id.title, mContext.getResources().getColor(R.color.blue_dark));
                    helper.setTextColor(R.id.title, mContext.getResources().getColor(R.color.white));
                } else {
                    helper.setBackgroundColor(R.id.title, mContext.getResources().getColor(R.color.white));
                    helper.setTextColor(R.id.title, mContext.getResources().getColor(R.color.text_me_fragment_gray));
                }
            }
        };
        mListLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the left pane as the source, so the response refills only the right pane.
                mClickLeft = true;
                // The row's visible text decides whether a state-level row is treated as the China
                // entry.
                TextView titleView = view.findViewById(R.id.title);
                List<AirportCityBean> data = mListLeftAdapter.getData();
                for (AirportCityBean city : data) {
                    city.setChecked(false);
                }
                // All rows are unchecked first, so afterwards exactly one left row is highlighted.
                data.get(position).setChecked(true);
                AirportCityBean airportCityBean = data.get(position);
                // The field that is set picks the next request. A state opens its countries, or
                // all Chinese cities for the China entry; a country opens its cities; a city opens
                // its airports.
                if (airportCityBean.getState() != null) {
                    boolean isChinaZh = "中国".equals(titleView.getText().toString());
                    boolean isChinaEn = "China".equals(titleView.getText().toString());
                    if (isChinaZh | isChinaEn) {
                        getLever3c();
                    } else {
                        getLever2(airportCityBean.getState());
                    }
                } else if (airportCityBean.getCountry() != null) {
                    getLever3(airportCityBean.getCountry());
                } else if (airportCityBean.getCity() != null) {
                    getLever4(airportCityBean.getCountry(), airportCityBean.getCity());
                }
                mListLeftAdapter.notifyDataSetChanged();
            }
        });
        rvListLeft.setAdapter(mListLeftAdapter);
        rvListRight.setLayoutManager(new LinearLayoutManager(getContext()));
        mListRightAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.airport_choose_left_item) {

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                if (item instanceof AirportBean) {
                    AirportBean airportBean = (AirportBean) item;
                    if (TextUtils.isEmpty(airportBean.getIata())) {
                        helper.setText(R.id.title, airportBean.getAirportName());
                    } else {
                        helper.setText(R.id.title, airportBean.getIata() + " " + airportBean.getAirportName());
                    }
                } else {
                    helper.setText(R.id.title, getName((AirportCityBean) item));
                }
            }
        };
        mListRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the right pane as the source. When the response arrives, the current right
                // rows move to the left pane and the new level fills the right pane.
                mClickLeft=false;
                TextView titleView = view.findViewById(R.id.title);
                Object o = adapter.getData().get(position);
                if (o instanceof AirportCityBean) {
                    final AirportCityBean airportCity = ((AirportCityBean) o);
                    // Checked without clearing the other rows, so once this list shifts into the
                    // left pane the tapped row is drawn highlighted. Example: tap a country on the
                    // right, and when getLever3 succeeds the left pane holds that country list
                    // with it highlighted, while the right pane shows its cities.
                    airportCity.setChecked(true);
                    if (airportCity.getState() != null) {
                        boolean isChinaZh = "中国".equals(titleView.getText().toString());
                        boolean isChinaEn = "China".equals(titleView.getText().toString());
                        if (isChinaZh | isChinaEn) {
                            getLever3c();
                        } else {
                            getLever2(airportCity.getState());
                        }
                    } else if (((AirportCityBean) o).getCountry() != null) {
                        mAirportCityBean=(AirportCityBean) o;
                        getLever3(airportCity.getCountry());
                    } else if (airportCity.getCity() != null) {
                        getLever4(airportCity.getCountry(), airportCity.getCity());
                    }

                } else {
                    // Any row that is not an AirportCityBean is cast to AirportBean and reported
                    // after a toast of its text.
                    Toast.makeText(context, titleView.getText().toString(), Toast.LENGTH_SHORT).show();
                        onChooseListener.onChoose((AirportBean) adapter.getData().get(position));
                }

            }
        });
        rvListRight.setAdapter(mListRightAdapter);
    }
    /**
     * Read when a response arrives, not when the request is sent, so it reflects the latest tap on
     * either pane.
     */
    boolean mClickLeft=true;
    /**
     * Stays 0 while the first screen is showing. It becomes 1 to 4 after a right-pane drill shifts
     * the lists (Chinese cities, countries, cities, airports), and only zero versus non-zero is
     * tested.
     */
    int returnFlag=0;
    /**
     * Back handling: returns true when no shift is recorded; otherwise it reloads the first screen
     * and returns false. Example: with returnFlag 3, both requests are sent, and because
     * mClickLeft is now true the Chinese-cities response resets returnFlag to 0, so the next call
     * returns true.
     */
    public boolean getReturn(){
        mClickLeft=true;
        if(returnFlag!=0){
            getLever1();
            getLever3c();
            return false;
        }
        return true;
    }
    private String getName(AirportCityBean o) {
        // Checks state, country and city in that order and returns an empty string when all are
        // empty; for example, a row with only a city shows the city.
        return !TextUtils.isEmpty(o.getState()) ? o.getState() : !TextUtils.isEmpty(o.getCountry()) ? o.getCountry() : !TextUtils.isEmpty(o.getCity()) ? o.getCity() : "";
    }

    public interface ChooseListener {
        void onChoose(AirportBean data);

    }

    /**
     * First screen: regions go into the left pane and all Chinese cities into the right pane, and
     * the two responses arrive independently.
     */
    private void genData() {
        getLever1();
        getLever3c();
    }

    private void getLever4(final String country, final String city) {
        // Each request builds its callback with the host cast to MosActivity, so this view works
        // only inside such an activity.
        RequestPackage.HomePackage.getAirportInfosByCountryCity(getContext(), country, city, type, new JsonCallBackWrapper((MosActivity) getContext(), false) {
            @Override
            public void onSuccess(String result) {
                // An empty response, or a list that fails to parse, leaves both panes unchanged.
                if (StringUtils.isEmpty(result)) return;
                List<AirportBean> mLevelBeans = GsonUtils.fromJson(result, new TypeToken<List<AirportBean>>() {
                }.getType());
                if (mLevelBeans != null) {
                    // Sorted by the beans' natural order before display.
                    Collections.sort(mLevelBeans);
                    if(mClickLeft){
                        returnFlag=0;
                        mListRightAdapter.setNewData(mLevelBeans);
                    }else{
                        returnFlag=4;
                        // The previous right list moves to the left pane before it is replaced,
                        // which is what lets getReturn later rebuild the first screen.
                        mListLeftAdapter.setNewData(mListRightAdapter.getData());
                        mListRightAdapter.setNewData(mLevelBeans);
                    }

                }
            }
        });
    }

    private void getLever3(String country) {
        RequestPackage.HomePackage.getCitiesByCountry(getContext(), country, type, new JsonCallBackWrapper((MosActivity) getContext(), false) {
            @Override
            public void onSuccess(String result) {
                if (StringUtils.isEmpty(result)) return;
                List<AirportCityBean> mLevelBeans = GsonUtils.fromJson(result, new TypeToken<List<AirportCityBean>>() {
                }.getType());
                if (mLevelBeans != null) {
                    Collections.sort(mLevelBeans);
                    if(mClickLeft){
                        returnFlag=0;
                        mListRightAdapter.setNewData(mLevelBeans);
                    }else{
                        returnFlag=3;
                        mListLeftAdapter.setNewData(mListRightAdapter.getData());
                        mListRightAdapter.setNewData(mLevelBeans);
                    }

                }

            }
        });
    }

    private void getLever3c() {
        RequestPackage.HomePackage.getAllCitiesInChina(getContext(), type, new JsonCallBackWrapper((MosActivity) getContext(), false) {
            @Override
            public void onSuccess(String result) {
                if (StringUtils.isEmpty(result)) return;
                List<AirportCityBean> mLevelBeans = GsonUtils.fromJson(result, new TypeToken<List<AirportCityBean>>() {
                }.getType());
                if (mLevelBeans != null) {
                    Collections.sort(mLevelBeans);
                    if(mClickLeft){
                        returnFlag=0;
                        mListRightAdapter.setNewData(mLevelBeans);
                    }else{
                        returnFlag=1;
                        mListLeftAdapter.setNewData(mListRightAdapter.getData());
                        mListRightAdapter.setNewData(mLevelBeans);
                    }

                }

            }
        });
    }

    private void getLever2(String state) {
        RequestPackage.HomePackage.getCountriesByState(getContext(), state, type, new JsonCallBackWrapper((MosActivity) getContext(), false) {
            @Override
            public void onSuccess(String result) {
                if (StringUtils.isEmpty(result)) return;
                List<AirportCityBean> mLevelBeans = GsonUtils.fromJson(result, new TypeToken<List<AirportCityBean>>() {
                }.getType());
                if (mLevelBeans != null) {
                    Collections.sort(mLevelBeans);
                    if(mClickLeft){
                        mListRightAdapter.setNewData(mLevelBeans);
                    }else{
                        returnFlag=2;
                        mListLeftAdapter.setNewData(mListRightAdapter.getData());
                        mListRightAdapter.setNewData(mLevelBeans);
                    }

                }

            }
        });
    }

    private void getLever1() {
        // Always fills the left pane, whatever mClickLeft holds, and never changes returnFlag.
        RequestPackage.HomePackage.getAllStates(getContext(), type, new JsonCallBackWrapper((MosActivity) getContext(), false) {
            @Override
            public void onSuccess(String result) {
                if (StringUtils.isEmpty(result)) return;
                List<AirportCityBean> mLevelBeans = GsonUtils.fromJson(result, new TypeToken<List<AirportCityBean>>() {
                }.getType());
                if (mLevelBeans != null) {
                    // A China entry is added at index 0. Tapping it in either pane is recognised
                    // by its displayed text and loads all Chinese cities.
                    mLevelBeans.add(0, new AirportCityBean("中国", "China"));
                    mListLeftAdapter.setNewData(mLevelBeans);
                }
            }
        });
    }

}
