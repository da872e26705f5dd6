package com.dalvoto.morebeauty.info.model;

import android.app.ProgressDialog;
import android.content.Context;

import com.dalvoto.morebeauty.info.controller.AppVisionUpdateController;

/**
 * 检查更新应用的Model接口
 */

public interface AppVisionUpdateModel {

    /**
     * 升级应用
     * @param updateController
     * @param context
     */
    void updateApp(AppVisionUpdateController updateController, Context context);

    /**
     * 设置升级应用所需的参数
     * @param channelID
     * @param version
     */
    void setUpdateAppParams(String channelID, String version);

    /**
     * 下载安装文件
     * @param updateController
     * @param context
     * @param url
     * @param Path
     * @param fileName
     */
    void downloadApk(AppVisionUpdateController updateController, Context context, String url, String Path, String fileName);

    /**
     * 设置ProgressDialog
     * @param progressDialog
     */
    void setProgressDialog(ProgressDialog progressDialog);
}
