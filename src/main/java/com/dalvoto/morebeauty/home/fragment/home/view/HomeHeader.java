/*
 * Builds the home screen header. The Context-only constructor inflates home_head_layout and caches
 * the menu, advert and recommend lists plus the group-buy image, and each setter then fills one
 * section. Taps in the banner, menu, advert grid, group-buy image and recommend list are all
 * forwarded to the ClickPicture set through setListener, which must be set before the first tap.
 * The banner is looked up by id on each setBannerList call instead of being cached. The attribute
 * constructors inflate nothing and leave mContext null, so the setters need the Context-only
 * constructor.
 */
package com.dalvoto.morebeauty.home.fragment.home.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.altato.core.base.Application;
import com.altato.net.bean.BannerData;
import com.altato.net.bean.HomeRecommendBean;
import com.altato.net.bean.MenuData;
import com.altato.net.bean.PhotoData;
import com.altato.net.module.AdvertisingDetailBean;
import com.altato.net.module.QuickGoodsBean;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.home.adapter.HomeAdvAdapter;
import com.dalvoto.morebeauty.home.fragment.home.adapter.HomeRecommendAdapter;
import com.dalvoto.morebeauty.home.fragment.home.adapter.HomeRecommendViewHolder;
import com.dalvoto.morebeauty.home.fragment.home.adapter.MenuAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeHeader extends RelativeLayout implements OnBannerListener {
    private RelativeLayout mRootView;
    private Context mContext;
    private RecyclerView menu_recyclerView;
    private RecyclerView adv_recyclerView;
    private EasyRecyclerView recommend_recyclerView;
    ClickPicture mClickPicture;
    private ImageView iv_adv;
    private View line_adv;


    public HomeHeader(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public HomeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(ClickPicture mClickPicture) {
        this.mClickPicture = mClickPicture;
    }

    /**
     * There is one callback per section. clickToList, clickGoods and quickCountDown relay calls
     * from the recommend list's view holder without changing them.
     */
    public interface ClickPicture {
        void clickbanner(int position);

        void clickMenu(MenuData menuData);

        void clickHomeAdv(PhotoData photo);

        void clickAdvGroupBuy(AdvertisingDetailBean advertisingDetailBean);

        void clickToList(HomeRecommendBean homeRecommendBean);

        void clickGoods(QuickGoodsBean goodsBean, String id, int num);
        void quickCountDown();
    }

    @Override
    public void OnBannerClick(int position) {
        // The banner's page index is forwarded as is. Because setBannerList builds photos in list
        // order, this index lines up with the BannerData list it was given.
        mClickPicture.clickbanner(position);
    }

    /****
     * 设置轮播
     *
     * @param list
     */
    public void setBannerList(List<BannerData> list) {
        // Only the photo of each entry is kept, in list order, so an empty list leaves the banner
        // with no images.
        List<String> photos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            photos.add(list.get(i).getPhoto());
        }

        Banner banner = (Banner) this.findViewById(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new HomeHeader.GlideImageLoader());
        //设置监听
        banner.setOnBannerListener(this);
        // Pages are scaled by GalleyPageTransformer as they slide. There is a margin of 30 between
        // pages, and three offscreen pages are kept.
        banner.setPageTransformer(true,new GalleyPageTransformer());
        banner.setOffscreenPageLimit(3);
        banner.setPageMargin(30);
        //设置图片集合
        banner.setImages(photos);
        banner.setDelayTime(5000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

    }

    /****
     * 设置中部广告
     *
     * @param mPhotoList
     */
    public void setPhotoList(List<PhotoData> mPhotoList) {


        // The grid has two columns, and vertical scrolling is off so it does not consume vertical
        // drags.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        HomeAdvAdapter homeAdvAdapter = new HomeAdvAdapter(mPhotoList);
        adv_recyclerView.setAdapter(homeAdvAdapter);
        adv_recyclerView.setLayoutManager(gridLayoutManager);
        homeAdvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list that was handed to HomeAdvAdapter, so the tapped
                // photo is mPhotoList.get(position).
                mClickPicture.clickHomeAdv(mPhotoList.get(position));
            }
        });
    }

    /***
     * 设置团购广告
     */
    public void setAdvGroupBuy(List<AdvertisingDetailBean> mAdvBean) {
        // Only the first advert is shown and reported on tap. An empty list leaves the line and
        // the image with whatever visibility they already had.
        if (mAdvBean.size() > 0) {
            line_adv.setVisibility(VISIBLE);
            iv_adv.setVisibility(VISIBLE);
            GlideUtil.getInstance().loadImageView(iv_adv, mAdvBean.get(0).getImg());

            iv_adv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickPicture.clickAdvGroupBuy(mAdvBean.get(0));
                }
            });
        }
    }

    /***
     * 设置菜单
     */
    public void setMenuList(List<MenuData> mMenuList) {
        if (mMenuList == null || mMenuList.size() <= 0) {
            return;
        }
        // The span count is 5 when the size is a multiple of 5, else 4 for a multiple of 4, else 3
        // for a multiple of 3, and otherwise stays 5. So 10 items give 5, 12 give 4, 9 or 6 give
        // 3, and 7 stays at 5.
        int spanCount = 5;
        if (mMenuList.size() % 5 == 0) {
            spanCount = 5;
        } else {
            if (mMenuList.size() % 4 == 0) {
                spanCount = 4;
            } else if (mMenuList.size() % 3 == 0) {
                spanCount = 3;
            }

        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        MenuAdapter menuAdapter = new MenuAdapter(mMenuList);
        menu_recyclerView.setAdapter(menuAdapter);
        menu_recyclerView.setLayoutManager(gridLayoutManager);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mClickPicture.clickMenu(mMenuList.get(position));
            }
        });
    }

    /***
     * 首页推荐
     */
    public void setHomeRecommendList(List<HomeRecommendBean> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        HomeRecommendAdapter homeRecommendAdapter = new HomeRecommendAdapter(getContext(), new HomeRecommendViewHolder.IClickToList() {
            @Override
            public void clickToList(HomeRecommendBean goodsBean) {
                mClickPicture.clickToList(goodsBean);
            }

            @Override
            public void clickGoods(QuickGoodsBean goodsBean, String id, int goods_type) {
                mClickPicture.clickGoods(goodsBean, id, goods_type);
            }

            @Override
            public void QuickCountDown() {
                mClickPicture.quickCountDown();
            }
        });
        // The old content is cleared, and the new adapter is attached before its items are added.
        // Each call builds a fresh adapter, which replaces the previous one.
        recommend_recyclerView.clear();
        recommend_recyclerView.setLayoutManager(linearLayoutManager);
        recommend_recyclerView.setAdapter(homeRecommendAdapter);
        homeRecommendAdapter.addAll(list);

    }


    private void initView() {
        // Inflates into this view using mContext, so mContext must already have been set by the
        // Context-only constructor.
        mRootView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.home_head_layout, this);
        menu_recyclerView = (RecyclerView) mRootView.findViewById(R.id.menu_recyclerView);
        adv_recyclerView = (RecyclerView) mRootView.findViewById(R.id.adv_recyclerView);
        recommend_recyclerView = (EasyRecyclerView) mRootView.findViewById(R.id.recommend_recyclerView);
        iv_adv = mRootView.findViewById(R.id.iv_adv);
        line_adv = mRootView.findViewById(R.id.line_adv);

    }

    class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Loads through Glide bound to the application instance rather than the context the
            // banner passes in.
            Glide.with(Application.getInstance()).load(path).into(imageView);
        }
    }
}
