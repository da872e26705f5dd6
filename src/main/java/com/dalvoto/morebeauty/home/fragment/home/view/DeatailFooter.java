/*
 * Builds the footer from its layout once in the constructor; after that it changes only through
 * setLikeList and showWebView. The web title and page keep the layout's visibility until
 * showWebView shows them.
 */
package com.dalvoto.morebeauty.home.fragment.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.altato.net.bean.ProduceModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.goods.adapter.DetialGoodsAdapter;
import com.dalvoto.morebeauty.home.fragment.goods.api.IClickGoodsDetailProduct;

import java.util.List;

/**
 * Footer of the goods detail page: the description web page (shown when the goods has no detail
 * pictures) and the "like" list of similar goods. A tap on a liked goods is passed on with
 * position 2 (the header's recommend list uses 1).
 */
@SuppressLint("ViewConstructor")
public class DeatailFooter extends LinearLayout {
    private static final int LIKE_POSITION = 2;
    private final IClickGoodsDetailProduct iClickGoodsDetailProduct;
    private final WebView webView;
    private final View webTitle;
    private final View likeLayout;
    /**
     * Created with the footer and kept for its whole life, so setNewData swaps the items without
     * making a new adapter.
     */
    private final DetialGoodsAdapter likeAdapter = new DetialGoodsAdapter();

    public DeatailFooter(Context context, IClickGoodsDetailProduct iClickGoodsDetailProduct) {
        super(context);
        this.iClickGoodsDetailProduct = iClickGoodsDetailProduct;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.home_goodsdetail_footer_layout, this);
        webTitle = findViewById(R.id.tv_web_title);
        webView = findViewById(R.id.webview);
        likeLayout = findViewById(R.id.ll_like);
        RecyclerView likeRecycler = findViewById(R.id.recyclerview_like);
        // Two columns with vertical scrolling turned off, so the grid does not scroll on its own
        // inside the footer.
        likeRecycler.setLayoutManager(new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        likeRecycler.setAdapter(likeAdapter);
        likeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter index of the tapped cell, so getData().get(position) is
                // the goods shown there.
                DeatailFooter.this.iClickGoodsDetailProduct.clickGoods(likeAdapter.getData().get(position), LIKE_POSITION);
            }
        });
    }

    public void setLikeList(List<ProduceModel> list) {
        // An empty list hides the whole like section rather than showing an empty grid; the list
        // must not be null.
        likeLayout.setVisibility(list.isEmpty() ? GONE : VISIBLE);
        likeAdapter.setNewData(list);
    }

    public void showWebView(String url) {
        webTitle.setVisibility(VISIBLE);
        webView.setVisibility(VISIBLE);
        // A plain WebViewClient keeps links tapped in the page loading in this WebView instead of
        // passing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
