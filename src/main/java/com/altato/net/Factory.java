/*
 * Holds one shared Gson instance, gives access to the running Application, and passes a response
 * model's error text to a failure callback.
 */
package com.altato.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.altato.core.base.Application;
import com.altato.net.module.RspModel;

public class Factory {
    private static final String TAG = "Factory";
    private final Gson gson;
    //单例
    private static final Factory INSTANCE = new Factory();

    private Factory() {
        // Dates use millisecond precision and carry no time-zone field.
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").create();
    }

    public static Application app() {
        return Application.getInstance();
    }

    public static Gson getGson() {
        return INSTANCE.gson;
    }

    public static void setup() {
    }

    /**
     * 统一处理错误
     * 错误回调
     */
    public static void decodeRspCode(RspModel model, DataSource.FailedCallback callback) {
        // A null model means no response at all, so a fixed network-error message is sent.
        if (model == null) {
            // 网络错误
            if (callback != null)
                callback.onDataNotAvailable("网络错误");
        } else {
            // Any non-null model counts as a failure, and its err text passes on unchanged.
            if (callback != null)
                callback.onDataNotAvailable(model.getErr());
        }
    }

    private void logout() {

    }
}
