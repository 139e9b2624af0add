/*
 * Shows a failed payment. onCreate reads pay type, money, order kind and order id from the Intent,
 * each defaulting to -1, and fills the pay method and amount labels. The three start overloads set
 * different subsets of these extras. The show-order button opens the order center when no id was
 * passed, and otherwise the purchasing or regular order details. The other button goes to the home
 * page.
 */
package com.zenrevio.airport.activity.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.activity.me.OrderCenterActivity;

/**
 * 支付失败
 */
public class PayFailActivity extends MosActivity {

    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_show_order)
    TextView tvShowOrder;
    @BindView(R.id.tv_back_hone)
    TextView tvRepay;


    public static void start(Context context, int payType, double money) {
        Intent intent = new Intent(context, PayFailActivity.class);
        intent.putExtra("paytype", payType);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    /**
     * type 1 marks a purchasing order and later selects OrderPurchasingDetailsActivity; id is the
     * order to open.
     */
    public static void start(Context context, int payType, double money, int type, int id) {
        Intent intent = new Intent(context, PayFailActivity.class);
        intent.putExtra("paytype", payType);
        intent.putExtra("type", type);//判断是否是采购
        intent.putExtra("money", money);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Passes only the id, so payType and type stay -1. No pay method text is set, the amount keeps
     * its layout text, and the order opens in OrderDetailsActivity.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, PayFailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    private int id;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fail);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        int payType = intent.getIntExtra("paytype", -1);
        type = intent.getIntExtra("type", -1);
        id = intent.getIntExtra("id", -1);
        double money = intent.getDoubleExtra("money", -1);

        // Only 0 and 1 are mapped. Any other value, including the missing-extra -1, leaves the
        // label as the layout set it.
        switch (payType) {
            case 0: // 支付宝支付
                tvPayType.setText(getString(R.string.alipay));
                break;
            case 1: // 微信支付
                tvPayType.setText(getString(R.string.wxpay));
                break;
        }

        // hasExtra is checked instead of the -1 default, so the amount is shown whenever it was
        // passed.
        if (intent.hasExtra("money")) {
            tvPayMoney.setText("¥" + money);
        }
    }

    @OnClick({R.id.tv_show_order, R.id.tv_back_hone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_order:
                // start(context, 0, 99.5) leaves id at -1, so this opens the order center and
                // returns before finish, keeping this screen open. start(context, 1, 20.0, 1, 42)
                // opens purchasing details for order 42 and finishes.
                if (id == -1) {
                    OrderCenterActivity.start(mContext);
                    return;
                }

                if (type == 1) {
                    OrderPurchasingDetailsActivity.start(mContext, id);
                } else {
                    OrderDetailsActivity.start(mContext, id);
                }

                finish();
                break;
            case R.id.tv_back_hone:
                HomePageActivity.start(mContext);
                finish();
                break;
        }
    }
}
