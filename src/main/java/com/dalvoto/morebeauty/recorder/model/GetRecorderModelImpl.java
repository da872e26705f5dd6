/*
 * Requests the physiological status data from the server and passes the outcome to the caller's
 * controller. On success the response arrives parsed into a PhysiologicalStatusBean; on failure
 * only the error message is forwarded.
 */
package com.dalvoto.morebeauty.recorder.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;
import com.dalvoto.morebeauty.recorder.bean.PhysiologicalStatusBean;
import com.dalvoto.morebeauty.recorder.controller.GetRecorderController;

public class GetRecorderModelImpl implements GetRecorderModel {
    @Override
    public void getRecorder(final GetRecorderController getRecorderController, Context context) {
        // The URL joins the host string resource with the returnStates path, and no parameter map
        // is passed.
        MyOkHttp.get().post(context, context.getString(R.string.service_host_address).concat(context.getString(R.string.returnStates)), null, new GsonResponseHandler<PhysiologicalStatusBean>() {
            @Override
            public void onSuccess(int statusCode, PhysiologicalStatusBean response) {
                getRecorderController.getRecorderDataSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                getRecorderController.getRecorderDataFailure(error_msg);
            }
        });
    }
}
