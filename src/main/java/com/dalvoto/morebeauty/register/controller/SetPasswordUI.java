/*
 * Takes a new password twice for the number passed on from GetCodeUI. Depending on which operation
 * string the "title" extra equals, it registers the account, resets the password or binds the
 * number, through SetPasswordModel or BindMobileModel with this screen as the callback. Results
 * return through onRegisterSuccess, onFindPasswordSuccess, bindMobileSuccess and the two failure
 * callbacks. Each success closes the input-phone, code and password screens together through
 * close(). Registration also stores the login token and closes LoginUI.
 */
package com.dalvoto.morebeauty.register.controller;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.bind.controller.InputPhoneUI;
import com.dalvoto.morebeauty.home.fragment.account.eventbus.LoginEvent;
import com.dalvoto.morebeauty.home.fragment.main.Account;
import com.dalvoto.morebeauty.info.controller.BindMobileController;
import com.dalvoto.morebeauty.info.model.BindMobileModel;
import com.dalvoto.morebeauty.info.model.BindMobileModelImpl;
import com.dalvoto.morebeauty.login.controller.LoginUI;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.register.bean.BaseBean;
import com.dalvoto.morebeauty.register.bean.BindMobileBean;
import com.dalvoto.morebeauty.register.bean.RegisterBean;
import com.dalvoto.morebeauty.register.model.SetPasswordModel;
import com.dalvoto.morebeauty.register.model.SetPasswordModelImpl;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;
import com.dalvoto.morebeauty.util.ToastUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置密码：按 "title" 注册、找回密码或绑定手机号，成功后关闭 InputPhoneUI 与 GetCodeUI。
 */
public class SetPasswordUI extends BaseUI implements SetPasswordController, BindMobileController {

    @BindView(R.id.set_password_button)
    Button set_password_button;
    @BindView(R.id.register_password_et)
    EditText register_password_et;
    @BindView(R.id.register_password_verify_et)
    EditText register_password_verify_et;

    private String title = "";
    private String mobile = "";
    private SetPasswordModel setPasswordModel = new SetPasswordModelImpl();
    private BindMobileModel bindMobileModel = new BindMobileModelImpl();

    @Override
    protected int initView() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void setControlBasis() {
        // title must equal one of the operation strings exactly for setPassword to send anything.
        title = getIntent().getStringExtra("title");
        mobile = getIntent().getStringExtra("mobile");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.set_password_button)
    public void setPassword() {
        if (!checkNetState()) { return; }

        // Both entries are trimmed, so leading or trailing spaces neither count toward the length
        // nor get sent.
        String password = register_password_et.getText().toString().trim();
        String c_password = register_password_verify_et.getText().toString().trim();
        // Length is checked before equality: "12345" is rejected as too short even when both
        // fields match, while "123456" against "123457" passes the length check and fails the
        // match.
        if (password.length() < 6) {
            makeText("请输入至少6位密码");
            return;
        }
        if (!password.equals(c_password)) {
            makeText("两次输入的密码不一致");
            return;
        }

        // A title that matches none of the three strings sends nothing and shows no message.
        if (getString(R.string.register_operation).equals(title)) {
            setPasswordModel.setRegisterParams(mobile, password, c_password);
            setPasswordModel.register(this, getApplicationContext());
        } else if (getString(R.string.find_password_operation).equals(title)) {
            // Password reset uses the same parameter setter as registration.
            setPasswordModel.setRegisterParams(mobile, password, c_password);
            setPasswordModel.findPassword(this, getApplicationContext());
        } else if (getString(R.string.bing_phone_operation).equals(title)) {
            bindMobileModel.setBindMobileParams(mobile, password, c_password);
            bindMobileModel.bindMobile(this, getApplicationContext());
        }
    }

    @Override
    public void onRegisterSuccess(RegisterBean registerBean) {
        if ("成功".equals(registerBean.getErr())) {
            // 注册即登录：与 LoginUI.loginSuccess 一样保存 token，并关闭登录页
            String token = registerBean.getRst().getData().getToken();
            // Sets the phone number as this device's push alias.
            MiPushClient.setAlias(this, mobile, null);
            application.setToken(token);
            Account.save(getApplicationContext(), token);
            SharedPreferencesUtil.saveBoolean(getApplicationContext(), "IsUpdateCalendarData", true);
            EventBus.getDefault().post(new LoginEvent(true));
            makeText("注册成功");
            // LoginUI is popped as well, because a successful registration has already logged the
            // user in.
            UIManager.getInstance().popActivity(LoginUI.class);
            close();
        } else {
            makeText(registerBean.getErr());
        }
    }

    @Override
    public void onRegisterFailed(String msg) {
        ToastUtil.showError(getApplicationContext(), msg);
    }

    @Override
    public void onFindPasswordSuccess(BaseBean baseBean) {
        if ("成功".equals(baseBean.getErr())) {
            // 回到登录页用新密码登录
            makeText("密码已重置，请登录");
            close();
        } else {
            makeText(baseBean.getErr());
        }
    }

    @Override
    public void bindMobileSuccess(BindMobileBean bindMobileBean) {
        if ("成功".equals(bindMobileBean.getErr())) {
            // MineInfoUI.onActivityResult 从 "mobile" 读取绑定的手机号
            SharedPreferencesUtil.saveString(getApplicationContext(), "mobile", mobile);
            makeText("绑定成功");
            close();
        } else if ("401".equals(bindMobileBean.getErrno()) && !TextUtils.isEmpty(application.getToken())) {
            loginError();
        } else {
            makeText(bindMobileBean.getErr());
        }
    }

    @Override
    public void bindMobileFail(String result) {
        ToastUtil.showError(getApplicationContext(), result);
    }

    /**
     * Closes the input-phone, code and password steps together, so none of the flow's earlier
     * screens stays open after a success.
     */
    private void close() {
        UIManager.getInstance().popActivity(InputPhoneUI.class);
        UIManager.getInstance().popActivity(GetCodeUI.class);
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void back() {
        // Back closes only this screen, returning to GetCodeUI, which stayed open when it started
        // this one.
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        back();
    }
}
