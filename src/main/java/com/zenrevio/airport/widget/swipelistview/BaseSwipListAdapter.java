package com.zenrevio.airport.widget.swipelistview;

import android.widget.BaseAdapter;

/**
 * SwipeMenuListView 的列表适配器基类
 */
public abstract class BaseSwipListAdapter extends BaseAdapter {
}
