/*
 * Drives the store screens under Robolectric against the stub server: paged and filtered store
 * lists, search, store and goods pages, favourites, comment likes, coupons, the cart and the
 * travel tabs. Every test works through the UI, opening screens from rows and buttons with the
 * AppTestCase helpers and reading what the lists draw or hold. Shared state decides what the
 * server returns: the airport saved under SELECTEDAIRPORTBEAN, the base address in ServerIPConfig,
 * and whether login() ran. Favourites, likes, claimed coupons and cart lines are checked again
 * from newly opened screens, so they are expected to persist on the server rather than in one
 * screen.
 */
package com.zenrevio.airport.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.home.airport.AirportRestRoomActivity;
import com.zenrevio.airport.activity.home.airport.EntertainmentActivity;
import com.zenrevio.airport.activity.home.shopdetails.CommodityDetailsActivity;
import com.zenrevio.airport.activity.home.shopdetails.CouponCardActivity;
import com.zenrevio.airport.activity.home.shopdetails.MoreCommodityActivity;
import com.zenrevio.airport.activity.home.shopdetails.ShopFoodActivity;
import com.zenrevio.airport.activity.home.shopdetails.ShopFreeActivity;
import com.zenrevio.airport.activity.home.travel.AirportFoodActivity;
import com.zenrevio.airport.activity.home.travel.AirportFreeActivity;
import com.zenrevio.airport.activity.home.travel.AirportShopActivity;
import com.zenrevio.airport.activity.home.travel.AirportTravelActivity;
import com.zenrevio.airport.activity.home.travel.AirportTravelAroundTabFragment;
import com.zenrevio.airport.activity.home.travel.AirportTravelHelicopterTabFragment;
import com.zenrevio.airport.activity.home.travel.AirportTravelTabFragment;
import com.zenrevio.airport.activity.home.travel.ChainStoreActivity;
import com.zenrevio.airport.activity.me.BuyCarActivity;
import com.zenrevio.airport.activity.me.CollectionActivity;
import com.zenrevio.airport.activity.me.MyCardActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.Store;
import com.zenrevio.airport.system.ServerIPConfig;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.SharedHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** Store lists, store pages, goods, coupons and the travel tabs, against stubs/server. */
public class StoreTest extends AppTestCase {

    @Test
    public void storeListFiltersAndPages() {
        AirportFoodActivity list = openFoodList();
        RecyclerView rv = list.findViewById(R.id.airport_rmsp_listview);
        // The first page holds 10 rows; scrolling to the end adds the eleventh, and eleven
        // distinct ids show page two repeats no row of page one.
        assertEquals(10, stores(rv).size());
        loadMore(rv);
        List<Store> all = stores(rv);
        assertEquals(11, all.size());
        assertEquals(11, all.stream().map(Store::getId).distinct().count());
        // terminal T1 and then departures only: each pick restarts from page 1
        list.findViewById(R.id.linearlayout_free_tab1).performClick();
        // Position 1 is the second row of the dropdown, which the title then shows as T1.
        pick(1);
        assertEquals("T1", text(list, R.id.textview_item_free_tab1));
        assertEquals(5, stores(rv).size());
        list.findViewById(R.id.linearlayout_free_tab2).performClick();
        // Departures keep the T1 choice, cutting 5 stores to 3, so the two filters combine.
        pick(1);
        List<Store> picked = stores(rv);
        assertEquals(3, picked.size());
        for (Store s : picked) assertEquals("T1", s.getAirportTerminal());
        // Checks that the first store is drawn on screen, not only held by the adapter.
        assertTrue(visibleTexts(rv).contains(picked.get(0).getName()));
    }

    @Test
    public void failedPageIsAskedAgainByATapOnTheFooter() {
        AirportFoodActivity list = openFoodList();
        RecyclerView rv = list.findViewById(R.id.airport_rmsp_listview);
        // A server started and stopped at once gives an address with nothing listening, so the
        // next page request fails.
        StubServer gone = StubServer.start();
        gone.stop();
        ServerIPConfig.setServerBaseAddress(gone.baseUrl());
        loadMore(rv);
        // The last adapter position is the footer row.
        ViewGroup footer = (ViewGroup) rv.getLayoutManager().findViewByPosition(rv.getAdapter().getItemCount() - 1);
        assertEquals("the footer stops loading", View.GONE, footer.getChildAt(0).getVisibility());
        // The real address is restored before the tap, so the retried page succeeds and the list
        // reaches 11.
        ServerIPConfig.setServerBaseAddress(server.baseUrl());
        click(footer);
        assertEquals(11, stores(rv).size());
    }

    @Test
    public void searchWithNoMatchShowsEmptyList() throws Exception {
        AirportFoodActivity list = openFoodList();
        RecyclerView rv = list.findViewById(R.id.airport_rmsp_listview);
        // Both pages are loaded first, so each search result visibly replaces an 11-row list.
        loadMore(rv);
        search(list, "咖啡");
        assertEquals(10, stores(rv).size());
        search(list, "zzz");
        // No match empties both the adapter and what is drawn.
        assertTrue(stores(rv).isEmpty());
        assertTrue(visibleTexts(rv).isEmpty());
    }

    @Test
    public void storePageShowsGoodsAndComments() throws Exception {
        // no airport chosen yet: the lists show the stores of every airport
        Activity shop = fromList(AirportShopActivity.class, R.id.airport_rmsp_listview, "虹桥便利店", ShopFreeActivity.class);
        // The store page shows only some goods; the neck pillow appears only after show all.
        List<String> goods = visibleTexts(shop.findViewById(R.id.rv_content));
        assertTrue(goods.containsAll(Arrays.asList("大白兔奶糖", "矿泉水")));
        assertFalse(goods.contains("旅行颈枕"));
        Activity more = open(shop, shop.findViewById(R.id.tv_showAll), MoreCommodityActivity.class);
        assertTrue(visibleTexts(more.findViewById(R.id.rv_commodity)).contains("旅行颈枕"));
        Activity free = fromList(AirportFreeActivity.class, R.id.airport_rmsp_listview, "中免虹桥免税店", ShopFreeActivity.class);
        assertTrue(visibleTexts(free.findViewById(R.id.rv_content)).containsAll(Arrays.asList("经典香水 50ml", "保湿面霜")));

        // Lounges and entertainment venues open the same page class as food stores.
        Activity lounge = fromList(AirportRestRoomActivity.class, R.id.listview_rest_room, "东航贵宾休息室", ShopFoodActivity.class);
        assertTrue(visibleTexts(comments(lounge)).contains("淋浴间很干净"));
        Activity game = fromList(EntertainmentActivity.class, R.id.listview_entertainment, "云游VR体验馆", ShopFoodActivity.class);
        assertEquals("the server's detail", "云游VR体验馆", text(game, R.id.tv_title));
    }

    @Test
    public void chainStoresOfABranchAreItsBrands() throws Exception {
        // Store 16 is a branch, and its other-stores link opens the chain list.
        Activity chain = open(openStore(16), R.id.tv_shop_other);
        assertEquals(ChainStoreActivity.class, chain.getClass());
        Adapter stores = ((ListView) chain.findViewById(R.id.airport_rmsp_listview)).getAdapter();
        List<String> brands = new ArrayList<>();
        // Only Store items are collected because the adapter may hold rows of other types.
        for (int i = 0; i < stores.getCount(); i++) if (stores.getItem(i) instanceof Store) brands.add(((Store) stores.getItem(i)).getBrotherSellerName());
        assertEquals(Collections.nCopies(10, "云端咖啡"), brands);
    }

    @Test
    public void favouriteStoreShowsInCollection() {
        // Without login the tap is undone and the user is sent to log in.
        ShopFoodActivity page = openStore(6);
        CheckBox collect = page.findViewById(R.id.business_ss);
        click(collect);
        assertFalse(collect.isChecked());
        assertAskedToLogIn();

        login();
        // The store is reopened after login so the page loads its favourite state for the
        // signed-in user.
        collect = openStore(6).findViewById(R.id.business_ss);
        click(collect);
        assertEquals("收藏成功", toast());
        // The collection lists this store next to one the server already holds as a favourite.
        assertTrue(collectedStores().containsAll(Arrays.asList("云端咖啡", "航味面馆")));
        collect = openStore(6).findViewById(R.id.business_ss);
        // A fresh page shows the favourite as checked, so the state came from the server.
        assertTrue(collect.isChecked());
        click(collect);
        assertEquals("取消成功", toast());
        assertFalse(collectedStores().contains("云端咖啡"));
    }

    @Test
    public void commentLiked() {
        // The comment starts with one like, and a tap made while logged out leaves it at 1.
        View row = commentRow(openStore(5));
        click(row.findViewById(R.id.ll_like));
        assertAskedToLogIn();
        assertEquals("1", likes(row));

        login();
        row = commentRow(openStore(5));
        click(row.findViewById(R.id.ll_like));
        assertEquals("2", likes(row));
        // A newly opened page still shows 2, so the like was saved.
        assertEquals("2", likes(commentRow(openStore(5))));
    }

    @Test
    public void couponClaimed() throws Exception {
        login();
        ShopFoodActivity page = openStore(11);
        Activity coupons = open(page, page.findViewById(R.id.ll_coupon), CouponCardActivity.class);
        View get = row(coupons.findViewById(R.id.rv_coupon), "满30减3").findViewById(R.id.tv_coupon_get);
        click(get);
        assertEquals(coupons.getString(R.string.home_claimed), toast());
        // Claiming the same coupon again is refused with the server's message.
        click(get);
        assertEquals("Already claimed", toast());
        // Index 1 selects the tab of My Cards that lists the claimed coupon.
        Activity mine = launch(MyCardActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCardActivity.class).putExtra("index", 1));
        assertTrue(texts(mine).contains("满30减3"));
    }

    @Test
    public void goodsSpecAndAmountGoToCart() {
        login();
        Activity goods = launch(CommodityDetailsActivity.class, new Intent().putExtra("id", 3));
        click(goods.findViewById(R.id.tv_joincar));
        View sheet = popup();
        // Adding to the cart before choosing a specification is refused with a toast.
        click(sheet.findViewById(R.id.tv_joincar));
        assertEquals(goods.getString(R.string.please_select_a_commodity_specification), toast());
        find(row(sheet.findViewById(R.id.rv_list1), "均码-蓝色"), CheckBox.class).performClick();
        ViewGroup amount = sheet.findViewById(R.id.amount_view);
        // Child 2 of the amount view raises the amount; two taps take it from 1 to 3, the amount
        // the cart shows.
        amount.getChildAt(2).performClick();
        amount.getChildAt(2).performClick();
        click(sheet.findViewById(R.id.tv_joincar));
        assertEquals(goods.getString(R.string.add_successfu), toast());

        Activity cart = launch(BuyCarActivity.class, null);
        List<String> shown = visibleTexts(line(row(cart.findViewById(R.id.airport_info_listview), "虹桥便利店"), "旅行颈枕"));
        // The cart shows the chosen specification as "均码 蓝色", with a space where the option read
        // "均码-蓝色".
        assertTrue(shown.toString(), shown.contains("3") && shown.stream().anyMatch(t -> t.contains("均码 蓝色")));
    }

    /** A goods that is gone: its page stays, and its store, coupon and chat links open nothing. */
    @Test
    public void goneGoodsOpensNoStore() {
        login();
        // Goods 999 is unknown to the server.
        Activity goods = launch(CommodityDetailsActivity.class, new Intent().putExtra("id", 999));
        // Earlier starts are dropped so the check below sees only starts caused by these taps.
        dropStarted();
        for (int id : new int[]{R.id.tv_goin, R.id.tv_getDiscount, R.id.tv_chat_store}) click(goods.findViewById(id));
        assertNull(nextStarted(goods));
        assertFalse(goods.isFinishing());
    }

    @Test
    public void travelTabsShowTheirStores() throws Exception {
        Location here = new Location("gps");
        here.setLongitude(121.336);
        here.setLatitude(31.198);
        // A position near Hongqiao makes it the airport shown in the title.
        ACache.amapLocation = new AMapLocation(here);
        AirportTravelActivity travel = launch(AirportTravelActivity.class, null);
        assertEquals("虹桥国际机场", text(travel, R.id.title));
        // The all tab lists both travel stores and each other tab lists only its own kind.
        assertEquals(Arrays.asList("外滩直升机观光", "虹桥周边一日游"), tabStores(travel, AirportTravelTabFragment.class));
        assertEquals(Arrays.asList("外滩直升机观光"), tabStores(travel, AirportTravelHelicopterTabFragment.class));
        assertEquals(Arrays.asList("虹桥周边一日游"), tabStores(travel, AirportTravelAroundTabFragment.class));
        Intent store = started(travel, row(tab(travel, AirportTravelHelicopterTabFragment.class), "外滩直升机观光"));
        assertEquals(ShopFreeActivity.class.getName(), store.getComponent().getClassName());
        // The helicopter row opens its store page with store id 7.
        assertEquals(7, store.getIntExtra("STOREID", -1));

        // another airport chosen from the title: every tab follows it
        travel.findViewById(R.id.title).performClick();
        AirportBean beijing = new AirportBean();
        beijing.setId(80);
        beijing.setAirportName("首都国际机场");
        beijing.setAirportNameEn("Capital International Airport");
        // The chosen airport is handed back as the result of the picker screen the title opened.
        answer(travel, nextStarted(travel), 666, new Intent().putExtra("AIRPORTBEAN", beijing));
        // The new airport has no travel stores, so the all tab becomes empty.
        assertTrue(tabStores(travel, AirportTravelTabFragment.class).isEmpty());
    }

    // ---------- helpers ----------

    /** The food stores of Pudong, the airport chosen before: eleven, so two pages. */
    private AirportFoodActivity openFoodList() {
        // Pudong, id 72, saved as the current airport before the list opens, so its first load
        // already uses it.
        SharedHelper.setString("SELECTEDAIRPORTBEAN", "{\"id\":72,\"airportName\":\"浦东国际机场\",\"airportNameEn\":\"Pudong International Airport\"}");
        return launch(AirportFoodActivity.class, null);
    }

    /** Opens a store list and the page that its row of the store opens. */
    private Activity fromList(Class<? extends Activity> list, int listId, String store, Class<?> page) throws Exception {
        Activity shown = launch(list, null);
        return open(shown, row(shown.findViewById(listId), store), page);
    }

    private ShopFoodActivity openStore(int id) {
        // The page loads the store named by the STOREID extra.
        return launch(ShopFoodActivity.class, new Intent().putExtra("STOREID", id));
    }

    private static List<Store> stores(View rv) {
        return rows(rv);
    }

    /** Scrolls to the end of the list, as a user does to see the next page. */
    private void loadMore(RecyclerView rv) {
        // Reaching the last position, the footer, is what asks for the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
    }

    /** Picks a row of the filter dropdown that is open. */
    private void pick(int position) {
        // The filter choices are a GridView inside the open popup; the same value serves as
        // position and id.
        find(popup(), GridView.class).performItemClick(null, position, position);
        settle();
    }

    /** Searches through the title bar's search button and the search screen. */
    private void search(Activity list, String key) throws Exception {
        ImageView button = find(list.findViewById(R.id.titlebar_airport_free), ImageView.class);
        // The search button must be visible, not only present in the layout.
        assertTrue(button.isShown());
        Activity search = open(list, button);
        type(search, R.id.business_bsh_detail, key);
        click(search.findViewById(R.id.business_ss_text));
        // The search screen's result is handed back to the list, which then reloads with the key.
        returnResult(list, search);
    }

    private View comments(Activity page) {
        // The evaluate tab switches the page's shared content list to comments.
        click(page.findViewById(R.id.rb_evaluate));
        return page.findViewById(R.id.rv_content);
    }

    private View commentRow(Activity page) {
        return row(comments(page), "葱油拌面很香，出餐快");
    }

    private static String likes(View row) {
        return text(row, R.id.tv_likeCount);
    }

    private List<String> collectedStores() {
        // Index 0 opens the store tab of the collection screen.
        Activity c = launch(CollectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class).putExtra("index", 0));
        return visibleTexts(c.findViewById(R.id.listview_fragment_collection_shop));
    }

    private static <F extends Fragment> View tab(Activity travel, Class<F> cls) {
        // Needs the tab fragment created with its view, or getView() returns null.
        return fragment(travel, cls).getView().findViewById(R.id.airprot_travel_tab_listview);
    }

    private static <F extends Fragment> List<String> tabStores(Activity travel, Class<F> cls) {
        return stores(tab(travel, cls)).stream().map(Store::getName).collect(Collectors.toList());
    }
}
