/*
 * Opens store 5's in-store payment screen before each test, then checks how an entered amount is
 * discounted and paid, and that an empty amount is stopped. The screen is kept in the pay field
 * from setup through each test.
 */
package com.zenrevio.airport.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.business.InsidePaymentActivity;
import com.zenrevio.airport.activity.business.PayFailActivity;
import com.zenrevio.airport.activity.home.shopdetails.ShopFoodActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Paying in person at 航味面馆 (store 5), whose store discount leaves 88% to pay. */
@Config(qualifiers = "w360dp-h1600dp")
public class PayInStoreTest extends AppTestCase {
    /**
     * Set anew by openPayment before each test, so tests never share a payment screen.
     */
    private Activity pay;

    @Before
    public void openPayment() throws Exception {
        login();
        Activity store = launch(ShopFoodActivity.class, new Intent().putExtra("STOREID", 5));
        pay = open(store, store.findViewById(R.id.tv_buy), InsidePaymentActivity.class);
    }

    @Test
    public void refusedPaymentLandsOnFailure() throws Exception {
        // A lone "." is typed before the amount, so the amount handling first meets text that is
        // not yet a number.
        type(pay, R.id.et_amount, ".");
        type(pay, R.id.et_amount, "100");
        settle();
        // For 100 with 88% left to pay, ¥12.00 comes off and ¥88.00 is to pay.
        assertEquals("¥12.00", text(pay, R.id.tv_zk_amount));
        assertEquals("¥88.00", text(pay, R.id.tv_sum_price));
        // As with the cart's unpaid order, the pay tap lands on the failure screen, which shows
        // Alipay and the amount with one decimal.
        Activity fail = open(pay, pay.findViewById(R.id.tv_pay), PayFailActivity.class);
        assertEquals(string(R.string.pay_cancel), toast());
        assertEquals(string(R.string.alipay), text(fail, R.id.tv_pay_type));
        assertEquals("¥88.0", text(fail, R.id.tv_pay_money));
    }

    @Test
    public void emptyAmountCaughtBeforeRequest() {
        // Tapping pay with nothing entered only shows a toast and leaves the screen open.
        click(pay.findViewById(R.id.tv_pay));
        assertEquals(string(R.string.please_enter_payment_amount), toast());
        assertFalse(pay.isFinishing());
    }
}
