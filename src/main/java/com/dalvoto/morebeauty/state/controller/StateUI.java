/*
 * Offers two choices, recording periods or preparing for pregnancy. Each click saves the choice
 * under the "PeriodSetting" preference, then acts on the "from" extra read in initData. For
 * "period" it returns RESULT_OK with the choice in the result Intent and closes. For "mine" it
 * opens PeriodSettingUI. For any other value, or a missing one, only the preference changes.
 */
package com.dalvoto.morebeauty.state.controller;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.OnClick;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;

public class StateUI extends BaseUI {

    private String from;

    @Override
    protected void back() {
        UIManager.getInstance().popActivity(this.getClass());
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("状态");
    }

    @Override
    protected void initData() {
        // The extra may be absent, which leaves from null. The TextUtils.isEmpty checks then skip
        // all navigation.
        this.from = getIntent().getStringExtra("from");
    }

    //记经期
    @OnClick(R.id.personal_menstruation_period_ll)
    public void recordMenstruationPeriod() {
        // 保存为经期
        SharedPreferencesUtil.saveString(getApplicationContext(), "PeriodSetting", "记经期");
        //根据来源界面处理
        if (!TextUtils.isEmpty(from)) {
            if (from.equals("period")) {
                setResult(RESULT_OK, new Intent().putExtra("PeriodSetting", "记经期"));
                // The result is set before closing, so the calling screen receives the "记经期"
                // choice.
                back();
            } else if (from.equals("mine")) {
                // This screen stays open underneath PeriodSettingUI.
                startActivity(new Intent(this, PeriodSettingUI.class));
            }
        }

    }

    //备孕
    @OnClick(R.id.personal_pregnancy_ll)
    public void pregnancy() {
        // 保存为备孕
        SharedPreferencesUtil.saveString(getApplicationContext(), "PeriodSetting", "备孕中");
        //根据来源界面处理
        if (!TextUtils.isEmpty(from)) {
            if (from.equals("period")) {
                // This mirrors the period branch above, returning "备孕中" to the caller.
                setResult(RESULT_OK, new Intent().putExtra("PeriodSetting", "备孕中"));
                back();
            } else if (from.equals("mine")) {
                startActivity(new Intent(this, PeriodSettingUI.class));
            }
        }
    }

    @Override
    protected int initView() {
        return R.layout.activity_state;
    }
}
