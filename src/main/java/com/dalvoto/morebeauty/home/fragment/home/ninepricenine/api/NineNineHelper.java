/*
 * Static entry points that fetch the category screen's data from the remote API and report results
 * through DataSource.Callback. getSublist enqueues a plain Retrofit call for one category's
 * sub-list. getClassifyList wraps its call in EnhancedCall, which can also hand back a cached
 * response through onGetCache, and both cached and network responses go through the same success
 * check. In both methods a network failure ends in onDataNotAvailable with a fixed message.
 */
package com.dalvoto.morebeauty.home.fragment.home.ninepricenine.api;

import com.altato.net.DataSource;
import com.altato.net.EnhancedCall;
import com.altato.net.EnhancedCallback;
import com.altato.net.Factory;
import com.altato.net.Network;
import com.altato.net.bean.ClassifyListBean;
import com.altato.net.bean.NineSubBean;
import com.altato.net.module.RspClassifyListBean;
import com.altato.net.module.RspSubBean;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NineNineHelper {

    /**
     * Delivers rst.data of the response body. The callback must be non-null, because onResponse
     * uses it without the check that onFailure makes.
     */
    public static void getSublist(String category_id, final DataSource.Callback<ArrayList<NineSubBean>> callback) {
        Network.remote().getSubLists(category_id).enqueue(new Callback<RspSubBean>() {
            @Override
            public void onResponse(Call<RspSubBean> call, Response<RspSubBean> response) {
                RspSubBean rspSubBean = response.body();
                // A null body is reported through onDataNotAvailable, like a transport
                // failure. Unlike getClassifyList, success() is not checked here.
                if (rspSubBean != null) {
                    callback.onDataLoaded(rspSubBean.getRst().getData());
                } else {
                    callback.onDataNotAvailable("网络错误");
                }
            }

            @Override
            public void onFailure(Call<RspSubBean> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });
    }

    public static void getClassifyList(final DataSource.Callback<ClassifyListBean> callback) {
        EnhancedCall<RspClassifyListBean> enhancedCall = new EnhancedCall<>(Network.remote().getClassifyList());
        enhancedCall.dataClassName(RspClassifyListBean.class).enqueue(new EnhancedCallback<RspClassifyListBean>() {
            @Override
            public void onResponse(Call<RspClassifyListBean> call, Response<RspClassifyListBean> response) {
                RspClassifyListBean rspClassifyListBean = response.body();
                // A body counts as data only when it exists and success() holds. Anything else,
                // including a null body, goes to Factory.decodeRspCode, which is given the
                // callback to report the outcome.
                if (rspClassifyListBean != null && rspClassifyListBean.success()) {
                    callback.onDataLoaded(rspClassifyListBean.getRst());
                } else {
                    Factory.decodeRspCode(rspClassifyListBean, callback);
                }
            }

            @Override
            public void onFailure(Call<RspClassifyListBean> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }

            // Cached results are checked and delivered exactly as network results are.
            @Override
            public void onGetCache(RspClassifyListBean rspClassifyListBean) {
                if (rspClassifyListBean != null && rspClassifyListBean.success()) {
                    callback.onDataLoaded(rspClassifyListBean.getRst());
                } else {
                    Factory.decodeRspCode(rspClassifyListBean, callback);
                }
            }
        });
    }


}
