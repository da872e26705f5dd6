package com.dalvoto.morebeauty.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.altato.core.base.BaseActivity;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.home.fragment.main.Account;
import com.dalvoto.morebeauty.lock.controller.NumLockPanelUI;
import com.dalvoto.morebeauty.login.controller.LoginUI;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.okhttp.utils.NetWorksUtils;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;
import com.dalvoto.morebeauty.util.TimeUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.Calendar;
import java.util.Date;

/**
 * Base of every screen. onCreate shows the layout of initView(), binds it with ButterKnife (the
 * screen registers itself through BaseActivity, which is where UIManager finds it), then runs
 * setControlBasis() and initData(). The title bar (layout_title, included at the top of the
 * layout) is driven by the helpers below; its back view calls back(), the hardware back key calls
 * exit(), whose default leaves the app.
 * <p>
 * Number lock: when the app goes to the background isActive becomes false; when it comes back
 * and the lock ("NumLock") is on, NumLockPanelUI is shown, which sets isActive again after the
 * right number.
 */
public abstract class BaseUI extends BaseActivity {
    protected MineApplication application;
    /**
     * false from the moment the app went to the background until the lock was passed.
     */
    protected static boolean isActive = true;

    private Unbinder unbinder;
    private RelativeLayout rl_title;
    private ImageView back;
    private TextView tv_left;
    private TextView title;
    private LinearLayout ll_right;
    private ImageView iv_right;
    private TextView tv_right;
    private View title_line;

    protected abstract int initView();

    protected abstract void setControlBasis();

    protected abstract void initData();

    protected abstract void back();

    /**
     * Hardware back; by default leaves the app (closes every screen).
     */
    protected void exit() {
        UIManager.getInstance().popAllActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initView());
        unbinder = ButterKnife.bind(this);
        application = MineApplication.getInstance();
        initTitle();
        setControlBasis();
        initData();
    }

    private void initTitle() {
        rl_title = findViewById(R.id.rl_title);
        back = findViewById(R.id.back);
        tv_left = findViewById(R.id.tv_left);
        title = findViewById(R.id.title);
        ll_right = findViewById(R.id.ll_right);
        iv_right = findViewById(R.id.iv_right);
        tv_right = findViewById(R.id.tv_right);
        title_line = findViewById(R.id.title_line);
        View.OnClickListener toBack = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        };
        if (back != null) back.setOnClickListener(toBack);
        if (tv_left != null) tv_left.setOnClickListener(toBack);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Back from the background: the lock screen comes first (unless it is already open).
        if (!isActive && !(this instanceof NumLockPanelUI) && !UIManager.getInstance().isOpen(NumLockPanelUI.class)) {
            if (SharedPreferencesUtil.getBoolean(getApplicationContext(), "NumLock", false)) {
                startActivity(new Intent(this, NumLockPanelUI.class));
            } else {
                isActive = true;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!application.isAppOnForeground() && !isChangingConfigurations()) {
            isActive = false;
        }
    }

    /**
     * The back key, once no fragment took it: back one started fragment, else exit().
     */
    @Override
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressedSupport();
        } else {
            exit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A sign-in through a platform app (LoginUI, MineInfoUI) answers here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    public void setTitle(String text) {
        if (title != null) title.setText(text);
    }

    @Override
    public void setTitleColor(int textColor) {
        super.setTitleColor(textColor);
        if (title != null) title.setTextColor(textColor);
    }

    public void setTitleBackground(int color) {
        if (rl_title != null) rl_title.setBackgroundColor(color);
    }

    /**
     * A text (e.g. "取消") in place of the back arrow; it also calls back().
     */
    public void leftVisible(String text) {
        if (back != null) back.setVisibility(View.GONE);
        if (tv_left != null) {
            tv_left.setText(text);
            tv_left.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Another picture for the back arrow.
     */
    public void leftVisible(int resId) {
        if (back != null) {
            back.setImageResource(resId);
            back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A text on the right (ll_right / tv_right); the screen binds its click.
     */
    public void rightVisible(String text) {
        if (ll_right != null) ll_right.setVisibility(View.VISIBLE);
        if (iv_right != null) iv_right.setVisibility(View.GONE);
        if (tv_right != null) {
            tv_right.setText(text);
            tv_right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A picture on the right (ll_right / iv_right); the screen binds its click.
     */
    public void rightVisible(int resId) {
        if (ll_right != null) ll_right.setVisibility(View.VISIBLE);
        if (tv_right != null) tv_right.setVisibility(View.GONE);
        if (iv_right != null) {
            iv_right.setImageResource(resId);
            iv_right.setVisibility(View.VISIBLE);
        }
    }

    public void statusBarLineGone() {
        if (title_line != null) title_line.setVisibility(View.GONE);
    }

    public void backGone() {
        if (back != null) back.setVisibility(View.GONE);
    }

    protected void makeText(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 检测网络状态
     */
    protected boolean checkNetState() {
        if (!NetWorksUtils.isNetworkAvailable(this)) {
            Toast.makeText(MineApplication.getInstance(), "无网络", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * true when granted; otherwise asks for it (answer in onRequestPermissionsResult with
     * requestCode) and returns false.
     */
    protected boolean checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        return false;
    }

    protected void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The login has expired (errno 401): the token is cleared in all its stores, then a dialog
     * offers to log in again.
     */
    protected void loginError() {
        application.setToken("");
        Account.loginOut(this);
        View view = View.inflate(this, R.layout.user_out_pop, null);
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        view.findViewById(R.id.user_out_pop_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.user_out_pop_ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(BaseUI.this, LoginUI.class));
            }
        });
    }

    /**
     * Whole days from the stored period start to today (0 on the start day).
     */
    protected int getPeriodDaysCount() {
        Date today = TimeUtil.StringToDate(application.getTime(new Date()));
        Date start = TimeUtil.StringToDate(application.getMenstruationDate());
        return (int) Math.round((dayStart(today) - dayStart(start)) / (double) (1000 * 60 * 60 * 24));
    }

    private static long dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
