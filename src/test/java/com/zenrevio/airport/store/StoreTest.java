package com.zenrevio.airport.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.home.airport.AirportRestRoomActivity;
import com.zenrevio.airport.activity.home.shopdetails.CommodityDetailsActivity;
import com.zenrevio.airport.activity.home.shopdetails.CouponCardActivity;
import com.zenrevio.airport.activity.home.shopdetails.MoreCommodityActivity;
import com.zenrevio.airport.activity.home.shopdetails.ShopFoodActivity;
import com.zenrevio.airport.activity.home.shopdetails.ShopFreeActivity;
import com.zenrevio.airport.activity.home.travel.AirportFoodActivity;
import com.zenrevio.airport.activity.home.travel.AirportShopActivity;
import com.zenrevio.airport.activity.home.travel.AirportTravelActivity;
import com.zenrevio.airport.activity.home.travel.AirportTravelAroundTabFragment;
import com.zenrevio.airport.activity.home.travel.AirportTravelHelicopterTabFragment;
import com.zenrevio.airport.activity.home.travel.AirportTravelTabFragment;
import com.zenrevio.airport.activity.me.BuyCarActivity;
import com.zenrevio.airport.activity.me.CollectionActivity;
import com.zenrevio.airport.activity.me.MyCardActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.Store;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.SharedHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Issue 9: store lists, store pages, goods, coupons and the travel tabs, against stubs/server. */
public class StoreTest extends AppTestCase {

    @Test
    public void storeListFiltersAndPages() {
        AirportFoodActivity list = openFoodList();
        RecyclerView rv = list.findViewById(R.id.airport_rmsp_listview);
        assertEquals(10, stores(rv).size());
        loadMore(rv);
        List<Store> all = stores(rv);
        assertEquals(11, all.size());
        assertEquals(11, all.stream().map(Store::getId).distinct().count());
        // terminal T1 and then departures only: each pick restarts from page 1
        list.findViewById(R.id.linearlayout_free_tab1).performClick();
        pick(1);
        assertEquals("T1", ((TextView) list.findViewById(R.id.textview_item_free_tab1)).getText().toString());
        assertEquals(5, stores(rv).size());
        list.findViewById(R.id.linearlayout_free_tab2).performClick();
        pick(1);
        List<Store> picked = stores(rv);
        assertEquals(3, picked.size());
        for (Store s : picked) assertEquals("T1", s.getAirportTerminal());
        assertTrue(visibleTexts(rv).contains(picked.get(0).getName()));
    }

    @Test
    public void searchWithNoMatchShowsEmptyList() throws Exception {
        AirportFoodActivity list = openFoodList();
        RecyclerView rv = list.findViewById(R.id.airport_rmsp_listview);
        loadMore(rv);
        search(list, "咖啡");
        assertEquals(10, stores(rv).size());
        search(list, "zzz");
        assertTrue(stores(rv).isEmpty());
        assertTrue(visibleTexts(rv).isEmpty());
    }

    @Test
    public void storePageShowsGoodsAndComments() throws Exception {
        // no airport chosen yet: the lists show the stores of every airport
        Activity shops = launch(AirportShopActivity.class, null);
        Activity shop = follow(clickRow(shops, shops.findViewById(R.id.airport_rmsp_listview), "虹桥便利店"));
        assertTrue(shop instanceof ShopFreeActivity);
        List<String> goods = visibleTexts(shop.findViewById(R.id.rv_content));
        assertTrue(goods.containsAll(Arrays.asList("大白兔奶糖", "矿泉水")));
        assertFalse(goods.contains("旅行颈枕"));
        shop.findViewById(R.id.tv_showAll).performClick();
        Activity more = follow(nextStarted(shop));
        assertTrue(more instanceof MoreCommodityActivity);
        assertTrue(visibleTexts(more.findViewById(R.id.rv_commodity)).contains("旅行颈枕"));

        Activity lounges = launch(AirportRestRoomActivity.class, null);
        Activity lounge = follow(clickRow(lounges, lounges.findViewById(R.id.listview_rest_room), "东航贵宾休息室"));
        assertTrue(lounge instanceof ShopFoodActivity);
        assertTrue(visibleTexts(comments(lounge)).contains("淋浴间很干净"));
    }

    @Test
    public void favouriteStoreShowsInCollection() {
        ShopFoodActivity page = openStore(6);
        CheckBox collect = page.findViewById(R.id.business_ss);
        collect.performClick();
        settle();
        assertFalse(collect.isChecked());
        assertAskedToLogIn();

        login();
        collect = openStore(6).findViewById(R.id.business_ss);
        collect.performClick();
        settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(collectedStores().containsAll(Arrays.asList("云端咖啡", "航味面馆")));
        collect = openStore(6).findViewById(R.id.business_ss);
        assertTrue(collect.isChecked());
        collect.performClick();
        settle();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertFalse(collectedStores().contains("云端咖啡"));
    }

    @Test
    public void commentLiked() {
        View row = commentRow(openStore(5));
        row.findViewById(R.id.ll_like).performClick();
        settle();
        assertAskedToLogIn();
        assertEquals("1", likes(row));

        login();
        row = commentRow(openStore(5));
        row.findViewById(R.id.ll_like).performClick();
        settle();
        assertEquals("2", likes(row));
        assertEquals("2", likes(commentRow(openStore(5))));
    }

    @Test
    public void couponClaimed() throws Exception {
        login();
        ShopFoodActivity page = openStore(11);
        page.findViewById(R.id.ll_coupon).performClick();
        Activity coupons = follow(nextStarted(page));
        assertTrue(coupons instanceof CouponCardActivity);
        View get = child(coupons.findViewById(R.id.rv_coupon), "满30减3").findViewById(R.id.tv_coupon_get);
        get.performClick();
        settle();
        assertEquals(coupons.getString(R.string.home_claimed), ShadowToast.getTextOfLatestToast());
        get.performClick();
        settle();
        assertEquals("Already claimed", ShadowToast.getTextOfLatestToast());
        Activity mine = launch(MyCardActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCardActivity.class).putExtra("index", 1));
        assertTrue(visibleTexts(mine.getWindow().getDecorView()).contains("满30减3"));
    }

    @Test
    public void goodsSpecAndAmountGoToCart() {
        login();
        Activity goods = launch(CommodityDetailsActivity.class, new Intent().putExtra("id", 3));
        goods.findViewById(R.id.tv_joincar).performClick();
        settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View sheet = popup.getContentView();
        sheet.findViewById(R.id.tv_joincar).performClick();
        settle();
        assertEquals(goods.getString(R.string.please_select_a_commodity_specification), ShadowToast.getTextOfLatestToast());
        find(child(sheet.findViewById(R.id.rv_list1), "均码-蓝色"), CheckBox.class).performClick();
        ViewGroup amount = sheet.findViewById(R.id.amount_view);
        amount.getChildAt(2).performClick();
        amount.getChildAt(2).performClick();
        sheet.findViewById(R.id.tv_joincar).performClick();
        settle();
        assertEquals(goods.getString(R.string.add_successfu), ShadowToast.getTextOfLatestToast());

        Activity cart = launch(BuyCarActivity.class, null);
        View store = child(cart.findViewById(R.id.airport_info_listview), "虹桥便利店");
        List<String> line = visibleTexts(child(store.findViewById(R.id.ll_commodity), "旅行颈枕"));
        assertTrue(line.toString(), line.contains("3") && line.stream().anyMatch(t -> t.contains("均码 蓝色")));
    }

    @Test
    public void travelTabsShowTheirStores() throws Exception {
        Location here = new Location("gps");
        here.setLongitude(121.336);
        here.setLatitude(31.198);
        ACache.amapLocation = new AMapLocation(here);
        try {
            AirportTravelActivity travel = launch(AirportTravelActivity.class, null);
            assertEquals("虹桥国际机场", ((TextView) travel.findViewById(R.id.title)).getText().toString());
            assertEquals(Arrays.asList("外滩直升机观光", "虹桥周边一日游"), tabStores(travel, AirportTravelTabFragment.class));
            assertEquals(Arrays.asList("外滩直升机观光"), tabStores(travel, AirportTravelHelicopterTabFragment.class));
            assertEquals(Arrays.asList("虹桥周边一日游"), tabStores(travel, AirportTravelAroundTabFragment.class));
            Intent store = clickRow(travel, tab(travel, AirportTravelHelicopterTabFragment.class), "外滩直升机观光");
            assertEquals(ShopFreeActivity.class.getName(), store.getComponent().getClassName());
            assertEquals(7, store.getIntExtra("STOREID", -1));

            // another airport chosen from the title: every tab follows it
            travel.findViewById(R.id.title).performClick();
            AirportBean beijing = new AirportBean();
            beijing.setId(80);
            beijing.setAirportName("首都国际机场");
            beijing.setAirportNameEn("Capital International Airport");
            shadowOf(travel).receiveResult(nextStarted(travel), 666, new Intent().putExtra("AIRPORTBEAN", beijing));
            settle();
            assertTrue(tabStores(travel, AirportTravelTabFragment.class).isEmpty());
        } finally {
            ACache.amapLocation = null;
        }
    }

    // ---------- helpers ----------

    /** The food stores of Pudong, the airport chosen before: eleven, so two pages. */
    private AirportFoodActivity openFoodList() {
        SharedHelper.setString("SELECTEDAIRPORTBEAN", "{\"id\":72,\"airportName\":\"浦东国际机场\",\"airportNameEn\":\"Pudong International Airport\"}");
        return launch(AirportFoodActivity.class, null);
    }

    private ShopFoodActivity openStore(int id) {
        return launch(ShopFoodActivity.class, new Intent().putExtra("STOREID", id));
    }

    @SuppressWarnings("unchecked")
    private static List<Store> stores(RecyclerView rv) {
        return ((BaseQuickAdapter<Store, ?>) rv.getAdapter()).getData();
    }

    /** Scrolls to the end of the list, as a user does to see the next page. */
    private void loadMore(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
    }

    /** Picks a row of the filter dropdown that is open. */
    private void pick(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        find(popup.getContentView(), GridView.class).performItemClick(null, position, position);
        settle();
    }

    /** Searches through the title bar's search button and the search screen. */
    private void search(Activity list, String key) throws Exception {
        ImageView button = find(list.findViewById(R.id.titlebar_airport_free), ImageView.class);
        assertTrue(button.isShown());
        button.performClick();
        Intent request = nextStarted(list);
        Activity search = follow(request);
        ((EditText) search.findViewById(R.id.business_bsh_detail)).setText(key);
        search.findViewById(R.id.business_ss_text).performClick();
        shadowOf(list).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle();
    }

    private Intent clickRow(Activity from, View list, String text) {
        child(list, text).performClick();
        Intent next = nextStarted(from);
        assertNotNull(next);
        return next;
    }

    private View comments(Activity page) {
        page.findViewById(R.id.rb_evaluate).performClick();
        settle();
        return page.findViewById(R.id.rv_content);
    }

    private View commentRow(Activity page) {
        return child(comments(page), "葱油拌面很香，出餐快");
    }

    private static String likes(View row) {
        return ((TextView) row.findViewById(R.id.tv_likeCount)).getText().toString();
    }

    private List<String> collectedStores() {
        Activity c = launch(CollectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class).putExtra("index", 0));
        return visibleTexts(c.findViewById(R.id.listview_fragment_collection_shop));
    }

    private static void assertAskedToLogIn() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains(dialog.getContext().getString(R.string.login_hint)));
        dialog.dismiss();
    }

    private static <F extends Fragment> View tab(Activity travel, Class<F> cls) {
        for (Fragment f : ((FragmentActivity) travel).getSupportFragmentManager().getFragments()) {
            if (f.getClass() == cls) return f.getView().findViewById(R.id.airprot_travel_tab_listview);
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    private static <F extends Fragment> List<String> tabStores(Activity travel, Class<F> cls) {
        return stores((RecyclerView) tab(travel, cls)).stream().map(Store::getName).collect(Collectors.toList());
    }

    /** The direct child of a list whose texts hold the given text. */
    private static View child(View list, String text) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (visibleTexts(group.getChildAt(i)).contains(text)) return group.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + visibleTexts(list));
    }

    private static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }
}
