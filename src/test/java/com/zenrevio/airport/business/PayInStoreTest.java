package com.zenrevio.airport.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.business.InsidePaymentActivity;
import com.zenrevio.airport.activity.business.PayFailActivity;
import com.zenrevio.airport.activity.home.shopdetails.ShopFoodActivity;

import org.junit.Before;
import org.junit.Test;

/** Paying in person at 航味面馆 (store 5), whose store discount leaves 88% to pay. */
public class PayInStoreTest extends ShopTestCase {
    private Activity pay;

    @Before
    public void openPayment() throws Exception {
        login();
        Activity store = launch(ShopFoodActivity.class, new Intent().putExtra("STOREID", 5));
        pay = open(store, store.findViewById(R.id.tv_buy), InsidePaymentActivity.class);
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void refusedPaymentLandsOnFailure() throws Exception {
        type(pay, R.id.et_amount, "100");
        settle();
        assertEquals("¥12.00", shown(pay, R.id.tv_zk_amount));
        assertEquals("¥88.00", shown(pay, R.id.tv_sum_price));
        Activity fail = open(pay, pay.findViewById(R.id.tv_pay), PayFailActivity.class);
        assertEquals(text(R.string.pay_cancel), toast());
        assertEquals(text(R.string.alipay), shown(fail, R.id.tv_pay_type));
        assertEquals("¥88.0", shown(fail, R.id.tv_pay_money));
    }

    @Test
    public void emptyAmountCaughtBeforeRequest() {
        click(pay.findViewById(R.id.tv_pay));
        assertEquals(text(R.string.please_enter_payment_amount), toast());
        assertFalse(pay.isFinishing());
    }
}
