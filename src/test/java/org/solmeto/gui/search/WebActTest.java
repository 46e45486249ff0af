/*
 * Checks the in-app browser under Robolectric's shadow WebView, which loads no real page, so the
 * tests call the WebViewClient's page callbacks and push history entries themselves. The reload
 * button turns into a stop button while a page loads. The last test opens the browser from the
 * home screen's side menu and fetches its url from the local test server over HTTP.
 */
package org.solmeto.gui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.solmeto.R;
import org.solmeto.TestSupport;
import org.solmeto.gui.HomeAct;
import org.solmeto.gui.Navigator;

/** The in-app browser, started as a shop button (ShopClickListener) and the side menu's web row start it. */
@RunWith(RobolectricTestRunner.class)
public class WebActTest {

    /**
     * A shop page on the local test server.
     */
    private static final String SHOP = "http://127.0.0.1:18080/shop/jd/102";
    private Application app;

    @Before
    public void startServer() throws Exception {
        app = TestSupport.start(true);
    }

    private WebAct open() {
        Intent intent = new Intent(app, WebAct.class).putExtra("url", SHOP);
        return Robolectric.buildActivity(WebAct.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlAndShowsStopWhileLoading() {
        WebAct web = open();
        // The shadow records the url passed to loadUrl when the screen is created.
        assertEquals(SHOP, shadowOf(web.webView).getLastLoadedUrl());
        ShadowWebView shadow = shadowOf(web.webView);
        shadow.getWebViewClient().onPageStarted(web.webView, SHOP, null);
        assertEquals(web.getString(R.string.stop), web.reloadButton.getText().toString());
        // pageLoaded stays false between onPageStarted and onPageFinished.
        assertFalse(web.pageLoaded);
        shadow.getWebViewClient().onPageFinished(web.webView, SHOP);
        assertTrue(web.pageLoaded);
        assertEquals(web.getString(R.string.refresh), web.reloadButton.getText().toString());
    }

    @Test
    public void goesBackAndForwardThroughThePages() {
        WebAct web = open();
        ShadowWebView shadow = shadowOf(web.webView);
        // After these two pushes the current page is "?page=2", so going back is possible.
        shadow.pushEntryToHistory(SHOP); // the pages the web view went through
        shadow.pushEntryToHistory(SHOP + "?page=2");
        // updateNavigation is called after every history change to refresh which arrow buttons are
        // enabled.
        web.updateNavigation();
        assertTrue(web.backButton.isEnabled());
        web.backButton.performClick();
        assertEquals(SHOP, web.webView.getUrl());
        web.updateNavigation();
        assertTrue(web.forwardButton.isEnabled());
        web.forwardButton.performClick();
        assertEquals(SHOP + "?page=2", web.webView.getUrl());
    }

    @Test
    public void stopsALoadingPageAndReloadsALoadedOne() {
        WebAct web = open();
        ShadowWebView shadow = shadowOf(web.webView);
        shadow.getWebViewClient().onPageStarted(web.webView, SHOP, null);
        // While a page loads, the button stops it and shows refresh again.
        web.reloadButton.performClick();
        assertEquals(web.getString(R.string.refresh), web.reloadButton.getText().toString());
        shadow.getWebViewClient().onPageFinished(web.webView, SHOP);
        int reloads = shadow.getReloadInvocations();
        // Once the page has loaded, the same button reloads it, counted by the shadow, and shows
        // stop.
        web.reloadButton.performClick();
        assertEquals(reloads + 1, shadow.getReloadInvocations());
        assertEquals(web.getString(R.string.stop), web.reloadButton.getText().toString());
        // The web_refresh view reloads as well.
        web.findViewById(R.id.web_refresh).performClick();
        assertEquals(reloads + 2, shadow.getReloadInvocations());
    }

    @Test
    public void theSideMenusWebRowOpensThePageOnTheServer() throws Exception {
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        ((Navigator) home.findViewById(R.id.navigator)).getLeftButton().performClick();
        // The navigator's left button, clicked above, opens the side menu, whose web row must be
        // on screen before it is clicked.
        View row = home.findViewById(R.id.x_slider_row_product);
        assertTrue(row.isShown());
        row.performClick();
        // The browser is built from the intent the home screen started.
        WebAct web = Robolectric.buildActivity(WebAct.class, shadowOf(home).getNextStartedActivity()).setup().get();

        String url = shadowOf(web.webView).getLastLoadedUrl();
        assertEquals(app.getString(R.string.web_url), url);
        // A real HTTP request checks that the web_url page exists on the test server and is HTML.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
    }
}
