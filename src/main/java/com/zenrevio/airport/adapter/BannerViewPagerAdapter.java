/*
 * Pages a fixed list of prebuilt views in a ViewPager. instantiateItem adds the view for a
 * position to the container and returns that same view as its key, so isViewFromObject compares by
 * identity and destroyItem removes the view again. getItemPosition returns POSITION_NONE, so every
 * notifyDataSetChanged recreates all pages.
 */
package com.zenrevio.airport.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BannerViewPagerAdapter extends PagerAdapter {

    private List<View> mViews;

    public BannerViewPagerAdapter(List<View> mViews) {
        this.mViews = mViews;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // A view can have only one parent, so each entry in mViews must be a distinct view
        // instance.
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard every current page whenever the data set changes.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
