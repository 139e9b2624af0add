/*
 * Links a FixedIndicatorView to a ViewPager. The constructor forwards the pager's scroll and
 * selection callbacks to the indicator. setAdapter installs the PagerAdapter built by the supplied
 * IndicatorPagerAdapter, then builds the tabs from that same adapter. Two bases supply the pages:
 * one serves plain views and caches them per position, and the other serves fragments through a
 * FragmentManager. A subclass gives the page count, a tab view and the content for each position.
 */
package com.zenrevio.airport.widget.viewpager.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * 把 FixedIndicatorView 的标签与 ViewPager 的页面联动
 */
public class IndicatorViewPager {
    private final FixedIndicatorView mIndicator;
    private final ViewPager mViewPager;

    public IndicatorViewPager(FixedIndicatorView indicator, ViewPager viewPager) {
        mIndicator = indicator;
        mViewPager = viewPager;
        // Registered once here, so a later setAdapter keeps the same listener.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only the fraction is forwarded; the pixel offset is dropped.
                mIndicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.setCurrentItem(position);
            }
        });
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        // The adapter is installed first, so setTabs reads the pager's current item with the
        // adapter already in place.
        mViewPager.setAdapter(adapter.getPagerAdapter());
        mIndicator.setTabs(adapter, mViewPager);
    }

    public static abstract class IndicatorPagerAdapter {
        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        /**
         * Package-private, so only the bases in this file can supply one; each call builds a new
         * pager adapter.
         */
        abstract PagerAdapter getPagerAdapter();
    }

    public static abstract class IndicatorViewPagerAdapter extends IndicatorPagerAdapter {
        /**
         * Holds the last view made for each position. That view is handed back as convertView when
         * the page is instantiated again, and it stays cached after destroyItem.
         */
        private final SparseArray<View> mPages = new SparseArray<>();

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        /**
         * This default reports that pages never move, so notifyDataSetChanged keeps the existing
         * pages; a subclass can return POSITION_NONE to have them rebuilt.
         */
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        PagerAdapter getPagerAdapter() {
            return new PagerAdapter() {
                @Override
                public int getCount() {
                    return IndicatorViewPagerAdapter.this.getCount();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // The page view itself is the key object that instantiateItem returns.
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // convertView is the cached view for this position, or null the first time.
                    View view = getViewForPage(position, mPages.get(position), container);
                    mPages.put(position, view);
                    container.addView(view);
                    return view;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Detaching here lets the cached view be added to the container again later.
                    container.removeView((View) object);
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorViewPagerAdapter.this.getItemPosition(object);
                }
            };
        }
    }

    public static abstract class IndicatorFragmentPagerAdapter extends IndicatorPagerAdapter {
        private final FragmentManager mFragmentManager;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public abstract Fragment getFragmentForPage(int position);

        @Override
        PagerAdapter getPagerAdapter() {
            return new FragmentPagerAdapter(mFragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    // FragmentPagerAdapter asks for a fragment only when its manager holds none
                    // for this position yet.
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }
    }
}
