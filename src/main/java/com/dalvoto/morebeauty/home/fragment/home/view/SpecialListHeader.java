/*
 * A header view for a special-topic list. It shows an optional banner image and, below it, a
 * three-column grid of recommended products. Taps on the grid go to a listener set by the host.
 * Only the one-argument constructor inflates the layout and looks up the child views, so both
 * setters depend on that constructor having been used. Each call to setSpecialRecommendList builds
 * a fresh adapter and grid, replacing any earlier items.
 */
package com.dalvoto.morebeauty.home.fragment.home.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.altato.net.bean.ProduceModel;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.findticket.view.RoundImageView;
import com.dalvoto.morebeauty.home.fragment.goods.adapter.GoodsDetailRecommendAdapter;
import com.dalvoto.morebeauty.home.fragment.goods.adapter.GoodsDetailRecommendViewHolder;

import java.util.List;

public class SpecialListHeader extends RelativeLayout {
    private RelativeLayout mRootView;
    private RoundImageView imageView;
    private EasyRecyclerView easyrecyclerview_recommend;
    private LinearLayout ll_recommend;
    private Context mContext;
    /**
     * Receives product taps from the grid. It must be set through setListener before any
     * recommended item is tapped, because the adapter callback calls it directly.
     */
    IClickGoods mClickPicture;

    public SpecialListHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SpecialListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialListHeader(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public void setListener(IClickGoods clickPicture) {
        mClickPicture = clickPicture;
    }



    public void setImageView(String url) {
        // A null or empty URL hides the image view so it takes no space; otherwise Glide loads the
        // URL into it.
        if (url != null && !url.equals("")) {
            imageView.setVisibility(VISIBLE);
            GlideUtil.getInstance().loadImageView(imageView, url);
        } else {
            imageView.setVisibility(GONE);
        }
    }

    public void setSpecialRecommendList(List<ProduceModel> list) {
        // Only the container's visibility depends on the list; the adapter below is still built
        // and filled on every call.
        if (list != null && list.size() > 0) {
            ll_recommend.setVisibility(VISIBLE);
        } else {
            ll_recommend.setVisibility(GONE);
        }
        // Three columns with vertical scrolling turned off, so the grid leaves scrolling to
        // whatever list holds this header.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        GoodsDetailRecommendAdapter adapter = new GoodsDetailRecommendAdapter(mContext, new GoodsDetailRecommendViewHolder.IClickRecommendGoods() {
            @Override
            public void clickRecommendGoods(ProduceModel goodsBean) {
                mClickPicture.clickGoods(goodsBean);
            }
        });
        easyrecyclerview_recommend.setLayoutManager(layoutManager);
        easyrecyclerview_recommend.setAdapter(adapter);
        adapter.addAll(list);
    }

    private void initView() {
        // Because this view is passed as the root and attached, inflate returns the header itself,
        // so mRootView is this header and the lookups below search its newly inflated children.
        mRootView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.special_head_layout, this);
        easyrecyclerview_recommend = mRootView.findViewById(R.id.easyrecyclerview_recommend);
        imageView = mRootView.findViewById(R.id.imageView);
        ll_recommend = mRootView.findViewById(R.id.ll_recommend);
    }

    public interface IClickGoods {
        void clickGoods(ProduceModel goodsBean);
    }
}
