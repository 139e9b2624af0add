/*
 * Robolectric tests of the home screen's server-fed lists and of the airport it follows. stores()
 * reads the names of the top-store rows and airport() the title bar's airport text; the tests
 * check banner and store counts, the shop screens rows start, and the airport after a choice,
 * after a location fix and under each language. One test rebuilds home after a configuration
 * change and checks that only the picked tab stays on screen.
 */
package com.zenrevio.airport.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.WebViewActivity;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.activity.home.airport.AirportChooseActivity;
import com.zenrevio.airport.activity.home.shopdetails.ShopFoodActivity;
import com.zenrevio.airport.activity.home.shopdetails.ShopFreeActivity;
import com.zenrevio.airport.netBean.HomeNetBean.store.HomeStore;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

/** The home screen's lists from the server, and the airport that the home screen follows. */
@Config(qualifiers = "w360dp-h1600dp")
public class HomeScreenTest extends AppTestCase {

    private static List<String> stores(Activity home) {
        // Rows are read as HomeStore beans from the list's adapter, then reduced to names.
        List<HomeStore> stores = rows(home.findViewById(R.id.airport_rmsp_listview));
        return stores.stream().map(HomeStore::getName).collect(Collectors.toList());
    }

    private static TextView airport(Activity home) {
        return home.findViewById(R.id.titlbar_home).findViewById(R.id.home_airport);
    }

    @Test
    public void homeListsTheServersBannersAndTopStores() throws Exception {
        Activity home = launch(HomePageActivity.class, null);
        // The banner's first child is its ViewPager, whose adapter count is the number of banners.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_page_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        List<String> stores = stores(home);
        // Over ten stores means at least a second page was loaded and appended.
        assertTrue("more than the first page: " + stores, stores.size() > 10);
        // A set of the names as large as the list shows no page was added twice.
        assertEquals("each page once", stores.size(), new HashSet<>(stores).size());
        assertTrue(stores.containsAll(List.of("航味面馆", "中免虹桥免税店")));
        assertFalse("another airport's store", stores.contains("京味儿礼品"));

        // started() clicks a row and returns the intent it starts, without launching it.
        Intent food = started(home, row(home, "航味面馆")), free = started(home, row(home, "中免虹桥免税店"));
        assertEquals(ShopFoodActivity.class.getName(), food.getComponent().getClassName());
        // The store id goes in the "STOREID" extra; the default of 0 would show it was missing.
        assertEquals(5, food.getIntExtra("STOREID", 0));
        assertEquals(ShopFreeActivity.class.getName(), free.getComponent().getClassName());
        assertEquals(3, free.getIntExtra("STOREID", 0));

        Activity page = open(home, R.id.home_image);
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals(server.baseUrl().replace("/app", "/files/lounge-guide.png"), page.getIntent().getStringExtra("url"));
    }

    @Test
    public void homeFollowsThePickedAirport() throws Exception {
        Activity home = launch(HomePageActivity.class, null);
        assertEquals("Hongqiao International Airport", airport(home).getText().toString());
        Activity choose = open(home, airport(home));
        tap(choose, "Beijing");
        tap(choose, "PEK Capital International Airport");
        assertTrue(choose.isFinishing());

        // Resuming home must reload it for the airport just chosen.
        resume(home);
        assertEquals("Capital International Airport", airport(home).getText().toString());
        // Only the new airport's store remains.
        assertEquals(List.of("京味儿礼品"), stores(home));
    }

    /** Rebuilt after a configuration change, home keeps one tab on screen: the home tab restored by the system does not stay under the one picked next. */
    @Test
    public void rebuiltHomeShowsOnlyThePickedTab() {
        ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        settle();
        // "Discover" is visible on the home tab before the rebuild.
        assertTrue(texts(controller.get()).contains("Discover"));
        // recreate() rebuilds the activity as a configuration change does, restoring its
        // fragments.
        controller.recreate();
        settle();
        HomePageActivity home = controller.get();
        click(home, R.id.linearlayout_home_page_me);
        // After switching to the "me" tab, "Discover" must be gone.
        assertFalse("home tab still shown: " + texts(home), texts(home).contains("Discover"));
    }

    /** A tall screen: the saved airport's first page leaves the list's end in sight, so its second page is asked for while the location's reply is on its way. */
    @Test
    public void locatedHomeMovesToTheNearestAirport() throws Exception {
        // A fix at (116.6, 40.1) lies nearest the Beijing airport at (116.603, 40.080).
        Activity home = locatedHome(116.6, 40.1);
        assertEquals("Capital International Airport", airport(home).getText().toString());
        assertEquals(List.of("京味儿礼品"), stores(home));
        // The weather must be loaded for the located airport.
        assertShows(open(home, "More"), "12°", "Sunny");
    }

    @Test
    public void airportChoiceOpensInChineseAndEnglish() {
        // Language setting 2 gives Chinese names on the choice screen, as the checks below show.
        MultiLanguageUtil.saveSelectLanguage(RuntimeEnvironment.getApplication(), 2);
        Activity choose = launch(AirportChooseActivity.class, null);
        List<String> shown = texts(choose);
        // The last five texts are the region tabs and the cities of the first region.
        assertEquals(List.of("中国", "亚洲", "欧洲", "北京", "上海"), shown.subList(shown.size() - 5, shown.size()));
        tap(choose, "北京");
        assertTrue(texts(choose).contains("PEK 首都国际机场"));

        // Setting 1 gives the English names.
        MultiLanguageUtil.saveSelectLanguage(RuntimeEnvironment.getApplication(), 1);
        shown = texts(launch(AirportChooseActivity.class, null));
        assertEquals(List.of("China", "Asia", "Europe", "Beijing", "Shanghai"), shown.subList(shown.size() - 5, shown.size()));
    }
}
