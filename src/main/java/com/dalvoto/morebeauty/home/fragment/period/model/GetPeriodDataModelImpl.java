/*
 * Posts a request with no parameters to the server's user-data endpoint and relays the parsed
 * reply to the caller's controller. The URL joins the host string resource with the endpoint path
 * resource. The Gson handler turns the body into a GetPeriodDataBean; success passes that bean on,
 * failure passes only the error text, and the status code is dropped in both cases.
 */
package com.dalvoto.morebeauty.home.fragment.period.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.period.bean.GetPeriodDataBean;
import com.dalvoto.morebeauty.home.fragment.period.controller.GetPeriodDataController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

public class GetPeriodDataModelImpl implements GetPeriodDataModel {
    /**
     * 获取服务器已保存的周期用户的周期数据
     *
     * @param getPeriodDataController 提供的Controller
     * @param context                 环境Context
     */
    @Override
    public void getPeriodData(final GetPeriodDataController getPeriodDataController, Context context) {
        String strUrl = context.getString(R.string.service_host_address).concat(context.getString(R.string.returnUserAllData));
        MyOkHttp.get().post(context, strUrl, null, new GsonResponseHandler<GetPeriodDataBean>() {
            @Override
            public void onSuccess(int statusCode, GetPeriodDataBean response) {
                getPeriodDataController.getPeriodDataSuccess(response);
            }
            @Override
            public void onFailure(int statusCode, String error_msg) {
                getPeriodDataController.getPeriodDataFailure(error_msg);
            }
        });
    }
}
