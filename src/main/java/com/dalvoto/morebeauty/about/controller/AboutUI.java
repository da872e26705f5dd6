/*
 * Shows the app version and checks for an update as soon as the screen's data loads. initData
 * hands the channel and version to an AppVisionUpdateModelImpl and calls updateApp with this
 * screen as the controller. onGetUpdateInfoSuccess then offers an update dialog, and its confirm
 * button opens a progress dialog and starts downloadApk. The downloaded file comes back through
 * onDownloadApkSuccess, which opens the package installer; a failed download shows a toast, while
 * a failed lookup shows nothing.
 */
package com.dalvoto.morebeauty.about.controller;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;

import com.altato.net.AccountNetUtil;
import com.altato.net.bean.UpdateModule;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.dialog.HintDialogShowListener;
import com.dalvoto.morebeauty.dialog.HintDialogShowUtil;
import com.dalvoto.morebeauty.info.bean.AppVisionUpdateBean;
import com.dalvoto.morebeauty.info.controller.AppVisionUpdateController;
import com.dalvoto.morebeauty.info.model.AppVisionUpdateModel;
import com.dalvoto.morebeauty.info.model.AppVisionUpdateModelImpl;
import com.dalvoto.morebeauty.manager.UIManager;

import java.io.File;

/**
 * 关于我们：显示应用的版本号，检查更新并下载新版本
 */
public class AboutUI extends BaseUI implements AppVisionUpdateController {

    @BindView(R.id.app_vision_tv)
    TextView app_vision_tv;

    private final AppVisionUpdateModel appVisionUpdateModel = new AppVisionUpdateModelImpl();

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
        appVisionUpdateModel.setUpdateAppParams(AccountNetUtil.getChannel(this), application.getVersion());
        appVisionUpdateModel.updateApp(this, this);
    }

    @Override
    public void onGetUpdateInfoSuccess(AppVisionUpdateBean bean) {
        // Only status 1 (a newer version) offers the update; the current version shows nothing.
        final UpdateModule update = bean.getRst();
        // A missing rst or data also ends here, so the later getData calls in confirm and in show
        // do not run on null.
        if (update == null || update.getData() == null || update.getData().getStatus() != 1) {
            return;
        }
        HintDialogShowUtil.getInstance().setHintDialogShowListener(new HintDialogShowListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                ProgressDialog progressDialog = new ProgressDialog(getActivity());
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so the back key cannot dismiss it while the download runs.
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在下载");
                progressDialog.show();
                // The model gets the dialog before the download is started.
                appVisionUpdateModel.setProgressDialog(progressDialog);
                String url = update.getData().getUrl();
                // The file name is the URL text after its last slash, so a/b/app.apk gives
                // app.apk; with no slash, lastIndexOf gives -1 and the whole URL is kept.
                appVisionUpdateModel.downloadApk(AboutUI.this, getActivity(), url, application.getPath(),
                        url.substring(url.lastIndexOf('/') + 1));
            }
        });
        HintDialogShowUtil.getInstance().show(getActivity(), true, "发现新版本", update.getData().getContent(), "立即更新", "以后再说", Gravity.LEFT | Gravity.START, R.layout.dialog_login_out);
    }

    @Override
    public void onGetUpdateInfoFailure(String msg) {
    }

    @Override
    public void onDownloadApkSuccess(File file) {
        // A file Uri, which MineApplication's StrictMode setting allows.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // Starts the installer in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onDownloadApkFailure(String msg) {
        makeText(msg);
    }

    @Override
    protected void back() {
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        // Overrides BaseUI's exit, which closes every screen, so the hardware back key here closes
        // only this one.
        back();
    }
}
