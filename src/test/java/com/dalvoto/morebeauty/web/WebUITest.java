/*
 * Opens WebUI on the local server's news page, from either a url extra or a news id, and inspects
 * the Robolectric WebView shadow: the last loaded url, the registered WebViewClient and the
 * JavaScript bridge. The tests check the title, that detail links load in the same view, that a
 * payment-scheme link becomes an ACTION_VIEW intent, and that the bridge's close call finishes the
 * activity.
 */
package com.dalvoto.morebeauty.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.testing.TestServer;
import com.dalvoto.morebeauty.web.controller.JSInterface;
import com.dalvoto.morebeauty.web.controller.WebUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WebUI opened with a url or a news id: the page, the links it follows, and the page's JS bridge that closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebUITest {

    /**
     * Host and port match TestServer.PORT, so the page is served by the server that TestServer
     * starts.
     */
    private static final String PAGE = "http://127.0.0.1:8090/news/page?id=1";

    private WebUI open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUI.class).putExtra("url", PAGE);
        return Robolectric.buildActivity(WebUI.class, intent).setup().get();
    }

    @Test
    public void showsTheUrlAndTheJsBridgeClosesIt() {
        // The page is served by the local server, so the server is started before the activity.
        TestServer.ensureStarted();
        WebUI page = open();
        WebView web = page.findViewById(R.id.web_show_wv);
        assertEquals("内容详情", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        ((JSInterface) shadowOf(web).getJavascriptInterface("JSInterface")).closeUI();
        TestServer.waitFor(page::isFinishing);
    }

    @Test
    public void detailLinksLoadInPlaceAndPaymentLinksGoToTheirApp() {
        WebUI page = open();
        WebView web = page.findViewById(R.id.web_show_wv);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Returning true means WebUI handled the link itself, by loading it into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:8090/news/detail?id=2"));
        assertEquals("http://127.0.0.1:8090/news/detail?id=2", shadowOf(web).getLastLoadedUrl());
        // A link with a payment app's scheme is handed to the system as a view intent that carries
        // the link unchanged.
        client.shouldOverrideUrlLoading(web, "alipays://platformapi/startApp?appId=1");
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("alipays://platformapi/startApp?appId=1", started.getDataString());
    }

    @Test
    public void openedByNewsIdItsDetailLinksLoadInPlace() {
        TestServer.ensureStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUI.class).putExtra("id", "1");
        WebUI page = Robolectric.buildActivity(WebUI.class, intent).setup().get();
        WebView web = page.findViewById(R.id.web_show_wv);
        // With only an id, the page url arrives after a network answer on the main looper, so the
        // test waits until the WebView has loaded it.
        TestServer.waitFor(() -> PAGE.equals(shadowOf(web).getLastLoadedUrl()));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8090/news/detail?id=2");
        assertEquals("http://127.0.0.1:8090/news/detail?id=2", shadowOf(web).getLastLoadedUrl());
    }
}
