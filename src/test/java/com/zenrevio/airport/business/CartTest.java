/*
 * Drives the shopping cart through launched screens: adding goods from a product page, ticking
 * lines and changing amounts in the cart, then checking out into the payment failure or success
 * screens and the order list, with coupon and invoice pickers along the way. Each test starts
 * logged in. The helpers chain one screen into the next: checkout ticks one cart line and opens
 * the checkout, placeUnpaid taps pay and follows the failure screen to the orders, and newestOrder
 * reads the top row there. Totals are checked as each screen formats them, with two decimals in
 * the cart and one on the checkout and failure screens.
 */
package com.zenrevio.airport.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.hyphenate.EMMessageListener;
import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.business.InvoiceActivity;
import com.zenrevio.airport.activity.business.OrderDetailsActivity;
import com.zenrevio.airport.activity.business.PayFailActivity;
import com.zenrevio.airport.activity.business.PaySuccessActivity;
import com.zenrevio.airport.activity.business.ShopCarBuyActivity;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.activity.home.shopdetails.CommodityDetailsActivity;
import com.zenrevio.airport.activity.me.BuyCarActivity;
import com.zenrevio.airport.activity.me.OrderCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The cart, its checkout, the coupon and invoice pickers and the pay results. Seed: member 1's cart holds 2 x 大白兔奶糖 (¥25) and 1 x 经典香水 50ml (¥620). */
@Config(qualifiers = "w360dp-h1600dp")
public class CartTest extends AppTestCase {
    /**
     * The perfume line's name, matched as both the cart rows and the order rows show it.
     */
    private static final String PERFUME = "经典香水 50ml";

    /**
     * Runs before every test, so each one starts logged in with the phone-state permission already
     * granted.
     */
    @Before
    public void member() {
        login();
        grant(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Reads the cart's running total, which counts only ticked lines, so it reads ¥0 while nothing
     * is ticked.
     */
    private static String total(Activity cart) {
        return text(cart, R.id.tv_price);
    }

    /** Ticks the goods in the cart and goes to the checkout. */
    private Activity checkout(String name) throws Exception {
        // A fresh cart screen is used each time, so only the named line gets ticked; the seeded
        // lines start unticked.
        Activity cart = launch(BuyCarActivity.class, null);
        click(line(root(cart), name).findViewById(R.id.cb_commodity));
        return open(cart, cart.findViewById(R.id.tv_bug), ShopCarBuyActivity.class);
    }

    /** Places the perfume's order, which the pay stand-in leaves unpaid, and opens the orders from the failure screen, which shows the amount. */
    private Activity placeUnpaid(Activity checkout) throws Exception {
        // Callers must pass the perfume's checkout, because the failure screen is checked for
        // ¥620.0 and no other amount.
        Activity fail = open(checkout, checkout.findViewById(R.id.bug), PayFailActivity.class);
        assertEquals(string(R.string.pay_cancel), toast());
        assertTrue(texts(fail).contains("¥620.0"));
        return open(fail, fail.findViewById(R.id.tv_show_order), OrderCenterActivity.class);
    }

    /** The newest order in the "all" tab. */
    private static View newestOrder(Activity orders) {
        // getChildAt(0) is the top row laid out on screen, not an adapter position, so it finds
        // the newest order only once the list has been laid out with the newest order first; with
        // no rows it returns null.
        return ((RecyclerView) orders.findViewById(R.id.listview_fragment_collection_shop)).getChildAt(0);
    }

    @Test
    public void addToCartChangeAmountsSeeTotal() throws Exception {
        Activity goods = launch(CommodityDetailsActivity.class, new Intent().putExtra("id", 3));
        click(goods.findViewById(R.id.tv_joincar));
        View pop = popup();
        // A spec is tapped and the amount raised once before joining the cart, which is why the
        // cart line then shows 2.
        tap(pop, "均码-灰色");
        tap(pop, "+");
        click(pop.findViewById(R.id.tv_joincar));
        assertEquals(string(R.string.add_successfu), toast());

        Activity cart = open(goods, pop.findViewById(R.id.tv_shopping_cart), BuyCarActivity.class);
        View pillow = line(root(cart), "旅行颈枕");
        assertTrue(visibleTexts(pillow).contains("2"));
        // Nothing is ticked yet, so the total is ¥0 even though the cart holds goods.
        assertEquals("¥0", total(cart));
        click(pillow.findViewById(R.id.cb_commodity));
        // Two pillows give ¥118, so one costs ¥59; a third raises it to ¥177, and ticking the two
        // candies at ¥25 each adds ¥50 for ¥227.
        assertEquals("¥118.00", total(cart));
        tap(pillow, "+");
        assertEquals("¥177.00", total(cart));
        click(line(root(cart), "大白兔奶糖").findViewById(R.id.cb_commodity));
        assertEquals("¥227.00", total(cart));
        tap(line(root(cart), "大白兔奶糖"), "-");
        // Taking one candy off gives 227 − 25 = 202, and unticking the pillows then leaves only
        // the single candy's ¥25.
        assertEquals("¥202.00", total(cart));
        click(pillow.findViewById(R.id.cb_commodity));
        assertEquals("¥25.00", total(cart));

        // A new cart screen still shows 3 pillows and 1 candy, so the +/- changes are kept and not
        // just drawn.
        Activity again = launch(BuyCarActivity.class, null);
        assertTrue(visibleTexts(line(root(again), "旅行颈枕")).contains("3"));
        assertTrue(visibleTexts(line(root(again), "大白兔奶糖")).contains("1"));
    }

    @Test
    public void checkoutMakesUnpaidOrder() throws Exception {
        Activity checkout = checkout(PERFUME);
        // The checkout shows the perfume's price as the actual payment, with one decimal.
        assertTrue(texts(checkout).contains(string(R.string.actual_payment) + ":620.0"));
        // A chat message reaching the home screen meanwhile must not close the checkout.
        Activity home = launch(HomePageActivity.class, null);
        // msgListener is a private field, so reflection fetches it, and an empty list is enough to
        // run its command-message handler without a real message.
        Field listener = HomePageActivity.class.getDeclaredField("msgListener");
        listener.setAccessible(true);
        ((EMMessageListener) listener.get(home)).onCmdMessageReceived(new ArrayList<>());
        settle();
        assertFalse(checkout.isFinishing());

        Activity orders = placeUnpaid(checkout);
        // The new order sits at the top as unpaid and still offers a cancel button.
        List<String> order = visibleTexts(newestOrder(orders));
        assertTrue(order.contains(string(R.string.wait_pay)));
        assertTrue(order.contains(PERFUME));
        assertTrue(order.contains(string(R.string.cance_order)));
        // A fresh cart is checked, because placing the order drops the ordered line from the cart.
        assertNull(find(root(launch(BuyCarActivity.class, null)), PERFUME));
    }

    @Test
    public void couponAndPaidCheckoutLandOnSuccess() throws Exception {
        Activity checkout = checkout(PERFUME);
        // The coupon picker is started for a result: follow opens it, and returnResult hands the
        // pick back to the checkout.
        click(checkout.findViewById(R.id.ll_coupon));
        Activity coupons = follow(startedForResult(checkout));
        tap(coupons, "满500减50");
        returnResult(checkout, coupons);
        // The coupon takes ¥50 off the ¥620 order, leaving 570.0.
        assertTrue(texts(checkout).contains(string(R.string.actual_payment) + ":570.0"));

        // The next PayTask result is set before the pay tap, which sends this checkout to the
        // success screen instead of the failure one.
        PayTask.setNextResult("9000");
        Activity success = open(checkout, checkout.findViewById(R.id.bug), PaySuccessActivity.class);
        assertEquals(string(R.string.pay_success), toast());
        // The paid amount reads ¥570.00 here with two decimals, while the order list shows it as
        // ¥570.
        assertTrue(texts(success).contains("¥570.00"));
        assertTrue(texts(success).contains(string(R.string.alipay)));
        Activity orders = open(success, success.findViewById(R.id.tv_show_order), OrderCenterActivity.class);
        assertTrue(visibleTexts(newestOrder(orders)).contains("¥570"));
    }

    @Test
    public void invoiceAddedAndPickedAtCheckout() throws Exception {
        Activity checkout = checkout(PERFUME);
        // Invoices are picked like coupons, from a list started for a result by the checkout.
        click(checkout.findViewById(R.id.ll_invoice));
        Activity list = follow(startedForResult(checkout));
        // A VAT invoice with a unit name is added from the list, and saving it closes the add
        // screen.
        Activity add = open(list, list.findViewById(R.id.tv_add_invoice), InvoiceActivity.class);
        click(add.findViewById(R.id.rb_vat_invoice));
        type(add, R.id.et_unit_name, "Acme Travel Ltd");
        click(add.findViewById(R.id.bt_save));
        assertTrue(add.isFinishing());
        // The list is resumed by hand once the add screen has closed, and the new invoice is then
        // tapped there.
        resume(list);
        tap(list, "Acme Travel Ltd");
        returnResult(checkout, list);
        assertEquals(string(R.string.vat_invoice), text(checkout, R.id.tv_invoice));

        Activity orders = placeUnpaid(checkout);
        // The placed order is opened from the top row of the list, and its invoice field is read
        // on the details screen.
        Activity details = open(orders, newestOrder(orders), OrderDetailsActivity.class);
        assertEquals(string(R.string.invoice_normal), text(details, R.id.tv_fp));
    }
}
