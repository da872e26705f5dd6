/*
 * Fills one home-recommendation card with a header image, either a countdown or a group
 * description, and a non-scrolling three-column grid of up to three goods. ButterKnife binds the
 * views in the constructor. Each setData call builds a fresh grid adapter and sends goods taps,
 * header taps and the countdown's end to the IClickToList given at construction.
 */
package com.dalvoto.morebeauty.home.fragment.home.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.altato.net.bean.HomeRecommendBean;
import com.altato.net.module.QuickGoodsBean;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.Search.utils.CountTimerView;

public class HomeRecommendViewHolder extends BaseViewHolder<HomeRecommendBean> {
    @BindView(R.id.iv_title_image)
    ImageView ivTitleImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecyclerview;
    @BindView(R.id.item_layout)
    LinearLayout itemLayout;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_count_time)
    CountTimerView tv_count_time;
    /**
     * Receives the goods taps, header taps and countdown-stop events; it is set once in the
     * constructor and used without a null check.
     */
    private IClickToList iClickToList;

    public HomeRecommendViewHolder(View itemView, IClickToList iClickToList) {
        super(itemView);
        this.iClickToList = iClickToList;
        // The @BindView fields stay null until this call fills them from itemView.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(HomeRecommendBean item, int position) {
        GlideUtil.getInstance().loadImageView(ivTitleImage, item.getImg());
        // Type 1 shows the countdown from getRemainTime in place of the title, and any other type
        // shows the group description. Both branches set the visibility of both views, so a
        // recycled holder never keeps the previous item's choice.
        if (item.getType() == 1) {
            tvTitle.setVisibility(View.GONE);
            tv_count_time.setVisibility(View.VISIBLE);
            tv_count_time.setTime(item.getRemainTime());
        }else {
            tvTitle.setVisibility(View.VISIBLE);
            tv_count_time.setVisibility(View.GONE);
            tvTitle.setText(item.getGroup_desc());
        }

        // Vertical scrolling is turned off so the inner grid does not scroll inside the outer
        // list; with 3 spans, three goods fill one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // A new adapter is made on every bind, so goods from the previously bound item are never
        // carried over.
        HomeRecommendGoodsAdapter adapter = new HomeRecommendGoodsAdapter(getContext());
        easyrecyclerview.setLayoutManager(layoutManager);
        easyrecyclerview.setAdapter(adapter);
        if (item.getGoodsList() != null) {
            // Any list of three or more is cut to its first three entries. For example, 5 goods
            // show indexes 0 to 2, while 2 goods show both.
            if (item.getGoodsList().size() > 2) {
                adapter.addAll(item.getGoodsList().subList(0, 3));
            } else {
                adapter.addAll(item.getGoodsList());
            }
        }
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The grid position also indexes the full goods list, which matches because the
                // shown subset starts at index 0; the item's name and id are passed along with the
                // tapped goods.
                iClickToList.clickGoods(item.getGoodsList().get(position), item.getName(), item.getId());
            }
        });
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClickToList.clickToList(item);
            }
        });

        // Registered on every bind, whichever type is shown, so the listener hears QuickCountDown
        // whenever the countdown view reports it has stopped.
        tv_count_time.getStopListener(new CountTimerView.stopListener() {
            @Override
            public void isStop() {
                iClickToList.QuickCountDown();
            }
        });
    }

    public interface IClickToList {
        void clickGoods(QuickGoodsBean data, String group_desc, int id);

        void clickToList(HomeRecommendBean data);

        void QuickCountDown();
    }
}
