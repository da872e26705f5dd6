/*
 * Each method fires one asynchronous Retrofit request and returns at once. Results arrive later
 * through Retrofit's callback, so no data is available when the method returns. Ten of the eleven
 * methods report to a caller-supplied callback. setPushToken takes no callback and reports
 * nothing. Most methods take a raw DataSource.Callback, so the compiler does not check that the
 * caller's expected type matches what getRst returns. Only getAdvertising, getFirendCutDown and
 * getAdvertisingForGroupBuy take a typed callback.
 */
package com.altato.net.help;

import com.altato.net.DataSource;
import com.altato.net.Factory;
import com.altato.net.Network;
import com.altato.net.bean.SubJson;
import com.altato.net.module.AdvertisingBean;
import com.altato.net.module.FriendCutDownModel;
import com.altato.net.module.RspAdvertisingModel;
import com.altato.net.module.RspBannerModel;
import com.altato.net.module.RspFirendCutDown;
import com.altato.net.module.RspGroupModel;
import com.altato.net.module.RspHomeModels;
import com.altato.net.module.RspHomeRecommendModel;
import com.altato.net.module.RspMenuModel;
import com.altato.net.module.RspObject;
import com.altato.net.module.RspTabModels;
import com.altato.net.module.RspUpdateModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static wrappers around Network.remote() calls. Each one enqueues its request and reports through
 * a DataSource.Callback. A body whose success() is true goes to onDataLoaded with getRst(). Any
 * other body goes to Factory.decodeRspCode together with the callback. A transport failure, or a
 * reply without a body (an HTTP error status), goes to onDataNotAvailable with a fixed message.
 */
public class HomeHelper {

    /**
     * Requests the tab list with no arguments and passes whatever RspTabModels.getRst returns to
     * the callback without inspecting it.
     */
    public static void TabHomeData(final DataSource.Callback callback) {
        Network.remote().getTabHomeData().enqueue(new Callback<RspTabModels>() {
            @Override
            public void onResponse(Call<RspTabModels> call, Response<RspTabModels> response) {
                RspTabModels rspModel = response.body();
                // Retrofit returns a null body for unsuccessful HTTP status codes. In that case the
                // same fixed message as onFailure is reported.
                if (rspModel != null) {
                    if (rspModel.success()) {
                        // callback must be non-null on this path, because only the failure paths
                        // check it for null.
                        callback.onDataLoaded(rspModel.getRst());
                    } else {
                        // This helper reports nothing itself on this path. Any report that reaches
                        // the callback comes from Factory.decodeRspCode.
                        Factory.decodeRspCode(rspModel, callback);
                    }
                } else if (callback != null) {
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");
                }
            }

            // Retrofit calls this for transport errors, for cancellation and for a body its
            // converter cannot parse. The Throwable is not passed on, so callers see only the
            // fixed message.
            @Override
            public void onFailure(Call<RspTabModels> call, Throwable t) {
                if (callback != null)
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");
            }
        });
    }
    /**
     * Loads one page of the home list. page, category_id and sort go straight into a SubJson.
     * stype and is_has_coupon are fixed at 0, and the five-argument constructor leaves
     * sub_category_id at 0. Example: RefreshHandler passes pageIndex, 1 and 1, which builds
     * SubJson(pageIndex, 1, 1, 0, 0).
     */
    public static void HomeRecyData(final DataSource.Callback callback ,int page,int category_id ,int sort) {
        Network.remote().getHomeData(new SubJson(page, category_id , sort , 0 , 0)).enqueue(new Callback<RspHomeModels>() {
            @Override
            public void onResponse(Call<RspHomeModels> call, Response<RspHomeModels> response) {
                RspHomeModels rspModel = response.body();
                if (rspModel != null) {
                    if (rspModel.success()) {
                        // RefreshHandler calls this method with a DataSource.Callback<HomeModels>
                        // and reads getData() from the value that arrives here.
                        callback.onDataLoaded(rspModel.getRst());
                    } else {
                        Factory.decodeRspCode(rspModel, callback);
                    }
                } else if (callback != null) {
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");
                }
            }

            @Override
            public void onFailure(Call<RspHomeModels> call, Throwable t) {
                if (callback != null)
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");
            }
        });
    }

    /**
     * Fetches group data with a no-argument request. Apart from the endpoint and the RspGroupModel
     * body type, it splits outcomes the same way as TabHomeData.
     */
    public static void groupOldGroups(final DataSource.Callback callback) {
        Network.remote().getGroupData().enqueue(new Callback<RspGroupModel>() {
            @Override
            public void onResponse(Call<RspGroupModel> call, Response<RspGroupModel> response) {
                RspGroupModel rspModel = response.body();
                if (rspModel != null) {
                    if (rspModel.success()) {
                        callback.onDataLoaded(rspModel.getRst());
                    } else {
                        Factory.decodeRspCode(rspModel, callback);
                    }
                } else if (callback != null) {
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");
                }
            }

            @Override
            public void onFailure(Call<RspGroupModel> call, Throwable t) {
                if (callback != null)
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");

            }
        });
    }

    /**
     * Requests the menu list through the Retrofit method of the same name, with the same split
     * into loaded data, decoded code or fixed message.
     */
    public static void getMenuList(final DataSource.Callback callback) {
        Network.remote().getMenuList().enqueue(new Callback<RspMenuModel>() {
            @Override
            public void onResponse(Call<RspMenuModel> call, Response<RspMenuModel> response) {
                RspMenuModel rspModel = response.body();
                if (rspModel != null) {
                    if (rspModel.success()) {
                        callback.onDataLoaded(rspModel.getRst());
                    } else {
                        Factory.decodeRspCode(rspModel, callback);
                    }
                } else if (callback != null) {
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");
                }
            }

            @Override
            public void onFailure(Call<RspMenuModel> call, Throwable t) {
                if (callback != null)
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");

            }
        });
    }

    /**
     * Calls the getHomeList endpoint but parses its body as RspBannerModel. The local variable is
     * named request even though it holds the response body.
     */
    public static void homeActData(final DataSource.Callback callback) {
        Network.remote().getHomeList().enqueue(new Callback<RspBannerModel>() {
            @Override
            public void onResponse(Call<RspBannerModel> call, Response<RspBannerModel> response) {
                RspBannerModel request = response.body();
                if (request != null) {
                    if (request.success()) {
                        callback.onDataLoaded(request.getRst());
                    } else {
                        Factory.decodeRspCode(request, callback);
                    }
                } else if (callback != null) {
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");
                }
            }

            @Override
            public void onFailure(Call<RspBannerModel> call, Throwable t) {
                if (callback != null)
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");

            }
        });
    }

    public static void getRecommendList(final DataSource.Callback callback) {
        // Sends the fixed argument 2, so callers cannot choose another value through this helper.
        Network.remote().getRecommendList(2).enqueue(new Callback<RspHomeRecommendModel>() {
            @Override
            public void onResponse(Call<RspHomeRecommendModel> call, Response<RspHomeRecommendModel> response) {
                RspHomeRecommendModel request = response.body();
                if (request != null) {
                    if (request.success()) {
                        callback.onDataLoaded(request.getRst());
                    } else {
                        Factory.decodeRspCode(request, callback);
                    }
                } else if (callback != null) {
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");
                }
            }

            @Override
            public void onFailure(Call<RspHomeRecommendModel> call, Throwable t) {
                if (callback != null)
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");

            }
        });
    }

    /**
     * Queries the isUpdate endpoint and passes the RspUpdateModel result from getRst to the
     * callback unchanged.
     */
    public static void isUpdate(final DataSource.Callback callback) {
        Network.remote().isUpdate().enqueue(new Callback<RspUpdateModel>() {
            @Override
            public void onResponse(Call<RspUpdateModel> call, Response<RspUpdateModel> response) {
                RspUpdateModel request = response.body();
                if (request != null) {
                    if (request.success()) {
                        callback.onDataLoaded(request.getRst());
                    } else {
                        Factory.decodeRspCode(request, callback);
                    }
                } else if (callback != null) {
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");
                }
            }

            @Override
            public void onFailure(Call<RspUpdateModel> call, Throwable t) {
                if (callback != null)
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");

            }
        });
    }


    /**
     * Takes a callback typed to AdvertisingBean, so callers receive that type directly instead of
     * a raw result.
     */
    public static void getAdvertising(final DataSource.Callback<AdvertisingBean> callback) {
        // The first argument is the current time in milliseconds as a decimal string (e.g. 12345
        // is sent as "12345"), so each call sends a different value. The second argument is fixed
        // at 6.
        Network.remote().getAdvertising(System.currentTimeMillis() + "", 6).enqueue(new Callback<RspAdvertisingModel>() {
            @Override
            public void onResponse(Call<RspAdvertisingModel> call, Response<RspAdvertisingModel> response) {
                RspAdvertisingModel request = response.body();
                if (request != null) {
                    if (request.success()) {
                        callback.onDataLoaded(request.getRst());
                    } else {
                        Factory.decodeRspCode(request, callback);
                    }
                } else if (callback != null) {
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");
                }
            }

            @Override
            public void onFailure(Call<RspAdvertisingModel> call, Throwable t) {
                if (callback != null)
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");
            }
        });
    }

    /**
     * Requests the getFirendCutDown endpoint with no arguments and delivers its result to a
     * callback typed to FriendCutDownModel.
     */
    public static void getFirendCutDown(final DataSource.Callback<FriendCutDownModel> callback) {
        Network.remote().getFirendCutDown().enqueue(new Callback<RspFirendCutDown>() {
            @Override
            public void onResponse(Call<RspFirendCutDown> call, Response<RspFirendCutDown> response) {
                RspFirendCutDown request = response.body();
                if (request != null) {
                    if (request.success()) {
                        callback.onDataLoaded(request.getRst());
                    } else {
                        Factory.decodeRspCode(request, callback);
                    }
                } else if (callback != null) {
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");
                }
            }

            @Override
            public void onFailure(Call<RspFirendCutDown> call, Throwable t) {
                if (callback != null)
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");
            }
        });
    }

    /**
     * Has the same shape as getAdvertising, including the millisecond string and the
     * AdvertisingBean callback. It calls getAdvertisingForGroupBuy instead and sends 1 as the
     * second argument rather than 6.
     */
    public static void getAdvertisingForGroupBuy(final DataSource.Callback<AdvertisingBean> callback) {
        Network.remote().getAdvertisingForGroupBuy(System.currentTimeMillis() + "", 1).enqueue(new Callback<RspAdvertisingModel>() {
            @Override
            public void onResponse(Call<RspAdvertisingModel> call, Response<RspAdvertisingModel> response) {
                RspAdvertisingModel request = response.body();
                if (request != null) {
                    if (request.success()) {
                        callback.onDataLoaded(request.getRst());
                    } else {
                        Factory.decodeRspCode(request, callback);
                    }
                } else if (callback != null) {
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");
                }
            }

            @Override
            public void onFailure(Call<RspAdvertisingModel> call, Throwable t) {
                if (callback != null)
                    callback.onDataNotAvailable("\u7f51\u7edc\u9519\u8bef");
            }
        });
    }

    /**
     * Sends token and is_push exactly as given. Neither a reply nor a failure reaches the caller,
     * which gets no callback and no return value.
     */
    public static void setPushToken(String token, int is_push) {
        Network.remote().setPushToken(token, is_push).enqueue(new Callback<RspObject>() {
            @Override
            public void onResponse(Call<RspObject> call, Response<RspObject> response) {
                RspObject request = response.body();
            }

            @Override
            public void onFailure(Call<RspObject> call, Throwable t) {

            }
        });
    }
}
