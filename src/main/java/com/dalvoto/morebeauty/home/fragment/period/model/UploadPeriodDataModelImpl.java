/*
 * Uploads a user's period data to the sync endpoint as a single form value and relays the reply to
 * a controller. setUploadParam must be called first: it stores the text under the key "data" in a
 * fresh map, and uploadPeriodData posts whatever map the field holds at that moment. Success
 * forwards the parsed UploadPeriodDataBean; failure forwards only the error text, dropping the
 * status code.
 */
package com.dalvoto.morebeauty.home.fragment.period.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.period.bean.UploadPeriodDataBean;
import com.dalvoto.morebeauty.home.fragment.period.controller.UploadPeriodDataController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class UploadPeriodDataModelImpl implements UploadPeriodDataModel {
    /**
     * Null until setUploadParam first runs; each call swaps in a new one-entry map, so a map
     * already handed to an earlier post is left as it was.
     */
    private Map<String, String> params;

    /**
     * 上传周期用户的周期数据到服务器
     *
     * @param uploadPeriodDataController 提供的Controller
     * @param context                    环境Context
     */
    @Override
    public void uploadPeriodData(final UploadPeriodDataController uploadPeriodDataController, Context context) {
        String strUrl = context.getString(R.string.service_host_address).concat(context.getString(R.string.syncUserData));
        MyOkHttp.get().post(context, strUrl, params, new GsonResponseHandler<UploadPeriodDataBean>() {
            @Override
            public void onSuccess(int statusCode, UploadPeriodDataBean response) {
                uploadPeriodDataController.uploadPeriodDataSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                uploadPeriodDataController.uploadPeriodDataFailure(error_msg);
            }
        });
    }

    /**
     * 设置要上传到服务器的周期数据
     *
     * @param param 发送的参数
     */
    @Override
    public void setUploadParam(String param) {
        params = new HashMap<>();
        params.put("data", param);
    }
}
