package com.dalvoto.morebeauty.okhttp.handler;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Answer of a MyOkHttp call, parsed with Gson into T (taken from the anonymous subclass's type
 * argument, so List&lt;X&gt; works too). Every callback runs on the main thread.
 */
public abstract class GsonResponseHandler<T> {
    private final Type type;

    public GsonResponseHandler() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("GsonResponseHandler needs its type argument");
        }
        type = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }

    public final Type getType() {
        return type;
    }

    /**
     * HTTP 2xx whose body parsed as T.
     */
    public abstract void onSuccess(int statusCode, T response);

    /**
     * statusCode is the HTTP status, or 0 when no answer came (no connection).
     */
    public abstract void onFailure(int statusCode, String error_msg);

    /**
     * Upload progress of the request body.
     */
    public void onProgress(long currentBytes, long totalBytes) {
    }
}
