/*
 * Screen that shows whether the number lock is on, and shows the change-code row only while it is.
 * Both controls open NumLockPanelUI for a result. After an accepted result, the stored flag is
 * saved and the switch and row are redrawn from preferences, never from the CheckBox itself.
 */
package com.dalvoto.morebeauty.privacy.controller;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.lock.controller.NumLockPanelUI;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;

/**
 * 隐私密码：打开、关闭和修改数字密码锁。每一步都交给 NumLockPanelUI（extra "isSetting"，修改时再加
 * "isVerify"），它返回的 "isChecked" 就是密码锁新的开关状态，保存在 "NumLock" 中，BaseUI 回到前台时
 * 据此要求输入密码。没有 "isChecked" 的返回（中途退出）不改变状态。
 */
public class PrivacyUI extends BaseUI {

    /**
     * onActivityResult does not check the request code, so results for both codes are handled the
     * same way.
     */
    private static final int REQUEST_SWITCH = 1;
    private static final int REQUEST_CHANGE = 2;

    @BindView(R.id.privacy_num_lock_cb)
    CheckBox privacy_num_lock_cb;
    @BindView(R.id.privacy_change_password_ll)
    LinearLayout privacy_change_password_ll;
    @BindView(R.id.privacy_mobile_tv)
    TextView privacy_mobile_tv;

    @Override
    protected int initView() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void setControlBasis() {
        setTitle("隐私密码");
    }

    @Override
    protected void initData() {
        // A missing or empty mobile extra shows the generic hint without a number.
        String mobile = getIntent().getStringExtra("mobile");
        privacy_mobile_tv.setText(TextUtils.isEmpty(mobile) ? "忘记密码时，登录账号后即可重新设置"
                : "忘记密码时，用手机号".concat(mobile).concat("登录后即可重新设置"));
        showLockState();
    }

    private void showLockState() {
        // Defaults to false when the flag was never saved, so a new install shows the lock as off
        // with the change row hidden.
        boolean numLock = SharedPreferencesUtil.getBoolean(getApplicationContext(), "NumLock", false);
        privacy_num_lock_cb.setChecked(numLock);
        privacy_change_password_ll.setVisibility(numLock ? View.VISIBLE : View.GONE);
    }

    /**
     * 开关只在输入密码成功后改变，所以先恢复原状态再打开密码面板。
     */
    @OnClick(R.id.privacy_num_lock_cb)
    public void switchLock() {
        // A CheckBox flips itself before its click handler runs, so redrawing from the stored flag
        // undoes that flip until the panel confirms.
        showLockState();
        startActivityForResult(new Intent(this, NumLockPanelUI.class).putExtra("isSetting", true), REQUEST_SWITCH);
    }

    @OnClick(R.id.privacy_change_password_ll)
    public void changePassword() {
        // Only the change flow adds isVerify; the switch flow sends isSetting alone.
        startActivityForResult(new Intent(this, NumLockPanelUI.class).putExtra("isSetting", true).putExtra("isVerify", true), REQUEST_CHANGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled panel or a reply without isChecked leaves the stored flag and the view as
        // they were.
        if (resultCode == RESULT_OK && data != null && data.hasExtra("isChecked")) {
            // The default false is never used here, because hasExtra has already been checked.
            SharedPreferencesUtil.saveBoolean(getApplicationContext(), "NumLock", data.getBooleanExtra("isChecked", false));
            showLockState();
        }
    }

    @Override
    protected void back() {
        // Closes every open PrivacyUI, not only this one.
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        back();
    }
}
