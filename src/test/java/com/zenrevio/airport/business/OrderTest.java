/*
 * Works member 1's seeded orders through the order list and order detail screens: cancelling and
 * deleting, buying again, the three buttons of a shipped order, and applying for a refund. Rows
 * are found by their order-number label. Each state change is checked on the screen where it
 * happened and again on a freshly launched order list, so it must be saved and not just drawn.
 * Goods and purchasing orders share the list screen, switched by a tab, and they share the
 * shippedButtons check with different refund screens and parcel numbers.
 */
package com.zenrevio.airport.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.WebViewActivity;
import com.zenrevio.airport.activity.business.BuyAgainActivity;
import com.zenrevio.airport.activity.business.OrderDetailsActivity;
import com.zenrevio.airport.activity.business.OrderPurchasingDetailsActivity;
import com.zenrevio.airport.activity.business.OrderRefundActivity;
import com.zenrevio.airport.activity.business.OrderRefundPurchasingActivity;
import com.zenrevio.airport.activity.business.PayFailActivity;
import com.zenrevio.airport.activity.me.OrderCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Member 1's seeded goods orders: 5 unpaid, 1 paid and awaiting delivery, 2 shipped (SF1234567890); purchasing order 2 shipped (SF0011223344). */
@Config(qualifiers = "w360dp-h1600dp")
public class OrderTest extends AppTestCase {
    /**
     * These order numbers pick seeded orders in the states their names give: unpaid, paid and
     * awaiting delivery, shipped, and received.
     */
    private static final String UNPAID = "202511221945000005", TO_SHIP = "202511201030000001", SHIPPED = "202511181500000002", RECEIVED = "202511010900000003";

    /**
     * Every test starts logged in.
     */
    @Before
    public void member() {
        login();
    }

    /** The row of the order in a freshly opened order list ("all" tab). */
    private View order(String sn) {
        // Launches a new list on each call, so the row reflects the saved state rather than a list
        // that is already drawn.
        return order(launch(OrderCenterActivity.class, null), sn);
    }

    private static View order(Activity orders, String sn) {
        // Matches the row by its full order-number label, as orderNo builds it.
        return row(orders.findViewById(R.id.listview_fragment_collection_shop), orderNo(sn));
    }

    private static String orderNo(String sn) {
        // The label is the order_number string, then a colon and a space, then the number.
        return string(R.string.order_number) + ": " + sn;
    }

    @Test
    public void cancelThenDeleteOrder() {
        Activity orders = launch(OrderCenterActivity.class, null);
        // The row's cancel button asks for confirmation first, so the confirm dialog must be
        // tapped.
        tap(order(orders, UNPAID), string(R.string.cance_order));
        tapDialog(string(R.string.confirm));
        assertEquals(string(R.string.orders_was_canceled), toast());
        // The row is looked up again after cancelling, because the list redraws it with the
        // cancelled state and a delete button.
        View cancelled = order(orders, UNPAID);
        assertTrue(visibleTexts(cancelled).contains(string(R.string.cancel)));

        tap(cancelled, string(R.string.delete_order));
        tapDialog(string(R.string.confirm));
        assertEquals(string(R.string.successfully_delete), toast());
        // A fresh list must no longer hold the deleted order at all.
        assertNull(find(launch(OrderCenterActivity.class, null).findViewById(R.id.listview_fragment_collection_shop), orderNo(UNPAID)));
    }

    @Test
    public void cancelFromOrderDetails() throws Exception {
        Activity orders = launch(OrderCenterActivity.class, null);
        Activity details = open(orders, order(orders, UNPAID), OrderDetailsActivity.class);
        // On an unpaid order's details, tv_function1 is the cancel button; after the confirmation
        // the details close, and a fresh list shows the cancelled state.
        click(details.findViewById(R.id.tv_function1));
        tapDialog(string(R.string.confirm));
        assertEquals(string(R.string.orders_was_canceled), toast());
        assertTrue(details.isFinishing());
        assertTrue(visibleTexts(order(UNPAID)).contains(string(R.string.cancel)));
    }

    /** Buying a received order (2 x 矿泉水 550ml, ¥8) again with fly beans (¥0.8 off). */
    @Test
    public void buyAgainWithBeans() throws Exception {
        Activity orders = launch(OrderCenterActivity.class, null);
        Activity details = open(orders, order(orders, RECEIVED), OrderDetailsActivity.class);
        Activity again = open(details, details.findViewById(R.id.tv_function2), BuyAgainActivity.class);
        // Turning on the fly-bean switch takes ¥0.8 off the ¥8 total, so the failure screen shows
        // 8 − 0.8 = ¥7.2.
        click(again, R.id.sw_fb);
        Activity fail = open(again, again.findViewById(R.id.bug), PayFailActivity.class);
        assertTrue(texts(fail).contains("¥7.2"));
        orders = open(fail, fail.findViewById(R.id.tv_show_order), OrderCenterActivity.class);
        // The new order is taken as the top laid-out row and opened; its spec text begins with
        // 550ml-, taken from the bought goods.
        Activity placed = open(orders, ((RecyclerView) orders.findViewById(R.id.listview_fragment_collection_shop)).getChildAt(0), OrderDetailsActivity.class);
        assertTrue(texts(placed).contains(string(R.string.specification) + ":550ml-"));
    }

    /** On a shipped order's screen each button does what it says: refund, track the parcel, confirm receipt. */
    private void shippedButtons(Activity details, Class<? extends Activity> refundScreen, String parcel) {
        // Refund and tracking are checked only by the intent each tap starts, so the details
        // screen stays open; confirming receipt comes last because it closes the screen.
        assertTrue(texts(details).contains(string(R.string.shipped)));
        TextView refund = details.findViewById(R.id.tv_function1), track = details.findViewById(R.id.tv_function2), confirm = details.findViewById(R.id.tv_function3);
        assertEquals(string(R.string.reimburse), refund.getText().toString());
        assertEquals(string(R.string.check_the_logistics), track.getText().toString());
        assertEquals(string(R.string.has_confirmed_receiving), confirm.getText().toString());
        click(refund);
        assertEquals(refundScreen.getName(), nextStarted(details).getComponent().getClassName());
        click(track);
        Intent web = nextStarted(details);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The tracking page gets a url extra that carries the parcel number as postid.
        assertTrue(web.getStringExtra("url").contains("postid=" + parcel));
        click(confirm);
        // The toast reuses the confirm button's own label text.
        assertEquals(string(R.string.has_confirmed_receiving), toast());
        assertTrue(details.isFinishing());
    }

    @Test
    public void shippedOrderButtonsAndConfirmReceipt() throws Exception {
        Activity orders = launch(OrderCenterActivity.class, null);
        // The goods order uses the regular refund screen, and after the receipt a fresh list shows
        // it as complete.
        shippedButtons(open(orders, order(orders, SHIPPED), OrderDetailsActivity.class), OrderRefundActivity.class, "SF1234567890");
        assertTrue(visibleTexts(order(SHIPPED)).contains(string(R.string.reimburcomplete_transactionse)));

        // tv_ask_sell switches the list to purchasing orders, which have their own detail and
        // refund screens.
        click(orders.findViewById(R.id.tv_ask_sell));
        shippedButtons(open(orders, order(orders, "P202511150800000002"), OrderPurchasingDetailsActivity.class), OrderRefundPurchasingActivity.class, "SF0011223344");
        // The same list is switched to the purchasing tab again before the row is read after the
        // receipt.
        click(orders.findViewById(R.id.tv_ask_sell));
        assertTrue(visibleTexts(order(orders, "P202511150800000002")).contains(string(R.string.reimburcomplete_transactionse)));
    }

    @Test
    public void refundApplied() throws Exception {
        Activity orders = launch(OrderCenterActivity.class, null);
        // The refund is started straight from the row's refund button, without going through the
        // details screen.
        Activity refund = open(orders, find(order(orders, TO_SHIP), string(R.string.reimburse)), OrderRefundActivity.class);
        // The refund screen shows the amount through reason_amount, formatted with the order's
        // 50.0.
        assertTrue(texts(refund).contains(string(R.string.reason_amount, 50.0)));
        type(refund, R.id.et_content, "Not needed any more");
        click(refund.findViewById(R.id.ll_confirm));
        // The toast is compared with a literal text, not a string resource.
        assertEquals("已提交请等待", toast());
        assertTrue(refund.isFinishing());

        View order = order(TO_SHIP);
        // After the refund the fresh row shows the refund state and no longer has a refund button.
        assertTrue(visibleTexts(order).contains(string(R.string.is_refund)));
        assertNull(find(order, string(R.string.reimburse)));
    }
}
