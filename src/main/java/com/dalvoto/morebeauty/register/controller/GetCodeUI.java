/*
 * Sends an SMS code to the number in the "mobile" extra as soon as the screen opens, lets the user
 * ask again from get_code_tv, and checks the typed code. getCode and validateCode give their
 * parameters to RegisterModel and pass this screen as the callback. The answers come back through
 * onGetPhoneCodeSuccess, onValidateCodeSuccess and onFailed. The countdown starts with each code
 * request and is ended early when that request sends no code. requestingCode ties a failure to the
 * code request rather than to validation.
 */
package com.dalvoto.morebeauty.register.controller;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.register.bean.BaseBean;
import com.dalvoto.morebeauty.register.bean.MobileCodeBean;
import com.dalvoto.morebeauty.register.model.RegisterModel;
import com.dalvoto.morebeauty.register.model.RegisterModelImpl;
import com.dalvoto.morebeauty.util.CustomCountDownTimer;
import com.dalvoto.morebeauty.util.ToastUtil;

/**
 * 获取并校验短信验证码。extras "title"（注册 / 找回密码 / 绑定手机号）与 "mobile" 原样交给 SetPasswordUI。
 */
public class GetCodeUI extends BaseUI implements RegisterController {

    @BindView(R.id.get_code_phone_tv)
    TextView get_code_phone_tv;
    @BindView(R.id.get_code_et)
    EditText get_code_et;
    @BindView(R.id.get_code_tv)
    TextView get_code_tv;

    private String title = "";
    private String mobile = "";
    private RegisterModel registerModel = new RegisterModelImpl();
    private CustomCountDownTimer countDownTimer;
    /**
     * Set while the code request is out, so onFailed can tell its failure from a validation one.
     */
    private boolean requestingCode;

    @Override
    protected int initView() {
        return R.layout.activity_get_code;
    }

    @Override
    protected void setControlBasis() {
        // getStringExtra returns null for a missing extra, replacing the "" defaults; title is
        // applied only when it is non-empty.
        title = getIntent().getStringExtra("title");
        mobile = getIntent().getStringExtra("mobile");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    protected void initData() {
        get_code_phone_tv.setText("验证码将发送至 " + mobile);
        // 60 * 1000 ms in all with a tick every 1000 ms, so the resend wait is 60 seconds counted
        // per second; the timer must exist before getCode runs just below.
        countDownTimer = new CustomCountDownTimer(get_code_tv, 60 * 1000, 1000);
        // 进入页面即发送验证码
        getCode();
    }

    @OnClick(R.id.get_code_tv)
    public void getCode() {
        // Without a network nothing is sent and the countdown does not start.
        if (!checkNetState()) { return; }
        // 本页没有图形验证码，verify 留空
        registerModel.setParams(mobile, "");
        // Set before the request goes out, so a failure reported through onFailed is treated as a
        // code-request failure.
        requestingCode = true;
        registerModel.getPhoneCode(this, getApplicationContext());
        // The countdown starts when the request is sent, not when it succeeds;
        // onGetPhoneCodeSuccess and onFailed end it early if no code went out.
        countDownTimer.start();
    }

    @OnClick(R.id.get_code_next_btn)
    public void validateCode() {
        // Only surrounding spaces are removed; the code's length and digits are left for the
        // server to check.
        String code = get_code_et.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            makeText("请输入验证码");
            return;
        }
        // mobile is the same extra the code was sent to, so the server checks the code against
        // that number.
        registerModel.setValidateParams(mobile, code);
        registerModel.validateCode(this, getApplicationContext());
    }

    @Override
    public void onGetPhoneCodeSuccess(MobileCodeBean mobileCodeBean) {
        requestingCode = false;
        // Success is signalled by err equal to "成功"; any other err is both the text shown and the
        // sign that no code went out.
        if ("成功".equals(mobileCodeBean.getErr())) {
            makeText("验证码已发送");
        } else {
            // 未发出时可立即重发
            countDownTimer.cancel();
            // cancel only stops the ticks; calling onFinish directly then runs the
            // end-of-countdown step at once instead of after the 60 s.
            countDownTimer.onFinish();
            makeText(mobileCodeBean.getErr());
        }
    }

    @Override
    public void onValidateCodeSuccess(BaseBean baseBean) {
        // Only an err of "成功" moves on; title is forwarded so SetPasswordUI chooses register, find
        // password or bind mobile from the same string.
        if ("成功".equals(baseBean.getErr())) {
            startActivity(new Intent(this, SetPasswordUI.class).putExtra("title", title).putExtra("mobile", mobile));
        } else {
            makeText(baseBean.getErr());
        }
    }

    @Override
    public void onFailed(String msg) {
        // A failed code request sent no code, so a new one may be asked for at once.
        if (requestingCode) {
            requestingCode = false;
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
        // The error toast is shown for both code-request and validation failures.
        ToastUtil.showError(getApplicationContext(), msg);
    }

    @Override
    protected void back() {
        // The timer is cancelled first so no further ticks reach get_code_tv after the screen is
        // popped.
        countDownTimer.cancel();
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        // Leaving by exit does the same as back.
        back();
    }
}
