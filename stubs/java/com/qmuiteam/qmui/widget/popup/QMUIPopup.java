// Stand-in for QMUI 1.x QMUIPopup: a platform PopupWindow shown below (or above) an anchor view.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class QMUIPopup {
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_NONE = 2;

    private final PopupWindow mWindow;
    private int mDirection;
    private int mOffsetYWhenBottom;

    public QMUIPopup(Context context, int direction) {
        mDirection = direction;
        mWindow = new PopupWindow(context);
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
    }

    public void setContentView(View view) {
        mWindow.setContentView(view);
    }

    public void setPositionOffsetYWhenBottom(int offsetY) {
        mOffsetYWhenBottom = offsetY;
    }

    // Every animation style gets the platform's grow-and-fade window animation.
    public void setAnimStyle(int animStyle) {
        mWindow.setAnimationStyle(android.R.style.Animation_Dialog);
    }

    public void setPreferredDirection(int direction) {
        mDirection = direction;
    }

    public void show(View anchor) {
        View content = mWindow.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The preferred direction is used without checking the room on screen, and DIRECTION_NONE
        // acts like bottom. The left edge lines up with the anchor's, and no arrow is drawn.
        int y = mDirection == DIRECTION_TOP ? -(anchor.getHeight() + content.getMeasuredHeight()) : mOffsetYWhenBottom;
        mWindow.showAsDropDown(anchor, 0, y);
    }

    public void dismiss() {
        mWindow.dismiss();
    }
}
