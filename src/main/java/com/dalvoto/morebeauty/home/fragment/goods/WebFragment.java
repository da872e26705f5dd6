/*
 * Shows a web page in a WebView and gives the page a JavaScript object named obj4H5. Through it
 * the page can close the fragment, open the feedback or login screens, receive the user's token,
 * and start WeChat shares through umeng's ShareAction. showWebFragment stores the URL in the
 * arguments. onBaseCreate calls initviews, which reads the URL and has dealLogicAfterWebInitView
 * set up the WebView, register the bridge and load the page. The title back button and the system
 * back press both go through closeWeb, and every share reports its result through the one
 * shareListener.
 */
package com.dalvoto.morebeauty.home.fragment.goods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altato.core.base.Application;
import com.altato.core.base.BaseFragment;
import com.altato.net.AccountNetUtil;
import com.altato.net.Factory;
import com.altato.net.Network;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.account.api.TaoBaoUtils;
import com.dalvoto.morebeauty.home.fragment.main.Account;
import com.dalvoto.morebeauty.home.fragment.main.api.DialogEvent;
import com.dalvoto.morebeauty.home.fragment.main.api.WeChatInfo;
import com.dalvoto.morebeauty.login.controller.LoginUI;
import com.dalvoto.morebeauty.suggestion.controller.SuggestionUI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DownloadListener so that links the WebView treats as downloads reach onDownloadStart.
 */
public class WebFragment extends BaseFragment implements DownloadListener {
    /**
     * This field and the other four views are set by WebFragment_ViewBinding and are null again
     * after it unbinds.
     */
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.layout_title)
    FrameLayout layoutTitle;
    /**
     * URL to load, read from the "webInfo" argument. It stays null if the fragment was created
     * without arguments.
     */
    private String webInfo;
    /**
     * Used by every share method. onStart does nothing, and the other three callbacks each show a
     * toast for success, failure or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Application.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Application.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Application.showToast("取消分享");
        }
    };

    public WebFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the URL under the key "webInfo", the same key initviews reads back.
     */
    public static WebFragment showWebFragment(String info) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("webInfo", info);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments are read first because dealLogicAfterWebInitView loads webInfo straight away.
     */
    private void initviews() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            webInfo = bundle.getString("webInfo");
        }
        dealLogicAfterWebInitView();
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }


    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void dealLogicAfterWebInitView() {
        WebSettings settings = webview.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        //支持App缓存
        settings.setAppCacheEnabled(true);
        //设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // This plain client is replaced further down by the one that copies page titles, so only
        // the later one takes effect.
        webview.setWebChromeClient(new WebChromeClient());
        //开启插件的支持
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDefaultTextEncodingName("utf-8");
        //设置混合内容的模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置支持Dom Storage 即 localStorage的使用
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page scripts reach the bridge as window.obj4H5. Its methods then run with this
        // fragment's state, such as webview and getSupportDelegate.
        webview.addJavascriptInterface(new Obj4H5(getActivity()), "obj4H5");
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        // A wide viewport together with overview mode lays the page out to the screen width. Zoom
        // is turned off just below.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        //禁用缩放
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        // Downloads go to onDownloadStart in this class.
        webview.setDownloadListener(this);
        webview.requestFocus();
        // loadUrl returns before the page loads. The clients below are set during the same
        // main-thread call, so they are in place before any callback for this load.
        webview.loadUrl(webInfo);
        // Start and finish only call the base class. onReceivedError is empty, so load errors show
        // nothing in the app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning the base result lets the WebView load each navigation itself instead
                // of passing it to another app.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);//证书错误时取消加载
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //将网页上标题设置为页面的标题
                if (title != null && titleText != null) {
                    titleText.setText(title);
                }
            }
        });
    }

    /**
     * Steps back through the WebView history while there is any. Only on the first page does it
     * pop this fragment and post a DialogEvent. A null webview, as after unbinding, goes straight
     * to the pop.
     */
    private void closeWeb() {
        if (webview != null) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                getSupportDelegate().pop();
                EventBus.getDefault().post(new DialogEvent());
            }
        } else {
            getSupportDelegate().pop();
            EventBus.getDefault().post(new DialogEvent());
        }
    }


    //令牌只交给本应用服务器上的页面
    private boolean isAppPage() {
        String url = webview.getUrl();
        // Only the hosts are compared, so any path or scheme on the base URL's host passes and any
        // other host fails. getUrl is null before any page has loaded, which counts as not an app
        // page.
        return url != null && Uri.parse(Network.BASE_URL).getHost().equals(Uri.parse(url).getHost());
    }

    public class Obj4H5 {
        private Context activity;

        public Obj4H5(Context activity) {
            this.activity = activity;
        }

        //关闭当前web页面
        @JavascriptInterface
        public void app_h5_close() {
            // Closing is skipped when there is no support delegate. Otherwise it pops and posts
            // DialogEvent, as closeWeb does on the first page.
            if (getSupportDelegate() != null) {
                getSupportDelegate().pop();
                EventBus.getDefault().post(new DialogEvent());
            }
        }

        //打开意见反馈页面
        @JavascriptInterface
        public void app_h5_question() {
            // Opens SuggestionUI on top of the current activity. This fragment stays in place.
            startActivity(new Intent(getActivity(), SuggestionUI.class));
        }

        //获取token
        @JavascriptInterface
        public void app_h5_get_token(String param) {
            // param must be JSON with a js_callback key naming the page function to call back.
            // Malformed JSON or a missing key throws JSONException, which is swallowed, so the
            // page gets no reply.
            System.out.println("app_h5_get_token====" + param);
            if (Account.isLogin()) {
                try {
                    JSONObject json = new JSONObject(param);
                    //js回调的方法
                    final String js_callback = json.getString("js_callback");
                    // Read on the bridge thread and captured for the runnable posted below.
                    final String userToken = AccountNetUtil.getToken(Factory.app());

                    final WeChatInfo weChatInfo = Account.getWeiChatInfo();
                    // A null WeChat info, or an openid or unionid that is null or empty, opens
                    // LoginUI instead of answering the page.
                    if (weChatInfo == null || weChatInfo.getOpenid() == null || weChatInfo.getOpenid().equals("")
                            || weChatInfo.getUnionid() == null || weChatInfo.getUnionid().equals("")) {
                        startActivity(new Intent(getActivity(), LoginUI.class));
                        return;
                    }
                    // post moves the reply onto the main thread, where WebView calls such as
                    // getUrl and loadUrl have to be made.
                    webview.post(new Runnable() {
                        @Override
                        public void run() {
                            // The host is checked when the reply runs, not when the request came
                            // in, so a page that has navigated elsewhere in between gets nothing.
                            if (!isAppPage()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("token", userToken);
                            map.put("openid", weChatInfo.getOpenid());
                            map.put("unionid", weChatInfo.getUnionid());
                            String jsonString = new Gson().toJson(map);
                            // With js_callback "onToken" this loads javascript:onToken('{...}').
                            // The JSON text sits in single quotes, so the page function receives
                            // it as one string argument.
                            webview.loadUrl("javascript:" + js_callback + "('" + jsonString + "')");
                        }
                    });
                } catch (JSONException e) {
                }
            } else {
                // When the user is not logged in, login opens instead of a reply.
                startActivity(new Intent(getActivity(), LoginUI.class));
            }

        }

        //分享
        @JavascriptInterface
        public void app_h5_wx_share(String param) {
            // param must be JSON with shareImageUrl, shareTitle, shareDescirpt, shareUrl and
            // shareType. A missing key throws JSONException, which is swallowed, so nothing is
            // shared.
            System.out.println("app_h5_wx_share====" + param);
            if (param == null) {
                return;
            }
            if (param.equals("")) {
                return;
            }
            // Only logged-in users can share a link. Others are sent to LoginUI.
            if (Account.isLogin()) {
                try {
                    JSONObject json = new JSONObject(param);
                    //分享封面图
                    String shareImg = json.getString("shareImageUrl");
                    //分享的标题
                    String title = json.getString("shareTitle");
                    //分享描述
                    String shareDescripe = json.getString("shareDescirpt");
                    //分享得页面
                    String shareUrl = json.getString("shareUrl");
                    //分享的平台
                    String shareType = json.getString("shareType");

                    // Builds a link card from the target URL, title, cover image URL and
                    // description.
                    UMWeb web = new UMWeb(shareUrl);
                    web.setTitle(title);
                    web.setThumb(new UMImage(getActivity(), shareImg));
                    web.setDescription(shareDescripe);
                    // shareType "1" shares to a WeChat chat and "2" to WeChat Moments. Any other
                    // value matches no case, so nothing is shared and no toast appears.
                    switch (shareType) {//微信好友和朋友圈
                        case "1"://微信
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)
                                    .setCallback(shareListener)
                                    .share();
                            break;
                        case "2":
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)
                                    .setCallback(shareListener)
                                    .share();
                            break;
                    }
                } catch (JSONException e) {
                }
            } else {
                startActivity(new Intent(getActivity(), LoginUI.class));
            }
        }

        //登录
        @JavascriptInterface
        public void app_h5_login(String param) {
            // Uses the same callback path as app_h5_get_token but sends only the token, and it
            // does not need WeChat info.
            System.out.println("app_h5_login====" + param);
            if (Account.isLogin()) {
                try {
                    JSONObject json = new JSONObject(param);
                    //js回调的方法
                    final String js_callback = json.getString("js_callback");
                    final String userToken = AccountNetUtil.getToken(Factory.app());
                    webview.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAppPage()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("token", userToken);
                            String jsonString = new Gson().toJson(map);
                            webview.loadUrl("javascript:" + js_callback + "('" + jsonString + "')");
                        }
                    });
                } catch (JSONException e) {
                }
            } else {
                startActivity(new Intent(getActivity(), LoginUI.class));
            }
        }

        //分享url
        @JavascriptInterface
        public void app_h5_wx_share_url(String param) {
            // Same keys, login requirement and shareType handling as app_h5_wx_share.
            System.out.println("app_h5_wx_share_url====" + param);
            if (param == null) {
                return;
            }
            if (param.equals("")) {
                return;
            }
            if (Account.isLogin()) {
                try {
                    JSONObject json = new JSONObject(param);
                    //分享封面图
                    String shareImg = json.getString("shareImageUrl");
                    //分享的标题
                    String title = json.getString("shareTitle");
                    //分享描述
                    String shareDescripe = json.getString("shareDescirpt");
                    //分享得页面
                    String shareUrl = json.getString("shareUrl");
                    //分享的平台
                    String shareType = json.getString("shareType");

                    UMWeb web = new UMWeb(shareUrl);
                    web.setTitle(title);
                    web.setThumb(new UMImage(getActivity(), shareImg));
                    web.setDescription(shareDescripe);
                    switch (shareType) {//微信好友和朋友圈
                        case "1"://微信
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)
                                    .setCallback(shareListener)
                                    .share();
                            break;
                        case "2":
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)
                                    .setCallback(shareListener)
                                    .share();
                            break;
                    }
                } catch (JSONException e) {
                }
            } else {
                startActivity(new Intent(getActivity(), LoginUI.class));
            }
        }

        //微信分享图片
        @JavascriptInterface
        public void app_h5_wx_share_image(String param) {
            // Unlike the link shares, image sharing does not check login. It needs only
            // shareImageUrl and shareType.
            System.out.println("app_h5_wx_share_image====" + param);
            if (param == null) {
                return;
            }
            if (param.equals("")) {
                return;
            }
            try {
                JSONObject json = new JSONObject(param);
                //分享图片
                String shareImg = json.getString("shareImageUrl");
                //分享的平台
                String shareType = json.getString("shareType");

                // UMImage is built from the URL string, so the image is fetched from that address
                // rather than read from a local file.
                UMImage image = new UMImage(getActivity(), shareImg);

                switch (shareType) {//微信好友和朋友圈
                    case "1"://微信
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(image)
                                .setCallback(shareListener)
                                .share();
                        break;
                    case "2":
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(image)
                                .setCallback(shareListener)
                                .share();
                        break;
                }
            } catch (JSONException e) {
            }
        }

        //分享小视频
        @JavascriptInterface
        public void app_h5_wx_share_video(String param) {
            // Needs shareVideoUrl, shareTitle, shareThumb, shareType and shareDescription, and has
            // no login check. shareType "1" goes to a chat and "2" to Moments.
            System.out.println("app_h5_wx_share_video====" + param);
            if (param == null) {
                return;
            }
            if (param.equals("")) {
                return;
            }
            try {
                JSONObject json = new JSONObject(param);
                //分享视频的地址
                String shareUrl = json.getString("shareVideoUrl");
                //分享的标题
                String title = json.getString("shareTitle");
                //分享的缩略图
                String shareImg = json.getString("shareThumb");
                //分享的平台
                String shareType = json.getString("shareType");
                //视频描述
                String shareDescribtion = json.getString("shareDescription");
                UMVideo video = new UMVideo(shareUrl);
                //视频的标题
                video.setTitle(title);
                //视频的缩略图
                video.setThumb(new UMImage(getActivity(), shareImg));
                video.setDescription(shareDescribtion);
                switch (shareType) {//微信好友和朋友圈
                    case "1"://微信
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(video)
                                .setCallback(shareListener)
                                .share();
                        break;
                    case "2":
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(video)
                                .setCallback(shareListener)
                                .share();
                        break;
                }
            } catch (JSONException e) {
            }
        }

        //分享小程序
        @JavascriptInterface
        public void app_h5_wx_share_min(String param) {
            // Has no shareType and always shares to a WeChat chat. It needs shareUrl, shareThumb,
            // shareTitle, shareDescription, sharePath and shareID, and has no login check.
            if (param == null) {
                return;
            }
            if (param.equals("")) {
                return;
            }
            try {
                JSONObject json = new JSONObject(param);
                //访问小程序的链接
                String shareUrl = json.getString("shareUrl");
                //缩略图
                String shareImg = json.getString("shareThumb");
                //小程序标题
                String title = json.getString("shareTitle");
                //描述
                String shareDescribtion = json.getString("shareDescription");
                //小程序路径
                String sharePath = json.getString("sharePath");
                //小程序ID
                String shareId = json.getString("shareID");
                UMMin umMin = new UMMin(shareUrl);
                umMin.setThumb(new UMImage(getActivity(), shareImg));
                umMin.setTitle(title);
                umMin.setDescription(shareDescribtion);
                umMin.setPath(sharePath);
                // shareID is passed to setUserName, and sharePath above goes to setPath.
                umMin.setUserName(shareId);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(umMin)
                        .setCallback(shareListener)
                        .share();

            } catch (JSONException e) {
            }
        }

        //打开淘宝界面
        @JavascriptInterface
        public void app_h5_open_taobao_url(String param) {
            // Reads taobaoUrl and passes it with the activity to TaoBaoUtils.getToabaoURl. There
            // is no login check, and an empty or null param is ignored.
            if (param == null) {
                return;
            }
            if (param.equals("")) {
                return;
            }
            try {
                JSONObject json = new JSONObject(param);
                String url = json.getString("taobaoUrl");
                TaoBaoUtils.getToabaoURl(getActivity(), url);
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void onBaseCreate(Bundle view) {
        // All setup starts here, and initviews uses webview, so the bound views must already exist
        // when this runs.
        initviews();
    }

    @OnClick(R.id.title_back)
    public void back() {
        closeWeb();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns true so this fragment always handles the back press. closeWeb chooses between
        // web history and popping.
        closeWeb();
        return true;
    }


    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // A download link is passed to the system as an ACTION_VIEW intent, and whatever app
        // handles that URI does the download.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public int getLayout() {
        // Layout whose ids WebFragment_ViewBinding looks up.
        return R.layout.web_fragment;
    }

    @Override
    public boolean isRootLayout() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(DialogEvent event) {
        if (event == null)
            return;
    }
}
