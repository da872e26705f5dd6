/*
 * Fetches two pieces of search-screen data, the price options and the search advertising, by
 * enqueueing Retrofit calls and turning each reply into DataSource.Callback calls. A successful
 * reply passes its rst payload to onDataLoaded. A reply the server marks unsuccessful goes to
 * Factory.decodeRspCode together with the callback. An empty body or a transport failure ends in
 * onDataNotAvailable with the same fixed message. Both methods are static, keep no state and
 * return at once, and the callback fires later.
 */
package com.dalvoto.morebeauty.home.fragment.Search.api;

import com.altato.net.DataSource;
import com.altato.net.Factory;
import com.altato.net.Network;
import com.altato.net.module.AdvertisingBean;
import com.altato.net.module.RspAdvertisingModel;
import com.altato.net.module.RspPriceSelectModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchHelp {
    /**
     * 金额列表
     */
    public static void getPriceSelect(final DataSource.Callback callback) {
        Call<RspPriceSelectModel> call = Network.remote().getPriceSelect();
        // enqueue runs the request off the calling thread and returns immediately, so
        // getPriceSelect itself yields nothing; results arrive only through the callback.
        call.enqueue(new Callback<RspPriceSelectModel>() {
            @Override
            public void onResponse(Call<RspPriceSelectModel> call, Response<RspPriceSelectModel> response) {
                // A null body (Retrofit gives one for non-2xx responses) is reported to the
                // callback as unavailable data.
                RspPriceSelectModel rsp = response.body();
                if (rsp != null) {
                    if (rsp.success()) {
                        callback.onDataLoaded(rsp.getRst());
                    } else {
                        Factory.decodeRspCode(rsp, callback);
                    }
                } else if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }

            // onFailure covers requests that got no HTTP response at all, such as a connection
            // error, and reports them with the same message as an empty body.
            @Override
            public void onFailure(Call<RspPriceSelectModel> call, Throwable throwable) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });
    }

    /**
     * 搜索广告
     */
    public static void getAdvertisingForSearch(final DataSource.Callback<AdvertisingBean> callback) {
        // The request carries the current time in milliseconds as a decimal string, plus the
        // constant 2.
        Call<RspAdvertisingModel> call = Network.remote().getAdvertisingForSearch(System.currentTimeMillis() + "", 2);
        call.enqueue(new Callback<RspAdvertisingModel>() {
            @Override
            public void onResponse(Call<RspAdvertisingModel> call, Response<RspAdvertisingModel> response) {
                RspAdvertisingModel rsp = response.body();
                if (rsp != null) {
                    if (rsp.success()) {
                        callback.onDataLoaded(rsp.getRst());
                    } else {
                        Factory.decodeRspCode(rsp, callback);
                    }
                } else if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }

            @Override
            public void onFailure(Call<RspAdvertisingModel> call, Throwable throwable) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });
    }
}
