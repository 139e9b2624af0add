/*
 * Shows a three-page image guide in a ViewPager. The start button appears only on the last page.
 * Tapping it stores the GUIDE and REMEMBER_PASSWORD preferences, sets the member id to -1 (logged
 * out), opens the home page and finishes. The pager adapter builds all three ImageViews up front
 * and reuses them.
 */
package com.zenrevio.airport.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.SharedHelper;

import java.util.ArrayList;

public class GuideActivity extends MosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager vpager = findViewById(R.id.vpager_one);
        final TextView tvStart = findViewById(R.id.tv_start);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedHelper.setString("GUIDE", "YES");
                //设置自动登陆
                SharedHelper.setBoolean("REMEMBER_PASSWORD", true);
                // -1 is the member id that UserInfoActivity treats as not logged in.
                ACache.memberId = -1;
                HomePageActivity.start(mContext);
                // Finishing removes the guide from the back stack, so Back from the home page does
                // not return here.
                finish();
            }
        });
        vpager.setAdapter(new MyPagerAdapter());
        vpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the last of the three images. This is hard-coded and must change if
                // the image array changes length. onPageSelected does not fire for the first page,
                // so until the user swipes, the button keeps its layout visibility.
                if (position == 2) {
                    tvStart.setVisibility(View.VISIBLE);
                } else {
                    tvStart.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    public class MyPagerAdapter extends PagerAdapter {

        /**
         * The guide images, shown in this order.
         */
        private int[] imags = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
        ArrayList<ImageView> mList = new ArrayList<>();

        /**
         * Creates and loads every page view once, using the outer activity's context, rather than
         * building one per instantiateItem call.
         */
        public MyPagerAdapter() {
            for (int i = 0; i < imags.length; i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadDrawableImage(imageView, imags[i]);
                mList.add(imageView);
            }
        }

        @Override
        public int getCount() {
            return imags.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same ImageView is re-added each time its page is shown. destroyItem must remove
            // it first, because a view cannot have two parents.
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough here.
            return view == o;
        }
    }
}
