// Stand-in for QMUI 1.x QMUIDialogMenuItemView: one row of a QMUIDialog menu.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.widget.RelativeLayout;

public class QMUIDialogMenuItemView extends RelativeLayout {

    public QMUIDialogMenuItemView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density));
        setPadding((int) (24 * density), 0, (int) (24 * density), 0);
        setClickable(true);
    }
}
