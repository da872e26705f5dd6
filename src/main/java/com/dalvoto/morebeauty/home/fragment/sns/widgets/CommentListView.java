/*
 * Builds one TextView per comment each time setDatas runs, colouring nicks with a span. Each row
 * captures its index, so a tap reports that index to the listener. It reuses the collapsible
 * parent, but setDatas forces the open state without notifying the parent's listener.
 */
package com.dalvoto.morebeauty.home.fragment.sns.widgets;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.sns.bean.CommentListBean;
import com.dalvoto.morebeauty.home.fragment.sns.view.ExpandableLinearLayout;

import java.util.List;

/**
 * 评论列表：每条评论一行“昵称：内容”（回复为“昵称 回复 昵称：内容”），点击一行回复该评论
 */
public class CommentListView extends ExpandableLinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public CommentListView(Context context) {
        super(context);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 重建评论行，全部显示
     */
    public void setDatas(List<CommentListBean> datas) {
        removeAllViews();
        // Sets the flag directly, so the listener is not notified. New rows are VISIBLE by
        // default, so all of them show until hide() or toggle() runs.
        isOpen = true;
        // A null list throws here; an empty list leaves the layout with no rows.
        for (int i = 0; i < datas.size(); i++) {
            addView(getView(i, datas.get(i)));
        }
    }

    private View getView(final int position, CommentListBean bean) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(getResources().getColor(R.color.sns_content_text));
        // Converts 3 dp of vertical padding to pixels, for example 9 px at density 3.0; the cast
        // truncates any fraction.
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendNick(builder, bean.getNick());
        // A null or empty reply_nick marks a direct comment, so the " 回复 " part is left out.
        if (!TextUtils.isEmpty(bean.getReply_nick())) {
            builder.append(" 回复 ");
            appendNick(builder, bean.getReply_nick());
        }
        builder.append("：").append(bean.getContext() == null ? "" : bean.getContext());
        textView.setText(builder);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index in datas at build time, so it matches the data only while
                // that list is unchanged.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return textView;
    }

    private void appendNick(SpannableStringBuilder builder, String nick) {
        int start = builder.length();
        builder.append(nick == null ? "" : nick);
        // Colours only the characters just appended; a null nick is written as an empty string.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.sns_nick_text)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
