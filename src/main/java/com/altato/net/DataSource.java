/*
 * Declares success, failure and combined callback types for loading data, and dispose for
 * releasing resources.
 */
package com.altato.net;

public interface DataSource {

    interface SucceedCallback<T>{
        void onDataLoaded(T rsp);
    }

    interface FailedCallback{
        void onDataNotAvailable(String json);
    }

    interface Callback<T> extends SucceedCallback<T>,FailedCallback{
    }

    /**
     *释放资源
     */
    void dispose();
}
