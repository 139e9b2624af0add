/*
 * Shows order lists on five OrderAllFragment pages in a NoScrollViewPager, with tabs from a
 * TabLayout and a title-bar selector of three radio buttons. onCreate gives each fragment a status
 * value and adds it to mList, which the inner pager adapter reads for both its pages and its
 * count. The list and the adapter's title array must therefore stay the same length and order.
 * Tapping a radio button stores 0, 1 or 2 in the shared type field and pushes that value to every
 * fragment in mList through setType.
 */
package com.zenrevio.airport.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.me.fragment.OrderAllFragment;
import com.zenrevio.airport.widget.NoScrollViewPager;
import com.zenrevio.airport.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class OrderCenterActivity extends MosActivity {

    @BindView(R.id.titlebar_collection_activity)
    TitleBar mTitlebar;
    @BindView(R.id.tablayout_collection_activity)
    TabLayout mTablayout;
    @BindView(R.id.viewpager_collection_activity)
    NoScrollViewPager mViewpager;
    /**
     * Holds the pages in tab order; the adapter hands out these same instances, so setType reaches
     * the fragments the pager shows.
     */
    private List<OrderAllFragment> mList = new ArrayList<>();
    /**
     * Last radio choice from the title bar, 0, 1 or 2; it starts at 0 and only setType reads it.
     */
    private int type;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, OrderCenterActivity.class);
        mContext.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_center);
        // The centre view comes from its own inflated layout, not from the activity content, and
        // is attached to the title bar once here.
        mTitlebar.setCenterLayout(initCenterTitleView());
        OrderAllFragment allFragment = new OrderAllFragment();
        OrderAllFragment waitPayFragment = new OrderAllFragment();
        OrderAllFragment waitShipFragment = new OrderAllFragment();
        OrderAllFragment waitReceiveFragment = new OrderAllFragment();
        OrderAllFragment finishFragment = new OrderAllFragment();
        // Each page gets its status before it is added: position 0 gets -1, and positions 1 to 4
        // get 10, 20, 30 and 40, lining up with the titles at the same positions in
        // MyPagerAdapter.names.
        allFragment.setStatue(-1);
        waitPayFragment.setStatue(10);
        waitShipFragment.setStatue(20);
        waitReceiveFragment.setStatue(30);
        finishFragment.setStatue(40);
        mList.add(allFragment);
        mList.add(waitPayFragment);
        mList.add(waitShipFragment);
        mList.add(waitReceiveFragment);
        mList.add(finishFragment);
        // The adapter is set before setupWithViewPager, so the TabLayout can read the five titles
        // from getPageTitle when it builds its tabs.
        mViewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTablayout.setupWithViewPager(mViewpager);
        mTablayout.setTabMode(TabLayout.MODE_SCROLLABLE); //设置标签为可滚动模式


    }

    @NonNull
    private View initCenterTitleView() {
        // Inflated with no parent, so the detached root is returned for the caller to place.
        View mTitle = View.inflate(mContext, R.layout.layout_order_type, null);
        RadioButton tv_order = (RadioButton) mTitle.findViewById(R.id.tv_order);
        RadioButton tv_help_sell = (RadioButton) mTitle.findViewById(R.id.tv_help_sell);
        RadioButton tv_ask_sell = (RadioButton) mTitle.findViewById(R.id.tv_ask_sell);
        tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 0;
                setType();

            }
        });
        tv_help_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                setType();
            }
        });
        tv_ask_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                setType();

            }
        });

        return mTitle;
    }

    /**
     * Copies the current type into every fragment in mList, including pages not on screen; with an
     * empty list nothing happens.
     */
    private void setType() {
        for (OrderAllFragment bean : mList) {
            bean.setType(type);
        }

    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Serves fragments from mList and titles from names by the same position, so index n of both
     * must describe the same page. getCount follows mList, so a shorter names array would throw
     * ArrayIndexOutOfBoundsException in getPageTitle.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * getString runs while the adapter is constructed, which happens in onCreate after
         * super.onCreate, when the activity's resources are available.
         */
        private String[] names = {getString(R.string.order_all),
                getString(R.string.wait_pay),
                getString(R.string.wait_shipments),
                getString(R.string.wait_receiving), getString(R.string.finish)};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }

        @Override
        public Fragment getItem(int position) {


            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }
}
