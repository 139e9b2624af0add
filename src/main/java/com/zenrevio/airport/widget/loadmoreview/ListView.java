/*
 * Plain subclass of the platform ListView with no added behaviour; LoadMoreFooter takes this type
 * for its list.
 */
package com.zenrevio.airport.widget.loadmoreview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 配合 LoadMoreFooter 分页加载的 ListView
 */
public class ListView extends android.widget.ListView {

    public ListView(Context context) {
        super(context);
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
