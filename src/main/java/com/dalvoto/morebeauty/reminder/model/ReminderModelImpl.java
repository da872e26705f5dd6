/*
 * Implements the reminder operations as HTTP POSTs through MyOkHttp, building each URL from two
 * string resources and parsing responses with Gson into beans. Success goes to the matching
 * ReminderController callback, and every failure goes to its single onFailure. setRemindParam must
 * be called before uploadRemind, because upload posts the params map it builds; getRemind posts no
 * body.
 */
package com.dalvoto.morebeauty.reminder.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;
import com.dalvoto.morebeauty.reminder.bean.RemindAfterUploadBean;
import com.dalvoto.morebeauty.reminder.bean.ReminderBean;
import com.dalvoto.morebeauty.reminder.controller.ReminderController;

import java.util.HashMap;
import java.util.Map;

public class ReminderModelImpl implements ReminderModel {

    /**
     * Holds the single "data" entry sent on upload; null until setRemindParam runs, and replaced
     * with a new map on each call rather than merged.
     */
    private Map<String, String> params;

    @Override
    public void setRemindParam(String param) {
        params = new HashMap<>();
        params.put("data", param);
    }

    @Override
    public void getRemind(final ReminderController reminderController, Context mainActivity) {
        // Host and endpoint path are joined by plain concatenation, so any separator between them
        // must already be part of one of the two resources.
        String url = mainActivity.getString(R.string.service_host_address).concat(mainActivity.getString(R.string.returnFourStates));
        MyOkHttp.get().post(mainActivity, url, null, new GsonResponseHandler<ReminderBean>() {
            @Override
            public void onSuccess(int statusCode, ReminderBean response) {
                reminderController.onGetReminderSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                reminderController.onFailure(error_msg);
            }
        });
    }

    @Override
    public void uploadRemind(final ReminderController reminderController, Context mainActivity) {
        String url = mainActivity.getString(R.string.service_host_address).concat(mainActivity.getString(R.string.insertFourStates));
        MyOkHttp.get().post(mainActivity, url, params, new GsonResponseHandler<RemindAfterUploadBean>() {
            @Override
            public void onSuccess(int statusCode, RemindAfterUploadBean response) {
                reminderController.onUploadReminderSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                reminderController.onFailure(error_msg);
            }
        });
    }
}
