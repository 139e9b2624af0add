/*
 * A PopupWindow set to take focus and to close on outside touches or the back key; setting the
 * transparent background drawable is what enables that dismissal.
 */
package com.zenrevio.airport.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * 可点外部或返回键关闭的 PopupWindow
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
