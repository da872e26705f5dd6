/*
 * Callback for an upload's outcome: an error message or the parsed response bean.
 */
package com.dalvoto.morebeauty.recorder.controller;

import com.dalvoto.morebeauty.recorder.bean.UploadRecorderDataBean;

public interface UploadRecorderController {
    void uploadRecorderDataFailure(String errorMsg);

    void uploadRecorderDataSuccess(UploadRecorderDataBean uploadRecorderDataBean);
}
