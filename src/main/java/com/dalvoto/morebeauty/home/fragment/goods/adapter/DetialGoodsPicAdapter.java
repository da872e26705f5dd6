/*
 * Shows each detail picture at full screen width, with a height scaled from the picture's own
 * width and height.
 */
package com.dalvoto.morebeauty.home.fragment.goods.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altato.core.util.DisplayUtil;
import com.altato.core.util.GlideUtil;
import com.altato.net.bean.ProductDetialpicBean;
import com.dalvoto.morebeauty.R;

public class DetialGoodsPicAdapter extends BaseQuickAdapter<ProductDetialpicBean, BaseViewHolder> {

    public DetialGoodsPicAdapter() {
        super(R.layout.item_goods_detail_pic);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductDetialpicBean bean) {
        ImageView imageView = baseViewHolder.getView(R.id.imageView);
        int screenWidth = DisplayUtil.getScreenWidth();//获取屏幕的宽
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = screenWidth;
        // Height is screen width divided by the width/height ratio. A ratio of 0.75 on a
        // 1080-pixel screen gives 1440. The view is sized before loading, so a reused view takes
        // this item's height.
        layoutParams.height = (int) (screenWidth / (bean.getWidth() / bean.getHeight()));
        imageView.setLayoutParams(layoutParams);

        GlideUtil.getInstance().loadData(bean.getUrl(), imageView);
    }
}
