package com.dalvoto.morebeauty.about.controller;

import android.widget.TextView;

import butterknife.BindView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.manager.UIManager;

/**
 * 关于我们：显示应用的版本号
 */
public class AboutUI extends BaseUI {

    @BindView(R.id.app_vision_tv)
    TextView app_vision_tv;

    @Override
    protected int initView() {
        return R.layout.activity_about;
    }

    @Override
    protected void setControlBasis() {
        setTitle("关于我们");
    }

    @Override
    protected void initData() {
        app_vision_tv.setText("版本号：V" + application.getVersion());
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
