/*
 * Draws one left-hand category row and reports taps on it. setData shows the name and picks either
 * a selected look (indicator view visible, highlight text colour, white background) or an
 * unselected look, according to the bean's flag. The listener given at construction receives the
 * row position and bean when the background layout is tapped.
 */
package com.dalvoto.morebeauty.home.fragment.home.ninepricenine.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.altato.net.bean.ClassifyBean;
import com.dalvoto.morebeauty.R;

public class ClassifyLeftViewHolder extends BaseViewHolder<ClassifyBean> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.view)
    View view;

    private IClickItem iClickItem;

    public ClassifyLeftViewHolder(View itemView, IClickItem listen) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        iClickItem = listen;
    }

    @Override
    public void setData(ClassifyBean data, int position) {
        tvName.setText(data.getName());
        // Both branches set all three properties, because a recycled holder would otherwise keep
        // the look of the row it showed before.
        if (data.isFlag()) {
            view.setVisibility(View.VISIBLE);
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.login_forget_password));
            rlBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            view.setVisibility(View.GONE);
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
            rlBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_f4f4f4));
        }
        // A new listener is attached on each bind so the tap carries this row's position and bean,
        // not those of an earlier binding.
        rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClickItem.clickLeftItem(position, data);
            }
        });
    }

    public interface IClickItem {
        void clickLeftItem(int position, ClassifyBean classifyBean);
    }
}
