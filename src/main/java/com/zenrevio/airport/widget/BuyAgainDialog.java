/*
 * Shows a dialog listing the names of goods that could not be bought again, with a positive and a
 * negative button. Callers fill the nested Builder with a goods list, button texts and listeners,
 * then call createTwoButtonDialog. That call inflates dialog_buy_again, adds one plain TextView
 * per goods entry into the ll_goods container, and wires both buttons. The dialog class itself
 * adds nothing to the base Dialog, so all content comes from the Builder.
 */
package com.zenrevio.airport.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.BuyAgainBean;

import java.util.List;

/**
 * 再次购买时列出无法购买的商品，两个按钮。
 */
public class BuyAgainDialog extends Dialog {

    /**
     * Only forwards the context; content is set up by Builder.createTwoButtonDialog.
     */
    public BuyAgainDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context mContext;
        private List<BuyAgainBean.UnnormalGoodsesBean> mGoodsList;
        private String mPositiveText;
        private String mNegativeText;
        private View.OnClickListener mPositiveListener;
        private View.OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setGoodsList(List<BuyAgainBean.UnnormalGoodsesBean> goodsList) {
            mGoodsList = goodsList;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public BuyAgainDialog createTwoButtonDialog() {
            BuyAgainDialog dialog = new BuyAgainDialog(mContext);
            dialog.setContentView(R.layout.dialog_buy_again);
            LinearLayout goods = (LinearLayout) dialog.findViewById(R.id.ll_goods);
            // A null list leaves the goods container empty instead of failing; an empty list has
            // the same result.
            if (mGoodsList != null) {
                for (BuyAgainBean.UnnormalGoodsesBean bean : mGoodsList) {
                    TextView tv = new TextView(mContext);
                    tv.setText(bean.getGoodsName());
                    goods.addView(tv);
                }
            }
            TextView positive = (TextView) dialog.findViewById(R.id.tv_positive);
            TextView negative = (TextView) dialog.findViewById(R.id.tv_negative);
            // A null text keeps whatever text the layout defines for that button. The listener is
            // set either way, and nothing here dismisses the dialog, so each listener must close
            // it if needed.
            if (mPositiveText != null) positive.setText(mPositiveText);
            if (mNegativeText != null) negative.setText(mNegativeText);
            positive.setOnClickListener(mPositiveListener);
            negative.setOnClickListener(mNegativeListener);
            return dialog;
        }
    }
}
