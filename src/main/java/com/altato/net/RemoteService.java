/*
 * Declares the client-side contract for the app's HTTP backend: every method pairs an HTTP verb
 * and relative path with a description of how its arguments travel, as query parameters, form
 * fields or a converter-serialized body, and Retrofit builds the working implementation from these
 * annotations at runtime. The interface keeps no state. A caller gets an implementation from a
 * configured Retrofit instance, calls a method to receive an unsent Call, and then runs it with
 * execute or enqueue. The configured converter decodes the reply into the model type named in the
 * Call. The requests cover account login and verification codes, invitations, fans and commission,
 * goods listing, detail and search, favourites, history, orders, messages, push registration and
 * advertising.
 */
package com.altato.net;

import com.altato.net.bean.CategoryJson;
import com.altato.net.bean.CouponBean;
import com.altato.net.bean.RspIsShowStar;
import com.altato.net.bean.SearchEveryBodySearch_Bean;
import com.altato.net.bean.SubJson;
import com.altato.net.module.RspAdvertisingModel;
import com.altato.net.module.RspBannerModel;
import com.altato.net.module.RspBindWeChatModel;
import com.altato.net.module.RspCategoryClassfiyModel;
import com.altato.net.module.RspCategoryListModels;
import com.altato.net.module.RspChildModele;
import com.altato.net.module.RspClassifyListBean;
import com.altato.net.module.RspCollectBean;
import com.altato.net.module.RspCollectListBean;
import com.altato.net.module.RspCommitOrder;
import com.altato.net.module.RspCommsstionModel;
import com.altato.net.module.RspFindTicketClassify_Model;
import com.altato.net.module.RspFindTicketConjjectureLike_Models;
import com.altato.net.module.RspFindTicketHotSearch_Models;
import com.altato.net.module.RspFirendCutDown;
import com.altato.net.module.RspGoodsDetailShare;
import com.altato.net.module.RspGroupModel;
import com.altato.net.module.RspGuide_Bean;
import com.altato.net.module.RspHistoryModel;
import com.altato.net.module.RspHomeModels;
import com.altato.net.module.RspHomeRecommendModel;
import com.altato.net.module.RspInComeList;
import com.altato.net.module.RspInFansCount;
import com.altato.net.module.RspInVatedFriendModel;
import com.altato.net.module.RspInWithDrawPrice;
import com.altato.net.module.RspLoginModule;
import com.altato.net.module.RspLoginOutModule;
import com.altato.net.module.RspMakeMoneyRecommend;
import com.altato.net.module.RspMenuModel;
import com.altato.net.module.RspMessageModel;
import com.altato.net.module.RspModelForList;
import com.altato.net.module.RspMyFansModel;
import com.altato.net.module.RspNineData;
import com.altato.net.module.RspObject;
import com.altato.net.module.RspOneKeySharingModel;
import com.altato.net.module.RspOrderList;
import com.altato.net.module.RspParentInfoModel;
import com.altato.net.module.RspPriceSelectModel;
import com.altato.net.module.RspProductArrayBean;
import com.altato.net.module.RspProductDetialModule;
import com.altato.net.module.RspQucikBuyModel;
import com.altato.net.module.RspSearchAdvice_Models;
import com.altato.net.module.RspSearchSouSuo_Models;
import com.altato.net.module.RspSendCodeModule;
import com.altato.net.module.RspSpecialList;
import com.altato.net.module.RspSubBean;
import com.altato.net.module.RspTabModels;
import com.altato.net.module.RspUpdateModel;
import com.altato.net.module.RspUserGradeModel;
import com.altato.net.module.RspUserInfo;
import com.altato.net.module.RspVipIntroduceModel;
import com.altato.net.module.RspWeChatLoginModule;
import com.altato.net.module.RspWithDrawModel;
import com.altato.net.module.RspoOneKeyShareCommsstionModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RemoteService {
//    ------------网络请求----------------

    /**
     * 判断是否绑定邀请码
     */
    @POST("v2/adzoneCreate/invitationCodeInfo")
    Call<RspWithDrawModel> isBindCode();

    /**
     * 绑定邀请码
     *
     * @param code 邀请码
     */
    @FormUrlEncoded
    @POST("v2/adzoneCreate/bindingInvitationCode")
    Call<RspWithDrawModel> bindInavateCode(@Field("code") String code, @Field("unionid") String unionid);

    /**
     * 团队计佣列表
     *
     * @param page
     * @param type 团队类型
     * @return
     */
    @FormUrlEncoded
    @POST("v2/adzoneCreate/commissionList")
    Call<RspInComeList> getInComeList(@Field("page") int page, @Field("type") int type);

    /**
     * 我的粉丝
     *
     * @param page        分页索引
     * @param userGrade   用户等级
     * @param member_type
     * @return
     */
    @FormUrlEncoded
    @POST("v2/adzoneCreate/fansList")
    Call<RspMyFansModel> getFansList(@Field("page") int page, @Field("type") int userGrade, @Field("member_type") int member_type);

    /**
     * 二级粉丝列表
     *
     * @param page
     * @param type
     * @param userID
     * @return
     */
    @FormUrlEncoded
    @POST("v2/adzoneCreate/oneFansList")
    Call<RspMyFansModel> getFansSecondList(@Field("page") int page, @Field("member_type") int type, @Field("user_id") String userID);

    /**
     * 提现申请
     *
     * @param money 提现金额
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("v2/adzoneCreate/embodyApplication")
    Call<RspWithDrawModel> getWithDraw(@Field("money") Double money, @Field("code") String code);

    /**
     * 升级用户等级
     *
     * @param userId 用户id
     * @return
     */
    @FormUrlEncoded
    @POST("v2/adzoneCreate/upUserLevel")
    Call<RspWithDrawModel> upUserLevel(@Field("user_id") String userId);

    /**
     * Sends the single form field id as an int and decodes the reply into the one-key-share
     * commission model. getOneKeySharing further down posts a field also named id, but as a
     * String, to v2/adzoneCreate/secretOneSharing, and expects a different model. The two methods
     * are not interchangeable even though their argument looks alike. Because the parameter is a
     * primitive it can never be null, so the id field is present in every request built from this
     * method.
     */
    @FormUrlEncoded
    @POST("v2/adzoneCreate/oneKeySharing")
    Call<RspoOneKeyShareCommsstionModel> oneKeySharing(@Field("id") int id);

    /**
     * 佣金明细
     *
     * @param page
     * @param type 团队类型
     * @return
     */
    @FormUrlEncoded
    @POST("v2/adzoneCreate/incomeList")
    Call<RspOrderList> getThisOrderList(@Field("page") int page, @Field("type") int type, @Field("isThisMonth") int isThisMonth);


    /**
     * 归属父级
     *
     * @return
     */
    @POST("v2/adzoneCreate/parentInfo")
    Call<RspParentInfoModel> getMyInvatedInformation();

    /**
     * 均享佣金
     *
     * @return
     */
    @POST("v2/adzoneCreate/commisonPrice")
    Call<RspCommsstionModel> getCommsion();

    /**
     * 微信登陆
     */
    @FormUrlEncoded
    @POST("v2/users/weChatLoginNew")
    Call<RspWeChatLoginModule> WeChatLogin(@Field("openid") String key, @Field("unionid") String val, @Field("nickname") String code, @Field("headimgurl") String code2);

    /**
     * 绑定微信
     */
    @FormUrlEncoded
    @POST("v2/users/bindWeChat")
    Call<RspBindWeChatModel> bindWeChat(@Field("openid") String key, @Field("unionid") String val, @Field("nickname") String code, @Field("headimgurl") String headimgurl);

    /**
     * 绑定微信登陆
     */
    @FormUrlEncoded
    @POST("v2/users/loginCodeNew")
    Call<RspLoginModule> login(@Field("phone") String key, @Field("code") String pass, @Field("union_id") String unionId);


    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("v2/users/sendCode")
    Call<RspSendCodeModule> sendCode(@Field("phone") String key, @Field("ttl") String pass, @Field("sign") String type);

    /**
     * 发送绑定验证码
     */
    @FormUrlEncoded
    @POST("v2/users/sendCodeNew")
    Call<RspSendCodeModule> sendCodeBindPhone(@Field("phone") String key, @Field("ttl") String pass, @Field("sign") String type, @Field("union_id") String unionId);


    /**
     * 首页接口
     */
    @GET("v2/homeact/list")
    Call<RspBannerModel> getHomeList();

    /**
     * Find首页的数据
     */
    @GET("v2/channel/list")
    Call<RspTabModels> getTabHomeData();

    /**
     * 获取子类列表
     */
    @GET("channel/sublist")
    Call<RspSubBean> getSubLists(@Query("type") String ver);

    @FormUrlEncoded
    @POST("categoryNew/countBuy")
    Call<Object> statisticalGoodsDetailData(@Field("type") int type, @Field("goods_id") String goods_id, @Field("idfa") String idfa, @Field("origin") int origin, @Field("category_id") String coupon_price, @Field("path") String path);

    /**
     * 推荐页面的二级菜单
     */
    @GET("v2/channel/groupNewGoldGroups")
    Call<RspMenuModel> getMenuList();

    /**
     * 商家的所有的宝贝
     *
     * @param page
     * @param scid
     * @return
     */
    @FormUrlEncoded
    @POST("category/categoryGoods")
    Call<RspProductArrayBean> getCategoryGoods(@Field("page") String page, @Field("scid") String scid, @Field("type") String type);

    /**
     * This is an overload of the three-field getCategoryGoods that posts to the same path and adds
     * the stype form field. Retrofit handles each overload separately, so both can coexist, and
     * Java picks one by argument count. With page "2", scid "15", type "1" and stype "3", the body
     * becomes page=2&scid=15&type=1&stype=3, where the three-argument form would stop at type. All
     * four values are Strings, so numeric pages must be converted before the call. Retrofit leaves
     * out a form field whose value is null.
     */
    @FormUrlEncoded
    @POST("category/categoryGoods")
    Call<RspProductArrayBean> getCategoryGoods(@Field("page") String page, @Field("scid") String scid, @Field("type") String type, @Field("stype") String stype);


    /**
     * 相似推荐的商品
     *
     * @param goods_id
     * @param cid
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("category/relevantRecommendations")
    Call<RspProductArrayBean> getRelevantRecommendations(@Field("goods_id") String goods_id, @Field("cid") String cid, @Field("page") String page);

    /**
     * 每日上新,每日精选
     *
     * @param gid
     * @return
     */
    @FormUrlEncoded
    @POST("goods/goodlistByGid")
    Call<RspProductArrayBean> getHuodongLists(@Field("gid") String gid);


    /**
     * 最新特惠的列表
     *
     * @param gid
     * @return
     */
    @FormUrlEncoded
    @POST("goods/getGoodlistByGid")
    Call<RspNineData> getGoodsNine(@Field("tab") String gid);

    /**
     * 获得收藏的商品
     */
    @GET("v2/goods/favoriteslist")
    Call<RspCollectListBean> getCollectData(@Query("page") int page, @Query("type") String type);


    /**
     * 商户首页
     *
     * @param sellerId
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("category/shopItems")
    Call<RspProductArrayBean> getShopLists(@Field("sellerId") String sellerId, @Field("page") String page);

    /**
     * 猜你喜欢(找券的)
     *
     * @param page
     * @return
     */

    @FormUrlEncoded
    @POST("category/guessYouLike")
    Call<RspFindTicketConjjectureLike_Models> getFindTicket_ConjectureLike(@Field("page") String page);

    /**
     * 价格区间
     *
     * @return
     */
    @POST("categoryNew/priceSection")
    Call<RspPriceSelectModel> getPriceSelect();

    /**
     * 二级菜单的数据
     */
    @POST("category/categorySubList")
    Call<RspChildModele> getCategoryList(@Body CategoryJson top);

    /**
     * 最新的分类
     */
    @POST("category/categoryGoods")
    Call<RspHomeModels> getCategoryData(@Body SubJson subJson);

    /**
     * 获取分类的数据
     */
    @POST("v2/goods/stocklistByCategoryId")
    Call<RspHomeModels> getCategoryDataNew(@Body SubJson subJson);

    @POST("v2/goods/stockTopCategoryList")
    Call<RspCategoryListModels> getCategoryDataTop(@Body SubJson subJson);


    /**
     * 头部的数据
     */

    @POST("v2/goods/stocklistByCategoryId")
    Call<RspHomeModels> getHomeData(@Body SubJson subJson);

    /**
     * 分类的一级数据
     */
    @GET("v2/category/list")
    Call<RspClassifyListBean> getClassifyList();

    /**
     * 分类的子分组
     */
    @FormUrlEncoded
    @POST("v2/channel/getSonGroup")
    Call<RspCategoryClassfiyModel> getClassfiyList(@Field("category_id") int categoryId);

    /**
     * Posts the goods_id and coupon_price form fields, both as Strings, and decodes the generic
     * RspObject wrapper. The Java parameter names match the form keys here, so the argument order
     * is the field order in the encoded body. The two values go to the server exactly as the
     * caller formats them. A price must already be in the string form the endpoint expects,
     * because no number conversion happens on this side.
     */
    @FormUrlEncoded
    @POST("goods/ticketProcess")
    Call<RspObject> ticketProcess(@Field("goods_id") String goods_id, @Field("coupon_price") String coupon_price);

    /**
     * 历史记录
     */
    @POST("v2/brower/recordList")
    Call<RspHistoryModel> getHistoryList();

    /**
     * 删除历史记录
     */
    @POST("v2/brower/recordDelete")
    Call<RspObject> deteleHistory();

    /**
     * 推荐购物攻略列表
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("v2/adzoneCreate/specialRecommendation")
    Call<RspMakeMoneyRecommend> getMakeMoneyRecommendList(@Field("page") int page);


    /**
     * 商品分享文案
     *
     * @param discount_price
     * @param commission_rate
     * @return
     */
    @FormUrlEncoded
    @POST("v2/adzoneCreate/shareTheTextNew")
    Call<RspGoodsDetailShare> getGoodsDetailsShareTitle(@Field("discount_price") String discount_price, @Field("commission_rate") String commission_rate);

    /**
     * 商品详情分享
     */
    @FormUrlEncoded
    @POST("v2/adzoneCreate/meiduoShareCommonGoods")
    Call<RspGoodsDetailShare> getGoodsDetailsShare(@Field("goods_id") String goodsId, @Field("is_coupon") int isCoupon, @Field("coupon_price") String couponPrice, @Field("price") String price, @Field("discount_price") String discountPrice, @Field("commission_rate") String commissionRate, @Field("coupon_start_time") String coupon_start_time, @Field("coupon_end_time") String coupon_end_time);

    /**
     * 详情生成
     *
     * @param id 商品Id
     * @return
     */
    @FormUrlEncoded
    @POST("v2/goods/detail")
    Call<RspProductDetialModule> getGoodsDetial(@Field("goods_id") String id, @Field("is_coupon") int isCoupon, @Field("coupon_price") String coupon_price, @Field("price") String commission_price, @Field("discount_price") String discount_price, @Field("commission_rate") String commission_rate);

    /**
     * 商品详情的推荐商品
     */
    @FormUrlEncoded
    @POST("v2/goods/recommendtop")
    Call<RspHomeModels> getGoodsDetailRecommend(@Field("goods_id") String goodsId);


    /**
     * 获取搜索建议
     *
     * @param name
     * @return
     */
    @GET("category/searchAdvice")
    Call<RspSearchAdvice_Models> getSearchAdvice(@Query("name") String name);

    /**
     * 搜索页的猜你喜欢
     */
    @POST("v2/goods/guessYouLike")
    Call<RspSearchSouSuo_Models> getSearchGuessYourLike();


    /**
     * 生成搜索的商品
     *
     * @param page
     * @param keyword
     * @param sort
     * @param is_has_coupon
     * @return
     */

    @FormUrlEncoded
    @POST("v2/goods/search")
    Call<RspSearchSouSuo_Models> getSearchSouSuoData(@Field("page") String page, @Field("keyword") String keyword, @Field("sort") int sort, @Field("is_has_coupon") int is_has_coupon);


    /**
     * This is an overload of the four-argument search posting to the same v2/goods/search path,
     * adding price filtering through max_price, min_price and priceSection. The maximum comes
     * before the minimum in the parameter list. For example, a call with page "1", keyword
     * "shoes", sort 0, coupon flag 1, then 200 and 50, sends max_price=200 and min_price=50. All
     * the added parameters are primitive ints, so they are always sent, with 0 whenever the caller
     * has no bound. To send no price fields at all, use the shorter overload.
     */
    @FormUrlEncoded
    @POST("v2/goods/search")
    Call<RspSearchSouSuo_Models> getSearchSouSuoData(@Field("page") String page, @Field("keyword") String keyword, @Field("sort") int sort, @Field("is_has_coupon") int is_has_coupon, @Field("max_price") int max_price, @Field("min_price") int min_price, @Field("priceSection") int priceSection);

    /**
     * 搜索发现下面的四分类
     *
     * @return
     */
    @GET("v2/channel/list")
    Call<RspFindTicketClassify_Model> getFindTicket_Classify();

    /**
     * 发现下面的热搜的一级分类
     *
     * @return
     */
    @GET("v2/channel/hotsearch")
    Call<RspFindTicketHotSearch_Models> getFindTicket_HotSearch();

    /**
     * 五星好评的点击记录
     *
     * @return
     */
    @GET("v2/users/fiveStarNote")
    Call<RspObject> clickShowStar(@Query("time") String time, @Query("commit") int commit);

    /**
     * 是否弹出五星好评
     *
     * @return
     */
    @GET("v2/users/isAlertFiveStar")
    Call<RspIsShowStar> isShowStar(@Query("time") String time);

    /**
     * 家人帮砍
     *
     * @return
     */
    @POST("v2/spellgroup/ishasFriendsCutDown")
    Call<RspFirendCutDown> getFirendCutDown();

    /**
     * 账户收益
     *
     * @return
     */
    @POST("v2/adzoneCreate/accountPrice")
    Call<RspCommsstionModel> getInCome();

    /**
     * 好友列表
     *
     * @return
     */
    @POST("v2/users/inviteFriends")
    Call<RspInVatedFriendModel> getInVatedFriend();

    /**
     * 统计--收藏券
     */
    @POST("users/collectTickets")
    Call<RspCollectBean> getCollectTickets();

    /**
     * 领取的券
     */
    @POST("users/receiveTickets")
    Call<RspModelForList<ArrayList<CouponBean>>> getReceiveTickets();

    /**
     * 收藏券-取消
     */
    @FormUrlEncoded
    @POST("users/delCollectTickets")
    Call<RspObject> deleteCollectTicket(@Field("goods_id") String good_id);


    /**
     * 领取券-取消
     */
    @FormUrlEncoded
    @POST("users/delReceiveTickets")
    Call<RspObject> deleteReceiveTicket(@Field("goods_id") String good_id);


    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("v2/goods/addFavorites")
    Call<RspObject> collectGoods(@Field("goods_id") String goodsId, @Field("is_coupon") int isCoupon, @Field("coupon_price") String couponPrice, @Field("price") String price, @Field("discount_price") String discountPrice, @Field("commission_rate") String commissionRate, @Field("coupon_start_time") String coupon_start_time, @Field("coupon_end_time") String coupon_end_time);

    /**
     * 添加浏览记录
     */
    @FormUrlEncoded
    @POST("v2/brower/record")
    Call<RspObject> addHistory(@Field("goods_id") String goodsId, @Field("is_coupon") int isCoupon, @Field("coupon_price") String couponPrice, @Field("price") String price, @Field("discount_price") String discountPrice, @Field("commssion_rate") String commssionRate, @Field("coupon_start_time") String coupon_start_time);


    /**
     * 生成订单
     */
    @FormUrlEncoded
    @POST("v2/adzoneCreate/orderDown")
    Call<RspCommitOrder> commitOrder(@Field("goods_id") String goodsId, @Field("is_coupon") int isCoupon, @Field("category_id") String categoryId, @Field("path") String path);

    /**
     * 生成订单
     */
    @FormUrlEncoded
    @POST("v2/adzoneCreate/orderDown")
    Call<RspCommitOrder> commitOrder(@Field("goods_id") String goodsId, @Field("is_coupon") int isCoupon, @Field("category_id") String categoryId, @Field("path") String path, @Field("coupon_price") String coupon_price, @Field("commission_rate") String commission_rate, @Field("discount_price") String discount_price, @Field("price") String price, @Field("coupon_start_time") String coupon_start_time, @Field("coupon_end_time") String coupon_end_time);

    /**
     * 生成券订单
     */
    @FormUrlEncoded
    @POST("v2/goods/orderCoupon")
    Call<RspCommitOrder> couponOrder(@Field("goods_id") String goodsId, @Field("is_coupon") int isCoupon, @Field("category_id") String categoryId, @Field("path") String path, @Field("coupon_price") String coupon_price, @Field("commission_rate") String commission_rate, @Field("discount_price") String discount_price, @Field("price") String price, @Field("coupon_start_time") String coupon_start_time, @Field("coupon_end_time") String coupon_end_time);


    /**
     * 排行榜
     */
    @GET("v2/channel/groupgoldgroups")
    Call<RspGroupModel> getGroupData();

    /**
     * 升级vip介绍
     */
    @POST("v2/adzoneCreate/introductionOfPrivilegesNew")
    Call<RspVipIntroduceModel> getVipIntroduce();

    /**
     * 用户信息
     */
    @POST("v2/users/userInfo")
    Call<RspUserInfo> getUserInfo();


    /**
     * 获取消息列表
     */

    @FormUrlEncoded
    @POST("v2/message_push/MessagePushList")
    Call<RspMessageModel> getMessageList(@Field("page") int page);

    /**
     * 查看消息
     */
    @FormUrlEncoded
    @POST("v2/message_push/MessageClick")
    Call<RspMessageModel> lookMessage(@Field("message_id") int messageId, @Field("person_group") int personGroup, @Field("is_view") int isView);


    /**
     * 设置性别
     */
    @FormUrlEncoded
    @POST("v2/users/userSetSex")
    Call<RspObject> setting(@Field("sex") String nicknameOrSex);


    /**
     * 每日爆款数据
     */
    @FormUrlEncoded
    @POST("v2/goods/hotSaleList")
    Call<RspQucikBuyModel> getHotSale(@Field("platform") int platform, @Field("page") int page, @Field("page_size") int pageSize);

    /**
     * 检查版本更新
     */
    @POST("v2/homeact/updateVersion")
    Call<RspUpdateModel> isUpdate();

    /**
     * Registers a push device token with the backend, sending the token string plus an int type as
     * form fields and reading a generic RspObject reply. The int is primitive, so type is present
     * on every request, while a null token makes Retrofit leave that field out of the body. Like
     * every method here, calling it only builds a Call. Nothing reaches the server until that Call
     * is executed or enqueued.
     */
    @FormUrlEncoded
    @POST("v2/messagepush/storeDeviceToken")
    Call<RspObject> setPushToken(@Field("device_token") String token, @Field("type") int type);

    /**
     * 开发者
     */
    @GET("v2/channel/getDevByChannelId")

    Call<RspWeChatLoginModule> phoneLoginOpen(@Query("channel_id") String channelId, @Query("version") String version, @Query("time") String time);


    /**
     * 发送反馈
     */
    @FormUrlEncoded
    @POST("users/userFeedback")
    Call<RspObject> sendFeedback(@Field("user_feedback") String content);


    /**
     * 退出登录
     */
    @POST("users/logout")
    Call<RspLoginOutModule> loginOut();

    /**
     * 有共享状态的的点亮情况的轮播图
     */

    @FormUrlEncoded
    @POST("v2/adzoneCreate/secretOneSharing")
    Call<RspOneKeySharingModel> getOneKeySharing(@Field("id") String id);

    /**
     * 最新特惠
     * 每日爆款
     */
    @FormUrlEncoded
    @POST("v2/goods/taoQiangGouDataList")
    Call<RspQucikBuyModel> getQucikBuy(@Field("start_time") String startDate, @Field("end_time") String endDate, @Field("platform") int platform, @Field("page") int pageNum, @Field("page_size") int pageSize);


    /**
     * 活动数据
     */
    @GET("v2/homeact/guideBook")
    Call<RspGuide_Bean> getGuide();

    /**
     * 获取邀请好友赚钱推荐
     */
    @FormUrlEncoded
    @POST("v2/channel/advFourList")
    Call<RspHomeRecommendModel> getRecommendList(@Field("platform") int platform);


    /**
     * 获取用户等级
     */
    @POST("v2/adzoneCreate/userIdentity")
    Call<RspUserGradeModel> getUserGrade();


    /**
     * 获取其它广告
     */
    @GET("v2/adv/advByType")
    Call<RspAdvertisingModel> getAdvertising(@Query("time") String ver, @Query("adv_type") int ternimal);

    /**
     * 获取团购页面广告
     */
    @GET("v2/adv/advByType")
    Call<RspAdvertisingModel> getAdvertisingForGroupBuy(@Query("time") String ver, @Query("adv_type") int ternimal);

    /**
     * 获取搜索页面广告
     */
    @GET("v2/adv/advByType")
    Call<RspAdvertisingModel> getAdvertisingForSearch(@Query("time") String ver, @Query("adv_type") int ternimal);

    /**
     * 获取我的页面广告
     */
    @GET("v2/adv/advByType")
    Call<RspAdvertisingModel> getMineAdvertising(@Query("time") String ver, @Query("adv_type") int ternimal);

    /**
     * 获取每个人购买的搜索
     */
    @GET("v2/goods/everyoneSearch")
    Call<RspModelForList<List<SearchEveryBodySearch_Bean>>> getEveryBodySearch();

    /**
     * 获取相似商品
     */
    @FormUrlEncoded
    @POST("v2/goods/recommendlist")
    Call<RspHomeModels> getSimilarGoods(@Field("goods_id") String goodsId, @Field("page") int page);

    /**
     * 社群推广攻略
     */
    @FormUrlEncoded
    @POST("v2/adzoneCreate/secretOfMakingMoney")
    Call<RspMakeMoneyRecommend> getMakeMoneyCheatsList(@Field("page") int page);

    /**
     * 获取粉丝数量
     */
    @POST("v2/adzoneCreate/fansNum")
    Call<RspInFansCount> getFansCount();


    /**
     * 获取临期好券商品
     */
    @FormUrlEncoded
    @POST("v2/goods/specialList")
    Call<RspSpecialList> getSpecialList(@Field("page") int page, @Field("category_id") int categoryID, @Field("flag") int flag);

    /**
     * 获取提现金额选择
     */
    @POST("v2/adzoneCreate/priceList")
    Call<RspInWithDrawPrice> getWithDrawPriceList();

}
