/*
 * Vertical list that, while collapsed, shows only its first two children and hides the rest with
 * GONE; toggle switches between that and showing every child. Items must go through addItem for
 * the collapsed rule to apply, since plain addView leaves visibility untouched.
 */
package com.zenrevio.airport.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 竖直列表，收起时只显示前两项，toggle() 展开 / 收起
 */
public class ExpandableLinearLayout extends LinearLayout {
    private static final int DEFAULT_COUNT = 2;
    private boolean mExpanded;

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addItem(View view) {
        addView(view);
        // Checked after adding, so the count includes this view: the first and second items are
        // visible, and a third becomes GONE while collapsed.
        view.setVisibility(mExpanded || getChildCount() <= DEFAULT_COUNT ? VISIBLE : GONE);
    }

    public void toggle() {
        mExpanded = !mExpanded;
        // Starting at index 2 means toggle never hides the first two children.
        for (int i = DEFAULT_COUNT; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(mExpanded ? VISIBLE : GONE);
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Reset so a refilled list starts collapsed.
        mExpanded = false;
    }
}
