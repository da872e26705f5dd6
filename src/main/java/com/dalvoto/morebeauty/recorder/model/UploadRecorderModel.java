/*
 * Uploads recorder data: setRecorderDataParam supplies the payload, then uploadRecorderData sends
 * it and reports to the controller.
 */
package com.dalvoto.morebeauty.recorder.model;

import android.content.Context;

import com.dalvoto.morebeauty.recorder.controller.UploadRecorderController;

public interface UploadRecorderModel {
    void setRecorderDataParam(String data);

    void uploadRecorderData(UploadRecorderController uploadRecorderController, Context context);
}
