/*
 * Checks the old, new and repeated new password fields, then gives them and the intent's mobile to
 * ChangePasswordUIModelImpl, which answers through the controller methods. A reply with err "成功"
 * shows success and closes the screen. errno "401" while a token is stored goes to loginError. Any
 * other reply shows its err text, and transport failures show an error toast.
 */
package com.dalvoto.morebeauty.register.controller;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.register.bean.BaseBean;
import com.dalvoto.morebeauty.register.model.ChangePasswordUIModel;
import com.dalvoto.morebeauty.register.model.ChangePasswordUIModelImpl;
import com.dalvoto.morebeauty.util.ToastUtil;

/**
 * 修改登录密码：extra "mobile" 为当前绑定的手机号。
 */
public class ChangePasswordUI extends BaseUI implements ChangePasswordUIController {

    @BindView(R.id.change_old_password_et)
    EditText change_old_password_et;
    @BindView(R.id.change_new_password_et)
    EditText change_new_password_et;
    @BindView(R.id.change_new_password_verify_et)
    EditText change_new_password_verify_et;

    /**
     * Each screen instance creates its own model, which receives the parameters just before each
     * request.
     */
    private ChangePasswordUIModel changePasswordUIModel = new ChangePasswordUIModelImpl();

    @Override
    protected int initView() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void setControlBasis() {
        setTitle("修改登录密码");
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.change_password_button)
    public void changePassword() {
        if (!checkNetState()) { return; }

        // All three fields are trimmed, so an old password of only spaces counts as empty and
        // surrounding spaces never reach the server.
        String oldPassword = change_old_password_et.getText().toString().trim();
        String password = change_new_password_et.getText().toString().trim();
        String c_password = change_new_password_verify_et.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            makeText("请输入原密码");
            return;
        }
        // Length is counted after trimming; for example " 12345 " becomes 5 characters and is
        // rejected.
        if (password.length() < 6) {
            makeText("请输入至少6位新密码");
            return;
        }
        // The comparison is exact and uses the trimmed values.
        if (!password.equals(c_password)) {
            makeText("两次输入的密码不一致");
            return;
        }
        // A missing mobile extra is passed on as null; the new and repeated passwords are both
        // sent, and they are equal at this point.
        changePasswordUIModel.setParam(getIntent().getStringExtra("mobile"), password, c_password, oldPassword);
        changePasswordUIModel.changePassword(this, getApplicationContext());
    }

    @Override
    public void changePasswordSuccess(BaseBean baseBean) {
        if ("成功".equals(baseBean.getErr())) {
            makeText("修改成功");
            back();
        } else if ("401".equals(baseBean.getErrno()) && !TextUtils.isEmpty(application.getToken())) {
            loginError();
        } else {
            makeText(baseBean.getErr());
        }
    }

    @Override
    public void changePasswordFailure(String msg) {
        ToastUtil.showError(getApplicationContext(), msg);
    }

    @Override
    protected void back() {
        // Closes every open ChangePasswordUI, both after success and on the back or exit actions.
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        back();
    }
}
