/*
 * Draws a 270° arc whose start angle follows uptime, so it turns once per second, and requests
 * another frame after each draw while it is shown. Colour and stroke style are fixed in code, and
 * stroke width scales with the view size.
 */
package com.zenrevio.airport.widget.loadmoreview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 旋转的圆弧加载指示，仅在可见时转动
 */
public class ProgressWheel extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(0xFF1F4E9C);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke is a tenth of the shorter side, and the rect is inset by it so the stroke is not
        // clipped, e.g. 40x40 gives a 4 px stroke and an arc in (4,4)-(36,36).
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        mPaint.setStrokeWidth(stroke);
        mRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // Milliseconds within the current second times 0.36 map 0–999 onto 0–359.64 degrees.
        float start = (SystemClock.uptimeMillis() % 1000) * 0.36f;
        canvas.drawArc(mRect, start, 270, false, mPaint);
        // isShown is false when this view or an ancestor is not visible, so the loop stops while
        // hidden; a later draw after becoming visible starts it again.
        if (isShown()) postInvalidateOnAnimation();
    }
}
