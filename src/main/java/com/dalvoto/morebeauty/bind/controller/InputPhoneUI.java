/*
 * Collects a phone number and sends it down one of three flows chosen by the "title" intent extra:
 * register, find password or bind phone. The text watcher enables the next button only at exactly
 * 11 characters. A click opens a confirm dialog. Confirming either starts GetCodeUI at once (find
 * password) or asks CheckMobileModel to check the number, whose answer returns through
 * checkMobileSuccess or checkMobileFail. Every branch reads title, so setControlBasis must have
 * set it before initData runs or the button is clicked.
 */
package com.dalvoto.morebeauty.bind.controller;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.dialog.HintDialogShowListener;
import com.dalvoto.morebeauty.dialog.HintDialogShowUtil;
import com.dalvoto.morebeauty.info.controller.CheckMobileController;
import com.dalvoto.morebeauty.info.model.CheckMobileModel;
import com.dalvoto.morebeauty.info.model.CheckMobileModelImpl;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.register.bean.BaseBean;
import com.dalvoto.morebeauty.register.controller.GetCodeUI;
import com.dalvoto.morebeauty.suggestion.bean.MessageBaseBean;

public class InputPhoneUI extends BaseUI implements HintDialogShowListener,CheckMobileController {

    @BindView(R.id.input_phone_et)
    EditText input_phone_et;
    @BindView(R.id.input_phone_next_btn)
    Button input_phone_next_btn;

    /**
     * Replaced in setControlBasis by the "title" extra, which is null if the extra is absent; it
     * sets both the window title and which flow a confirmed number follows.
     */
    private String title = "";// 标题

    /**
     * One model per screen; each checking flow calls setCheckMobileParams right before
     * checkMobile, so the request carries the current number and flow type.
     */
    private CheckMobileModel checkMobileModel = new CheckMobileModelImpl();

    @Override
    protected int initView() {
        return R.layout.activity_input_phone;
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        title = getIntent().getStringExtra("title");

        // Only a non-empty title replaces the window title.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    protected void initData() {
        // 如果是绑定手机操作
        if (getResources().getString(R.string.bing_phone_operation).equals(title)) {
            // Shown on entry only in the bind-phone flow, with this activity as the listener. Its
            // cancel button lands in cancel() below and leaves the screen, while its confirm does
            // nothing and keeps the user here to type a number.
            HintDialogShowUtil.getInstance().show(getActivity(), true, "温馨提示", getString(R.string.bing_phone), "确定", "仍不绑定", Gravity.LEFT | Gravity.START,R.layout.dialog_login_out);
            HintDialogShowUtil.getInstance().setHintDialogShowListener(this);
        }

        input_phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw characters typed. Typing the 11th enables the button and moves
                // focus to it; deleting one disables it again.
                if (s.length() == 11) {
                    input_phone_next_btn.setEnabled(true);
                    input_phone_et.clearFocus();
                    input_phone_next_btn.requestFocus();
                } else {
                    input_phone_next_btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void cancel() {
        back();
    }

    @OnClick(R.id.input_phone_next_btn)
    public void checkMobile() {
        // Final so the dialog's confirm callback uses the number as it was when the dialog opened.
        final String mobile = input_phone_et.getText().toString().trim();

        HintDialogShowUtil.getInstance().show(getActivity(), true, "请确认手机号", mobile, "确认", "取消", Gravity.CENTER,R.layout.dialog_login_out);

        // Replaces the listener on the shared dialog helper, so the entry hint's listener no
        // longer applies; cancel here only closes the dialog.
        HintDialogShowUtil.getInstance().setHintDialogShowListener(new HintDialogShowListener() {
            @Override
            public void confirm() {
                // 判断手机号是否为空
                if (TextUtils.isEmpty(mobile)) {
                    return;
                }

                // With a null or empty title, confirming does nothing.
                if (!TextUtils.isEmpty(title)) {
                    // 如果是等于注册
                    if (getString(R.string.register_operation).equals(InputPhoneUI.this.title)) {
                        checkMobileModel.setCheckMobileParams(mobile, "1");

                        checkMobileModel.checkMobile(InputPhoneUI.this, getApplicationContext());
                    }
                    // 如果是找回密码
                    else if (getString(R.string.find_password_operation).equals(InputPhoneUI.this.title)) {
                        // Find password skips the server check and goes straight to GetCodeUI with
                        // the title and the field's trimmed text.
                        startActivity(new Intent(getActivity(), GetCodeUI.class).putExtra("title", InputPhoneUI.this.title).putExtra("mobile", input_phone_et.getText().toString().trim()));
                    }
                    // 绑定手机号
                    else if (getString(R.string.bing_phone_operation).equals(InputPhoneUI.this.title)) {
                        checkMobileModel.setCheckMobileParams(mobile, "2");

                        checkMobileModel.checkMobile(InputPhoneUI.this, getApplicationContext());
                    }
                }
            }

            @Override
            public void cancel() {

            }
        });

    }

    @Override
    public void checkMobileSuccess(BaseBean bean) {
        // Success is reported as a fixed text in err rather than a code. Only then does GetCodeUI
        // open, carrying title so the next screen knows the flow.
        if ("成功".equals(bean.getErr())) {
            startActivity(new Intent(this, GetCodeUI.class).putExtra("title", title).putExtra("mobile", input_phone_et.getText().toString().trim()));
        }
        // 如果是token过期
        else if ("401".equals(bean.getErrno()) && !TextUtils.isEmpty(application.getToken())) {
            loginError();
        }
        // 如果是其它提示信息
        else {
            makeText(bean.getErr());
        }
    }

    @Override
    public void checkMobileFail(String msg) {
        // A parse failure carries the response body after this prefix, so the prefix is
        // stripped and the rest parsed; any other message is not JSON and is shown as it is.
        // Only the register and bind flows show it; other titles show nothing.
        String s = msg.replace("fail parse gson, body=", "");
        MessageBaseBean baseBean = null;
        try { baseBean = new Gson().fromJson(s, MessageBaseBean.class); } catch (Exception e) { }
        // If parsing throws, baseBean stays null and the untouched msg is shown instead of a
        // parsed err.
        String err = baseBean != null ? baseBean.getErr() : msg;
        // 如果是注册操作
        if (getString(R.string.register_operation).equals(title)) {
            makeText(err);
        }
        // 如果是绑定手机号操作
        else if (getString(R.string.bing_phone_operation).equals(title)) {
            makeText(err);
        }
    }

    @Override
    public void confirm() {
    }

    @Override
    protected void back() {
        // Pops this activity class from UIManager's stack; exit and the entry hint's cancel both
        // end here.
        UIManager.getInstance().popActivity(this.getClass());
    }

}
