/*
 * Fills a rectangle of the fixed pixel height in its paint colour, drawn upward from the given
 * bottom edge between left and right; the context is not used.
 */
package com.zenrevio.airport.widget.viewpager.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 选中标签下方的色条，高度为像素
 */
public class ColorBar {
    private final Paint mPaint = new Paint();
    private final int mHeight;

    public ColorBar(Context context, int color, int height) {
        mPaint.setColor(color);
        mHeight = height;
    }

    public void draw(Canvas canvas, float left, float right, float bottom) {
        canvas.drawRect(left, bottom - mHeight, right, bottom, mPaint);
    }
}
