/*
 * Clips the ImageView's drawing to the largest circle centred in the view, so any image appears
 * round; the circle is rebuilt from the current size on every draw.
 */
package com.zenrevio.airport.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形裁剪的 ImageView
 */
public class CircleImageView extends ImageView {
    private final Path mPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FIT_CENTER, whether default or set in XML, becomes CENTER_CROP so the image fills the
        // circle without empty edges; other scale types are kept.
        if (getScaleType() == ScaleType.FIT_CENTER) setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        mPath.reset();
        // Radius is half the shorter side, e.g. a 100x60 view gets radius 30 centred at (50, 30).
        mPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
