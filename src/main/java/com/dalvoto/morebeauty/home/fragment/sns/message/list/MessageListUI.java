/*
 * Shows the message list screen: initData wires a vertical RecyclerView to a MessageListAdapter,
 * then asks MessageListModel for the list with this screen as the callback. A successful reply
 * replaces the adapter rows, and tapping a row opens MessageDetailUI with that row's id.
 */
package com.dalvoto.morebeauty.home.fragment.sns.message.list;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.home.fragment.sns.bean.MessageListBean;
import com.dalvoto.morebeauty.home.fragment.sns.controller.MessageListController;
import com.dalvoto.morebeauty.home.fragment.sns.message.adapter.MessageListAdapter;
import com.dalvoto.morebeauty.home.fragment.sns.message.detail.MessageDetailUI;
import com.dalvoto.morebeauty.home.fragment.sns.model.MessageListModel;
import com.dalvoto.morebeauty.manager.UIManager;

import java.util.ArrayList;
import java.util.List;

public class MessageListUI extends BaseUI implements MessageListController, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MessageListAdapter messageListAdapter;
    private MessageListModel messageListModel = new MessageListModel();

    /**
     * Starts empty as the adapter's backing list; rows appear only once messageListSuccess calls
     * setNewData.
     */
    List<MessageListBean.RstBean.DataBean> data = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void back() {
        // Closes this screen through UIManager, keyed by its class.
        UIManager.getInstance().popActivity(MessageListUI.this.getClass());
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("评论消息");
        setTitleColor(getResources().getColor(R.color.login_forget_password));

        setTitleBackground(-1);
        leftVisible(R.mipmap.pink_back);
    }

    @Override
    protected void initData() {
        // The adapter is built before the request goes out because messageListSuccess writes into
        // it.
        messageListAdapter = new MessageListAdapter(data, getApplicationContext());
        messageListAdapter.setOnItemClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(messageListAdapter);

        messageListModel.messageList(this, getApplicationContext());
    }

    @Override
    public void messageListFailure(String result) {

    }

    @Override
    public void messageListSuccess(MessageListBean result) {
        String err = result.getErr();
        // Rows change only when err equals the literal 成功; any other value is ignored without a
        // message.
        if ("成功".equals(err)) {
            List<MessageListBean.RstBean.DataBean> dataList = result.getRst().getData();
            // A null or empty list keeps whatever rows are already shown instead of clearing them.
            if (dataList != null && dataList.size() > 0) {
                messageListAdapter.setNewData(dataList);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Reads the adapter's current data so index i matches the tapped row. The id goes out as
        // text, e.g. 42 becomes "42", under the key trend_id.
        List<MessageListBean.RstBean.DataBean> result = baseQuickAdapter.getData();
        Intent intent = new Intent(MessageListUI.this, MessageDetailUI.class).
                putExtra("trend_id", String.valueOf(result.get(i).getId()));
        startActivity(intent);
    }
}
