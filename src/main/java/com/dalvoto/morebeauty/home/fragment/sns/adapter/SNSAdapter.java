/*
 * Binds topic items into list rows of a single view type, showing avatar, nickname, time, comment
 * count, expandable body text and a collapsible comment list. Tapping a row's snsBtn or one of its
 * comments fills one shared CommentConfig with the row index (minus header rows), the comment
 * index and the type, then passes it to the DeliverCommentListener. If no listener has been set,
 * those taps do nothing.
 */
package com.dalvoto.morebeauty.home.fragment.sns.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.sns.bean.CommentListBean;
import com.dalvoto.morebeauty.home.fragment.sns.bean.TopicListBean;
import com.dalvoto.morebeauty.home.fragment.sns.controller.DeliverCommentListener;
import com.dalvoto.morebeauty.home.fragment.sns.other.CommentConfig;
import com.dalvoto.morebeauty.home.fragment.sns.utils.UrlUtils;
import com.dalvoto.morebeauty.home.fragment.sns.view.ExpandableLinearLayout;
import com.dalvoto.morebeauty.home.fragment.sns.widgets.CommentListView;
import com.dalvoto.morebeauty.home.fragment.sns.widgets.ExpandTextView;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;

public class SNSAdapter extends BaseMultiItemQuickAdapter<TopicListBean.RstBean.DataBean, BaseViewHolder> implements View.OnClickListener, ExpandTextView.ExpandStatusListener, ExpandableLinearLayout.OnStateChangeListener {
    /**
     * One instance serves every row and is overwritten on each tap, so the listener receives the
     * same object each time.
     */
    private CommentConfig config = new CommentConfig();
    /**
     * Static, so it is shared by all adapter instances and holds the header count read at the most
     * recent tap.
     */
    public static int HEADVIEW_SIZE;

    public SNSAdapter(List<TopicListBean.RstBean.DataBean> data, Context mContext) {
        super(data);
        this.mContext = mContext;
        // Only type 0 is registered, and convert binds only that type.
        addItemType(0, R.layout.adapter_circle_item);
    }

    /**
     * Left empty: the adapter is set as the body text's expand listener but does nothing when it
     * expands.
     */
    @Override
    public void statusChange(boolean isExpand) {
    }

    @Override
    public void onStateChanged(boolean isOpen) {
    }

    private DeliverCommentListener deliverCommentListener;

    public void setDeliverCommentListener(DeliverCommentListener deliverCommentListener) {
        this.deliverCommentListener = deliverCommentListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.snsBtn:
                // The tag is the adapter position stored at bind time, which counts header rows;
                // with 1 header and position 3, circlePosition becomes 2.
                int position = (int) v.getTag();
                // Adapter positions are -1 when the row is not bound, and such taps are ignored.
                if (position >= 0) {
                    HEADVIEW_SIZE = this.getHeaderLayoutCount();
                    config.circlePosition = position - HEADVIEW_SIZE;
                    // For a PUBLIC comment the comment index is just the topic's data index.
                    config.commentPosition = position - HEADVIEW_SIZE;
                    config.commentType = CommentConfig.Type.PUBLIC;
                    if (null != deliverCommentListener) {
                        deliverCommentListener.deliverComment(config);
                    }
                }
                break;
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, final TopicListBean.RstBean.DataBean bean) {
        switch (holder.getItemViewType()) {
            case 0:
                convertData(holder, bean);
                break;
        }
    }

    /**
     * ****************************点赞评论列表***************************************
     */
    private void convertData(BaseViewHolder holder, final TopicListBean.RstBean.DataBean bean) {
        // 头像、昵称、日期
        if (!TextUtils.isEmpty(bean.getHeadimg())) {
            GlideUtil.getInstance().loadImageView((ImageView) holder.getView(R.id.headIv),
                    R.mipmap.sns_defult_user_icon, bean.getHeadimg());
        }
        holder.setText(R.id.nameTv, bean.getNick());
        holder.setText(R.id.timeTv, bean.getCreate_time());
        // A null comment list shows as 0.
        holder.setText(R.id.sns_comment_tv, String.valueOf(bean.getComment_list() == null ? 0 : bean.getComment_list().size()));

        ImageView digBtn = holder.getView(R.id.snsBtn);
        // onClick reads this tag to find which topic was tapped.
        digBtn.setTag(holder.getAdapterPosition());
        digBtn.setOnClickListener(this);
        final String contentDataBean = bean.getContext();

        final ExpandTextView tvContentHtml = (ExpandTextView) holder.getView(R.id.contentTv);

        if (!TextUtils.isEmpty(contentDataBean)) {
            // Collapse the text so a recycled row does not keep the previous item's expanded
            // state.
            tvContentHtml.setExpand(false);
            tvContentHtml.setExpandStatusListener(this);
            tvContentHtml.setText(UrlUtils.formatUrlString(contentDataBean));
        }
        // Empty text is never set, so a recycled row's old text remains but is hidden here.
        tvContentHtml.setVisibility(TextUtils.isEmpty(contentDataBean) ? View.GONE : View.VISIBLE);

        final LinearLayout digCommentBody = holder.getView(R.id.digCommentBody);

        //评论列表
        final CommentListView commentLv = holder.getView(R.id.commentList);
        final List<CommentListBean> commentList = bean.getComment_list();

        // 初始化评论数据
        if (null != commentList && commentList.size() > 0) {
            commentLv.setDatas(commentList);
            // Tapping a comment answers it (REPLY), like snsBtn does for the topic.
            commentLv.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int commentPosition) {
                    // Unlike snsBtn, this reads the position when the comment is tapped, not when
                    // the row was bound.
                    if (holder.getAdapterPosition() >= 0 && null != deliverCommentListener) {
                        HEADVIEW_SIZE = getHeaderLayoutCount();
                        config.circlePosition = holder.getAdapterPosition() - HEADVIEW_SIZE;
                        config.commentPosition = commentPosition;
                        config.commentType = CommentConfig.Type.REPLY;
                        // commentList is the list captured for this bind, so commentPosition
                        // indexes the same items passed to setDatas.
                        config.replyComment = commentList.get(commentPosition);
                        deliverCommentListener.deliverComment(config);
                    }
                }
            });
            digCommentBody.setVisibility(View.VISIBLE);
            final ImageView change_expand_state_iv = holder.getView(R.id.change_expand_state_iv);
            //如果数量大于4，将改变状态的ImageView显示出来
            if (commentList.size() > 4) {
                commentLv.hide();
                commentLv.setOnStateChangeListener(new ExpandableLinearLayout.OnStateChangeListener() {
                    @Override
                    public void onStateChanged(boolean isOpen) {
                        // The arrow turns whenever the list opens or closes.
                        doArrowAnim(isOpen, change_expand_state_iv);
                    }
                });
                change_expand_state_iv.setVisibility(View.VISIBLE);
                change_expand_state_iv.setTag(commentLv);
                change_expand_state_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commentLv.toggle();
                    }
                });
            } else {
                change_expand_state_iv.setVisibility(View.GONE);
            }
        } else {
            // With no comments the whole comment area is hidden.
            digCommentBody.setVisibility(View.GONE);
        }
    }

    //改变状态的动画
    private void doArrowAnim(boolean isOpen, ImageView imageView) {
        // Opening turns the arrow from 0 to 180 degrees; closing starts at -180, which looks the
        // same as 180, and ends back at 0.
        if (imageView != null) {
            if (isOpen) {
                ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180f).start();
            } else {
                ObjectAnimator.ofFloat(imageView, "rotation", -180f, 0f).start();
            }
        }
    }

}
