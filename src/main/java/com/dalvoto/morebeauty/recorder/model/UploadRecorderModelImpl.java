/*
 * Sends one recorder data string to the server's insertStates endpoint under the key data. It
 * relays the parsed UploadRecorderDataBean or the error message to the controller. The payload
 * waits in params between the two calls, so setRecorderDataParam must come first.
 */
package com.dalvoto.morebeauty.recorder.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;
import com.dalvoto.morebeauty.recorder.bean.UploadRecorderDataBean;
import com.dalvoto.morebeauty.recorder.controller.UploadRecorderController;

import java.util.HashMap;
import java.util.Map;

public class UploadRecorderModelImpl implements UploadRecorderModel {
    /**
     * Each setRecorderDataParam call builds a new map, so only the latest data is sent; the field
     * is null until the first call.
     */
    private Map<String, String> params;

    @Override
    public void setRecorderDataParam(String data) {
        this.params = new HashMap<>();
        this.params.put("data", data);
    }

    @Override
    public void uploadRecorderData(final UploadRecorderController uploadRecorderController, Context context) {
        // A later setRecorderDataParam replaces the field with a new map and leaves the map passed
        // here unchanged.
        MyOkHttp.get().post(context, context.getString(R.string.service_host_address).concat(context.getString(R.string.insertStates)), this.params, new GsonResponseHandler<UploadRecorderDataBean>() {
            @Override
            public void onSuccess(int statusCode, UploadRecorderDataBean response) {
                uploadRecorderController.uploadRecorderDataSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                uploadRecorderController.uploadRecorderDataFailure(error_msg);
            }
        });
    }
}
