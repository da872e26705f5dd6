/*
 * Fetches saved period data from the server; the result comes back through the controller's
 * callbacks, not a return value.
 */
package com.dalvoto.morebeauty.home.fragment.period.model;

import android.content.Context;

import com.dalvoto.morebeauty.home.fragment.period.controller.GetPeriodDataController;

public interface GetPeriodDataModel {
    /**
     * 获取服务器已保存的周期用户的周期数据
     *
     * @param getPeriodDataController 提供的Controller
     * @param context                 环境Context
     */
    void getPeriodData(GetPeriodDataController getPeriodDataController, Context context);
}
