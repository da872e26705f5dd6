/*
 * Fills the top part of a goods detail page: an image carousel, the current price, the
 * struck-through old price, monthly sales, a coupon or discount badge, a shop block with three
 * scores, a selectable title and a grid of recommended goods. Only the (Context,
 * IClickGoodsDetailProduct) constructor runs initView, which inflates the layout and caches every
 * child view. The two attribute constructors skip that step and leave every view field null, so
 * setDetail and setRecommendList need the callback constructor. The two setters are independent,
 * and each can be called again to refresh its own views. Taps on recommended goods are passed to
 * the stored callback.
 */
package com.dalvoto.morebeauty.home.fragment.home.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.altato.core.util.GlideUtil;
import com.altato.net.bean.ProduceModel;
import com.altato.net.bean.ProductDetialBean;
import com.altato.net.bean.ProductDetialShopBean;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.Search.utils.LongClickTextView;
import com.dalvoto.morebeauty.home.fragment.goods.adapter.GoodsDetailRecommendAdapter;
import com.dalvoto.morebeauty.home.fragment.goods.adapter.GoodsDetailRecommendViewHolder;
import com.dalvoto.morebeauty.home.fragment.goods.api.IClickGoodsDetailProduct;
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DeatailHeader extends RelativeLayout {

    private EasyRecyclerView recyclerView;
    private Banner goodtial_banner;
    private TextView goodtial_price_text;
    private TextView tv_coupon_type;
    private TextView tv_coupon_price;
    private TextView goodtial_oldprice_text;
    private TextView goodtial_monthsell_text;
    private TextView tv_shop_name;
    private TextView tv_shop_introduce;
    private TextView tv_shop_service;
    private TextView tv_shop_goods;
    private LongClickTextView goodtial_title_text;
    /**
     * Set only by the callback constructor. A tap on a recommended item calls it directly, so it
     * must be non-null by then.
     */
    private IClickGoodsDetailProduct iClickGoodsDetailProduct;
    private LinearLayout ll_commosstion_type;
    private LinearLayout ll_shop;
    private ImageView iv_shop;


    /**
     * Each call builds a new three-column layout manager and a new adapter and installs them, so a
     * second call replaces the previous grid instead of adding to it. The list is added only after
     * the adapter is attached.
     */
    public void setRecommendList(List<ProduceModel> list) {
        // Vertical scrolling is turned off, so the grid does not consume vertical drags.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        GoodsDetailRecommendAdapter goodsRecommendAdapter = new GoodsDetailRecommendAdapter(getContext(), new GoodsDetailRecommendViewHolder.IClickRecommendGoods() {
            @Override
            public void clickRecommendGoods(ProduceModel produceModel) {
                // Every recommended item is reported with the fixed value 1 as the second
                // argument.
                iClickGoodsDetailProduct.clickGoods(produceModel, 1);
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(goodsRecommendAdapter);
        goodsRecommendAdapter.addAll(list);


    }

    /**
     * A null bean returns at once and leaves all views showing what they showed before.
     */
    public void setDetail(ProductDetialBean bean) {
        if (bean == null) {
            return;
        }
        ArrayList<String> small_img = bean.getSmall_img();
        // The loader and click listener are set before setImages and start because the banner
        // draws its pages through this loader. Each element of small_img is handed to
        // GlideImageLoader as the path.
        goodtial_banner.setImageLoader(new GlideImageLoader());
        goodtial_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        goodtial_banner.setImages(small_img);
        goodtial_banner.setDelayTime(5000);
        goodtial_banner.start();
        goodtial_title_text.setTextIsSelectable(true);
        goodtial_oldprice_text.setText("¥ ".concat(String.valueOf(bean.getPrice())));
        // OR-ing STRIKE_THRU_TEXT_FLAG into the current paint flags keeps the flags already set.
        // For a price of 99.0 the view shows "¥ 99.0" struck through.
        goodtial_oldprice_text.getPaint().setFlags(goodtial_oldprice_text.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        goodtial_monthsell_text.setText("月销 ".concat(String.valueOf(bean.getVolume())));
        int is_coupon = bean.getIs_coupon();
        // The badge row is hidden when coupon_price is null or exactly the string "0". A value
        // such as "0.0" fails equals, so the row is still shown.
        if (bean.getCoupon_price() == null || bean.getCoupon_price().equals("0")) {
            ll_commosstion_type.setVisibility(View.GONE);
        } else {
            ll_commosstion_type.setVisibility(View.VISIBLE);
            // When is_coupon is 1 the badge shows the coupon label and a yuan suffix; any other
            // value shows the discount label and suffix. For example, a coupon_price of "5"
            // becomes "5元" in the first case and "5折" in the second.
            if (is_coupon == 1) {
                tv_coupon_type.setText("券");
                tv_coupon_price.setText(bean.getCoupon_price().concat("元"));
            } else {
                tv_coupon_type.setText("折");
                tv_coupon_price.setText(bean.getCoupon_price().concat("折"));
            }
        }
        // The current price is shown as a bare number, without the currency prefix that the old
        // price gets.
        goodtial_price_text.setText(String.valueOf(bean.getDiscount_price()));

        // Without shop data the whole shop block is hidden. Otherwise the logo is loaded and each
        // score is shown after its own label.
        if (bean.getShop() == null) {
            ll_shop.setVisibility(GONE);
        } else {
            ll_shop.setVisibility(VISIBLE);
            ProductDetialShopBean shop = bean.getShop();
            GlideUtil.getInstance().loadData(shop.getPic_path(), iv_shop);
            tv_shop_name.setText(shop.getTitle());
            tv_shop_introduce.setText("宝贝描述  ".concat(shop.getItem_score()));
            tv_shop_service.setText("服务态度  ".concat(shop.getService_score()));
            tv_shop_goods.setText("发货速度  ".concat(shop.getDelivery_score()));
        }


        // A null title skips this whole block and leaves the earlier title text in place.
        if (bean.getTitle() != null) {
            //设置文字图片
            goodtial_title_text.setText("");
            // The text is cleared first because the shop type 1 branch appends rather than sets.
            // The text size in pixels becomes the side of the square icon.
            int lineHeight = (int) goodtial_title_text.getTextSize();
            // For shop type 1, a title longer than 45 characters keeps its first 44 characters and
            // gets "..." added. A 60-character title becomes 47 characters, while a 45-character
            // title is kept whole. Other shop types show the full title with no icon.
            if (bean.getShop_type() == 1) {
                String string;
                if (bean.getTitle().length() > 45) {
                    string = bean.getTitle().substring(0, 44) + "...";
                } else {
                    string = bean.getTitle();
                }
                // The text starts with two spaces. The ImageSpan over index 0 draws the icon in
                // place of the first space, and the second space separates the icon from the
                // title.
                SpannableString spannableString = new SpannableString("  " + string);
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_share_tmall);
                drawable.setBounds(0, 0, lineHeight, lineHeight);
                ImageSpan imageSpan = new ImageSpan(drawable);
                spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                goodtial_title_text.append(spannableString);
            } else {
                goodtial_title_text.setText(bean.getTitle());
            }
        }
        // Returning false leaves the long press unconsumed, so the selectable text can still
        // handle it after the copy. The copied text is the title.
        goodtial_title_text.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (goodtial_title_text != null) {
                    // This copies the displayed text, so for shop type 1 the clipboard also gets
                    // the two leading spaces and any "..." truncation.
                    cmb.setText(goodtial_title_text.getText());
                    Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });

    }

    /**
     * UMSLEnvelopeBuild.mContext only keeps the application context, and initView inflates with
     * this view's own context. This is also the only constructor that stores the click callback
     * used by setRecommendList.
     */
    public DeatailHeader(Context context, IClickGoodsDetailProduct iClickGoodsDetailProduct) {
        super(context);
        UMSLEnvelopeBuild.mContext = context.getApplicationContext();
        this.iClickGoodsDetailProduct = iClickGoodsDetailProduct;
        initView();
    }

    public DeatailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeatailHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        // Inflating with this view as root attaches the layout here and returns this view, which
        // is why the cast to RelativeLayout holds. Each lookup below searches this view's own
        // children.
        RelativeLayout mRootView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.home_goodsdetail_header_layout, this);
        recyclerView = mRootView.findViewById(R.id.easyrecyclerview_recommend);
        goodtial_banner = mRootView.findViewById(R.id.goodtial_banner);
        goodtial_price_text = mRootView.findViewById(R.id.goodtial_price_text);
        tv_coupon_type = mRootView.findViewById(R.id.tv_coupon_type);
        tv_coupon_price = mRootView.findViewById(R.id.tv_coupon_price);
        goodtial_oldprice_text = mRootView.findViewById(R.id.goodtial_oldprice_text);
        goodtial_monthsell_text = mRootView.findViewById(R.id.goodtial_monthsell_text);
        tv_shop_name = mRootView.findViewById(R.id.tv_shop_name);
        tv_shop_introduce = mRootView.findViewById(R.id.tv_shop_introduce);
        tv_shop_service = mRootView.findViewById(R.id.tv_shop_service);
        tv_shop_goods = mRootView.findViewById(R.id.tv_shop_goods);
        goodtial_title_text = mRootView.findViewById(R.id.goodtial_title_text);
        ll_commosstion_type = mRootView.findViewById(R.id.ll_commosstion_type);
        ll_shop = mRootView.findViewById(R.id.ll_shop);
        iv_shop = mRootView.findViewById(R.id.iv_shop);
    }

    /**
     * FIT_XY stretches each page image to the ImageView bounds, whatever its aspect ratio. Glide
     * is bound to the context the banner passes in.
     */
    class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(path).into(imageView);
        }
    }
}
