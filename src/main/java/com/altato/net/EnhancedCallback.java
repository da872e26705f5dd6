/*
 * Retrofit callback shape extended with onGetCache for delivering a cached result.
 */
package com.altato.net;

import retrofit2.Call;
import retrofit2.Response;

public interface EnhancedCallback<T> {
    void onGetCache(T rsp);
    void onResponse(Call<T> call, Response<T> response);
    void onFailure(Call<T> call, Throwable t);
}
