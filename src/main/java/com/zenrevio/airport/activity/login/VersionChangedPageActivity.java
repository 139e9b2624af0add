/*
 * Shows a swipeable guide of full-screen images with an indicator strip tied to the pager.
 * onCreate pairs the indicator with the pager, creates the inflater and then installs the adapter.
 * The adapter's page count is the length of images, and each page is a plain View whose background
 * is the image at its position.
 */
package com.zenrevio.airport.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.widget.viewpager.view.indicator.FixedIndicatorView;
import com.zenrevio.airport.widget.viewpager.view.indicator.IndicatorViewPager;

  public class VersionChangedPageActivity extends MosActivity {

    @BindView(R.id.guide_viewPager)
    ViewPager guideViewPager;
    @BindView(R.id.guide_indicator)
    FixedIndicatorView guideIndicator;
    private IndicatorViewPager indicatorViewPager;

    private int[] images;
    private LayoutInflater inflate;

    {
      // Four pages, all the same drawable; getCount and getViewForPage both read this array, so
      // its length sets the page count.
      images = new int[]{R.drawable.launch_page, R.drawable.launch_page, R.drawable.launch_page, R.drawable.launch_page};

    }

    private IndicatorViewPager.IndicatorPagerAdapter adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {


      @Override
      public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
          convertView = inflate.inflate(R.layout.tab_guide, container, false);
        }
        return convertView;
      }

      @Override
      public View getViewForPage(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
          // Pages are bare Views that fill the container; a recycled view is reused and only its
          // background changes.
          convertView = new View(getApplicationContext());
          convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        convertView.setBackgroundResource(images[position]);
        return convertView;


      }

      @Override
      public int getCount() {
        return images.length;
      }

      @Override
      public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed, so a data-set change rebuilds
        // all pages.
        return PagerAdapter.POSITION_NONE;
      }
    };


    public static void open(Context context){
        Intent intent = new Intent(context, VersionChangedPageActivity.class);
        context.startActivity(intent);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_version_change);
      indicatorViewPager = new IndicatorViewPager(guideIndicator, guideViewPager);
      // Must come before setAdapter, since the adapter inflates its tab views with it.
      inflate = LayoutInflater.from(getApplicationContext());
      indicatorViewPager.setAdapter(adapter);
    }

    @Override
    protected boolean isOpenSubHandler() {
      return false;
    }


  }
