/*
 * Tests the shop's web pages and the category cache, each test opening its own host through
 * ShopTesting.openHost. WebFragment is checked through Robolectric's WebView shadow, which records
 * the last loaded URL and the registered JavaScript bridge objects. The bridge tests call the
 * obj4H5 methods directly and read the reply from the last URL loaded, a javascript: callback. The
 * cache test points Network.BASE_URL at a second server it can stop, and restores the old address
 * afterwards.
 */
package com.dalvoto.morebeauty.home.fragment.shop;

import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.text;
import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.top;
import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.altato.net.DataSource;
import com.altato.net.Network;
import com.altato.net.bean.CategoryListModels;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.alisdk.TaobaoWebViewFragment;
import com.dalvoto.morebeauty.home.fragment.goods.WebFragment;
import com.dalvoto.morebeauty.home.fragment.home.help.CategoryHelp;
import com.dalvoto.morebeauty.home.fragment.main.Account;
import com.dalvoto.morebeauty.home.fragment.main.activity.HomeUI;
import com.dalvoto.morebeauty.home.fragment.main.api.WeChatInfo;
import com.dalvoto.morebeauty.login.AccountTesting;
import com.dalvoto.morebeauty.login.controller.LoginUI;
import com.dalvoto.morebeauty.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The web pages of the shop (an H5 page, Taobao pages through the Baichuan stand-in) and the
 * cached answer a category page falls back on when the server cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ShopPagesTest {

    @Test
    public void webPageLoadsItsAddressAndGoesBack() {
        // Points at the always-running local test server, so the load needs no outside network.
        String url = "http://127.0.0.1:" + TestServer.PORT + "/shop/item?id=1001";
        WebFragment page = WebFragment.showWebFragment(url);
        HomeUI home = ShopTesting.openHost(new Intent(), h -> ShopTesting.start(h, page));
        WebView web = page.getView().findViewById(R.id.webview);
        // The shadow records loads, so this proves the page loaded exactly its address.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        page.getView().findViewById(R.id.title_back).performClick();
        // Back pops the page; top then finds no WebFragment on the host.
        waitFor(() -> top(home, WebFragment.class) == null);
    }

    /** A user logged in by phone has no WeChat openid: the page's token request opens the login. */
    @Test
    public void h5TokenRequestWithoutWeChatOpensLogin() {
        // Logged in with no saved social openid, so the page cannot be handed a token.
        AccountTesting.loggedIn();
        WebFragment page = WebFragment.showWebFragment("http://127.0.0.1:" + TestServer.PORT + "/shop/item?id=1001");
        HomeUI home = ShopTesting.openHost(new Intent(), h -> ShopTesting.start(h, page));
        WebView web = page.getView().findViewById(R.id.webview);
        ((WebFragment.Obj4H5) shadowOf(web).getJavascriptInterface("obj4H5")).app_h5_get_token("{\"js_callback\":\"cb\"}");
        // The token request starts LoginUI instead of answering the page.
        assertEquals(LoginUI.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The token and WeChat ids go only to a page of the app's own server, not to any page shown. */
    @Test
    public void h5TokenIsHandedOnlyToTheAppsOwnPages() {
        AccountTesting.loggedIn();
        WeChatInfo weChat = new WeChatInfo();
        weChat.setOpenid("openid-1");
        weChat.setUnionid("unionid-1");
        // Saves the openid and unionid that an own-server page may receive.
        Account.saveWeiChatInfo(weChat);
        // A host other than the local server, so the bridge must not answer it.
        String foreign = "https://pages.example.com/offer";
        WebFragment page = WebFragment.showWebFragment(foreign);
        ShopTesting.openHost(new Intent(), h -> ShopTesting.start(h, page));
        WebView web = page.getView().findViewById(R.id.webview);
        WebFragment.Obj4H5 bridge = (WebFragment.Obj4H5) shadowOf(web).getJavascriptInterface("obj4H5");
        bridge.app_h5_get_token("{\"js_callback\":\"cb\"}");
        bridge.app_h5_login("{\"js_callback\":\"cb\"}");
        // waitFor with a true condition still moves the looper on once, letting any posted reply
        // run.
        waitFor(() -> true);
        // Still the foreign address: no javascript: callback was loaded for either request.
        assertEquals(foreign, shadowOf(web).getLastLoadedUrl());

        // Loads an own-server page on the same WebView, so the same bridge is now expected to
        // answer.
        web.loadUrl("http://127.0.0.1:" + TestServer.PORT + "/shop/item?id=1001");
        bridge.app_h5_get_token("{\"js_callback\":\"cb\"}");
        // The reply is loaded as a javascript:cb(...) URL that carries the saved ids.
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:cb("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("unionid-1"));
    }

    @Test
    public void taobaoPagesAskForAuthorizationOrShowTheLink() {
        // The order page without authorization shows a prompt in place of the web content.
        TaobaoWebViewFragment orders = TaobaoWebViewFragment.newInstance(TaobaoWebViewFragment.ORDER);
        HomeUI home = ShopTesting.openHost(new Intent(), h -> ShopTesting.start(h, orders));
        assertEquals("我的订单", text(orders.getView(), R.id.title_text));
        assertEquals("授权淘宝，一键查看我的订单", text(orders.getView(), R.id.nologintao_title_text));
        ViewGroup layout = orders.getView().findViewById(R.id.noLoginTao_layout);
        orders.getView().findViewById(R.id.fragment_taobao_login_text).performClick();
        waitFor(() -> true);
        // After the login click and one looper pass the layout holds two children.
        assertEquals(2, layout.getChildCount());

        // Link mode with an address and a title puts a WebView last in the layout.
        TaobaoWebViewFragment link = ShopTesting.start(home, TaobaoWebViewFragment.newInstance("http://127.0.0.1/t", "领券"));
        assertEquals("领券", text(link.getView(), R.id.title_text));
        ViewGroup linkLayout = link.getView().findViewById(R.id.noLoginTao_layout);
        assertTrue(linkLayout.getChildAt(linkLayout.getChildCount() - 1) instanceof WebView);
    }

    /** A category page's answer is kept; when the server is gone the kept answer is shown. */
    @Test
    public void categoryPageFallsBackOnItsCachedAnswer() throws Exception {
        // The empty lambda opens the host only for its context, the started test server and the
        // enabled clicks.
        ShopTesting.openHost(new Intent(), h -> { });
        List<CategoryListModels> answers = new ArrayList<>();
        // Answers are kept in arrival order; failures are ignored, so a missing answer shows up as
        // a 30 s wait timeout.
        DataSource.Callback<CategoryListModels> callback = new DataSource.Callback<CategoryListModels>() {
            @Override
            public void onDataLoaded(CategoryListModels data) {
                answers.add(data);
            }

            @Override
            public void onDataNotAvailable(String error) {
            }
        };
        // A second local server (stubs/server's LocalServer, in the default package) that can be stopped.
        Object server = Class.forName("LocalServer").getMethod("start", int.class).invoke(null, TestServer.PORT + 7);
        String base = Network.BASE_URL;
        // The port is offset by 7 to stay clear of TestServer; the finally block restores the old
        // address for later tests.
        Network.BASE_URL = "http://127.0.0.1:" + (TestServer.PORT + 7) + "/api/";
        try {
            // This first call reaches the live server, whose answer gets cached.
            CategoryHelp.CategoryDataNew(callback, 1, 3, 1, 0);
            waitFor(() -> answers.size() == 1);
            // With the server stopped, the second answer can only come from the cache.
            server.getClass().getMethod("stop").invoke(server);
            CategoryHelp.CategoryDataNew(callback, 1, 3, 1, 0);
            waitFor(() -> answers.size() == 2);
        } finally {
            Network.BASE_URL = base;
            // Also stops the server when the try block failed before its own stop.
            server.getClass().getMethod("stop").invoke(server);
        }
        assertEquals(4, answers.get(0).getData().getList().size());
        // Four items, the same as the live answer.
        assertEquals(4, answers.get(1).getData().getList().size());
    }
}
