/*
 * Receives callbacks from the Huawei push service and passes them on in three ways: listeners in a
 * static list get Intents, a single token listener gets new tokens, and opened notifications start
 * LaunchUI and post a PushTypeEvent on EventBus. Token, pass-through message and connection-state
 * callbacks each build Intents tagged ACTION_TOKEN or ACTION_UPDATEUI and hand them to callBack,
 * which walks the listener list under CALLBACK_LOCK. Notification events parse the pushMsg JSON
 * into one flat string map that feeds both the launch Intent and the event.
 */
package com.dalvoto.morebeauty.home.fragment.Search.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONArray;
import com.huawei.hms.support.api.push.PushReceiver;
import com.dalvoto.morebeauty.home.fragment.main.api.PushTypeEvent;
import com.dalvoto.morebeauty.launch.controller.LaunchUI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class HuaWeiPushReceiver extends PushReceiver {
    public static final String TAG = "HuaweiPushRevicer";

    public static final String ACTION_UPDATEUI = "action.updateUI";
    public static final String ACTION_TOKEN = "action.updateToken";
    /**
     * Holds the pushType of the most recent onEvent; each event overwrites it.
     */
    private String pushType;

    /**
     * Only one token listener is kept, and registering again replaces the previous one. onToken
     * calls it directly, so it must be registered before a token arrives.
     */
    private static IPushCallbackToken iPushCallbackToken;

    public interface IPushCallback {
        void onReceive(Intent intent);
    }

    public interface IPushCallbackToken {
        void onToken(String token);
    }

    /**
     * Shared by every receiver instance. Adding the same callback twice means it is called twice,
     * and unRegisterPushCallback removes one occurrence per call.
     */
    private static List<IPushCallback> pushCallbacks = new ArrayList<>();
    private static final Object CALLBACK_LOCK = new Object();

    public static void registerPushCallback(IPushCallback pushCallback) {
        synchronized (CALLBACK_LOCK) {
            pushCallbacks.add(pushCallback);
        }
    }

    public static void registerPushCallbackToken(IPushCallbackToken callback){
        iPushCallbackToken = callback;
    }

    public static void unRegisterPushCallback(IPushCallback pushCallback) {
        synchronized (CALLBACK_LOCK) {
            pushCallbacks.remove(pushCallback);
        }
    }

    /**
     * 获取到 token 时回调
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        String belongId = extras.getString("belongId");
        // The token listener runs before the listener-list broadcasts below.
        iPushCallbackToken.onToken(token);    //开发者的处理逻辑
        //通知已注册的回调更新token
        Intent intent = new Intent();
        // The token goes out twice: under ACTION_TOKEN with the raw token, then under
        // ACTION_UPDATEUI as a log line together with belongId.
        intent.setAction(ACTION_TOKEN);
        intent.putExtra(ACTION_TOKEN, token);
        callBack(intent);

        //更新日志UI
        intent = new Intent();
        intent.setAction(ACTION_UPDATEUI);
        intent.putExtra("huaweilog", "belongId is:" + belongId + " Token is:" + token);
        callBack(intent);
    }

    /**
     * 收到透传消息时回调
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // The payload is decoded as UTF-8 and only forwarded to listeners as log text. A
            // decoding error is forwarded the same way with its message.
            String content = new String(msg, "UTF-8");
            Intent intent = new Intent();
            intent.setAction(ACTION_UPDATEUI);
            intent.putExtra("huaweilog", "Receive a push pass message with the message:" + content);
            callBack(intent);

        } catch (Exception e) {
            Intent intent = new Intent();
            intent.setAction(ACTION_UPDATEUI);
            intent.putExtra("huaweilog", "Receive push pass message, exception:" + e.getMessage());
            callBack(intent);
            return false;
        }
        // false is returned on both the success path and the exception path.
        return false;
    }

    /**
     * 通知栏事件回调
     */
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        // For opened notifications and notification button clicks, a non-zero pushNotifyId is
        // cancelled; 0, the default when the extra is absent, means nothing to cancel.
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            int notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.cancel(notifyId);
                }
            }
        }

        //json转集合+pushType区分推送对象
        String json = extras.getString("pushMsg");
        Map<String, String> map = new HashMap<>();
        try {
            // pushMsg is expected to be a JSON array of objects, and all entries are merged into
            // one map. Example: [{"pushType":"1001"},{"gid":"5","name":"a"}] gives pushType=1001,
            // gid=5, name=a. A key that repeats takes its last value, and values are turned into
            // strings, so a null value becomes "null". If parsing fails the map stays empty.
            List<Map<?, ?>> list = (List<Map<?, ?>>) JSONArray.parse(json);
            if (list != null) {
                Iterator<Map<?, ?>> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Map<?, ?> map1 = iterator.next();
                    Set<? extends Map.Entry<?, ?>> entries = map1.entrySet();
                    for (Map.Entry<?, ?> entry : entries) {
                        System.out.println(entry.getKey() + "  " + entry.getValue());
                        map.put("" + entry.getKey(), "" + entry.getValue());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pushType = map.get("pushType");

        // With no pushType the method returns here, so nothing is launched, no event is posted and
        // super.onEvent is not called.
        if (pushType == null) {
            return;
        }
        Intent intent = new Intent(context, LaunchUI.class);
        intent.putExtra("pushType", pushType);
        intent.putExtra("goods_id", map.get("goods_id"));
        intent.putExtra("coupon_price", map.get("coupon_price"));
        intent.putExtra("price", map.get("price"));
        intent.putExtra("discount_price", map.get("discount_price"));
        intent.putExtra("coupon_end_time", map.get("coupon_end_time"));
        intent.putExtra("coupon_start_time", map.get("coupon_start_time"));
        intent.putExtra("commission_rate", map.get("commission_rate"));
        // is_coupon is the only extra converted to an int, with 0 when the key is absent; the
        // other extras stay strings or null.
        intent.putExtra("is_coupon", map.get("is_coupon") == null ? 0 : Integer.parseInt(map.get("is_coupon")));
        intent.putExtra("gid", map.get("gid"));
        intent.putExtra("name", map.get("name"));
        intent.putExtra("url", map.get("url"));
        // NEW_TASK is needed because the receiver starts an Activity from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        PushTypeEvent mEvent = new PushTypeEvent();
        mEvent.setPushType(pushType);
        // The launch Intent has already started; the event carries only the fields that match its
        // type. A pushType outside 1000, 1001 and 1002 posts no event.
        switch (pushType) {
            case "1000"://商品
                mEvent.setGoods_id(map.get("goods_id"));
                mEvent.setIs_coupon(map.get("is_coupon"));
                mEvent.setCoupon_price(map.get("coupon_price"));
                mEvent.setPrice(map.get("price"));
                mEvent.setDiscount_price(map.get("discount_price"));
                mEvent.setCommission_rate(map.get("commission_rate"));
                mEvent.setCoupon_start_time(map.get("coupon_start_time"));
                mEvent.setCoupon_end_time(map.get("coupon_end_time"));
                EventBus.getDefault().post(mEvent);
                break;
            case "1001"://店铺
                mEvent.setGid(map.get("gid"));
                mEvent.setName(map.get("name"));
                EventBus.getDefault().post(mEvent);
                break;
            case "1002"://链接
                mEvent.setUrl(map.get("url"));
                EventBus.getDefault().post(mEvent);
                break;
            default:
                break;
        }
        super.onEvent(context, event, extras);
    }

    /**
     * 推送连接状态回调
     */
    @Override
    public void onPushState(Context context, boolean pushState) {
        Intent intent = new Intent();
        intent.setAction(ACTION_UPDATEUI);
        intent.putExtra("huaweilog", "The Push connection status is:" + pushState);
        callBack(intent);
    }

    /**
     * The lock is held while each listener runs, so register and unregister calls from other
     * threads wait until delivery ends. Null entries are skipped.
     */
    private static void callBack(Intent intent) {
        synchronized (CALLBACK_LOCK) {
            for (IPushCallback pushCallback : pushCallbacks) {
                if (pushCallback != null) {
                    pushCallback.onReceive(intent);
                }
            }
        }
    }
}
