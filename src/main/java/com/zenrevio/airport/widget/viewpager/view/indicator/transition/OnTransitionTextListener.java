/*
 * Restyles a tab as selected or unselected, and acts only on TextView tabs. Colour and size are
 * each applied only after their setter has been called; both setters return this so they can be
 * chained.
 */
package com.zenrevio.airport.widget.viewpager.view.indicator.transition;

import android.view.View;
import android.widget.TextView;

/**
 * 标签文字的选中 / 未选中颜色和字号(sp)
 */
public class OnTransitionTextListener {
    private int mSelectColor, mUnSelectColor;
    private float mSelectSize, mUnSelectSize;
    private boolean mHasColor, mHasSize;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        mSelectColor = selectColor;
        mUnSelectColor = unSelectColor;
        mHasColor = true;
        return this;
    }

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        mSelectSize = selectSize;
        mUnSelectSize = unSelectSize;
        mHasSize = true;
        return this;
    }

    public void onTransition(View tab, boolean selected) {
        // Tabs of other view types are left untouched.
        if (!(tab instanceof TextView)) return;
        TextView tv = (TextView) tab;
        if (mHasColor) tv.setTextColor(selected ? mSelectColor : mUnSelectColor);
        // Size is passed through setTextSize(float), which takes the value as sp.
        if (mHasSize) tv.setTextSize(selected ? mSelectSize : mUnSelectSize);
    }
}
