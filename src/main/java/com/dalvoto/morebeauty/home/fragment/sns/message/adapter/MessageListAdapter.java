/*
 * Fills list rows that show who commented on the user's post, plus an excerpt of that post, from
 * MessageListBean data items. The adapter registers one view type, 0, so convert sends those rows
 * to convertData. convertData takes the avatar, nickname, time, commenter count and single-comment
 * text from the item's comment info. It takes the post author's nick and the post text from the
 * item itself. Rows are recycled, so the avatar, the comment text and the post text each get their
 * visibility or image set on both branches.
 */
package com.dalvoto.morebeauty.home.fragment.sns.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.sns.bean.MessageListBean;
import com.dalvoto.morebeauty.home.fragment.sns.utils.UrlUtils;
import com.dalvoto.morebeauty.home.fragment.sns.widgets.ExpandTextView;

import java.util.List;

public class MessageListAdapter extends BaseMultiItemQuickAdapter<MessageListBean.RstBean.DataBean, BaseViewHolder> {
    public MessageListAdapter(List<MessageListBean.RstBean.DataBean> data, Context context) {
        super(data);
        mContext = context;
        // Only type 0 is mapped to a layout, and convert fills only type 0, so a row of any other
        // type is left unfilled.
        addItemType(0, R.layout.adapter_message_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.RstBean.DataBean item) {
        switch (helper.getItemViewType()) {
            case 0:convertData(helper,item);break;
        }
    }

    private void convertData(BaseViewHolder helper, MessageListBean.RstBean.DataBean item){
        // An empty headimg skips the image load for this row and shows the default icon.
        if(!TextUtils.isEmpty(item.getCommentInfo().getHeadimg())) {
            GlideUtil.getInstance().loadImageView((ImageView) helper.getView(R.id.comment_user_iv),
                R.mipmap.sns_defult_user_icon, item.getCommentInfo().getHeadimg());
        }else{
            ((ImageView) helper.getView(R.id.comment_user_iv)).setImageResource(R.mipmap.sns_defult_user_icon);
        }
        helper.setText(R.id.comment_user_tv, item.getCommentInfo().getNick());
        String create_time = item.getCommentInfo().getCreate_time();
        helper.setText(R.id.comment_time_tv, create_time);
        // The number from getNum is placed inside the literal text, e.g. num 3 gives "等3人评论了你的动态".
        helper.setText(R.id.comment_user_num_tv, "等"+String.valueOf(item.getCommentInfo().getNum())+"人评论了你的动态");
        TextView mTextView = helper.getView(R.id.comment_tv);
        // The single comment's text is shown only when exactly one person commented; for 0 or 2
        // and more, the view is hidden.
        if(item.getCommentInfo().getNum()==1) {
            mTextView.setVisibility(View.VISIBLE);
            mTextView.setText(item.getCommentInfo().getContext());
        }else{
            mTextView.setVisibility(View.GONE);
        }
        // The post author's nick gets ": " appended, e.g. "Ann" becomes "Ann: ".
        helper.setText(R.id.topic_user_iv,item.getNick()+": ");
        String topicContext = item.getContext();
        ExpandTextView topic_etv = helper.getView(R.id.topic_etv);
        // Expand mode and the text sizes are applied only when there is text; the visibility line
        // below then hides the view for empty text.
        if(!TextUtils.isEmpty(topicContext)) {
            topic_etv.setExpand(true);
            // Post text goes through UrlUtils.formatUrlString before display.
            topic_etv.setText(UrlUtils.formatUrlString(topicContext));
            topic_etv.setContentTextSize(15);
            topic_etv.setPlusTextSize(14);
        }
        topic_etv.setVisibility(TextUtils.isEmpty(topicContext)?View.GONE:View.VISIBLE);
    }
}
