package com.dalvoto.morebeauty.okhttp.handler;

import java.io.File;

/**
 * Progress and end of a MyOkHttp download; every callback runs on the main thread.
 */
public abstract class DownloadResponseHandler {

    public abstract void onFinish(File downloadFile);

    public abstract void onProgress(long currentBytes, long totalBytes);

    public abstract void onFailure(String error_msg);
}
