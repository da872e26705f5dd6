package com.dalvoto.morebeauty.info.model;

import android.content.Context;

import com.dalvoto.morebeauty.info.controller.MineInfoUIController;

/**
 * 个人信息界面的Model层
 */

public interface MineInfoUIModel {

    /**
     * 设置更新参数
     * @param username
     * @param gender
     * @param imagePath
     */
    void setUserParams(String username, String gender, String imagePath);

    /**
     * 更新个人资料
     * @param infoUIController
     * @param context
     */
    void updatePersonalData(MineInfoUIController infoUIController, Context context);
}
