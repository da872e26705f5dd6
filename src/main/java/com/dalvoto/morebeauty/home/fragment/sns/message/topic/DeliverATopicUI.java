/*
 * Lets the user write and publish a topic. initData fetches the user's nickname and avatar through
 * GetSNSUserNickAndIconModel and starts watching the text box, whose length drives a counter. The
 * title-bar right button calls deliverATopic, which disables itself, sends the trimmed text
 * through DeliverATopicModel and waits for deliverATopicSuccess or deliverATopicFailure. Back and
 * exit show a confirmation dialog, and its cancel callback closes the screen.
 */
package com.dalvoto.morebeauty.home.fragment.sns.message.topic;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.dialog.HintDialogShowListener;
import com.dalvoto.morebeauty.dialog.HintDialogShowUtil;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.sns.bean.DeliverATopicBean;
import com.dalvoto.morebeauty.home.fragment.sns.bean.GetSNSUserNickAndIconBean;
import com.dalvoto.morebeauty.home.fragment.sns.controller.DeliverATopicController;
import com.dalvoto.morebeauty.home.fragment.sns.controller.GetSNSUserNickAndIconController;
import com.dalvoto.morebeauty.home.fragment.sns.model.DeliverATopicModel;
import com.dalvoto.morebeauty.home.fragment.sns.model.GetSNSUserNickAndIconModel;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;
import com.dalvoto.morebeauty.view.RoundImageView;

@SuppressLint("SetTextI18n")
public class DeliverATopicUI extends BaseUI implements GetSNSUserNickAndIconController, DeliverATopicController, TextWatcher, HintDialogShowListener {

    @BindView(R.id.deliver_topic_et)
    EditText deliver_topic_et;
    @BindView(R.id.deliver_content_num_tv)
    TextView deliver_content_num_tv;
    @BindView(R.id.deliver_user_icon_iv)
    RoundImageView deliver_user_icon_iv;
    @BindView(R.id.deliver_user_nick_tv)
    TextView deliver_user_nick_tv;
    @BindView(R.id.tv_right)
    TextView tv_right;

    private GetSNSUserNickAndIconModel getSNSUserNickAndIconModel = new GetSNSUserNickAndIconModel();
    private DeliverATopicModel deliverATopicModel = new DeliverATopicModel();

    @Override
    protected int initView() {
        return R.layout.activity_deliver_a_topic;
    }

    @Override
    protected void back() {
        // Back does not close the screen directly; it shows a dialog and registers this screen as
        // its listener, so closing happens in cancel().
        HintDialogShowUtil.getInstance().show(getActivity(), false, "", "退出此次编辑？", "继续编辑", "退出", 17, R.layout.dialog_login_out);
        HintDialogShowUtil.getInstance().setHintDialogShowListener(this);
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("");
        setTitleBackground(-1);
        leftVisible(R.mipmap.pink_back);
        rightVisible("发布");
    }

    @Override
    protected void initData() {
        getSNSUserNickAndIconModel.getSNSUserNickAndIcon(this, getApplicationContext());

        // Keeps deliver_content_num_tv in step with each edit through onTextChanged.
        deliver_topic_et.addTextChangedListener(this);
    }

    @OnClick({R.id.tv_right})
    public void deliverATopic() {
        hintKbTwo();
        // Trimmed first, so input of only spaces or newlines counts as empty and is rejected with
        // a message.
        String deliverTopic = deliver_topic_et.getText().toString().trim();
        if (TextUtils.isEmpty(deliverTopic)) {
            makeText("请输入内容");
            return;
        }
        // Disabled before the request so a second tap cannot send the same topic twice;
        // deliverATopicFailure and a non-success reply turn it back on.
        tv_right.setClickable(false);
        // The parameter map must be set before deliverATopic, which posts whatever map the model
        // holds.
        deliverATopicModel.setDeliverATopicParam(deliverTopic);
        deliverATopicModel.deliverATopic(this, getApplicationContext());
    }

    @Override
    public void getSNSUserNickAndIconFailure(String result) {

    }

    @Override
    public void getSNSUserNickAndIconSuccess(GetSNSUserNickAndIconBean result) {
        String err = result.getErr();
        // The header is filled only when err equals the literal 成功; other replies and failures
        // leave it unchanged.
        if ("成功".equals(err)) {
            GetSNSUserNickAndIconBean.RstBean.DataBean data = result.getRst().getData();
            GlideUtil.getInstance().loadImageView(deliver_user_icon_iv, data.getHeadimg());
            // Shows the nickname after the prefix, e.g. nick Ann gives "by：Ann", and saves it
            // under SnsUserNick in shared preferences.
            deliver_user_nick_tv.setText("by：".concat(data.getNick()));
            SharedPreferencesUtil.saveString(getApplicationContext(), "SnsUserNick", data.getNick());
        }
    }

    @Override
    public void deliverATopicFailure(String result) {
        tv_right.setClickable(true);
        makeText(result);
    }

    @Override
    public void deliverATopicSuccess(DeliverATopicBean result) {
        String err = result.getErr();
        if ("成功".equals(err)) {
            // The result is set before popping so the opening screen receives RESULT_OK once this
            // one closes.
            setResult(RESULT_OK);
            UIManager.getInstance().popActivity(DeliverATopicUI.this.getClass());
            makeText(err);
        } else {
            tv_right.setClickable(true);
            makeText(err);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts every character including spaces, e.g. 12 typed characters show "12 / 500"; this
        // method does not cut the text at 500.
        deliver_content_num_tv.setText(String.valueOf(s.length() + " / 500"));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void confirm() {

    }

    @Override
    public void cancel() {
        // Closes the screen from the back dialog; deliverATopicSuccess is the other place this
        // class pops it.
        UIManager.getInstance().popActivity(DeliverATopicUI.this.getClass());
    }
}
