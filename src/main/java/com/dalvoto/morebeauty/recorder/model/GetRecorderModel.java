/*
 * Fetches recorder data and reports the outcome through the given controller's callbacks.
 */
package com.dalvoto.morebeauty.recorder.model;

import android.content.Context;

import com.dalvoto.morebeauty.recorder.controller.GetRecorderController;

public interface GetRecorderModel {
    void getRecorder(GetRecorderController getRecorderController, Context context);
}
