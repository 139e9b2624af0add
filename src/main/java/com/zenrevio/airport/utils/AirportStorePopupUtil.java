/*
 * Shows a drop-down list under an anchor view and, when a row is picked, copies the chosen item
 * onto a TextView as display text plus a tag, then passes the click on to the caller's listener.
 * The int type decides how list items are read: 1 reads Strings, 2 reads departure-type beans, 3
 * reads coupon types, and 4 writes a fixed tag. The anchor stays selected while the popup is open,
 * and dismissing the popup clears that state.
 */
package com.zenrevio.airport.utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AirportSelectBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.CouponType;
import com.zenrevio.airport.widget.AirportPopupWidow;

import java.util.List;

/**
 * 机场商店的popup
 */

public class AirportStorePopupUtil {

    public static void show(final int type, Context context, final List list, final View view, final TextView
            textView, final View.OnClickListener onClickListener){
        view.setSelected(true);//选中状态
        AirportPopupWidow pw = new AirportPopupWidow(context).create(list).setOnItemClickListener(new AdapterView
                .OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In types 1 to 3, position 0 gets a null tag, so readers of the tag can treat
                // null as the first entry. Other positions store the item's value as a String; for
                // example, a departure type id of 7 is stored as "7".
                switch (type){
                    case 1:
                        // The raw list is cast according to type, so a list whose items don't
                        // match type throws ClassCastException here.
                        String result = (String) list.get(position);
                        textView.setText(result);
                        if (position == 0){
                            result = null;
                        }
                        textView.setTag(result);
                        break;
                    case 2:
                        AirportSelectBean.DepartureTypesBean departureTypesBean = (AirportSelectBean.DepartureTypesBean)
                                list.get(position);
                        textView.setText(departureTypesBean.getDepartureTypeName());
                        if (position == 0){
                            textView.setTag(null);
                        }else {
                            textView.setTag(departureTypesBean.getDepartureTypeId()  + "");
                        }

                        break;
                    case 3:
                        CouponType couponType = (CouponType) list.get(position);
                        textView.setText(couponType.name);
                        if (position == 0){
                            textView.setTag(null);
                        }else {
                            textView.setTag(couponType.value + "");
                        }

                        break;
                    case 4:
                        // Type 4 leaves the text unchanged and stores the Integer 1 whichever row
                        // was picked.
                        textView.setTag(1); // 此处先写为1
                        break;
                }
                // This runs for every type, including values outside 1 to 4 where nothing was
                // written. The view passed on is the tapped row, not the anchor, because the click
                // parameter shadows the outer view.
                onClickListener.onClick(view);
            }
        });
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setSelected(false);//选中状态
            }
        });
        pw.showAsDropDown(view,0,0);

    }
}
