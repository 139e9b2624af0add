/*
 * Forwards each ScrollView scroll change to one optional listener, passing this view with its new
 * and old offsets. Only one listener is held; setting another replaces it, and null stops the
 * callbacks.
 */
package com.zenrevio.airport.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动的 ScrollView
 */
public class CustomScrollView extends ScrollView {
    private OnScrollChangeListener mListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeNewListener(OnScrollChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The super call runs first so the view's own scroll handling is done before the listener
        // is told; l and t are the new horizontal and vertical offsets, oldl and oldt the previous
        // ones.
        if (mListener != null) mListener.onScrollChanged(this, l, t, oldl, oldt);
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(CustomScrollView v, int l, int t, int oldl, int oldt);
    }
}
