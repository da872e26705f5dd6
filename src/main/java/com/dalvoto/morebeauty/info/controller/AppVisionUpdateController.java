package com.dalvoto.morebeauty.info.controller;

import com.dalvoto.morebeauty.info.bean.AppVisionUpdateBean;

import java.io.File;

/**
 * Results of AppVisionUpdateModel: the update information and the APK download.
 */
public interface AppVisionUpdateController {
    void onGetUpdateInfoSuccess(AppVisionUpdateBean bean);

    void onGetUpdateInfoFailure(String msg);

    void onDownloadApkSuccess(File file);

    void onDownloadApkFailure(String msg);
}
