/*
 * Static helpers that each start one asynchronous request through Network.remote() and turn the
 * reply into calls on a DataSource.Callback. In the branches that check it, a body whose success()
 * is true has its getRst() passed to onDataLoaded, and a body that reports failure goes to
 * Factory.decodeRspCode together with the same callback. A transport failure ends in
 * onDataNotAvailable with a fixed message. The methods built on EnhancedCall also accept a body
 * through onGetCache, so their callback can be fed from that path as well. The methods share no
 * state, and any of them may be called on its own.
 */
package com.dalvoto.morebeauty.home.fragment.home.help;

import com.altato.net.DataSource;
import com.altato.net.EnhancedCall;
import com.altato.net.EnhancedCallback;
import com.altato.net.Factory;
import com.altato.net.Network;
import com.altato.net.bean.CategoryJson;
import com.altato.net.bean.SubJson;
import com.altato.net.module.CategoryClassfiyModel;
import com.altato.net.module.QucikBuyModel;
import com.altato.net.module.RspCategoryClassfiyModel;
import com.altato.net.module.RspCategoryListModels;
import com.altato.net.module.RspChildModele;
import com.altato.net.module.RspHomeModels;
import com.altato.net.module.RspQucikBuyModel;
import com.altato.net.module.RspSpecialList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryHelp {
    /**
     * Sends classfiyId wrapped in a CategoryJson to getCategoryList; the success and decodeRspCode
     * paths use callback without a null check, so callers must pass a non-null callback.
     */
    public static void CategoryHeadData(final DataSource.Callback callback, int classfiyId) {
        Network.remote().getCategoryList(new CategoryJson(classfiyId)).enqueue(new Callback<RspChildModele>() {
            @Override
            public void onResponse(Call<RspChildModele> call, Response<RspChildModele> response) {
                // Retrofit leaves body() null for a non-2xx status or an unconvertible reply,
                // which falls into the else branch below.
                RspChildModele body = response.body();
                if (body != null) {
                    if (body.success()) {
                        callback.onDataLoaded(body.getRst());
                    } else {
                        // The server answered but flagged failure, so reporting is handed to
                        // Factory.decodeRspCode instead of being done here.
                        Factory.decodeRspCode(body, callback);
                    }
                } else {
                    if (callback != null) {
                        callback.onDataNotAvailable("网络错误");
                    }
                }
            }

            @Override
            public void onFailure(Call<RspChildModele> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });
    }

    public static void CategoryData(final DataSource.Callback callback, int classfiyId, int subtype, int sort, int page) {
        // The Retrofit call is wrapped in EnhancedCall; SubJson gets classfiyId, subtype, sort, a
        // fixed 0 and page, with no rows value, unlike CategoryData2.
        EnhancedCall<RspHomeModels> modelNew = new EnhancedCall(Network.remote().getCategoryDataNew(new SubJson(classfiyId, subtype, sort,0, page)));

        // dataClassName is given RspHomeModels.class, the same type the EnhancedCallback is
        // parameterised with.
        modelNew.dataClassName(RspHomeModels.class).enqueue(new EnhancedCallback<RspHomeModels>() {
            @Override
            public void onResponse(Call<RspHomeModels> call, Response<RspHomeModels> response) {
                RspHomeModels body = response.body();
                if (body != null) {
                    if (body.success()) {
                        callback.onDataLoaded(body.getRst());
                    } else {
                        Factory.decodeRspCode(body, callback);
                    }
                } else {
                    if (callback != null) {
                        callback.onDataNotAvailable("网络错误");
                    }
                }
            }

            @Override
            public void onFailure(Call<RspHomeModels> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }


            @Override
            public void onGetCache(RspHomeModels body) {
                callback.onDataLoaded(body.getRst());
            }

        });
    }

    /**
     * Passes classfiyId, page and rows as separate arguments instead of a JSON wrapper; the reply
     * is handled the same way as in CategoryHeadData.
     */
    public static void getSpecialList(final DataSource.Callback callback, int classfiyId, int page, int rows) {
        Network.remote().getSpecialList(classfiyId, page, rows).enqueue(new Callback<RspSpecialList>() {
            @Override
            public void onResponse(Call<RspSpecialList> call, Response<RspSpecialList> response) {
                RspSpecialList body = response.body();
                if (body != null) {
                    if (body.success()) {
                        callback.onDataLoaded(body.getRst());
                    } else {
                        Factory.decodeRspCode(body, callback);
                    }
                } else {
                    if (callback != null) {
                        callback.onDataNotAvailable("网络错误");
                    }
                }
            }

            @Override
            public void onFailure(Call<RspSpecialList> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });
    }

    /**
     * Same as CategoryData except that SubJson also receives rows: CategoryData2(cb, 5, 1, 0, 2,
     * 20) builds SubJson(5, 1, 0, 0, 2, 20) for getCategoryDataNew.
     */
    public static void CategoryData2(final DataSource.Callback callback, int classfiyId, int subtype, int sort, int page, int rows) {
        EnhancedCall<RspHomeModels> modelNew = new EnhancedCall(Network.remote().getCategoryDataNew(new SubJson(classfiyId, subtype, sort,0, page, rows)));

        modelNew.dataClassName(RspHomeModels.class).enqueue(new EnhancedCallback<RspHomeModels>() {
            @Override
            public void onResponse(Call<RspHomeModels> call, Response<RspHomeModels> response) {
                RspHomeModels body = response.body();
                if (body != null) {
                    if (body.success()) {
                        callback.onDataLoaded(body.getRst());
                    } else {
                        Factory.decodeRspCode(body, callback);
                    }
                } else {
                    if (callback != null) {
                        callback.onDataNotAvailable("网络错误");
                    }
                }
            }

            @Override
            public void onFailure(Call<RspHomeModels> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }


            @Override
            public void onGetCache(RspHomeModels body) {
                callback.onDataLoaded(body.getRst());
            }

        });
    }


    /**
     * Unlike the methods above, any non-null body is delivered through onDataLoaded without
     * consulting success(); getHotSale always receives 2 as its first argument, and only page and
     * rows vary.
     */
    public static void getHotSlae(int page, int rows, DataSource.Callback<QucikBuyModel> callback) {
        Network.remote().getHotSale(2, page, rows).enqueue(new Callback<RspQucikBuyModel>() {
            @Override
            public void onResponse(Call<RspQucikBuyModel> call, Response<RspQucikBuyModel> response) {
                RspQucikBuyModel body = response.body();
                if (body != null) {
                    callback.onDataLoaded(body.getRst());
                } else {
                    Factory.decodeRspCode(body, callback);
                }
            }

            @Override
            public void onFailure(Call<RspQucikBuyModel> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });
    }

    /**
     * Follows the same pattern as getHotSlae: a non-null body reaches onDataLoaded whatever its
     * status, and the callback is typed with CategoryClassfiyModel.
     */
    public static void getClassfiyList(int id, DataSource.Callback<CategoryClassfiyModel> callback) {
        Network.remote().getClassfiyList(id).enqueue(new Callback<RspCategoryClassfiyModel>() {
            @Override
            public void onResponse(Call<RspCategoryClassfiyModel> call, Response<RspCategoryClassfiyModel> response) {
                RspCategoryClassfiyModel body = response.body();
                if (body != null) {
                    callback.onDataLoaded(body.getRst());
                } else {
                    Factory.decodeRspCode(body, callback);
                }
            }

            @Override
            public void onFailure(Call<RspCategoryClassfiyModel> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });
    }

    /**
     * Builds the same five-argument SubJson as CategoryData but sends it to getCategoryDataTop,
     * parsing both network and cached bodies as RspCategoryListModels.
     */
    public static void CategoryDataNew(final DataSource.Callback callback, int classfiyId, int subtype, int sort, int page) {
        EnhancedCall<RspCategoryListModels> modelNew = new EnhancedCall(Network.remote().getCategoryDataTop(new SubJson(classfiyId, subtype, sort,0, page)));

        modelNew.dataClassName(RspCategoryListModels.class).enqueue(new EnhancedCallback<RspCategoryListModels>() {
            @Override
            public void onResponse(Call<RspCategoryListModels> call, Response<RspCategoryListModels> response) {
                RspCategoryListModels body = response.body();
                if (body != null) {
                    if (body.success()) {
                        callback.onDataLoaded(body.getRst());
                    } else {
                        Factory.decodeRspCode(body, callback);
                    }
                } else {
                    if (callback != null) {
                        callback.onDataNotAvailable("网络错误");
                    }
                }
            }

            @Override
            public void onFailure(Call<RspCategoryListModels> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }

            @Override
            public void onGetCache(RspCategoryListModels body) {
                callback.onDataLoaded(body.getRst());
            }

        });
    }

}
