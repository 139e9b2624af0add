/*
 * Image carousel over an inner ViewPager whose adapter reads mList directly. setList replaces the
 * data, rebuilds the pages, jumps to page 0 and restarts the mNext runnable. mNext reposts itself
 * every mPauseDuration while auto-advance is on, there are at least two images and the view is
 * attached. dispatchDraw paints indicator dots over the pages and grows the selected dot over
 * mChangeDuration after each selection, requesting frames until the growth ends.
 */
package com.zenrevio.airport.widget.viewpager.view.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenrevio.airport.netBean.HomeNetBean.airport.BannersBean;
import com.zenrevio.airport.utils.OnPagerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：自动翻页(间隔 pauseDuration)，底部圆点指示，
 * 选中圆点在 changeDuration 毫秒内放大
 */
public class Banner extends FrameLayout {
    private final ViewPager mPager;
    /**
     * Shared by the adapter, the timer and the dot drawing; only setList changes it.
     */
    private final List<BannersBean.BannersSimple> mList = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mPauseDuration = 4000;
    private int mChangeDuration = 300;
    private boolean mAuto;
    private long mSelectTime;
    private OnPagerClickListener mListener;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            int count = mList.size();
            // Returns without reposting, which ends the loop until restart() schedules it again.
            if (!mAuto || count < 2) return;
            // While the view is hidden the page stays put, but the timer keeps ticking.
            if (isShown()) {
                // Wraps around: with 3 images, page 2 goes to page 0.
                int next = (mPager.getCurrentItem() + 1) % count;
                // The jump back to page 0 is made without animation rather than sliding back
                // across every page.
                mPager.setCurrentItem(next, next != 0);
            }
            postDelayed(this, mPauseDuration);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // This grey shows until Glide has loaded the image.
                iv.setBackgroundColor(0xFFE0E0E0);
                Glide.with(getContext()).load(mList.get(position).getImg()).centerCrop().into(iv);
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is fixed when the page is built; POSITION_NONE rebuilds the
                        // pages after each data change, so the index refers to the current list.
                        if (mListener != null) mListener.onClick(mList.get(position), position);
                    }
                });
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // With POSITION_NONE, notifyDataSetChanged drops and recreates every page.
                return POSITION_NONE;
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Starts the growth of the newly selected dot.
                mSelectTime = SystemClock.uptimeMillis();
                invalidate();
            }
        });
    }

    public void setPauseDuration(long pauseDuration) {
        mPauseDuration = pauseDuration;
    }

    public void setChangeDuration(int changeDuration) {
        mChangeDuration = changeDuration;
    }

    public void setAuto(boolean auto) {
        mAuto = auto;
        restart();
    }

    public void setList(List<BannersBean.BannersSimple> list) {
        mList.clear();
        if (list != null) mList.addAll(list);
        // This must come after mList is refilled, because the adapter's count reads it.
        mPager.getAdapter().notifyDataSetChanged();
        mPager.setCurrentItem(0, false);
        // The first dot also grows in from normal size.
        mSelectTime = SystemClock.uptimeMillis();
        restart();
        invalidate();
    }

    public void setPagerClickListener(OnPagerClickListener listener) {
        mListener = listener;
    }

    private void restart() {
        // Removing first leaves at most one pending mNext, so repeated calls never speed up
        // paging.
        removeCallbacks(mNext);
        // A null window token means the view is not attached; onAttachedToWindow calls restart
        // again later.
        if (mAuto && mList.size() > 1 && getWindowToken() != null) postDelayed(mNext, mPauseDuration);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so mNext is not left posted after the view leaves the window.
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mList.size();
        // No dots are drawn for zero or one image.
        if (count < 2) return;
        float d = getResources().getDisplayMetrics().density;
        float r = 3 * d, gap = 12 * d;
        // f is the growth progress from 0 to 1: with 300 ms, 150 ms after a selection f is 0.5 and
        // the dot radius is 1.25r. A non-positive duration shows full size at once.
        float f = mChangeDuration <= 0 ? 1 : Math.min(1f, (SystemClock.uptimeMillis() - mSelectTime) / (float) mChangeDuration);
        // Centres the row of dots: width 1080, density 3 and 5 dots give a gap of 36 and x = (1080
        // - 144) / 2 = 468. y sits 10dp above the bottom.
        float x = (getWidth() - gap * (count - 1)) / 2f, y = getHeight() - 10 * d;
        int current = mPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            boolean selected = i == current;
            mPaint.setColor(selected ? Color.WHITE : 0x99FFFFFF);
            canvas.drawCircle(x + i * gap, y, selected ? r * (1 + 0.5f * f) : r, mPaint);
        }
        // Keeps requesting frames until the selected dot reaches full size.
        if (f < 1) postInvalidateOnAnimation();
    }
}
