/*
 * Robolectric tests checking that the airport's service screens show the records of the chosen
 * airport. beijingHome() picks Beijing Capital through the choice screen, grants permissions and
 * launches home; each test then opens screens from home and checks Beijing texts and the absence
 * of another airport's. Wi-Fi scanning and joining use Robolectric's shadow WifiManager: scan
 * results are fed in, and the join is read back from the configured networks.
 */
package com.zenrevio.airport.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.WebViewActivity;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.activity.home.airport.AirportChooseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The airport's service screens show the records of the airport the user chose (Beijing Capital here). */
@Config(qualifiers = "w360dp-h1600dp")
public class AirportServicesTest extends AppTestCase {
    /**
     * The airport's name as the screens show it; the choice row shows it after its "PEK " code.
     */
    static final String PEK = "Capital International Airport";

    /** Chooses the airport of the home screen, a city on the right then one of its airports, and opens home. */
    private Activity beijingHome() {
        // The choice screen lists cities; tapping one shows its airports, and tapping an airport
        // finishes the screen.
        Activity choose = launch(AirportChooseActivity.class, null);
        tap(choose, "Beijing");
        tap(choose, "PEK " + PEK);
        assertTrue(choose.isFinishing());
        // Storage and phone permissions are granted before home starts; CALL_PHONE is the
        // permission Android asks for ACTION_CALL, which the phones screen starts.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        return launch(HomePageActivity.class, null);
    }

    private static ScanResult network(String ssid, String capabilities) {
        // ScanResult fields are set directly; the capabilities string is what the list reads as
        // open or encrypted, "[ESS]" having no security flag.
        ScanResult network = new ScanResult();
        network.SSID = ssid;
        network.capabilities = capabilities;
        // A level of -50 dBm is a strong signal, so no network is dropped as too weak.
        network.level = -50;
        return network;
    }

    private static void assertCentredOnPek(Activity map) {
        // The map's camera target must be the airport's coordinates, within 1e-6 degrees.
        LatLng centre = ((MapView) map.findViewById(R.id.map)).getMap().getCameraPosition().target;
        assertEquals(40.080, centre.latitude, 1e-6);
        assertEquals(116.603, centre.longitude, 1e-6);
    }

    @Test
    public void noticesAndWifiOfTheChosenAirport() throws Exception {
        Activity home = beijingHome();
        Activity info = open(home, "Airport info");
        assertShows(info, PEK, "T3 check-in islands moved", "2025-11-18 08:00");
        // A notice of another airport must not be listed.
        assertFalse(texts(info).contains("T2 security lanes changed"));
        assertShows(open(info, "T3 check-in islands moved"), "T3 check-in islands moved", "International check-in is at islands L and M.");

        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The shadow's scan results are what the Wi-Fi screen receives when it scans.
        shadowOf(wifi).setScanResults(List.of(network("Airport-Free", "[ESS]"), network("Lounge-VIP", "[WPA2-PSK-CCMP][ESS]")));
        Activity networks = open(home, "Wi-Fi");
        click(networks.findViewById(R.id.scan_wifi));
        assertShows(networks, "Airport-Free", networks.getString(R.string.open), "Lounge-VIP", networks.getString(R.string.encrypted));
        tap(networks, "Lounge-VIP");
        // Tapping an encrypted network opens a password dialog, the latest dialog shown.
        AlertDialog password = (AlertDialog) ShadowDialog.getLatestDialog();
        // The password goes into the first EditText found under the dialog's root.
        find(root(password), EditText.class).setText("s3cret");
        click(password.getButton(DialogInterface.BUTTON_POSITIVE));
        WifiConfiguration joined = wifi.getConfiguredNetworks().get(0);
        // Android stores a text SSID and pre-shared key inside double quotes, hence the quoted
        // expected values.
        assertEquals("\"Lounge-VIP\"", joined.SSID);
        assertEquals("\"s3cret\"", joined.preSharedKey);
    }

    @Test
    public void moreTilesOfTheChosenAirport() throws Exception {
        Activity more = open(beijingHome(), "More");
        // The More screen shows the chosen airport's weather.
        assertShows(more, "22°", "Cloudy");
        assertShows(open(more, R.id.linearlayout_airport_more_jcdp), "T3 check-in islands moved", "International check-in is at islands L and M.");

        Activity map = open(more, R.id.linearlayout_airport_more_jcdt);
        assertShows(map, PEK);
        assertCentredOnPek(map);
        // map_click opens a further map, which must also be centred on the airport.
        assertCentredOnPek(open(map, R.id.map_click));

        Activity phones = open(more, R.id.linearlayout_airport_more_jcdh);
        assertShows(phones, PEK, "Capital Airport Road, Shunyi, Beijing", "Information", "010-96158");
        // Another airport's number must not be listed.
        assertFalse(texts(phones).contains("021-96990"));
        tap(phones, phones.getString(R.string.home_call));
        Intent dial = nextStarted(phones);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The call goes straight to the airport's first listed number.
        assertEquals("tel:010-96158", dial.getDataString());

        assertShows(open(more, R.id.linearlayout_airport_more_jcjt), PEK, "首都机场线", "25元");
        Activity games = open(more, R.id.linearlayout_airport_more_yx);
        assertShows(games, "纸飞机", "登机牌消消乐");
        assertShows(open(more, R.id.linearlayout_airport_more_xs), "航站楼奇遇", "云上十二小时");
        Activity game = open(games, R.id.start);
        assertEquals(WebViewActivity.class, game.getClass());
        // The game's URL is built from the test server's base: a base ending in "/app" becomes one
        // ending in "/files/game-paper-plane.png".
        assertEquals(server.baseUrl().replace("/app", "/files/game-paper-plane.png"), game.getIntent().getStringExtra("url"));
    }
}
