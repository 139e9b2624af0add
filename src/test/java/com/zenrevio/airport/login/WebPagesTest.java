/*
 * Checks both kinds of web page. The registration agreement link opens CommonWebActivity, which
 * loads server-sent HTML into its WebView. A home banner opens WebViewActivity, which loads a URL.
 */
package com.zenrevio.airport.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.CommonWebActivity;
import com.zenrevio.airport.activity.WebViewActivity;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.activity.login.RegisterActivity;

import org.junit.Test;

import java.time.Duration;

/** A server page (CommonWebActivity by TYPE) and a url page (WebViewActivity). */
public class WebPagesTest extends AppTestCase {

    @Test
    public void agreementLinkShowsTheServersPage() throws Exception {
        Activity register = launch(RegisterActivity.class, null);
        Activity page = open(register, register.findViewById(R.id.xieyi), CommonWebActivity.class);
        assertEquals(page.getString(R.string.registration_agreement), text(page, R.id.tv_title));
        // The page arrives as data loaded with a base URL, not as a loaded URL, so its text is
        // read from the shadow WebView.
        String html = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Registration agreement"));
    }

    @Test
    public void webBannerOpensItsUrl() throws Exception {
        Activity home = launch(HomePageActivity.class, null);
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_page_banner)).getChildAt(0);
        // the banner turns by itself: wait for the seed's third home banner, a web page, then tap it
        View shown = null;
        // This runs up to 150 steps of 100 ms, so the banner gets up to 15 seconds of main-looper
        // time to turn to item 2.
        for (int i = 0; i < 150 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int c = 0; c < pager.getChildCount() && pager.getCurrentItem() == 2; c++) {
                // Pager pages sit side by side one pager width apart, so the page for item 2 has
                // its left edge at twice the width.
                if (pager.getChildAt(c).getLeft() == 2 * pager.getWidth()) shown = pager.getChildAt(c);
            }
        }
        Activity web = open(home, shown, WebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The expected URL is the server base URL with "/app" replaced by "/files/guide.png".
        assertEquals(server.baseUrl().replace("/app", "/files/guide.png"), url);
    }
}
