/*
 * Shows one post in full with its comments, loaded by the trend id this activity is started with.
 * initData passes the "trend_id" intent extra to MessageDetailModel and asks it to fetch, with
 * this activity as the MessageDetailController callback. messageDetailSuccess then fills the
 * ButterKnife-bound avatar, name, time, comment count, content and comment list. Back and exit
 * both pop this activity class through UIManager.
 */
package com.dalvoto.morebeauty.home.fragment.sns.message.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.sns.bean.CommentListBean;
import com.dalvoto.morebeauty.home.fragment.sns.bean.MessageDetailBean;
import com.dalvoto.morebeauty.home.fragment.sns.controller.MessageDetailController;
import com.dalvoto.morebeauty.home.fragment.sns.model.MessageDetailModel;
import com.dalvoto.morebeauty.home.fragment.sns.utils.UrlUtils;
import com.dalvoto.morebeauty.home.fragment.sns.widgets.CommentListView;
import com.dalvoto.morebeauty.home.fragment.sns.widgets.ExpandTextView;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.view.RoundImageView;

import java.util.List;

public class MessageDetailUI extends BaseUI implements MessageDetailController {
    /**
     * One model per screen; its parameter must be set before messageDetail is called, as initData
     * does.
     */
    private MessageDetailModel messageDetailModel = new MessageDetailModel();
    @BindView(R.id.headIv)
    RoundImageView headIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.contentTv)
    ExpandTextView contentTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.sns_comment_tv)
    TextView sns_comment_tv;
    @BindView(R.id.digCommentBody)
    LinearLayout digCommentBody;
    @BindView(R.id.commentList)
    CommentListView commentList;
    @Override
    protected int initView() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void back() {
        // Pops by class, not by instance.
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("原文");
        setTitleColor(getResources().getColor(R.color.login_forget_password));
        setTitleBackground(Color.WHITE);
        leftVisible(R.mipmap.pink_back);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and that null is passed on
        // unchanged.
        messageDetailModel.setDeliverATopicParam(getIntent().getStringExtra("trend_id"));
        messageDetailModel.messageDetail(this, getApplicationContext());
    }

    @Override
    public void messageDetailSuccess(MessageDetailBean messageDetailBean) {
        // Only a response whose err equals the literal "成功" updates the views; any other value
        // leaves them as they were.
        if("成功".equals(messageDetailBean.getErr())){
            MessageDetailBean.RstBean.DataBean mData = messageDetailBean.getRst().getData();
            // With an empty head image URL the avatar is not loaded and keeps what the layout set.
            if(!TextUtils.isEmpty(mData.getHeadimg())) {
                GlideUtil.getInstance().loadImageView(headIv, R.mipmap.sns_defult_user_icon,
                    mData.getHeadimg());
            }
            nameTv.setText(mData.getNick());
            timeTv.setText(mData.getCreate_time());
            // The comment count is shown as its decimal number, e.g. 5 becomes "5".
            sns_comment_tv.setText(String.valueOf(mData.getComment_count()));
            String topicContext = mData.getContext();
            if(!TextUtils.isEmpty(topicContext)) {
                contentTv.setExpand(true);
                contentTv.setText(UrlUtils.formatUrlString(topicContext));
            }
            // The content view is visible only for non-empty text, matching the branch above.
            contentTv.setVisibility(TextUtils.isEmpty(topicContext) ? View.GONE : View.VISIBLE);
            List<CommentListBean> commentListBeans = mData.getComment_list();
            // The comment block is hidden for a null or empty list, so no empty frame is shown.
            if(commentListBeans != null && commentListBeans.size() > 0){
                commentList.setDatas(commentListBeans);
                digCommentBody.setVisibility(View.VISIBLE);
            }else{
                digCommentBody.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void messageDetailFailure(String msg) {
    }
}
