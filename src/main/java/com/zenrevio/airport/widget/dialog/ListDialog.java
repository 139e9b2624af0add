/*
 * Title-less dialog whose whole content is a white ListView. setData fills it with one row per
 * element, each showing toString through ArrayAdapter and the platform's simple_list_item_1
 * layout. Item clicks go to the listener set by setOnItemClickListener, and nothing here dismisses
 * the dialog on a click.
 */
package com.zenrevio.airport.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

/**
 * 单选列表对话框，列表项显示 toString()
 */
public class ListDialog extends Dialog {
    private final ListView mListView;

    public ListDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mListView = new ListView(context);
        mListView.setBackgroundColor(Color.WHITE);
        setContentView(mListView);
    }

    public void setData(Object[] data) {
        // Arrays.asList gives a list view backed by the array, so the adapter shows the array's
        // elements in order.
        setData(Arrays.asList(data));
    }

    public void setData(List<?> data) {
        mListView.setAdapter(new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_1, (List<Object>) data));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }
}
