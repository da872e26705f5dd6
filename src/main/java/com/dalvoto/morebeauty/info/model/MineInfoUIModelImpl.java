/*
 * Uploads a username, a gender and an optional avatar image to the personal-data endpoint, and
 * reports success, failure and upload progress to a MineInfoUIController. setUserParams builds
 * both the text fields and the file map that updatePersonalData then sends in one upload, so it
 * must be called first.
 */
package com.dalvoto.morebeauty.info.model;

import android.content.Context;
import android.text.TextUtils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.mine.bean.PersonalBean;
import com.dalvoto.morebeauty.info.controller.MineInfoUIController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息界面的ModelImpl
 */

public class MineInfoUIModelImpl implements MineInfoUIModel {
    /**
     * Holds the avatar file part, or null when no image path was given.
     */
    private Map<String, File> files;
    private Map<String, String> params;

    @Override
    public void updatePersonalData(final MineInfoUIController infoUIController, Context context) {
        String path = context.getString(R.string.service_host_address)
                .concat(context.getString(R.string.updatePersonalCenter));

        MyOkHttp.get().upload(context, path, params, files, new GsonResponseHandler<PersonalBean>() {
            @Override
            public void onSuccess(int statusCode, PersonalBean response) {
                infoUIController.onUpdateDataSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                infoUIController.onUpdateDataFailure(error_msg);
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                infoUIController.onUpdateDataProgress(currentBytes, totalBytes);

                System.out.println("当前字节：" + currentBytes);
                System.out.println("总体字节：" + totalBytes);
                // The percentage is computed in long arithmetic and truncated: 512 of 2048 bytes
                // gives 512 * 100 / 2048 = 25.
                System.out.println("上传进度：" + currentBytes * 100 / totalBytes + "%");
            }
        });
    }

    @Override
    public void setUserParams(String username, String gender, String imagePath) {
        params = new HashMap<>();
        params.put("username", username);
        params.put("gender", gender);
        // The avatar key carries the path as text, even when the same path is also attached as a
        // file below.
        params.put("avatar", imagePath);

        // An empty or null path adds no file part and clears any earlier one.
        files = null;
        if (!TextUtils.isEmpty(imagePath)) {
            files = new HashMap<>();
            files.put("avatar", new File(imagePath));
        }
    }

}
