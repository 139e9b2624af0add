/*
 * Lays out one equal-width tab per adapter page in a horizontal row and paints a bar under the
 * current tab. IndicatorViewPager drives it: setTabs builds the tabs and wires each tap to the
 * pager, onPageScrolled moves the bar during a drag, and setCurrentItem commits a selection and
 * restyles the tabs. dispatchDraw reads the shared mCurrent and mOffset, so the bar slides from
 * one tab to the next as the offset runs from 0 to 1.
 */
package com.zenrevio.airport.widget.viewpager.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenrevio.airport.widget.viewpager.view.indicator.slidebar.ColorBar;
import com.zenrevio.airport.widget.viewpager.view.indicator.transition.OnTransitionTextListener;

/**
 * 等分宽度的标签栏，配合 IndicatorViewPager 使用
 */
public class FixedIndicatorView extends LinearLayout {
    private OnTransitionTextListener mTransition;
    private ColorBar mScrollBar;
    private int mCurrent;
    private float mOffset;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        mTransition = listener;
        // Restyles the tabs that already exist, so a listener set after setTabs still takes
        // effect.
        updateTabs();
    }

    public void setScrollBar(ColorBar scrollBar) {
        mScrollBar = scrollBar;
        invalidate();
    }

    void setTabs(IndicatorViewPager.IndicatorPagerAdapter adapter, final ViewPager pager) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getViewForTab(i, null, this);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Highlights whichever page the pager already shows, not always the first.
        setCurrentItem(pager.getCurrentItem());
    }

    void setCurrentItem(int position) {
        mCurrent = position;
        // A zero offset rests the bar exactly under the selected tab.
        mOffset = 0;
        updateTabs();
        invalidate();
    }

    void onPageScrolled(int position, float offset) {
        // Only the bar moves here; tab styles change only through setCurrentItem.
        mCurrent = position;
        mOffset = offset;
        invalidate();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == mCurrent);
            if (mTransition != null) mTransition.onTransition(tab, i == mCurrent);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn before tabs exist or when the position has no matching child.
        if (mScrollBar == null || mCurrent >= getChildCount()) return;
        View tab = getChildAt(mCurrent);
        // The bar is shifted by a fraction of one tab width: a tab at left 200 and width 100 with
        // offset 0.4 gives 240 to 340.
        float left = tab.getLeft() + mOffset * tab.getWidth();
        mScrollBar.draw(canvas, left, left + tab.getWidth(), getHeight());
    }
}
