/*
 * A horizontal minus, count, plus control; each tap changes the count by one, within 1 and the
 * stock limit. A tap updates the shown number and then notifies OnAmountChangeListener. setAmount
 * and setGoods_storage change the values without notifying.
 */
package com.zenrevio.airport.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减控件：[-] 数量 [+]，数量在 1 到库存之间
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    private int amount = 1;
    /**
     * Until a stock is set, the upper bound is effectively unlimited.
     */
    private int goods_storage = Integer.MAX_VALUE;
    private final TextView etAmount;
    private final Button btnDecrease;
    private final Button btnIncrease;
    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 36 dp converted to pixels and truncated; it sets both button widths and the count's
        // minimum width.
        int w = (int) (36 * getResources().getDisplayMetrics().density);
        btnDecrease = new Button(context);
        btnDecrease.setText("-");
        btnDecrease.setOnClickListener(this);
        addView(btnDecrease, w, LayoutParams.WRAP_CONTENT);
        etAmount = new TextView(context);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setMinWidth(w);
        etAmount.setText(String.valueOf(amount));
        addView(etAmount, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnIncrease = new Button(context);
        btnIncrease.setText("+");
        btnIncrease.setOnClickListener(this);
        addView(btnIncrease, w, LayoutParams.WRAP_CONTENT);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    /**
     * The value is not checked against 1 or the stock, and the listener is not called.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        etAmount.setText(String.valueOf(amount));
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The buttons are disabled as well, because disabling a parent does not stop its children
        // receiving clicks.
        btnDecrease.setEnabled(enabled);
        btnIncrease.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        // A tap at the bound is ignored with no listener call: minus does nothing at amount 1, and
        // plus does nothing at amount 5 with storage 5.
        if (v == btnDecrease && amount > 1) {
            amount--;
        } else if (v == btnIncrease && amount < goods_storage) {
            amount++;
        } else {
            return;
        }
        etAmount.setText(String.valueOf(amount));
        if (mListener != null) mListener.onAmountChange(this, amount);
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
