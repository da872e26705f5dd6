/*
 * Lets the user type feedback and send it. submit checks the network and a non-empty text, then
 * hands the text to SuggestionModel. The model reports back through onSendSuggestionSuccess or
 * onSendSuggestionFailure. An accepted reply hides the keyboard, shows thanks and closes the
 * screen.
 */
package com.dalvoto.morebeauty.suggestion.controller;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.suggestion.bean.MessageBaseBean;
import com.dalvoto.morebeauty.suggestion.model.SuggestionModel;
import com.dalvoto.morebeauty.suggestion.model.SuggestionModelImpl;
import com.dalvoto.morebeauty.util.ToastUtil;

/**
 * 意见反馈
 */
public class SuggestionUI extends BaseUI implements SuggestionController {

    @BindView(R.id.suggestion_et)
    EditText suggestion_et;

    private SuggestionModel suggestionModel = new SuggestionModelImpl();

    @Override
    protected int initView() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void setControlBasis() {
        setTitle("意见反馈");
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.suggestion_submit_btn)
    public void submit() {
        if (!checkNetState()) { return; }

        // After trim, input made only of whitespace counts as empty.
        String content = suggestion_et.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            makeText("请输入您的意见或建议");
            return;
        }
        suggestionModel.setSuggestionParams(content);
        suggestionModel.sendSuggestion(this, getApplicationContext());
    }

    @Override
    public void onSendSuggestionSuccess(MessageBaseBean bean) {
        // Only err "成功" counts as accepted; errno "401" with a stored token is treated as an
        // expired login, and any other reply shows its err.
        if ("成功".equals(bean.getErr())) {
            hintKbTwo();
            makeText("感谢您的反馈");
            back();
        } else if ("401".equals(bean.getErrno()) && !TextUtils.isEmpty(application.getToken())) {
            loginError();
        } else {
            makeText(bean.getErr());
        }
    }

    @Override
    public void onSendSuggestionFailure(String msg) {
        // On failure the screen and the typed text stay as they are, so the user can send again.
        ToastUtil.showError(getApplicationContext(), msg);
    }

    @Override
    protected void back() {
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        back();
    }
}
