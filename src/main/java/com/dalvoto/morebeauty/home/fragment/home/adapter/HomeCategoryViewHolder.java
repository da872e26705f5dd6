/*
 * Binds one category tab cell: it loads the TabElement's icon into the circular image, sets the
 * name, and wires the cell's main layout to report taps by position to an iClickTabElement
 * callback. ButterKnife fills the three view fields in the constructor, so they are usable once it
 * returns.
 */
package com.dalvoto.morebeauty.home.fragment.home.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.altato.net.bean.TabElement;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeCategoryViewHolder extends BaseViewHolder<TabElement> {

    @BindView(R.id.pic)
    CircleImageView pic;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.name)
    AppCompatTextView name;

    /**
     * Shared callback from the adapter; it receives the data position of a tapped cell.
     */
    private iClickTabElement iClickTabElement;

    public HomeCategoryViewHolder(View itemView, iClickTabElement iClickTabElement) {
        super(itemView);
        this.iClickTabElement = iClickTabElement;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(TabElement tabElement, final int position) {
        GlideUtil.getInstance().loadImageView(pic, tabElement.getIcon());
        name.setText(tabElement.getName());
        // A new listener replaces the old one on each bind. The position is read again on click,
        // keeping the bind-time offset between adapter and data positions.
        final int positionOffset = getAdapterPosition() - position;
        ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = getAdapterPosition();
                // NO_POSITION means the holder is not tied to an adapter item at the moment, for
                // example during a removal, so the tap is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Example: a cell bound at adapter position 3 for data position 2 has offset 1;
                // after a drag moves it to position 5, a tap reports 4.
                iClickTabElement.clickTabElement(adapterPosition - positionOffset);
            }
        });
    }


    public interface iClickTabElement {
        void clickTabElement(int position);
    }
}
