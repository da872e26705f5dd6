/*
 * Wraps account server requests in static methods that each enqueue a Retrofit call from
 * Network.remote() and return at once, so results arrive later through the DataSource.Callback
 * passed in. In most handlers, a non-null body whose success() is true has its rst handed to
 * onDataLoaded. Any other body, null included, goes to Factory.decodeRspCode, and a transport
 * failure gives onDataNotAvailable with a fixed network-error message. No fields are kept; the
 * only state touched is the saved login, which changeLogin wipes when getUserInfo,
 * sendUserFeedback, setting or collectGoods see certain errno values. No call order between
 * methods is required.
 */
package com.dalvoto.morebeauty.home.fragment.account.api;

import com.altato.net.DataSource;
import com.altato.net.Factory;
import com.altato.net.Network;
import com.altato.net.bean.Guide_Bean;
import com.altato.net.bean.UserInfo;
import com.altato.net.module.AdvertisingBean;
import com.altato.net.module.BindWeChatBean;
import com.altato.net.module.CommsstionBean;
import com.altato.net.module.InComeBean;
import com.altato.net.module.InVatedFriendBean;
import com.altato.net.module.MakeMoneyBean;
import com.altato.net.module.MessageBean;
import com.altato.net.module.MyFansBean;
import com.altato.net.module.OneKeyShareCommsstionModel;
import com.altato.net.module.OneKeySharingBean;
import com.altato.net.module.OrderBean;
import com.altato.net.module.ParentInfoModel;
import com.altato.net.module.RspAdvertisingModel;
import com.altato.net.module.RspBindWeChatModel;
import com.altato.net.module.RspCommsstionModel;
import com.altato.net.module.RspGuide_Bean;
import com.altato.net.module.RspInComeList;
import com.altato.net.module.RspInVatedFriendModel;
import com.altato.net.module.RspInWithDrawPrice;
import com.altato.net.module.RspMakeMoneyRecommend;
import com.altato.net.module.RspMessageModel;
import com.altato.net.module.RspMyFansModel;
import com.altato.net.module.RspObject;
import com.altato.net.module.RspOneKeySharingModel;
import com.altato.net.module.RspOrderList;
import com.altato.net.module.RspParentInfoModel;
import com.altato.net.module.RspUserInfo;
import com.altato.net.module.RspVipIntroduceModel;
import com.altato.net.module.RspWithDrawModel;
import com.altato.net.module.RspoOneKeyShareCommsstionModel;
import com.altato.net.module.VipIntroduceBean;
import com.altato.net.module.WithDrawBean;
import com.altato.net.module.WithDrawPriceBean;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.home.fragment.account.eventbus.LoginEvent;
import com.dalvoto.morebeauty.home.fragment.main.Account;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Used only through its static methods. Every method returns void, so callers get data solely
 * through their callbacks and never from the call itself.
 */
public class AccountHelper {

    /**
     * Loads the current user's info. A successful body passes its rst to onDataLoaded. An
     * unsuccessful or null body is handed to Factory.decodeRspCode.
     */
    public static void   getUserInfo(final DataSource.Callback<UserInfo> callback){
        // No arguments are passed, so nothing in this method selects the user; the request is
        // built entirely by Network.remote().
        Network.remote().getUserInfo()
                .enqueue(new Callback<RspUserInfo>() {
                    @Override
                    public void onResponse(Call<RspUserInfo> call, Response<RspUserInfo> response) {
                        // Retrofit returns a null body for any non-2xx HTTP status, so reaching
                        // onResponse does not mean a body exists, and the branches below guard for
                        // that.
                        RspUserInfo rspUserInfo = response.body();
                        // The && short-circuits, so success() is only called on a non-null body.
                        // The callback itself is used here without a null check, so callers need
                        // to pass a real one.
                        if (rspUserInfo != null && rspUserInfo.success()){
                            callback.onDataLoaded(rspUserInfo.getRst());
                        }else {
                            // Only a non-null failed body can be inspected for errno, which is why
                            // this branch is split from the null case below.
                            if (rspUserInfo != null){
                                Factory.decodeRspCode(rspUserInfo,callback);
                                // decodeRspCode runs first and changeLogin after, the reverse of
                                // the other login-clearing methods. Only errno 4001, 4002 and 403
                                // clear the login here. For example, errno 401 reaches
                                // decodeRspCode but keeps the login in this method, while the same
                                // errno from sendUserFeedback clears it.
                                if (rspUserInfo.getErrno() == 4001 || rspUserInfo.getErrno() == 4002 || rspUserInfo.getErrno() == 403) {
                                    changeLogin();
                                }
                            }else {
                                // A null body goes straight to decodeRspCode and never clears the
                                // login, whatever HTTP status caused it.
                                Factory.decodeRspCode(rspUserInfo,callback);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RspUserInfo> call, Throwable t) {
                        // Covers failures where no usable response exists, such as a lost
                        // connection, a timeout or a body the converter cannot parse. The
                        // Throwable is dropped and only the fixed message reaches the caller.
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }


    // Clears the saved login and notifies listeners that the user is logged out.
    private static void changeLogin() {
        // Stores an empty value through Account.save, replacing the saved login for the context
        // Factory.app() supplies.
        Account.save(Factory.app(),"");
        // The application-held token is emptied as well, so the in-memory copy does not outlive
        // the saved one.
        MineApplication.getInstance().setToken("");
        // Posted last, so a subscriber handling LoginEvent(false) already finds the saved login
        // and the token emptied. A plain post reaches only subscribers registered at this moment;
        // one that registers later never receives it.
        EventBus.getDefault().post(new LoginEvent(false));
    }

    /**
     * Sends the feedback text and, on success, passes the body's rst to onDataLoaded typed only as
     * Object, so callers cast it if they need a concrete type.
     */
    public static void sendUserFeedback(String content, final DataSource.Callback<Object> callback) {
        Network.remote().sendFeedback(content)
                .enqueue(new Callback<RspObject>() {
                    @Override
                    public void onResponse(Call<RspObject> call, Response<RspObject> response) {
                        RspObject object = response.body();
                        if (object != null && object.success()){
                            callback.onDataLoaded(object.getRst());
                        }else {
                            // errno 401 is the only code that clears the login here, and
                            // changeLogin finishes before decodeRspCode is called. For example, a
                            // 401 body first empties the token and then reports the error, while a
                            // 4001 body reports the error and keeps the login.
                            if (object != null && object.getErrno() == 401)
                                changeLogin();
                            Factory.decodeRspCode(object,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspObject> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Sends systemType to the setting endpoint. Result handling matches sendUserFeedback,
     * including the login reset on errno 401 before decodeRspCode.
     */
    public static void   setting(String systemType, final DataSource.Callback<Object> callback){
        Network.remote().setting(systemType)
                .enqueue(new Callback<RspObject>() {
                    @Override
                    public void onResponse(Call<RspObject> call, Response<RspObject> response) {
                        RspObject object = response.body();

                        if (object != null && object.success()){
                            callback.onDataLoaded(object.getRst());
                        }else {
                            if (object != null && object.getErrno() == 401)
                                changeLogin();

                            Factory.decodeRspCode(object,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspObject> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Loads guide data. A null body or an unsuccessful body is handed to Factory.decodeRspCode.
     */
    public static void   getGuidle( final DataSource.Callback<Guide_Bean> callback){
        // Loads with no parameters. No errno here ever clears the login, so the stored login
        // survives any error reply from this endpoint.
        Network.remote().getGuide()
                .enqueue(new Callback<RspGuide_Bean>() {
                    @Override
                    public void onResponse(Call<RspGuide_Bean> call, Response<RspGuide_Bean> response) {
                        RspGuide_Bean rspModel = response.body();
                        // Failing bodies and null bodies share one branch here, so only
                        // decodeRspCode can tell them apart.
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspGuide_Bean> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }


    /**
     * Forwards eight goods fields in exactly the order given, so swapping two String arguments
     * still compiles but sends them in the wrong slots. collect_form is the only int among them.
     */
    public static void   collectGoods(String collect_id,
                                      int collect_form,
                                      String goods_title,
                                      String goods_image,
                                      String collect_num,
                                      String goods_url,
                                      String shop_name,
                                      String shop_id,
                                      final DataSource.Callback<RspObject> callback){
        Network.remote().collectGoods(collect_id,collect_form,goods_title,goods_image,collect_num,goods_url,shop_name,shop_id)
                .enqueue(new Callback<RspObject>() {
                    @Override
                    public void onResponse(Call<RspObject> call, Response<RspObject> response) {
                        // A non-2xx status leaves object null, which skips both onDataLoaded and
                        // the errno check below.
                        RspObject object = response.body();
                        if (object != null && object.success()){
                            // Unlike the other methods, the whole RspObject goes to onDataLoaded
                            // instead of its rst, so the caller can still read errno and rst from
                            // the wrapper. This is why the callback is typed RspObject.
                            callback.onDataLoaded(object);
                        }else {
                            // Same errno 401 reset as sendUserFeedback and setting, run before the
                            // error is decoded.
                            if (object != null && object.getErrno() == 401)
                                changeLogin();

                            Factory.decodeRspCode(object,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspObject> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Despite the name, this loads the commission details of getThisOrderList, with the page size
     * in its type field and isThisMonth 0. No login clearing happens on any errno.
     */
    public static void  getCommsstionList(int pageindex, int pageSize, final DataSource.Callback<OrderBean> callback){

        // Same request as getThisOrderList(pageindex, pageSize, 0, callback), with the same
        // endpoint, response type and handling and the third argument fixed at 0.
        Network.remote().getThisOrderList(pageindex,pageSize,0)
                .enqueue(new Callback<RspOrderList>() {
                    @Override
                    public void onResponse(Call<RspOrderList> call, Response<RspOrderList> response) {
                        RspOrderList rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspOrderList> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Loads one page of orders with status sent as the third argument. pageindex and pageSize are
     * forwarded unchanged, so the paging base and limits are whatever the endpoint expects. Error
     * replies never clear the login.
     */
    public static void  getThisOrderList(int pageindex, int pageSize, int status,final DataSource.Callback<OrderBean> callback){

        Network.remote().getThisOrderList(pageindex,pageSize,status)
                .enqueue(new Callback<RspOrderList>() {
                    @Override
                    public void onResponse(Call<RspOrderList> call, Response<RspOrderList> response) {
                        RspOrderList rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspOrderList> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Fetches commission figures via getCommsion with no parameters. It shares RspCommsstionModel
     * and CommsstionBean with getInCome but calls a different endpoint.
     */
    public static void  getCommisonPrice(final DataSource.Callback<CommsstionBean> callback){

        Network.remote().getCommsion()
                .enqueue(new Callback<RspCommsstionModel>() {
                    @Override
                    public void onResponse(Call<RspCommsstionModel> call, Response<RspCommsstionModel> response) {
                        RspCommsstionModel rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspCommsstionModel> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Delivers the same CommsstionBean type as getCommisonPrice, read from the getInCome endpoint,
     * so one callback type can serve both methods.
     */
    public static void  getInCome(final DataSource.Callback<CommsstionBean> callback){
        Network.remote().getInCome()
                .enqueue(new Callback<RspCommsstionModel>() {
                    @Override
                    public void onResponse(Call<RspCommsstionModel> call, Response<RspCommsstionModel> response) {
                        RspCommsstionModel rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspCommsstionModel> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Returns one page per call as an InComeBean. Nothing here tracks the current page, so the
     * caller raises page_index itself to load more.
     */
    public static void getInComeList(int page_index,int pageSize, final DataSource.Callback<InComeBean> callback){

        Network.remote().getInComeList(page_index,pageSize)
                .enqueue(new Callback<RspInComeList>() {
                    @Override
                    public void onResponse(Call<RspInComeList> call, Response<RspInComeList> response) {
                        RspInComeList rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspInComeList> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Forwards level, pageIndex and pageSize in that order and delivers a MyFansBean page.
     */
    public static void  getFansList(int level,int pageIndex, int pageSize, final DataSource.Callback<MyFansBean> callback){

        Network.remote().getFansList(level,pageIndex,pageSize)
                .enqueue(new Callback<RspMyFansModel>() {
                    @Override
                    public void onResponse(Call<RspMyFansModel> call, Response<RspMyFansModel> response) {
                        RspMyFansModel rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspMyFansModel> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Shares MyFansBean with getFansList but takes parentId, and that argument comes last here,
     * whereas level comes first in getFansList. Callers switching between the two must reorder
     * their arguments.
     */
    public static void  getFansSecondList(int pageIndex, int pageSize,String parentId, final DataSource.Callback<MyFansBean> callback){

        Network.remote().getFansSecondList(pageIndex,pageSize,parentId)
                .enqueue(new Callback<RspMyFansModel>() {
                    @Override
                    public void onResponse(Call<RspMyFansModel> call, Response<RspMyFansModel> response) {
                        RspMyFansModel rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspMyFansModel> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Takes no parameters and passes the WithDrawPriceBean from rst straight through.
     */
    public static void getWithDrawPriceList(final DataSource.Callback<WithDrawPriceBean> callback){

        Network.remote().getWithDrawPriceList()
                .enqueue(new Callback<RspInWithDrawPrice>() {
                    @Override
                    public void onResponse(Call<RspInWithDrawPrice> call, Response<RspInWithDrawPrice> response) {
                        RspInWithDrawPrice rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspInWithDrawPrice> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Both make-money lists decode into RspMakeMoneyRecommend and deliver MakeMoneyBean. This one
     * and getMakeMoneyCheatsList differ only in the endpoint called.
     */
    public static void getMakeMoneyRecommendList(int page_index,final DataSource.Callback<MakeMoneyBean> callback){

        Network.remote().getMakeMoneyRecommendList(page_index)
                .enqueue(new Callback<RspMakeMoneyRecommend>() {
                    @Override
                    public void onResponse(Call<RspMakeMoneyRecommend> call, Response<RspMakeMoneyRecommend> response) {
                        RspMakeMoneyRecommend rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspMakeMoneyRecommend> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Same page-by-index handling and result type as getMakeMoneyRecommendList, sent to the
     * getMakeMoneyCheatsList endpoint.
     */
    public static void getMakeMoneyCheatsList(int page_index,final DataSource.Callback<MakeMoneyBean> callback){

        Network.remote().getMakeMoneyCheatsList(page_index)
                .enqueue(new Callback<RspMakeMoneyRecommend>() {
                    @Override
                    public void onResponse(Call<RspMakeMoneyRecommend> call, Response<RspMakeMoneyRecommend> response) {
                        RspMakeMoneyRecommend rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspMakeMoneyRecommend> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Loads one page of messages as a MessageBean, with the page chosen only by page_index.
     */
    public static void getMessageList(int page_index,final DataSource.Callback<MessageBean> callback){

        Network.remote().getMessageList(page_index)
                .enqueue(new Callback<RspMessageModel>() {
                    @Override
                    public void onResponse(Call<RspMessageModel> call, Response<RspMessageModel> response) {
                        RspMessageModel rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspMessageModel> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    public static void lookMessage(int system_id,int is_read,int pageIndex,final DataSource.Callback<MessageBean> callback){

        // Forwards system_id, is_read and pageIndex in that order to the lookMessage endpoint.
        Network.remote().lookMessage(system_id,is_read,pageIndex)
                .enqueue(new Callback<RspMessageModel>() {
                    @Override
                    public void onResponse(Call<RspMessageModel> call, Response<RspMessageModel> response) {
                        RspMessageModel rspModel = response.body();
                    }

                    @Override
                    public void onFailure(Call<RspMessageModel> call, Throwable t) {

                    }
                });
    }


    /**
     * withdraw_price is a boxed Double sent together with user_channel_num. No null, zero or range
     * check happens in this method, so the amount goes out exactly as passed.
     */
    public static void withDraw(Double withdraw_price , String user_channel_num ,  final DataSource.Callback<WithDrawBean> callback){
        Network.remote().getWithDraw(withdraw_price,user_channel_num)
                .enqueue(new Callback<RspWithDrawModel>() {
                    @Override
                    public void onResponse(Call<RspWithDrawModel> call, Response<RspWithDrawModel> response) {
                        RspWithDrawModel rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspWithDrawModel> call, Throwable t) {
                        // A timeout here leaves the caller with only the generic message, and
                        // nothing in this method tells whether the server already received the
                        // withdraw request.
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Sends code, open_id, nickName and headImg in that order; a successful reply delivers a
     * BindWeChatBean.
     */
    public static void bindWeChat(String code, String open_id, String nickName, String headImg, final DataSource.Callback<BindWeChatBean> callback){

        Network.remote().bindWeChat(code,open_id,nickName,headImg)
                .enqueue(new Callback<RspBindWeChatModel>() {
                    @Override
                    public void onResponse(Call<RspBindWeChatModel> call, Response<RspBindWeChatModel> response) {
                        RspBindWeChatModel rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspBindWeChatModel> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Loads a VipIntroduceBean with no parameters; error replies never touch the login.
     */
    public  static void vipIntroduce(final DataSource.Callback<VipIntroduceBean> callback){

        Network.remote().getVipIntroduce()
                .enqueue(new Callback<RspVipIntroduceModel>() {
                    @Override
                    public void onResponse(Call<RspVipIntroduceModel> call, Response<RspVipIntroduceModel> response) {
                        RspVipIntroduceModel rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspVipIntroduceModel> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Loads an InVatedFriendBean with no parameters, handled the same way as vipIntroduce.
     */
    public  static void inVatedFriend(final DataSource.Callback<InVatedFriendBean> callback){

        Network.remote().getInVatedFriend()
                .enqueue(new Callback<RspInVatedFriendModel>() {
                    @Override
                    public void onResponse(Call<RspInVatedFriendModel> call, Response<RspInVatedFriendModel> response) {
                        RspInVatedFriendModel rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspInVatedFriendModel> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Sends the int id and delivers a OneKeyShareCommsstionModel. It is distinct from
     * getOneKeySharing, which takes a String oauthId and yields a OneKeySharingBean.
     */
    public  static void oneKeySharing(int id,final DataSource.Callback<OneKeyShareCommsstionModel> callback){

        Network.remote().oneKeySharing(id)
                .enqueue(new Callback<RspoOneKeyShareCommsstionModel>() {
                    @Override
                    public void onResponse(Call<RspoOneKeyShareCommsstionModel> call, Response<RspoOneKeyShareCommsstionModel> response) {
                        RspoOneKeyShareCommsstionModel rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspoOneKeyShareCommsstionModel> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Sends inviteCode and userId and reuses the withdraw response types, so success delivers a
     * WithDrawBean.
     */
    public static void bindInvateCode(String inviteCode,String userId ,final DataSource.Callback<WithDrawBean> callback){
        Network.remote().bindInavateCode(inviteCode,userId)
                .enqueue(new Callback<RspWithDrawModel>() {
                    @Override
                    public void onResponse(Call<RspWithDrawModel> call, Response<RspWithDrawModel> response) {
                        RspWithDrawModel rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspWithDrawModel> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * level is a String here, unlike the int level of getFansList. Success delivers a
     * WithDrawBean, the same type that bindInvateCode and withDraw return.
     */
    public static void upUserLevel(String level,final DataSource.Callback<WithDrawBean> callback){
        Network.remote().upUserLevel(level)
                .enqueue(new Callback<RspWithDrawModel>() {
                    @Override
                    public void onResponse(Call<RspWithDrawModel> call, Response<RspWithDrawModel> response) {
                        RspWithDrawModel rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspWithDrawModel> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    /**
     * Sends oauthId to the getOneKeySharing endpoint and delivers the rst OneKeySharingBean.
     */
    public static void getOneKeySharing(String oauthId,final DataSource.Callback<OneKeySharingBean> callback){
        Network.remote().getOneKeySharing(oauthId)
                .enqueue(new Callback<RspOneKeySharingModel>() {
                    @Override
                    public void onResponse(Call<RspOneKeySharingModel> call, Response<RspOneKeySharingModel> response) {
                        RspOneKeySharingModel rspModel = response.body();
                        // Only a non-null, successful body is delivered as loaded.
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            // Reached with a null body or an unsuccessful one.
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspOneKeySharingModel> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    public static void getMineAdvertising(final DataSource.Callback<AdvertisingBean> callback){

        // The first argument is the current epoch time in milliseconds as a decimal string, so
        // 1700000000123 becomes "1700000000123" and consecutive calls send different values. The 4
        // is sent as is.
        Network.remote().getMineAdvertising(System.currentTimeMillis()+"",4)
                .enqueue(new Callback<RspAdvertisingModel>() {
                    @Override
                    public void onResponse(Call<RspAdvertisingModel> call, Response<RspAdvertisingModel> response) {
                        RspAdvertisingModel rspModel = response.body();
                        // A null body goes to decodeRspCode. Only a non-null body is checked for
                        // success.
                        if(rspModel != null ){
                            if (rspModel.success()){
                                callback.onDataLoaded(rspModel.getRst());
                            }else {
                                Factory.decodeRspCode(rspModel,callback);
                            }
                        }else {
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspAdvertisingModel> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }

    public static void getMyInvatedInformation(final DataSource.Callback<ParentInfoModel> callback){
        // Takes no parameters, and its rst is a ParentInfoModel rather than one of the Bean types
        // most methods here return. Error replies never clear the login.
        Network.remote().getMyInvatedInformation()
                .enqueue(new Callback<RspParentInfoModel>() {
                    @Override
                    public void onResponse(Call<RspParentInfoModel> call, Response<RspParentInfoModel> response) {
                        RspParentInfoModel rspModel = response.body();
                        if(rspModel != null && rspModel.success()){
                            callback.onDataLoaded(rspModel.getRst());
                        }else{
                            Factory.decodeRspCode(rspModel,callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<RspParentInfoModel> call, Throwable t) {
                        if (callback != null)
                            callback.onDataNotAvailable("网络错误");
                    }
                });
    }


}
