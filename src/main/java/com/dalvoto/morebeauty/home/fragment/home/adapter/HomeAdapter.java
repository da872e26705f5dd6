/*
 * Binds the home feed's product list with three row types. Types 0 and 1 both use item_produce_new
 * and the same product binding, while type 2 uses item_image_layout and shows only the model's
 * photo. Product rows show an image, an optionally badged title, a coupon or discount tag and
 * prices. The adapter is the click listener for each coupon area: it reads the row's model back
 * from the view tag and passes it to the listener set through setClickToGetCouponListener.
 */
package com.dalvoto.morebeauty.home.fragment.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altato.net.bean.ProduceModel;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<ProduceModel, BaseViewHolder> implements View.OnClickListener {

    private ClickToGetCouponListener getCouponListener;
    /**
     * Context given by the caller, used to load the shop badge drawable.
     */
    private Context mContext;

    public HomeAdapter(List<ProduceModel> data, Context mContext) {
        super(data);
        // Each view type is mapped to its layout here; a new row type needs an entry here and a
        // case in convert's switch.
        addItemType(0, R.layout.item_produce_new);
        addItemType(1, R.layout.item_produce_new);
        addItemType(2, R.layout.item_image_layout);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProduceModel item) {
        // Dispatches on the row's view type; a type other than 0, 1 or 2 binds nothing.
        switch (helper.getItemViewType()) {
            case 0:
                convertData(helper, item);
                break;
            case 1:
                convertData(helper, item);
                break;
            case 2:
                GlideUtil.getInstance().loadImageView((AppCompatImageView) helper.getView(R.id.image), item.getPhoto());
                break;
        }
    }

    private void convertData(BaseViewHolder helper, ProduceModel item) {
        if (item.getImg() != null) {
            GlideUtil.getInstance().loadImageView((ImageView) helper.getView(R.id.imageView), item.getImg());
        }
        if (item.getTitle() != null) {
            TextView tvIntroduce = helper.getView(R.id.tv_introduce);
            // Cleared first because the badge branch appends, and a recycled row would otherwise
            // keep the previous title in front of the new one.
            helper.setText(R.id.tv_introduce, "");
            int withPx = (int) tvIntroduce.getTextSize();
            String goodsName = item.getTitle();
            if (item.getShop_type() == 1) {
                // Two leading spaces: the span replaces index 0 with the badge, sized to the text
                // size (42px text gives 42×42), and index 1 stays as a gap.
                SpannableString spannableString = new SpannableString("  "+goodsName);
                Drawable d = ContextCompat.getDrawable(mContext, R.mipmap.icon_share_tmall);
                if (d != null) {
                    d.setBounds(0, 0, withPx, withPx);
                }
                ImageSpan span = new ImageSpan(d);
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                TextView tvTitle = helper.getView(R.id.tv_introduce);
                tvTitle.append(spannableString);
            } else {
                helper.setText(R.id.tv_introduce, item.getTitle());
            }
        }
        // A missing price or "0" means no offer; the tag is then made INVISIBLE, which keeps its
        // space in the row.
        if (item.getCoupon_price() != null && !item.getCoupon_price().equals("0")){
            helper.getView(R.id.ll_type).setVisibility(View.VISIBLE);
            // is_coupon 1 means a cash coupon: coupon_price "10" is shown as "10.00元" with "券后".
            // Otherwise it is a rate: "10" is shown as "10折" with "折后".
            if (item.getIs_coupon() == 1){
                helper.setText(R.id.tv_type,"券");
                helper.setText(R.id.tv_type_text,item.getCoupon_price() + ".00" + "元");
                helper.setText(R.id.tv_price_type,"券后");
            }else {
                helper.setText(R.id.tv_type,"折");
                helper.setText(R.id.tv_type_text,item.getCoupon_price() + "折");
                helper.setText(R.id.tv_price_type,"折后");
            }
        }else {
            // Set explicitly because a recycled row may have been made visible by an earlier item.
            helper.getView(R.id.ll_type).setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_price, item.getDiscount_price());
        helper.setText(R.id.tv_old_price, "¥ "+item.getPrice());
        TextView oldPrice = helper.getView(R.id.tv_old_price);
        // Adds strike-through to the old price and keeps the paint's other flags.
        oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        LinearLayout layout = helper.getView(R.id.today_get_coupon_ll);
        if (layout != null) {
            // The model rides on the view tag, so the one shared onClick knows which row was
            // tapped.
            layout.setTag(item);
            layout.setOnClickListener(this);
        }
    }

    public void setClickToGetCouponListener(ClickToGetCouponListener getCouponListener) {
        this.getCouponListener = getCouponListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.today_get_coupon_ll) {
            ProduceModel model = (ProduceModel) v.getTag();
            if (model != null && getCouponListener != null) {
                getCouponListener.getCoupon(model);
            }
        }
    }

    /**
     * True only for position 0, the first row.
     */
    public boolean isHeader(int position) {
        return position == 0 ;
    }
}
