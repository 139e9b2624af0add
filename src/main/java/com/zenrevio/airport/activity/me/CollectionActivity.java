/*
 * Shows the user's collections as three tabs, holding CollectionShopFragment,
 * CollectionIncidentallyFragment and CollectionDynamicFragment, in a pager linked to a tab layout.
 * start opens the screen with the tab to show as the "index" extra. onCreate selects that tab
 * after wiring the adapter and tabs, and defaults to the first tab.
 */
package com.zenrevio.airport.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.me.fragment.CollectionDynamicFragment;
import com.zenrevio.airport.activity.me.fragment.CollectionIncidentallyFragment;
import com.zenrevio.airport.activity.me.fragment.CollectionShopFragment;
import com.zenrevio.airport.widget.NoScrollViewPager;
import com.zenrevio.airport.widget.TitleBar;

public class CollectionActivity extends MosActivity {

    @BindView(R.id.titlebar_collection_activity)
    TitleBar       mTitlebar;
    @BindView(R.id.tablayout_collection_activity)
    TabLayout      mTablayout;
    @BindView(R.id.viewpager_collection_activity)
    NoScrollViewPager mViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // The adapter is set first because setupWithViewPager builds the tabs from its page
        // titles.
        mViewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTablayout.setupWithViewPager(mViewpager);
        mViewpager.setCurrentItem(getIntent().getIntExtra("index",0));
    }

    public static void start(Context context,int i){
        Intent intent = new Intent(context,CollectionActivity.class);
        intent.putExtra("index",i);
        context.startActivity(intent);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @OnClick(R.id.tablayout_collection_activity)
    @Override
    public void onClick(View v) {

    }


    /**
     * FragmentPagerAdapter keeps each created fragment in the fragment manager, so getItem runs
     * only when a page has no fragment yet.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 0 to 2 match getItem; any other position gets an empty title.
            switch (position) {
                case 0:
                    return getString(R.string.shops);
                case 1:
                    return getString(R.string.stuff_bar);
                case 2:
                    return getString(R.string.dynamic);

            }
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:

                    return new CollectionShopFragment();
                case 1:
                    return new CollectionIncidentallyFragment();
                case 2:
                    return new CollectionDynamicFragment();

            }
            return null;
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of cases in getItem and getPageTitle, since any other
            // position yields null or "".
            return 3;
        }
    }
}
