/*
 * Static helpers that start asynchronous Retrofit requests through Network.remote() for goods
 * lists, goods details, sharing, orders, browsing history and a star test, and report back through
 * a DataSource.Callback. Most methods follow one path: enqueue the call, pass a reply's rst to
 * onDataLoaded when the body is non-null and success() is true, and otherwise hand the body (null
 * included) and the callback to Factory.decodeRspCode. A request that fails without any reply
 * reports the fixed text "网络错误" through onDataNotAvailable. Results arrive after the method has
 * returned, so callers must wait for the callback. Some methods send requests whose outcome never
 * reaches the caller, and no state is kept between calls.
 */
package com.dalvoto.morebeauty.home.fragment.goods.api;

import com.altato.net.DataSource;
import com.altato.net.EnhancedCall;
import com.altato.net.EnhancedCallback;
import com.altato.net.Factory;
import com.altato.net.Network;
import com.altato.net.bean.HomeModels;
import com.altato.net.bean.ProduceModel;
import com.altato.net.bean.ProductArrayBean;
import com.altato.net.bean.ProductDetialBean;
import com.altato.net.bean.RspIsShowStar;
import com.altato.net.module.CommitOrderBean;
import com.altato.net.module.GoodsDetailShare;
import com.altato.net.module.IsShowStarModel;
import com.altato.net.module.QucikBuyModel;
import com.altato.net.module.RspCommitOrder;
import com.altato.net.module.RspGoodsDetailShare;
import com.altato.net.module.RspHomeModels;
import com.altato.net.module.RspNineData;
import com.altato.net.module.RspObject;
import com.altato.net.module.RspProductArrayBean;
import com.altato.net.module.RspProductDetialModule;
import com.altato.net.module.RspQucikBuyModel;
import com.altato.net.module.RspUserGradeModel;
import com.altato.net.module.UserGradeModel;
import com.dalvoto.morebeauty.home.fragment.account.api.DeviceUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//商品相关的接口都在这里
public class GoodsHelper {

    /**
     * @param urlExt 接口地址
     * @param brands 品牌id
     */
    public static void getGategoryGoods(String urlExt, String brands, int type, final DataSource.Callback<ProductArrayBean> callback) {
        // type is turned into a string by concatenation, so type 3 is sent as "3"; urlExt and
        // brands are passed unchanged.
        Network.remote().getCategoryGoods(type + "", urlExt, brands).enqueue(new Callback<RspProductArrayBean>() {
            @Override
            public void onResponse(Call<RspProductArrayBean> call, Response<RspProductArrayBean> response) {
                RspProductArrayBean rspProductArrayBean = response.body();
                // Both a missing body and a body whose success() is false go to decodeRspCode, so
                // that method can receive null here.
                if (rspProductArrayBean != null && rspProductArrayBean.success()) {
                    callback.onDataLoaded(rspProductArrayBean.getRst());
                } else {
                    Factory.decodeRspCode(rspProductArrayBean, callback);
                }
            }

            @Override
            public void onFailure(Call<RspProductArrayBean> call, Throwable t) {
                // A null callback is tolerated on this path, which runs when no HTTP reply was
                // produced at all; every kind of such failure gives the same message.
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });

    }

    //获取商品详情问大家同款
    public static void getGoodsDetailRecommend(String urlExt, DataSource.Callback callback){
        // EnhancedCall wraps the plain Retrofit call and is told the response class, and its
        // EnhancedCallback adds an onGetCache hook next to the usual reply and failure hooks.
        Call<RspHomeModels> call = Network.remote().getGoodsDetailRecommend(urlExt);
        EnhancedCall<RspHomeModels> enCall = new EnhancedCall<>(call);
        enCall.dataClassName(RspHomeModels.class)
                .enqueue(new EnhancedCallback<RspHomeModels>() {

                    @Override
                    public void onGetCache(RspHomeModels data) {
                        // Cached data is unwrapped with getRst() like a live reply, but its
                        // success() is not checked here.
                        callback.onDataLoaded(data.getRst());
                    }

                    @Override
                    public void onResponse(Call<RspHomeModels> call, Response<RspHomeModels> response) {
                        RspHomeModels rspModel = response.body();
                        // Unlike most methods here, a null body is reported as "网络错误" instead of
                        // going to decodeRspCode; only a non-null body whose success() is false
                        // reaches decodeRspCode.
                        if (rspModel != null) {
                            if (rspModel.success()) {
                                callback.onDataLoaded(rspModel.getRst());
                            } else {
                                Factory.decodeRspCode(rspModel, callback);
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
                });
    }

    /**
     * Same flow as the overload above, with keyword passed between urlExt and brands in the remote
     * call.
     */
    public static void getGategoryGoods(String urlExt, String keyword, String brands, int type, final DataSource.Callback<ProductArrayBean> callback) {
        Network.remote().getCategoryGoods(type + "", urlExt, keyword, brands).enqueue(new Callback<RspProductArrayBean>() {
            @Override
            public void onResponse(Call<RspProductArrayBean> call, Response<RspProductArrayBean> response) {
                RspProductArrayBean rspProductArrayBean = response.body();
                if (rspProductArrayBean != null && rspProductArrayBean.success()) {
                    callback.onDataLoaded(rspProductArrayBean.getRst());
                } else {
                    Factory.decodeRspCode(rspProductArrayBean, callback);
                }
            }

            @Override
            public void onFailure(Call<RspProductArrayBean> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });

    }

    //9块9包邮商品
    public static void getNineGoods(String urlExt, final DataSource.Callback callback) {
        // The request always carries the fixed value "NO_POSTAGE".
        Network.remote().getGoodsNine("NO_POSTAGE").enqueue(new Callback<RspNineData>() {
            @Override
            public void onResponse(Call<RspNineData> call, Response<RspNineData> response) {
                RspNineData rspProductArrayBean = response.body();
                if (rspProductArrayBean != null && rspProductArrayBean.success()) {
                    // callback is a raw DataSource.Callback, so the compiler does not check the
                    // type of the rst delivered here; the receiver must expect RspNineData's rst
                    // type.
                    callback.onDataLoaded(rspProductArrayBean.getRst());
                } else {
                    Factory.decodeRspCode(rspProductArrayBean, callback);
                }
            }

            @Override
            public void onFailure(Call<RspNineData> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });

    }

    //获取类似商品
    public static void getSimilarGoods(String urlExt, final DataSource.Callback<HomeModels> callback) {
        // The second argument is the constant 1 on every call; only urlExt varies.
        Network.remote().getSimilarGoods(urlExt, 1).enqueue(new Callback<RspHomeModels>() {
            @Override
            public void onResponse(Call<RspHomeModels> call, Response<RspHomeModels> response) {
                RspHomeModels rspHomeModels = response.body();
                if (rspHomeModels != null && rspHomeModels.success()) {
                    callback.onDataLoaded(rspHomeModels.getRst());
                } else {
                    Factory.decodeRspCode(rspHomeModels, callback);
                }
            }

            @Override
            public void onFailure(Call<RspHomeModels> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });

    }

    //获取活动商品
    public static void getHotLists(String objid, final DataSource.Callback<ArrayList<ProduceModel>> callback) {
        Network.remote().getHuodongLists(objid).enqueue(new Callback<RspProductArrayBean>() {
            @Override
            public void onResponse(Call<RspProductArrayBean> call, Response<RspProductArrayBean> response) {
                RspProductArrayBean rspProductArrayBean = response.body();
                if (rspProductArrayBean != null && rspProductArrayBean.success()) {
                    // The callback gets the product list inside rst, not rst itself; a successful
                    // body with a null rst throws a NullPointerException here, because nothing in
                    // this callback catches it.
                    callback.onDataLoaded(rspProductArrayBean.getRst().getData());
                } else {
                    Factory.decodeRspCode(rspProductArrayBean, callback);
                }
            }

            @Override
            public void onFailure(Call<RspProductArrayBean> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });

    }


    /**
     * 获取猜你喜欢列表
     * @param goodsId 商品id
     * @param shopId 商家id
     * @param page  分页
     */
    public static void getRelevantRecommendations(String goodsId,String shopId, int page, final DataSource.Callback<ProductArrayBean> callback) {
        // page is sent as its decimal string, so page 2 becomes "2"; goodsId and shopId go as
        // given.
        Network.remote().getRelevantRecommendations(goodsId,shopId, page + "").enqueue(new Callback<RspProductArrayBean>() {
            @Override
            public void onResponse(Call<RspProductArrayBean> call, Response<RspProductArrayBean> response) {
                RspProductArrayBean rspProductArrayBean = response.body();
                if (rspProductArrayBean != null && rspProductArrayBean.success()) {
                    callback.onDataLoaded(rspProductArrayBean.getRst());
                } else {
                    Factory.decodeRspCode(rspProductArrayBean, callback);
                }
            }

            @Override
            public void onFailure(Call<RspProductArrayBean> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });

    }

    /**
     * 获取商品详情
     * @param goods_id 商品id
     * @param  num 1打开详情，2关闭详情
     * @param brandShopId 品牌馆id
     * @param lon 经度
     * @param lat 纬度
     * @param discountPrice 如果有优惠券传Price的字段过来
     */
    public static void getGoodsDetial(String goods_id, int num, String brandShopId, String lon, String lat, String discountPrice, final DataSource.Callback<ProductDetialBean> callback) {
        // num, brandShopId, lon, lat and discountPrice are forwarded unchanged; this method checks
        // none of them.
        Network.remote().getGoodsDetial(goods_id, num, brandShopId, lon, lat, discountPrice).enqueue(new Callback<RspProductDetialModule>() {
            @Override
            public void onResponse(Call<RspProductDetialModule> call, Response<RspProductDetialModule> response) {
                RspProductDetialModule detialBeanRspObject = response.body();
                // An exception while reading the payload, such as a null rst, is reported as
                // "网络错误". Exceptions from the callback's own onDataLoaded are not caught here.
                if (detialBeanRspObject != null && detialBeanRspObject.success()) {
                    ProductDetialBean data;
                    try {
                        data = detialBeanRspObject.getRst().getData();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onDataNotAvailable("网络错误");
                        }
                        // The return stops onDataLoaded from running after the error was reported;
                        // without it, data would not be definitely assigned before the call below
                        // and the code would not compile.
                        return;
                    }
                    callback.onDataLoaded(data);
                } else {
                    Factory.decodeRspCode(detialBeanRspObject, callback);
                }

            }

            @Override
            public void onFailure(Call<RspProductDetialModule> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });

    }

    //商品详情数据统计
    public static void statisticalGoodsDetailData(int goodId,String ref_code,int source, String longitude,String latitude){
        // The device id from DeviceUtils.getUniqueId(Factory.app()) is read on every call and sent
        // between ref_code and source.
        Network.remote().statisticalGoodsDetailData(goodId,ref_code, DeviceUtils.getUniqueId(Factory.app()),source,longitude,latitude)
                .enqueue(new Callback<Object>() {
                    // Both hooks are empty, so the request is fire-and-forget: neither the reply
                    // nor a failure reaches the caller, and there is no callback parameter.
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {

                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });
    }

    /**
     * 获取店铺商品列表
     * @param shopId 商家id
     * @param page  分页
     */
    public static void getShopLists(String shopId, int page, final DataSource.Callback<ProductArrayBean> callback) {
        // page + "" turns the page number into a string, e.g. 1 becomes "1".
        Network.remote().getShopLists(shopId, page + "").enqueue(new Callback<RspProductArrayBean>() {
            @Override
            public void onResponse(Call<RspProductArrayBean> call, Response<RspProductArrayBean> response) {
                RspProductArrayBean rspProductArrayBean = response.body();
                if (rspProductArrayBean != null && rspProductArrayBean.success()) {
                    callback.onDataLoaded(rspProductArrayBean.getRst());
                } else {
                    Factory.decodeRspCode(rspProductArrayBean, callback);
                }
            }

            @Override
            public void onFailure(Call<RspProductArrayBean> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });

    }

    public static void ticketProcess(String goodId, String activityId, final DataSource.Callback<RspObject> callback) {
        Network.remote().ticketProcess(goodId, activityId).enqueue(new Callback<RspObject>() {
            @Override
            public void onResponse(Call<RspObject> call, Response<RspObject> response) {
                RspObject rspObject = response.body();
                if (rspObject != null && rspObject.success()) {
                    // The whole RspObject is delivered rather than an unwrapped rst, so the caller
                    // reads any payload from the response object itself.
                    callback.onDataLoaded(rspObject);
                } else {
                    Factory.decodeRspCode(rspObject, callback);
                }
            }

            @Override
            public void onFailure(Call<RspObject> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });

    }

    /**
     * 获取商品分享信息
     * @param id 商品id
     * @param num 1打开详情，2关闭详情
     * @param brandShopId 品牌馆id
     * @param shopId 店铺id
     * @param lon 经度
     * @param lat 纬度
     * @param discount_id tocken
     * @param discountPrice 如果有优惠券传Price的字段过来
     */
    public static void getGoodsDetailShare(String id, int num, String brandShopId, String shopId, String lon, String lat, String discount_id, String discountPrice, final DataSource.Callback<GoodsDetailShare> callback) {
        // All eight values are forwarded in parameter order, with discount_id between lat and
        // discountPrice; num is the only int among them.
        Network.remote().getGoodsDetailsShare(id, num, brandShopId, shopId, lon, lat, discount_id, discountPrice).enqueue(new Callback<RspGoodsDetailShare>() {
            @Override
            public void onResponse(Call<RspGoodsDetailShare> call, Response<RspGoodsDetailShare> response) {
                RspGoodsDetailShare rspObject = response.body();
                if (rspObject != null && rspObject.success()) {
                    callback.onDataLoaded(rspObject.getRst());
                } else {
                    Factory.decodeRspCode(rspObject, callback);
                }

            }

            @Override
            public void onFailure(Call<RspGoodsDetailShare> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });
    }

    //获取分享标题
    public static void getGoodsDetailShareTitle(String id,String brandShop, final DataSource.Callback<GoodsDetailShare> callback) {
        // Only the goods id and brandShop are sent; the reply is unwrapped into the same
        // GoodsDetailShare type that getGoodsDetailShare delivers.
        Network.remote().getGoodsDetailsShareTitle(id, brandShop).enqueue(new Callback<RspGoodsDetailShare>() {
            @Override
            public void onResponse(Call<RspGoodsDetailShare> call, Response<RspGoodsDetailShare> response) {
                RspGoodsDetailShare rspObject = response.body();
                if (rspObject != null && rspObject.success()) {
                    callback.onDataLoaded(rspObject.getRst());
                } else {
                    Factory.decodeRspCode(rspObject, callback);
                }

            }

            @Override
            public void onFailure(Call<RspGoodsDetailShare> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });
    }

    /**
     * 提交订单
     *
     * @param spuId  商品id
     * @param type   快速购买的类型，立即购买为4
     * @param skuId  快速购买时需要的skuid
     * @param amount 数量
     */
    public static void commitOrder( String spuId, int type, String skuId, String amount, final DataSource.Callback<CommitOrderBean> callback) {
        // This overload sends only spuId, type, skuId and amount, with amount passed as a string.
        Network.remote().commitOrder(spuId, type,skuId, amount).enqueue(new Callback<RspCommitOrder>() {
            @Override
            public void onResponse(Call<RspCommitOrder> call, Response<RspCommitOrder> response) {
                RspCommitOrder rspCommitOrder = response.body();
                if (rspCommitOrder != null && rspCommitOrder.success()) {
                    callback.onDataLoaded(rspCommitOrder.getRst());
                } else {
                    Factory.decodeRspCode(rspCommitOrder, callback);
                }
            }

            @Override
            public void onFailure(Call<RspCommitOrder> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });

    }

    /**
     * 提交订单
     *  @param spuId  商品id
     * @param type   快速购买的类型，立即购买为4
     * @param skuId  快速购买时需要的skuid
     * @param couponId 优惠券ID
     * @param consigneAddrId 收货地址的ID
     * @param totalPrice 商品总额
     * @param finalTotalPrice 订单支付的钱
     * @param name 收货人的姓名
     * @param phone 收货人的电话
     * @param addr 收货人的地址
     */
    public static void commitOrder( String spuId, int type, String skuId, String couponId
            , String consigneAddrId, String totalPrice, String finalTotalPrice
            , String name, String phone, String addr, final DataSource.Callback<CommitOrderBean> callback) {
        // This overload also sends the coupon, the consignee address id, both totals and the
        // receiver's name, phone and address; both overloads deliver a CommitOrderBean through the
        // same success and error path.
        Network.remote().commitOrder(spuId, type,skuId, couponId,consigneAddrId,totalPrice,finalTotalPrice, name,phone,addr).enqueue(new Callback<RspCommitOrder>() {
            @Override
            public void onResponse(Call<RspCommitOrder> call, Response<RspCommitOrder> response) {
                RspCommitOrder rspCommitOrder = response.body();
                if (rspCommitOrder != null && rspCommitOrder.success()) {
                    callback.onDataLoaded(rspCommitOrder.getRst());
                } else {
                    Factory.decodeRspCode(rspCommitOrder, callback);
                }
            }

            @Override
            public void onFailure(Call<RspCommitOrder> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });

    }
    //添加浏览记录
    public static void addHistory(String id, int channel, String desc, String imageUrl, String price, String title, String objId, final DataSource.Callback<RspObject> callback){
        Network.remote().addHistory(id,channel,desc,imageUrl,price,title,objId).enqueue(new Callback<RspObject>() {
            // The reply is ignored, so the callback only hears about a request that failed without
            // a reply; a successful or rejected reply produces no callback at all.
            @Override
            public void onResponse(Call<RspObject> call, Response<RspObject> response) {
            }

            @Override
            public void onFailure(Call<RspObject> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });
    }

    /**
     * Takes no request arguments; the call is built from Network.remote() alone, and only the
     * callback is supplied.
     */
    public static void getUserGrade(final DataSource.Callback<UserGradeModel> callback) {
        Network.remote().getUserGrade().enqueue(new Callback<RspUserGradeModel>() {
            @Override
            public void onResponse(Call<RspUserGradeModel> call, Response<RspUserGradeModel> response) {
                RspUserGradeModel rspObject = response.body();
                if (rspObject != null && rspObject.success()) {
                    callback.onDataLoaded(rspObject.getRst());
                } else {
                    Factory.decodeRspCode(rspObject, callback);
                }
            }

            @Override
            public void onFailure(Call<RspUserGradeModel> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });
    }

    /**
     * 商品有活动 点击快速购买 获取数据
     * @param goodsId 商品ID
     * @param activitySkuId 活动商品ID
     * @param amount  数量
     * @param consigneeId  可以为空
     * @param callback
     */
    public static void getQucikBuy(long goodsId, long activitySkuId, int amount, int consigneeId, final DataSource.Callback<QucikBuyModel> callback) {
        // The ids are sent as strings, e.g. goodsId 1024 becomes "1024"; the third argument is the
        // constant 2 on every call, and amount and consigneeId go as ints.
        Network.remote().getQucikBuy(goodsId+"",activitySkuId+"",2,amount,consigneeId).enqueue(new Callback<RspQucikBuyModel>() {
            @Override
            public void onResponse(Call<RspQucikBuyModel> call, Response<RspQucikBuyModel> response) {
                RspQucikBuyModel rspObject = response.body();
                if (rspObject != null && rspObject.success()) {
                    callback.onDataLoaded(rspObject.getRst());
                } else {
                    Factory.decodeRspCode(rspObject, callback);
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
     *
     * @param goodsId 商品Id
     * @param quantity 商品的件数
     * @param skuId 商品的skuid
     * @param couponKey 优惠券的Id
     * @param consigneeId 收货地址的ID
     * @param totalPrice 商品总额
     * @param finalTotalPrice 订单支付的钱
     * @param consigneeName 收货人姓名
     * @param consigneePhone 收货人电话
     * @param consigneeAddress 收货人地址
     * @param callback
     */
    public static void couponOrder( String goodsId,int quantity, String skuId, String couponKey,String consigneeId, String totalPrice, String finalTotalPrice,String consigneeName,String consigneePhone,String consigneeAddress,final DataSource.Callback<CommitOrderBean> callback) {
        Network.remote().couponOrder( goodsId,quantity, skuId, couponKey,consigneeId,totalPrice,finalTotalPrice,consigneeName,consigneePhone,consigneeAddress).enqueue(new Callback<RspCommitOrder>() {
            // Both hooks are empty, so callback is never called: the caller gets neither a
            // CommitOrderBean nor an error from this method.
            @Override
            public void onResponse(Call<RspCommitOrder> call, Response<RspCommitOrder> response) {
            }

            @Override
            public void onFailure(Call<RspCommitOrder> call, Throwable t) {
            }
        });

    }

    /**
     * 添加星座测试
     */
    public static void isShowStar(final DataSource.Callback<IsShowStarModel> callback) {
        // The current time in milliseconds is sent as a decimal string, so each call carries a new
        // value.
        Network.remote().isShowStar(System.currentTimeMillis()+"").enqueue(new Callback<RspIsShowStar>() {
            @Override
            public void onResponse(Call<RspIsShowStar> call, Response<RspIsShowStar> response) {
                RspIsShowStar rspObject = response.body();
                if (rspObject != null && rspObject.success()) {
                    callback.onDataLoaded(rspObject.getRst());
                } else {
                    Factory.decodeRspCode(rspObject, callback);
                }
            }

            @Override
            public void onFailure(Call<RspIsShowStar> call, Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable("网络错误");
                }
            }
        });
    }

    /**
     * 添加星座测试
     * @param starId 星座id
     */
    public static void clickShowStar(int starId) {
        // Sends the same kind of timestamp as isShowStar, plus starId; the reply and any failure
        // are ignored.
        Network.remote().clickShowStar(System.currentTimeMillis()+"",starId).enqueue(new Callback<RspObject>() {
            @Override
            public void onResponse(Call<RspObject> call, Response<RspObject> response) {

            }

            @Override
            public void onFailure(Call<RspObject> call, Throwable t) {

            }
        });

    }

}
