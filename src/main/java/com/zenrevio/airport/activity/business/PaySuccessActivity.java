/*
 * Shows the paid amount and the payment channel after a payment, then sends the user either home
 * or to an order screen chosen from sourceFlag and orderId. The three-argument start passes -1 for
 * both, so the order button then opens the order centre.
 */
package com.zenrevio.airport.activity.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.activity.me.OrderCenterActivity;

/**
 * 支付成功：sourceFlag 1 采购订单，2 商品订单，其他打开订单中心。
 */
public class PaySuccessActivity extends MosActivity {
    private int sourceFlag;
    private int orderId;

    public static void start(Context context, int payType, double money) {
        start(context, payType, money, -1, -1);
    }

    public static void start(Context context, int payType, double money, int sourceFlag, int orderId) {
        context.startActivity(new Intent(context, PaySuccessActivity.class).putExtra("paytype", payType)
                .putExtra("money", money).putExtra("sourceFlag", sourceFlag).putExtra("id", orderId));
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        Intent intent = getIntent();
        // Both values default to -1 when absent, which fails the orderId > 0 tests in onClick.
        sourceFlag = intent.getIntExtra("sourceFlag", -1);
        orderId = intent.getIntExtra("id", -1);
        int payType = intent.getIntExtra("paytype", -1);
        ((TextView) findViewById(R.id.tv_pay_type)).setText(payType == 1 ? R.string.wxpay : R.string.alipay);
        ((TextView) findViewById(R.id.tv_pay_money)).setText(String.format("¥%.2f", intent.getDoubleExtra("money", 0)));
        findViewById(R.id.tv_show_order).setOnClickListener(this);
        findViewById(R.id.tv_back_hone).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_back_hone always goes home. Otherwise a positive orderId opens purchasing details
        // with flag 1 or order details with flag 2, and anything else, such as orderId -1, opens
        // the order centre.
        if (v.getId() == R.id.tv_back_hone) {
            HomePageActivity.start(mContext);
        } else if (orderId > 0 && sourceFlag == 1) {
            OrderPurchasingDetailsActivity.start(mContext, orderId);
        } else if (orderId > 0 && sourceFlag == 2) {
            OrderDetailsActivity.start(mContext, orderId);
        } else {
            OrderCenterActivity.start(mContext);
        }
        // Runs after every branch, so the success screen closes whichever screen is opened.
        finish();
    }
}
