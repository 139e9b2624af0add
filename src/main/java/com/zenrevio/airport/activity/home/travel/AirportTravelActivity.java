/*
 * Runs the airport travel screen, with a promo banner above four store tabs that depend on which
 * airport is current. initData shows the saved airport, if there is one, in the title and in the
 * static airportInfoId. If a cached location exists, it asks the server for the nearest airport
 * and overwrites both. Only after that reply does it create the four tab fragments and the pager
 * adapter. With no location, it shows a message and finishes. Tapping the title opens the airport
 * chooser, and a returned airport updates airportInfoId and refreshes every tab. The tab fragments
 * read that static field when they fetch.
 */
package com.zenrevio.airport.activity.home.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.airport.AirportChooseActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.BannersBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.NearbyAirportBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.OnPagerClickListener;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.StoreUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.widget.viewpager.view.indicator.FixedIndicatorView;
import com.zenrevio.airport.widget.viewpager.view.indicator.IndicatorViewPager;
import com.zenrevio.airport.widget.viewpager.view.indicator.slidebar.ColorBar;
import com.zenrevio.airport.widget.viewpager.view.indicator.transition.OnTransitionTextListener;
import com.zenrevio.airport.widget.viewpager.view.viewpager.Banner;

import java.io.Serializable;
import java.util.List;

/**
 * 机场出行
 */
public class AirportTravelActivity extends MosActivity {
    /**
     * Static so the tab fragments can read it directly when they build their requests, for example
     * as the "airportInfoId" parameter in AirportTravelAroundTabFragment. It is -1 while no
     * airport is known, and onDestroy puts it back to -1 because the field outlives this activity.
     */
    static int airportInfoId = -1;          //切换机场之后修改的值
    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.home_page_banner)
    Banner homePageBanner;
    @BindView(R.id.tabmain_indicator)
    FixedIndicatorView tabmainIndicator;
    @BindView(R.id.tabmain_viewPager)
    ViewPager tabmainViewPager;
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    /**
     * These four stay null until the nearby-airport request succeeds. onActivityResult relies on
     * that by testing only the first one before refreshing all four.
     */
    private AirportTravelTabFragment airportTravelTabFragment;
    private AirportTravelHelicopterTabFragment airportTravelHelicopterTabFragment;
    private AirportTravelAroundTabFragment airportTravelAroundTabFragment;
    private AirportTravelTabFourFragment airportTravelTabFourFragment;

    public AirportTravelActivity() {
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AirportTravelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_travel);
        // initData runs first so the title and airportInfoId are set before any tab exists. When
        // initData calls finish() because there is no location, onCreate still goes on to set up
        // and load the banner.
        initData();
        initBannerViewPager();
        getBanner();

    }

    private void getBanner() {
        // An empty response leaves the banner unchanged. Only a non-empty list replaces its
        // contents and turns auto-scrolling back on.
        RequestPackage.HomePackage.getBanners(mContext, 37, 1, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String s) {
                if (StringUtils.isEmpty(s))
                    return;
                BannersBean bannersBean = GsonUtils.fromJson(s, BannersBean.class);
                List<BannersBean.BannersSimple> list = bannersBean.getList();
                if (list.size() > 0) {
                    homePageBanner.setAuto(true);
                    homePageBanner.setList(list);
                }


            }
        });
    }

    private void initBannerViewPager() {

        // The banner waits 4000 ms on each page, and page changes use a change duration of 100.
        homePageBanner.setPauseDuration(4000L);
        homePageBanner.setChangeDuration(100);

        homePageBanner.setAuto(true);
        // A tapped banner item is passed to StoreUtils.bannerJump together with this context, and
        // that call decides where to navigate.
        homePageBanner.setPagerClickListener(new OnPagerClickListener() {
            @Override
            public void onClick(BannersBean.BannersSimple b, int position) {
                StoreUtils.bannerJump(b, mContext);
            }
        });
    }

    private void initData() {
        // The previously chosen airport is kept as JSON under this key. It only provides the title
        // and id until the nearby-airport reply, if one arrives, replaces them.
        String selected = SharedHelper.getString("SELECTEDAIRPORTBEAN");
        if (!TextUtils.isEmpty(selected)) {
            AirportBean airportBean = GsonUtils.fromJson(selected, AirportBean.class);
            title.setText(airportBean.getAirportName());
            airportInfoId = airportBean.getId();
        }
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses request code 1, the same code onActivityResult checks for.
                AirportChooseActivity.startForResult(AirportTravelActivity.this, 1, true, 1);
            }
        });
        inflate = LayoutInflater.from(mContext);
        int selectColor = getResources().getColor(R.color.dark_blue);
        int unSelectColor = getResources().getColor(R.color.login_title_color);
        // The selected tab text is dark blue at size 14.4 and unselected tabs are size 12. The
        // underline bar uses the selected color with a value of 5.
        tabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(14.400001f, 12f));
        tabmainIndicator.setScrollBar(new ColorBar(mContext, selectColor, 5));

        // A limit of 4 is larger than the greatest distance between any two of the four pages (3),
        // so the pager never destroys a tab fragment. Their refresh() calls from onActivityResult
        // then always reach live views.
        tabmainViewPager.setOffscreenPageLimit(4);


        if (ACache.amapLocation != null) {
            // Coordinates are sent as strings, longitude first and latitude second.
            RequestPackage.HomePackage.getairportbylocation(mContext, "" + ACache.amapLocation.getLongitude(), "" + ACache.amapLocation.getLatitude(), 1, new JsonCallBackWrapper(this, false) {
                @Override
                public void onSuccess(String s) {
                    if (StringUtils.isEmpty(s))
                        return;
                    NearbyAirportBean nearbyAirportBean = GsonUtils.fromJson(s, NearbyAirportBean.class);
                    if (nearbyAirportBean == null)
                        return;
                    title.setText(nearbyAirportBean.getAirportName());
                    // The nearby airport wins over the saved selection, so the saved one only
                    // shows until this reply arrives.
                    airportInfoId = nearbyAirportBean.getAirportInfoId();

                    // The pager and fragments are built only here, after airportInfoId is set.
                    // That way each tab's first load, which the fragments start from their
                    // initData, already uses the nearby airport's id.
                    indicatorViewPager = new IndicatorViewPager(tabmainIndicator, tabmainViewPager);

                    airportTravelTabFragment = new AirportTravelTabFragment();
                    airportTravelHelicopterTabFragment = new AirportTravelHelicopterTabFragment();
                    airportTravelAroundTabFragment = new AirportTravelAroundTabFragment();
                    airportTravelTabFourFragment = new AirportTravelTabFourFragment();
                    indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));

                }
            });
        } else {
            UIUtils.showMessage(mContext, R.string.no_postion);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Resetting the shared static keeps the next instance, or a fragment fetching after this
        // one is gone, from using this screen's airport.
        airportInfoId = -1;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 666 is what this screen expects from the chooser for a selection. The data
        // intent is then read for a Serializable AirportBean stored under "AIRPORTBEAN".
        if (requestCode == 1 && resultCode == 666) {
            Serializable serializableExtra = data.getSerializableExtra("AIRPORTBEAN");
            AirportBean airportBean = (AirportBean) serializableExtra;
            airportInfoId = airportBean.getId();
            title.setText(airportBean.getAirportName());

            // All four fragments are created together in one callback, so checking one of them is
            // enough to know whether the tabs exist yet.
            if (airportTravelTabFragment != null) {
                airportTravelTabFragment.refresh();
                airportTravelHelicopterTabFragment.refresh();
                airportTravelAroundTabFragment.refresh();
                airportTravelTabFourFragment.refresh();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick(R.id.business_back)
    public void onAirportBack() {
        finish();
    }

    @OnClick(R.id.refresh)
    public void onRefreshClicked() {
        UIUtils.showMessage(mContext, R.string.refresh);

    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * The order of these titles must match the cases in getFragmentForPage, because tab i
         * shows tabNames[i] over page i.
         */
        private String[] tabNames = {getString(R.string.all),
                getString(R.string.helicopter_tourism),
                getString(R.string.area_tours),
                getString(R.string.airport_dynamics)};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses the tab view when one is given. The root of tab_top must be a TextView,
            // because it is cast to one below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabNames[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            switch (position) {
                case 0:
                    return airportTravelTabFragment;
                case 1:
                    return airportTravelHelicopterTabFragment;
                case 2:
                    return airportTravelAroundTabFragment;
                // Page 3, and any position past it, gets the fourth fragment.
                default:
                    return airportTravelTabFourFragment;

            }
        }
    }
}
