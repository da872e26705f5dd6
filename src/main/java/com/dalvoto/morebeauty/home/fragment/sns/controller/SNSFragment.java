/*
 * Shows a paged feed of topics in a RecyclerView with pull-to-refresh and load-more, an optional
 * header row announcing new comments, and a bottom comment bar. Network models report back through
 * the controller interfaces this fragment implements, and page records which page a topic-list
 * response fills. To comment, the adapter calls deliverComment, which stores the target and opens
 * the keyboard. KeyboardHeightProvider then reports heights to onKeyboardHeightChanged, which
 * places the bar above the keyboard and scrolls the chosen topic just above it. The provider's
 * observer is attached in onResume, detached in onPause and the provider is closed in onDestroy.
 */
package com.dalvoto.morebeauty.home.fragment.sns.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.base.BaseFragment;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.Search.utils.SystemUtil;
import com.dalvoto.morebeauty.home.fragment.main.frament.MainFragment;
import com.dalvoto.morebeauty.home.fragment.sns.adapter.SNSAdapter;
import com.dalvoto.morebeauty.home.fragment.sns.bean.CommentListBean;
import com.dalvoto.morebeauty.home.fragment.sns.bean.DeliverASpeechBean;
import com.dalvoto.morebeauty.home.fragment.sns.bean.GetSNSUserNickAndIconBean;
import com.dalvoto.morebeauty.home.fragment.sns.bean.GetTopicMessageBean;
import com.dalvoto.morebeauty.home.fragment.sns.bean.TopicListBean;
import com.dalvoto.morebeauty.home.fragment.sns.keyboard.KeyboardHeightObserver;
import com.dalvoto.morebeauty.home.fragment.sns.keyboard.KeyboardHeightProvider;
import com.dalvoto.morebeauty.home.fragment.sns.message.list.MessageListUI;
import com.dalvoto.morebeauty.home.fragment.sns.message.topic.DeliverATopicUI;
import com.dalvoto.morebeauty.home.fragment.sns.model.DeliverASpeechModel;
import com.dalvoto.morebeauty.home.fragment.sns.model.GetSNSUserNickAndIconModel;
import com.dalvoto.morebeauty.home.fragment.sns.model.GetTopicMessageModel;
import com.dalvoto.morebeauty.home.fragment.sns.model.TopicListModel;
import com.dalvoto.morebeauty.home.fragment.sns.other.CommentConfig;
import com.dalvoto.morebeauty.home.fragment.sns.utils.CommonUtils;
import com.dalvoto.morebeauty.home.fragment.sns.widgets.CommentListView;
import com.dalvoto.morebeauty.util.ScreenResolutionUtil;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;
import com.dalvoto.morebeauty.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 蜜语模块的框架
 */

public class SNSFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, TopicListController, GetTopicMessageController, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, GetSNSUserNickAndIconController, DeliverCommentListener, DeliverASpeechController, View.OnTouchListener, KeyboardHeightObserver {

    @BindView(R.id.sns_title_ll)
    LinearLayout sns_title_ll;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.total_layout)
    FrameLayout total_layout;
    @BindView(R.id.circleEt)
    EditText editText;//评论的输入框
    @BindView(R.id.editTextBodyLl)
    LinearLayout edittextbody;
    @BindView(R.id.sendIv)
    TextView sendIv;//发送按钮
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    /**
     * Created in initData and started only from a posted runnable; it reports keyboard heights to
     * this fragment while the fragment is registered as its observer.
     */
    private KeyboardHeightProvider keyboardHeightProvider;
    /**
     * Set in onKeyboardHeightChanged to the root view height, not the display-metrics height,
     * because a local variable there shadows this field.
     */
    private int screenHeight;//屏幕高度
    /**
     * On displays under 1920 px tall, this includes the bottom bar height; it is also compared
     * with each new height to skip unchanged reports.
     */
    private int currentKeyboardH;//键盘高度
    private int editTextBodyHeight;//编辑区域高度
    /**
     * Topic index without the header offset; it is kept apart from commentConfig because hiding
     * the bar sets commentConfig to null before the send response arrives.
     */
    private int commentPosition;//评论的序号
    private CommentListBean replyComment;//回复的评论（评论动态时为null）
    /**
     * Captured after the first layout and restored whenever the keyboard closes.
     */
    private int oriBottomMargin;//原始的margin
    private int selectCircleItemH;//选中评论所在圈子条目的高度
    private int selectCommentItemOffset;//选中评论距所在条目底部的偏移
    /**
     * The last comment target; any call to updateEditTextBodyVisible with null clears it, which
     * also stops the scroll in onKeyboardHeightChanged.
     */
    private CommentConfig commentConfig;
    private SNSAdapter snsAdapter;//主页面适配器
    private LinearLayoutManager layoutManager;
    private List<TopicListBean.RstBean.DataBean> dataList = new ArrayList<>();
    private TopicListModel topicListModel = new TopicListModel();
    private GetTopicMessageModel getTopicMessageModel = new GetTopicMessageModel();
    private DeliverASpeechModel deliverASpeechModel = new DeliverASpeechModel();
    /**
     * Page numbers start at 1; load-more increments the page before requesting it, and a failed
     * load-more rolls it back.
     */
    private int page = 1;
    private final int DELIVER_A_TOPIC = 12;
    private View headerView;
    private MainFragment mainFragment;
    /**
     * Set in initData so that setUserVisibleHint does not fetch before the views and adapter
     * exist.
     */
    private boolean isOnCreateView = false;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_sns, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        isOnCreateView = true;
        initRefreshLayout();
        snsAdapter = new SNSAdapter(dataList, getContext());
        headerView = View.inflate(getContext(), R.layout.fragment_sns_recycle_view_header, null);
        headerView.findViewById(R.id.sns_message_ll).setOnClickListener(this);
        snsAdapter.setOnLoadMoreListener(this, recyclerView);
        snsAdapter.setOnItemClickListener(this);
        snsAdapter.setDeliverCommentListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(snsAdapter);
        recyclerView.setOnTouchListener(this);//键盘收起
        total_layout.setOnTouchListener(this);//键盘收起
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滑动
                    // Glide image loads are paused while the list moves and resumed when scrolling
                    // stops.
                    Glide.with(getContext()).resumeRequests();
                } else {
                    Glide.with(getContext()).pauseRequests();
                }
            }
        });
        sendIv.setOnClickListener(this);
        getTopicListData();
        // The parent must be a MainFragment or this cast throws; its bottom bar height is needed
        // for every keyboard layout.
        mainFragment = (MainFragment) getParentFragment();
        //键盘相关
        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());
        // Deferred with post so that the provider starts, and the original margin is read, only
        // after the comment bar is attached.
        edittextbody.post(new Runnable() {
            @Override
            public void run() {
                keyboardHeightProvider.start();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) edittextbody.getLayoutParams();
                oriBottomMargin = params.bottomMargin;
            }
        });
        //获取SNS头像和昵称
        if (TextUtils.isEmpty(SharedPreferencesUtil.getString(getContext(), "SnsUserNick", ""))) {
            new GetSNSUserNickAndIconModel().getSNSUserNickAndIcon(this, getContext());
        }
    }

    /**
     * Every call, including load-more, also refreshes the new-comment count in the header.
     */
    private void getTopicListData() {
        topicListModel.setTopicListParam(String.valueOf(page));
        topicListModel.topicList(this, getContext());
        getTopicMessageModel.getTopicMessage(this, getContext());//刷新消息列表
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.login_forget_password, R.color.login_forget_password);
        swipeRefreshLayout.setProgressViewOffset(true, 50, 200);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes topicListSuccess replace the list instead of appending to it.
        page = 1;
        getTopicListData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request; topicListFailure undoes this if the request
        // fails.
        page++;
        getTopicListData();
    }

    @Override
    public void topicListSuccess(TopicListBean topicListBean) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Any err value other than "成功" leaves the list and the load-more state untouched.
        if ("成功".equals(topicListBean.getErr())) {
            List<TopicListBean.RstBean.DataBean> listData = topicListBean.getRst().getData();
            // An empty or null page, even page 1, ends load-more without clearing the rows already
            // shown.
            if (listData != null && listData.size() > 0) {
                if (page == 1) {//设置第一页数据
                    List<TopicListBean.RstBean.DataBean> snsList = snsAdapter.getData();
                    snsList.clear();
                    snsList.addAll(listData);
                    recyclerView.getItemAnimator().setChangeDuration(0);//关闭刷新动画
                    // The row count may change (after loading more, or with the header), so the
                    // whole list is reset; this also re-enables load-more after loadMoreEnd.
                    snsAdapter.setNewData(snsList);//更新列表
                } else {//设置更多页数据
                    // Appends the new page and re-arms load-more for the next page.
                    snsAdapter.addData(listData);
                    snsAdapter.loadMoreComplete();
                }
            } else {
                snsAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void topicListFailure(String errCache) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Example: if page 2 fails, page drops back to 1, so the next load-more requests page 2
        // again. A failed page 1 just stops the spinner.
        if (page > 1) {
            page--;
            snsAdapter.loadMoreFail();
        }
    }

    /**
     * 更新评论区的UI
     */
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        this.commentConfig = commentConfig;
        measureCircleItemHighAndCommentItemOffset(commentConfig);
        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            //弹出键盘
            CommonUtils.showSoftInput(editText.getContext(), editText);
        } else if (View.GONE == visibility) {
            //隐藏键盘
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        }
    }

    /**
     * 获取ListView偏移量
     */
    private int getListViewOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return 0;
        }
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight - sns_title_ll.getHeight();
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            listviewOffset += selectCommentItemOffset;
        }
        Log.i("SNSFragment", "ListViewOffset : " + listviewOffset);
        return listviewOffset;
    }

    /**
     * 测量CircleItem的高度和CommentItem在CircleItem中的偏移量
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return;
        }
        // Example: topic 3, with one header and first visible position 2, maps to child index
        // 3+1-2=2.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition + snsAdapter.getHeaderLayoutCount() - firstPosition);

        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }

        if (commentConfig.commentType == CommentConfig.Type.REPLY && selectCircleItem != null) {//回复评论的情况
            CommentListView commentLv = selectCircleItem.findViewById(R.id.commentList);
            if (commentLv != null) {
                //找到要回复的评论view,计算出该view距离所属动态底部的距离
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    //选择的commentItem距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    View parentView;
                    // Walks up from the comment view, adding the gap between each view's bottom
                    // and its parent's height, until it reaches the topic row. Example: a comment
                    // ending at 200 in a list 260 tall adds 60, and a list ending at 500 in a row
                    // 540 tall adds 40, for a total of 100.
                    do {
                        int subItemBottom = selectCommentItem.getBottom();
                        parentView = (View) selectCommentItem.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                            selectCommentItem = parentView;
                        }
                    } while (parentView != null && parentView != selectCircleItem);
                }
            }
        }
    }

    /**
     * A successful publish comes back through onActivityResult with the request code
     * DELIVER_A_TOPIC.
     */
    @OnClick(R.id.addSendIv)
    public void clickToDeliverATopicUI() {
        MineApplication.onEvent(getContext(), "发布蜜语悬浮按键");
        startActivityForResult(new Intent(getActivity(), DeliverATopicUI.class), DELIVER_A_TOPIC);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        if (edittextbody.getVisibility() == View.VISIBLE) {
            updateEditTextBodyVisible(View.GONE, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Relies on commentConfig set by deliverComment; circlePosition indexes the adapter
            // data, which excludes the header. The input is not cleared here, because
            // deliverASpeechSuccess reads it to build the local comment.
            case R.id.sendIv:
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    makeText("评论内容不能为空");
                } else {
                    List<TopicListBean.RstBean.DataBean> dataList = snsAdapter.getData();
                    deliverASpeechModel.setDeliverATopicParam(content, String.valueOf(dataList.get(commentConfig.circlePosition).getId()));
                    if (replyComment != null) {
                        deliverASpeechModel.setReplyParam(String.valueOf(replyComment.getId()));
                    }
                    deliverASpeechModel.deliverASpeech(this, getContext());
                    // Hiding clears commentConfig, so later keyboard reports do not scroll the
                    // list.
                    updateEditTextBodyVisible(View.GONE, null);
                }
                break;
            case R.id.sns_message_ll:
                clickToMessageListUI();
                break;
            default:
                break;
        }
    }

    //键盘收起
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (edittextbody.getVisibility() == View.VISIBLE) {
            updateEditTextBodyVisible(View.GONE, null);
            return true;
        }
        return false;
    }

    /**
     * The header is removed as soon as the message list opens; a later count check adds it again
     * if the count is still positive.
     */
    public void clickToMessageListUI() {
        startActivity(new Intent(getActivity(), MessageListUI.class));
        snsAdapter.removeHeaderView(headerView);
    }

    @Override
    public void getSNSUserNickAndIconSuccess(GetSNSUserNickAndIconBean getSNSUserNickAndIconBean) {
        if ("成功".equals(getSNSUserNickAndIconBean.getErr())) {
            SharedPreferencesUtil.saveString(getContext(), "SnsUserNick", getSNSUserNickAndIconBean.getRst().getData().getNick());
        }
    }

    @Override
    public void getSNSUserNickAndIconFailure(String errCache) {

    }

    @Override
    public void getTopicMessageSuccess(GetTopicMessageBean getTopicMessageBean) {
        if ("成功".equals(getTopicMessageBean.getErr())) {
            GetTopicMessageBean.RstBean.DataBean dataBean = getTopicMessageBean.getRst().getData();
            if (dataBean.getNum() > 0) {
                snsAdapter.setHeaderView(headerView);
                RoundImageView imageView = headerView.findViewById(R.id.sns_message_user_icon_iv);
                TextView numTv = headerView.findViewById(R.id.sns_message_num_tv);
                GlideUtil.getInstance().loadImageView(imageView, R.mipmap.sns_defult_user_icon, dataBean.getHeadimg());

                numTv.setText("您有".concat(String.valueOf(dataBean.getNum())).concat("条新评论"));
                recyclerView.scrollToPosition(0);
            } else {
                snsAdapter.removeHeaderView(headerView);
            }
        }
    }

    @Override
    public void getTopicMessageFailure(String errCache) {

    }

    /**
     * 将接口回调返回的commentConfig传递进来
     */
    @Override
    public void deliverComment(CommentConfig commentConfig) {
        commentPosition = commentConfig.circlePosition;
        // A reply answers one comment of the topic; the hint names its author.
        replyComment = commentConfig.commentType == CommentConfig.Type.REPLY ? commentConfig.replyComment : null;
        editText.setHint(replyComment == null ? getString(R.string.sns_comment_hint) : "回复".concat(replyComment.getNick()));
        updateEditTextBodyVisible(View.VISIBLE, commentConfig);
    }

    @Override
    public void deliverASpeechSuccess(DeliverASpeechBean deliverASpeechBean) {
        if ("成功".equals(deliverASpeechBean.getErr())) {
            if (deliverASpeechBean.getRst().isData()) {
                String userNick = SharedPreferencesUtil.getString(getContext(), "SnsUserNick", "");
                // Without a cached nickname no local insert happens, but the input is still
                // cleared and success is still shown.
                if (!TextUtils.isEmpty(userNick)&&commentPosition>=0){
                    List<TopicListBean.RstBean.DataBean> dataList = snsAdapter.getData();
                    List<CommentListBean> commentList = dataList.get(commentPosition).getComment_list();
                    if (commentList == null) {//第一条评论
                        commentList = new ArrayList<>();
                        dataList.get(commentPosition).setComment_list(commentList);
                    }
                    CommentListBean commentListBean = new CommentListBean();
                    commentListBean.setContext(editText.getText().toString().trim());
                    commentListBean.setNick(userNick);
                    commentListBean.setId(deliverASpeechBean.getRst().getId());
                    commentListBean.setReply_nick(replyComment == null ? null : replyComment.getNick());
                    commentList.add(0,commentListBean);
                    snsAdapter.setNewData(dataList);
                    snsAdapter.notifyItemChanged(commentPosition);
                }
                editText.setText("");
                makeText("评论成功");
            }
        }
    }

    @Override
    public void deliverASpeechFailure(String errCache) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == DELIVER_A_TOPIC && resultCode == Activity.RESULT_OK) {//如果蜜语发送成功，刷新数据
            onRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isOnCreateView&&isVisibleToUser){
            getTopicMessageModel.getTopicMessage(this, getContext());//刷新消息列表
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        Log.i("SNSFragment", "onKeyboardHeightChanged in pixels: " + height + " " + (orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape"));
        int screenHeight = ScreenResolutionUtil.getWindowDisplayMetrics(getContext()).heightPixels;
        int bottomBarHeight = mainFragment.getBottomBar().getHeight();
        if (height > 0) {
            //减去底部按钮栏的高度
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) edittextbody.getLayoutParams();
            params.bottomMargin = height - bottomBarHeight;

            String brand = SystemUtil.getDeviceBrand();
            // Example: with a 2280 px screen, 800*2280/2000-150 = 762. Multiplying before dividing
            // keeps integer precision.
            if ("ONEPLUS".equals(brand.trim().toUpperCase())){//一加手机且屏幕高度大于1920时按比例调整
                if (screenHeight > 1920){
                    params.bottomMargin = height * screenHeight / 2000 - bottomBarHeight;
                }
            }
            edittextbody.setLayoutParams(params);
            edittextbody.setVisibility(View.VISIBLE);
        } else {
            //还原距离
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) edittextbody.getLayoutParams();
            layoutParams.bottomMargin = oriBottomMargin;
            edittextbody.setLayoutParams(layoutParams);
            edittextbody.setVisibility(View.GONE);
        }
        Rect retBounds = new Rect();
        bodyLayout.getWindowVisibleDisplayFrame(retBounds);
        int statusBarHeight = sns_title_ll.getHeight();//锁定标题头部的高度为状态栏的高度
        int i = bodyLayout.getRootView().getHeight();//根布局高度
        // retBounds is only logged; the root height i later becomes the screenHeight field.
        if (retBounds.top != statusBarHeight) {
            retBounds.top = statusBarHeight;
        }

        Log.d("SNSFragment", "screenH＝ " + i + " &keyboardH = " + height + " &r.bottom=" + retBounds.bottom + " &top=" + retBounds.top + " &statusBarH=" + statusBarHeight);
        //键盘高度未变化时不处理
        if (height == currentKeyboardH) {
            return;
        }
        // The height of 1920 is checked against the display-metrics height. Example: on a 1280 px
        // display, a keyboard of 600 with a bar of 120 stores 720.
        if (screenHeight >= 1920){
            currentKeyboardH = height;
        }else{
            currentKeyboardH = bottomBarHeight + height;
        }
        this.screenHeight = i;//应用屏幕的高度
        editTextBodyHeight = edittextbody.getHeight();

        if (layoutManager != null && commentConfig != null&&height>0) {
            // The header count is added because circlePosition excludes the header; scrolling only
            // happens while a target exists and the keyboard is open.
            layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition + snsAdapter.getHeaderLayoutCount(), getListViewOffset(commentConfig));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The bar is hidden and the observer dropped, so keyboard changes while paused are not
        // applied.
        edittextbody.setVisibility(View.GONE);
        keyboardHeightProvider.setKeyboardHeightObserver(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardHeightProvider.setKeyboardHeightObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the provider started in initData.
        keyboardHeightProvider.close();
    }
}
