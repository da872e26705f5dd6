/*
 * Opens GoodsDetailFragment in the shop HomeUI the way a push intent does, with the goods id and
 * prices as extras, and checks it against the local server. open waits until the fragment is on
 * top and its title row has text, storing home, detail and list for each test. api queries the
 * server directly with the stored token to confirm what the page changed, and clipboard reads the
 * system clipboard. Two tests close the page or its share dialog before their downloads finish and
 * expect the late answers to leave the detached fragment without a context. The last test checks
 * the picture adapter's height rule on its own.
 */
package com.dalvoto.morebeauty.home.fragment.shop;

import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.layout;
import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.text;
import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.toast;
import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.altato.core.util.DisplayUtil;
import com.altato.net.Factory;
import com.altato.net.bean.ProductDetialpicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.home.fragment.goods.GoodsDetailFragment;
import com.dalvoto.morebeauty.home.fragment.goods.GoodsShareDialogFragment;
import com.dalvoto.morebeauty.home.fragment.goods.adapter.DetialGoodsPicAdapter;
import com.dalvoto.morebeauty.home.fragment.main.Account;
import com.dalvoto.morebeauty.home.fragment.main.activity.HomeUI;
import com.dalvoto.morebeauty.login.AccountTesting;
import com.dalvoto.morebeauty.login.controller.LoginUI;
import com.dalvoto.morebeauty.testing.TestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.Scanner;

/**
 * The goods detail, opened as a push opens it (pushType 1000 on the host): the goods, its pictures,
 * recommends and similar goods, the favourite toggle, buying through the Baichuan stand-in, the
 * share poster and copying the title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class GoodsDetailFragmentTest {
    /**
     * Filled by open. Rows inside the recycler are read through list, and the bottom bar through
     * the fragment's root.
     */
    private HomeUI home;
    private GoodsDetailFragment detail;
    private RecyclerView list;

    private void open(String goodsId) {
        // The prices travel as strings. The page shows discount_price, so 39.90 appears both in
        // the row and after the currency sign in the bottom bar.
        Intent intent = new Intent().putExtra("pushType", "1000").putExtra("goods_id", goodsId).putExtra("is_coupon", 1)
                .putExtra("coupon_price", "20").putExtra("price", "59.90").putExtra("discount_price", "39.90")
                .putExtra("commission_rate", "10").putExtra("coupon_start_time", "2024-01-01").putExtra("coupon_end_time", "2099-12-31");
        // The host needs no extra setup; the push extras alone make it open the detail.
        home = ShopTesting.openHost(intent, h -> { });
        waitFor(() -> ShopTesting.top(home, GoodsDetailFragment.class) != null);
        detail = ShopTesting.top(home, GoodsDetailFragment.class);
        list = detail.getView().findViewById(R.id.recyclerview_goods);
        // Layout runs inside the poll because the title row exists only after the recycler is laid
        // out with data.
        waitFor(() -> {
            layout(list);
            View title = list.findViewById(R.id.goodtial_title_text);
            return title != null && text(list, R.id.goodtial_title_text).length() > 0;
        });
    }

    private static String api(String path) throws Exception {
        // Goes straight to the local server, outside the app's network layer, with the same token
        // header the app sends.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + TestServer.PORT + "/api/" + path).openConnection();
        c.setRequestProperty("token", Account.getToken(MineApplication.getInstance()));
        // The \A delimiter makes the scanner return the whole body as one token, and the try
        // closes both the stream and the scanner. An empty body would make next() throw.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    private String clipboard() {
        return ((ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    @Test
    public void showsTheGoodsAndTogglesTheFavourite() throws Exception {
        AccountTesting.loggedIn();
        open("1005");
        View root = detail.getView();
        assertTrue(text(list, R.id.goodtial_title_text).contains("纯棉日用卫生巾"));
        assertEquals("39.90", text(list, R.id.goodtial_price_text));
        assertEquals("20元", text(list, R.id.tv_coupon_price));
        assertEquals("¥ 39.90", text(root, R.id.goodtial_bottom_price_text));
        waitFor(() -> {
            layout(list);
            return list.findViewById(R.id.ll_like).getVisibility() == View.VISIBLE;
        });
        // The outer adapter must hold exactly 2 entries once the like section is visible.
        assertEquals(2, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertTrue(ShopTesting.recycler(list, R.id.easyrecyclerview_recommend).getAdapter().getItemCount() > 0);

        // Each click toggles the favourite, and the server's detail answer must follow with
        // is_favorites 1 and then 0, so the state is stored and not only drawn.
        root.findViewById(R.id.goodtial_bottom_collect_text).performClick();
        waitFor(() -> "已收藏".equals(text(root, R.id.goodtial_bottom_collect_text)));
        assertEquals("收藏成功", toast());
        assertTrue(api("v2/goods/detail?goods_id=1005").contains("\"is_favorites\":1"));
        root.findViewById(R.id.goodtial_bottom_collect_text).performClick();
        waitFor(() -> "收藏".equals(text(root, R.id.goodtial_bottom_collect_text)));
        assertEquals("取消收藏", toast());
        assertTrue(api("v2/goods/detail?goods_id=1005").contains("\"is_favorites\":0"));

        // A long press on the title copies its full text.
        list.findViewById(R.id.goodtial_title_text).performLongClick();
        assertEquals(text(list, R.id.goodtial_title_text), clipboard());
    }

    @Test
    public void buyingAsksTheTradeStandInAndFavouriteNeedsLogin() {
        // Without a login, buying still goes ahead and ends in the failure toast, while the
        // favourite sends the user to LoginUI.
        open("1001");
        View root = detail.getView();
        root.findViewById(R.id.goodtial_bottom_price_layout).performClick();
        waitFor(() -> toast() != null && toast().startsWith("无法打开淘宝"));
        root.findViewById(R.id.goodtial_bottom_collect_text).performClick();
        assertEquals(LoginUI.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharePosterIsBuiltForAUserWithoutAvatar() {
        AccountTesting.loggedIn();
        // The account has no stored user info, so the poster is built without an avatar.
        assertEquals(null, Account.getUserInfo());
        open("1009");
        detail.getView().findViewById(R.id.goodtial_bottom_makemoney_layout).performClick();
        waitFor(() -> ShopTesting.top(home, GoodsShareDialogFragment.class) != null);
        GoodsShareDialogFragment share = ShopTesting.top(home, GoodsShareDialogFragment.class);
        ImageView poster = share.getView().findViewById(R.id.imageView);
        // The poster is drawn asynchronously, and a bitmap-backed drawable shows that it was
        // built.
        waitFor(() -> poster.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) poster.getDrawable()).getBitmap() != null);
        share.getView().findViewById(R.id.ll_copy).performClick();
        waitFor(() -> "复制成功".equals(toast()));
        assertTrue(clipboard().startsWith("红糖姜茶"));
        // The copied text begins with the goods title and carries the price after the coupon,
        // 9.90.
        assertTrue(clipboard().contains("【券后价】9.90元"));
    }

    /** The share answer and the picture arriving after the dialog was closed are dropped. */
    @Test
    public void shareClosedAtOnceIgnoresTheLateDownloads() throws Exception {
        AccountTesting.loggedIn();
        open("1009");
        detail.getView().findViewById(R.id.goodtial_bottom_makemoney_layout).performClick();
        // Runs the show transaction now, so the dialog can be found and dismissed before its
        // downloads return.
        home.getSupportFragmentManager().executePendingTransactions();
        GoodsShareDialogFragment share = ShopTesting.top(home, GoodsShareDialogFragment.class);
        share.dismiss();
        home.getSupportFragmentManager().executePendingTransactions();
        // The bitmap field is still filled after dismissal, which shows the download finished
        // while the dialog was gone.
        waitFor(() -> ReflectionHelpers.getField(share, "imageBitMap") != null);
        // The sleep lets the late answers arrive before the context check.
        Thread.sleep(300);
        waitFor(() -> true);
        // A null context shows that nothing re-attached the dismissed dialog.
        assertEquals(null, share.getContext());
    }

    /** Closed after it asked for the goods but before the answer came: the late answer is dropped. */
    @Test
    public void closedBeforeTheGoodsArriveDropsTheLateAnswer() throws Exception {
        // Built directly rather than through a push intent, so the test controls when it starts.
        GoodsDetailFragment page = GoodsDetailFragment.newInstance("2024-01-01", "2099-12-31", "1005", 1, "20", "59.90", "39.90", "10", "push", "0");
        home = ShopTesting.openHost(new Intent(), h -> ShopTesting.start(h, page));
        // The page asks for the goods 200 ms after it opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Idling 250 ms passes that 200 ms delay, so the request is out; the back button then
        // closes the page before the answer arrives.
        page.getView().findViewById(R.id.fragment_goodsdetial_back_img).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        assertEquals(null, ShopTesting.top(home, GoodsDetailFragment.class));
        Thread.sleep(500);
        waitFor(() -> true);
        // A null context shows the fragment stayed detached after the late answer.
        assertEquals(null, page.getContext());
    }

    /** The shop's three ratings each show their own score from the goods' answer. */
    @Test
    public void shopRatingsShowEachTheirOwnScore() throws Exception {
        open("1001");
        // The expected scores come from the server's own answer under rst.data.shop, so each label
        // is checked against its own field.
        JSONObject shop = new JSONObject(api("v2/goods/detail?goods_id=1001")).getJSONObject("rst").getJSONObject("data").getJSONObject("shop");
        // Each label joins its caption and its score with two spaces.
        assertEquals("宝贝描述  " + shop.getString("item_score"), text(list, R.id.tv_shop_introduce));
        assertEquals("服务态度  " + shop.getString("service_score"), text(list, R.id.tv_shop_service));
        assertEquals("发货速度  " + shop.getString("delivery_score"), text(list, R.id.tv_shop_goods));
    }

    /** A detail picture fills the screen width at its own aspect, also when it is taller than wide. */
    @Test
    public void detailPictureKeepsItsAspect() {
        DetialGoodsPicAdapter adapter = new DetialGoodsPicAdapter();
        RecyclerView pictures = new RecyclerView(MineApplication.getInstance());
        pictures.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(MineApplication.getInstance()));
        pictures.setAdapter(adapter);
        // Two pictures with empty urls, one 750 by 1500 and one 1500 by 750; only their width and
        // height matter.
        adapter.setNewData(Arrays.asList(
                Factory.getGson().fromJson("{\"url\":\"\",\"width\":750,\"height\":1500}", ProductDetialpicBean.class),
                Factory.getGson().fromJson("{\"url\":\"\",\"width\":1500,\"height\":750}", ProductDetialpicBean.class)));
        int width = DisplayUtil.getScreenWidth();
        ShopTesting.measure(pictures, width);
        assertNotNull(pictures.getChildAt(1));
        // Each row's height is the screen width times height over width: 1500/750 gives twice the
        // width, and 750/1500 gives half of it.
        assertEquals(width * 2, pictures.getChildAt(0).getLayoutParams().height);
        assertEquals(width / 2, pictures.getChildAt(1).getLayoutParams().height);
    }
}
