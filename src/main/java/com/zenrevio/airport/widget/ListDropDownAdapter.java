/*
 * Adapter for a drop-down list of strings that builds each row as a padded TextView and styles the
 * row whose position equals the checked index with its own text and background colours.
 * setCheckItem only stores the index, so visible rows repaint only after the caller calls
 * notifyDataSetChanged.
 */
package com.zenrevio.airport.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 下拉列表的文字项，选中项高亮
 */
public class ListDropDownAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<String> mList;
    private int mCheckItem;

    public ListDropDownAdapter(Context context, ArrayList<String> list, int checkItem) {
        mContext = context;
        mList = list;
        mCheckItem = checkItem;
    }

    public void setCheckItem(int position) {
        mCheckItem = position;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view never asks getView or getItem for a
        // position.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is assumed to be a TextView created by this adapter.
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mContext);
            // 12 dp in pixels, e.g. 24 px at density 2.0.
            int p = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            tv.setPadding(p, p, p, p);
            tv.setTextSize(15);
        }
        // Text and both colours are set on every call, so a recycled row never keeps the checked
        // styling of its previous position.
        tv.setText(mList.get(position));
        boolean checked = position == mCheckItem;
        tv.setTextColor(checked ? 0xFF1F4E9C : 0xFF333333);
        tv.setBackgroundColor(checked ? 0xFFF2F2F2 : Color.WHITE);
        return tv;
    }
}
