/*
 * Numeric lock screen with two PIN panels: a first entry panel and an "again" panel that slides in
 * over it. The isVerify extra and the NumLock preference choose one of three flows: creating a
 * password (enter, then confirm), changing one (old one, then new one) or unlocking (enter the
 * stored one). Both NumLockPanel views call inputFinish, which drives each flow and keeps its
 * state in SharedPreferences under NumLock, NumLockPassword and SetPassword. Each success returns
 * RESULT_OK with an isChecked extra and pops the screen through UIManager.
 */
package com.dalvoto.morebeauty.lock.controller;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.login.controller.LoginUI;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;
import com.dalvoto.morebeauty.view.NumLockPanel;

public class NumLockPanelUI extends BaseUI implements NumLockPanel.InputListener, Animation.AnimationListener {
    /**
     * rl_title also serves as a mode flag: setControlBasis hides it in lock-screen mode, and exit
     * and inputFinish read its visibility to tell that mode apart from the settings flow.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.num_lock_input_password_ll)
    LinearLayout num_lock_input_password_ll;
    @BindView(R.id.num_lock_input_password_nlp)
    NumLockPanel num_lock_input_password_nlp;
    @BindView(R.id.num_lock_input_password_again_ll)
    LinearLayout num_lock_input_password_again_ll;
    @BindView(R.id.num_lock_input_password_again_nlp)
    NumLockPanel num_lock_input_password_again_nlp;
    @BindView(R.id.find_privacy_password_again_tv)
    TextView find_privacy_password_again_tv;
    @BindView(R.id.find_privacy_password_tv)
    TextView find_privacy_password_tv;
    @BindView(R.id.num_lock_input_password_tv)
    TextView num_lock_input_password_tv;
    @BindView(R.id.num_lock_input_password_again_tv)
    TextView num_lock_input_password_again_tv;

    @OnClick(R.id.delete_input_num_tv)
    public void deleteInputNum() {
        if (num_lock_input_password_nlp != null) {
            num_lock_input_password_nlp.delete();
        }
    }

    @OnClick(R.id.delete_input_num_again_tv)
    public void deleteInputAgainNum() {
        if (num_lock_input_password_again_nlp != null) {
            num_lock_input_password_again_nlp.delete();
        }
    }

    /**
     * Both recovery links open LoginUI with forget set to true.
     */
    @OnClick(R.id.find_privacy_password_tv)
    public void findPrivacyPassword() {
        startActivity(new Intent(this, LoginUI.class).putExtra("forget", true));
    }

    @OnClick(R.id.find_privacy_password_again_tv)
    public void findPrivacyPasswordAgain() {
        startActivity(new Intent(this, LoginUI.class).putExtra("forget", true));
    }

    @Override
    protected void back() {
        // While the again panel is up, back undoes only that step. The bottom_out listener shows
        // the first panel when the animation starts and removes the again panel when it ends, so
        // the screen stays open.
        if (num_lock_input_password_again_ll.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
            num_lock_input_password_again_ll.startAnimation(animation);
            animation.setAnimationListener(this);
        } else {
            setResult(-1, null);
            UIManager.getInstance().popActivity(getClass());
        }
    }

    @Override
    protected void exit() {
        // Only in lock-screen mode with the lock enabled does exit fall through to the base
        // behaviour; everywhere else it acts like back.
        if (rl_title.getVisibility() == View.INVISIBLE && SharedPreferencesUtil.getBoolean(getApplicationContext(), "NumLock", false)) {
            super.exit();
        } else {
            back();
        }
    }

    @Override
    protected int initView() {
        return R.layout.num_lock_panel_ui;
    }

    @Override
    protected void setControlBasis() {
        // Lock-screen mode means the lock is on and the caller did not pass isSetting. INVISIBLE
        // rather than GONE keeps the title's space, so the panels do not shift.
        if (!getIntent().getBooleanExtra("isSetting", false) && SharedPreferencesUtil.getBoolean(getApplicationContext(), "NumLock", false)) {
            rl_title.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initData() {
        num_lock_input_password_nlp.setInputListener(this);
        num_lock_input_password_again_nlp.setInputListener(this);
        // TextUtils.isEmpty treats both null and "" as empty, so the link is hidden only when
        // there is no stored password and no SetPassword flag.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getString(getApplicationContext(), "NumLockPassword", "")) && !SharedPreferencesUtil.getBoolean(getApplicationContext(), "SetPassword", false)) {
            find_privacy_password_tv.setVisibility(View.GONE);
        }

        if (getIntent().getBooleanExtra("isVerify", false)) {
            num_lock_input_password_tv.setText("输入之前密码");
        }
    }

    @Override
    public void inputFinish(String pressedNumber) {
        // Second step of a password change: with NumLock on, only the isVerify branch below makes
        // the again panel visible, so this entry is stored as the new password without a
        // confirmation.
        if (num_lock_input_password_again_ll.getVisibility() == View.VISIBLE && SharedPreferencesUtil.getBoolean(getApplicationContext(), "NumLock", false)) {
            SharedPreferencesUtil.saveBoolean(getApplicationContext(), "SetPassword", true);
            SharedPreferencesUtil.saveString(getApplicationContext(), "NumLockPassword", pressedNumber);
            setResult(-1, new Intent().putExtra("isChecked", true));
            UIManager.getInstance().popActivity(getClass());
            makeText("修改密码成功");
        } else {
            if (getIntent().getBooleanExtra("isVerify", false)) {
                // Verify step: a match swaps in the again panel with a new prompt and its own
                // recovery link. A mismatch only flags the first panel, so the user can retry.
                if (pressedNumber.equals(SharedPreferencesUtil.getString(getApplicationContext(), "NumLockPassword", ""))) {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
                    num_lock_input_password_again_ll.setVisibility(View.VISIBLE);
                    find_privacy_password_again_tv.setVisibility(View.VISIBLE);
                    num_lock_input_password_again_ll.startAnimation(animation);
                    num_lock_input_password_again_tv.setText("输入新的密码");
                    num_lock_input_password_ll.setVisibility(View.GONE);
                } else {
                    num_lock_input_password_nlp.showErrorStatus();
                }
            } else {
                if (!SharedPreferencesUtil.getBoolean(getApplicationContext(), "NumLock", false)) {
                    // The first entry of a new password is written to NumLockPassword at once, so
                    // the confirmation below compares against it. A mismatch keeps that first
                    // value stored and leaves the again panel open.
                    if (num_lock_input_password_again_ll.getVisibility() == View.GONE) {
                        SharedPreferencesUtil.saveString(getApplicationContext(), "NumLockPassword", pressedNumber);
                        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
                        num_lock_input_password_again_ll.setVisibility(View.VISIBLE);
                        num_lock_input_password_again_ll.startAnimation(animation);
                        num_lock_input_password_ll.setVisibility(View.GONE);
                    } else {
                        if (pressedNumber.equals(SharedPreferencesUtil.getString(getApplicationContext(), "NumLockPassword", ""))) {
                            // The confirmation matched: SetPassword records a finished setup and
                            // the caller receives isChecked true.
                            SharedPreferencesUtil.saveBoolean(getApplicationContext(), "SetPassword", true);
                            setResult(-1, new Intent().putExtra("isChecked", true));
                            UIManager.getInstance().popActivity(getClass());
                            makeText("密码设置成功");
                        } else {
                            num_lock_input_password_again_nlp.showErrorStatus();
                        }
                    }
                } else {
                    // Unlock flow: the recovery link is shown here even if initData hid it.
                    find_privacy_password_tv.setVisibility(View.VISIBLE);
                    if (pressedNumber.equals(SharedPreferencesUtil.getString(getApplicationContext(), "NumLockPassword", ""))) {
                        // Unlocking from the settings screen turns the lock off, so the stored password is cleared
                        if (rl_title.getVisibility() == View.VISIBLE) {
                            SharedPreferencesUtil.saveString(getApplicationContext(), "NumLockPassword", "");
                        }
                        // A correct unlock returns isChecked false and sets the inherited isActive
                        // flag.
                        setResult(-1, new Intent().putExtra("isChecked", false));
                        UIManager.getInstance().popActivity(getClass());
                        isActive = true;
                    } else {
                        num_lock_input_password_nlp.showErrorStatus();
                    }
                }
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // These callbacks fire only for the bottom_out animation started in back(). Showing the
        // first panel at the start makes it visible while the again panel slides out.
        num_lock_input_password_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        num_lock_input_password_again_ll.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
