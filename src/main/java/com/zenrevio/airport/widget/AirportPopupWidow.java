/*
 * Shows a full-screen dimmed popup with a grid of choices at the top. Tapping a choice passes it
 * to the caller's listener and closes the popup; tapping the dimmed area also closes it. Callers
 * set the column count in the constructor, then supply items through create and register a
 * listener; both methods return this for chaining. Each item shows the name of a CouponType, or
 * otherwise its String.valueOf text.
 */
package com.zenrevio.airport.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrevio.airport.netBean.HomeNetBean.airport.more.CouponType;

import java.util.List;

/**
 * 筛选下拉框：列表项为 String、DepartureTypesBean(toString) 或 CouponType(name)，numColumns 列
 */
public class AirportPopupWidow extends PopupWindow {
    private final Context mContext;
    private final GridView mGridView;
    private AdapterView.OnItemClickListener mListener;

    public AirportPopupWidow(Context context) {
        this(context, 1);
    }

    public AirportPopupWidow(Context context, int numColumns) {
        super(context);
        mContext = context;
        FrameLayout root = new FrameLayout(context);
        // Semi-transparent black covers the area outside the grid, and tapping it dismisses the
        // popup.
        root.setBackgroundColor(0x88000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mGridView = new GridView(context);
        mGridView.setNumColumns(numColumns);
        mGridView.setBackgroundColor(Color.WHITE);
        root.addView(mGridView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full-screen height keeps the dim layer over the whole window, while the grid wraps its
        // content.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Setting a background drawable lets outside touches and the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The caller's listener, if one is set, runs before dismiss.
                if (mListener != null) mListener.onItemClick(parent, view, position, id);
                dismiss();
            }
        });
    }

    public AirportPopupWidow create(List<?> list) {
        // The unchecked cast lets one adapter show a list of any element type.
        mGridView.setAdapter(new ArrayAdapter<Object>(mContext, android.R.layout.simple_list_item_1, (List<Object>) list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                Object item = getItem(position);
                tv.setText(item instanceof CouponType ? ((CouponType) item).name : String.valueOf(item));
                tv.setTextColor(0xFF333333);
                return tv;
            }
        });
        return this;
    }

    public AirportPopupWidow setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
        return this;
    }
}
