package com.dalvoto.morebeauty.home.fragment.period.model;

import android.content.Context;

import com.dalvoto.morebeauty.home.fragment.period.controller.UploadPeriodDataController;

/**
 * Callers set the payload with setUploadParam before calling uploadPeriodData, which sends
 * whatever was set last.
 */
public interface UploadPeriodDataModel {
    /**
     * 上传周期用户的周期数据到服务器
     *
     * @param uploadPeriodDataController 提供的Controller
     * @param context                    环境Context
     */
    void uploadPeriodData(UploadPeriodDataController uploadPeriodDataController, Context context);

    /**
     * 设置要上传到服务器的周期数据
     *
     * @param param 发送的参数
     */
    void setUploadParam(String param);
}
