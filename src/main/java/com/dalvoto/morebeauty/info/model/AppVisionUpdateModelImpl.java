/*
 * Fetches update information for a channel and downloads an installer file, passing each outcome
 * back to an AppVisionUpdateController. Callers set the request parameters with setUpdateAppParams
 * before updateApp. They set the progress dialog with setProgressDialog before downloadApk,
 * because the download callbacks update and dismiss that dialog directly.
 */
package com.dalvoto.morebeauty.info.model;

import android.app.ProgressDialog;
import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.info.bean.AppVisionUpdateBean;
import com.dalvoto.morebeauty.info.controller.AppVisionUpdateController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.DownloadResponseHandler;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 检查更新应用的ModelImpl
 */

public class AppVisionUpdateModelImpl implements AppVisionUpdateModel {
    /**
     * Shared by every download callback and dismissed on both the failure and the finish path.
     */
    private ProgressDialog progressDialog;
    private Map<String, String> params;

    @Override
    public void updateApp(final AppVisionUpdateController updateController, Context context) {
        // The endpoint URL is the host string resource followed by the update-check path resource.
        String path = context.getString(R.string.service_host_address)
                .concat(context.getString(R.string.getDevByChannelId));

        MyOkHttp.get().get(context, path, params, new GsonResponseHandler<AppVisionUpdateBean>() {
            @Override
            public void onSuccess(int statusCode, AppVisionUpdateBean response) {
                updateController.onGetUpdateInfoSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                updateController.onGetUpdateInfoFailure(error_msg);
            }
        });
    }

    @Override
    public void setUpdateAppParams(String channelID, String version) {
        // A fresh map replaces any earlier one, so repeated calls never carry over old values.
        params = new HashMap<>();
        params.put("channel_id", channelID);
        params.put("version", version);
    }

    @Override
    public void downloadApk(final AppVisionUpdateController updateController, Context context, final String url, final String Path, final String fileName) {
        MyOkHttp.get().download(context, url, Path, fileName, new DownloadResponseHandler() {
            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                // Both values are shown in whole megabytes, and the integer division truncates:
                // 5,500,000 bytes gives 5,500,000 / 1024 = 5371, then 5371 / 1024 = 5.
                progressDialog.setMax((int) totalBytes / 1024 / 1024);
                progressDialog.setProgress((int) currentBytes / 1024 / 1024);
            }

            @Override
            public void onFailure(String error_msg) {
                // The dialog is closed before the controller is told, so the controller sees the
                // dialog already gone.
                progressDialog.dismiss();
                updateController.onDownloadApkFailure(error_msg);
            }

            @Override
            public void onFinish(File downloadFile) {
                progressDialog.dismiss();
                updateController.onDownloadApkSuccess(downloadFile);
            }
        });
    }


    @Override
    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }
}
