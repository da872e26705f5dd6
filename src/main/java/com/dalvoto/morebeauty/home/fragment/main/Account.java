/*
 * Keeps the signed-in user's state on the device: the token, phone, sex, push settings and
 * counters, and JSON copies of user info, WeChat info and the tab list. All of it lives in one
 * private SharedPreferences file named after this class. Methods that take a Context and methods
 * that use MineApplication.getInstance() read and write the same file, so each sees the other's
 * values. Writes use apply, so a new value can be read at once in this process while the disk
 * write happens later. Login state is simply whether the stored token is non-empty; loginOut
 * empties it and announces the change on the EventBus.
 */
package com.dalvoto.morebeauty.home.fragment.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.altato.net.AccountNetUtil;
import com.altato.net.bean.TabElement;
import com.altato.net.bean.UserInfo;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.home.fragment.account.eventbus.LoginEvent;
import com.dalvoto.morebeauty.home.fragment.main.api.WeChatInfo;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Account {
    /**
     * Preference keys. Renaming any of these strings leaves values stored under the old key
     * unreachable.
     */
    private final static String TOKEN = "user_token";
    private final static String PHONE = "phone";
    private final static String SEX = "sex";
    private final static String USER = "user";
    private final static String WECHATINFO = "weichatinfo";
    private static final String TABELEMENT = "tabElement";
    private static final String PUSH = "push";
    private static final String ISPERSSTION = "ispersstion";
    /**
     * Values stored under SEX. A sex that was never saved reads back as 0, which equals WOMAN.
     */
    public static final int MAN = 1;
    public static final int WOMAN = 0;
    private final static String DEVICETOKEN = "device_token";
    private static final String NOHAVANOFI = "noHavaNofiCount";
    private static final String NOHAVANOFITIME = "noHavaNofiTime";

    /**
     * Hands the token to AccountNetUtil as well as storing it here, so the two copies stay equal.
     * An empty string is what isLogin treats as signed out.
     */
    public static void save(Context context, String token) {
        AccountNetUtil.save(context, token);
        context.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE)
                .edit()
                .putString(TOKEN, token)
                .apply();
    }

    public static void savePush(Context context, boolean push){
        context.getSharedPreferences(Account.class.getName(),Context.MODE_PRIVATE)
                .edit()
                .putBoolean(PUSH,push)
                .apply();
    }

    /**
     * Reads false until savePush has been called.
     */
    public static boolean getPush(Context context){
        return context.getSharedPreferences(Account.class.getName(),Context.MODE_PRIVATE)
                .getBoolean(PUSH,false);
    }

    public static void savePermission(Context context, boolean ispersstion){
        context.getSharedPreferences(Account.class.getName(),Context.MODE_PRIVATE)
                .edit()
                .putBoolean(ISPERSSTION,ispersstion)
                .apply();
    }

    /**
     * Reads true when nothing was saved, unlike getPush, which defaults to false.
     */
    public static boolean getPermission(Context context){
        return context.getSharedPreferences(Account.class.getName(),Context.MODE_PRIVATE)
                .getBoolean(ISPERSSTION,true);
    }

    public static void saveSex(Context context, int sex) {
        AccountNetUtil.saveSex(context, sex);
        context.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE)
                .edit()
                .putInt(SEX, sex)
                .apply();
    }

    public static String getPhone(Context context) {
        return context.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE)
                .getString(PHONE, "");
    }

    public static void savePhone(Context context, String phone) {
        context.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE)
                .edit()
                .putString(PHONE, phone)
                .apply();
    }

    public static int getSex(Context context) {
        return context.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE)
                .getInt(SEX, 0);
    }

    /**
     * Stores the whole bean as one Gson JSON string under USER, replacing the previous copy;
     * getUserInfo reverses this.
     */
    public static void saveUserInfo(UserInfo bean) {
        SharedPreferences sp = MineApplication.getInstance()
                .getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        sp.edit()
                .putString(USER, json)
                .apply();
    }

    public static void saveWeiChatInfo(WeChatInfo bean) {
        SharedPreferences sp = MineApplication.getInstance()
                .getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        sp.edit()
                .putString(WECHATINFO, json)
                .apply();
    }

    /**
     * Returns null when nothing was stored, because Gson yields null for empty input, and also
     * when the stored JSON cannot be parsed. Callers must handle null.
     */
    public static WeChatInfo getWeiChatInfo() {
        SharedPreferences sp = MineApplication.getInstance()
                .getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sp.getString(WECHATINFO, "");
        Type type = new TypeToken<WeChatInfo>() {
        }.getType();
        WeChatInfo user = null;
        try {
            user = gson.fromJson(json, type);
        } catch (Exception e) {
            return user;
        }
        return user;
    }

    /**
     * Reads an empty string until savePushDeviceToken has stored a value.
     */
    public static String getPushDeviceToken(Context context){
        return context.getSharedPreferences(Account.class.getName(),Context.MODE_PRIVATE)
                .getString(DEVICETOKEN,"");
    }

    public static void savePushDeviceToken(Context context,String token){
        context.getSharedPreferences(Account.class.getName(),Context.MODE_PRIVATE)
                .edit()
                .putString(DEVICETOKEN,token)
                .apply();
    }

    /**
     * Clears only the token: first AccountNetUtil's copy, then this file's copy through save,
     * which clears AccountNetUtil's copy a second time. It then posts LoginEvent(false). User
     * info, phone and the other keys stay stored.
     */
    public static void loginOut(Context context) {
        AccountNetUtil.save(context, "");
        save(context, "");
        EventBus.getDefault().post(new LoginEvent(false));
    }


    /**
     * Follows the same null rules as getWeiChatInfo: returns null when no USER entry exists or
     * when its JSON fails to parse.
     */
    public static UserInfo getUserInfo() {
        SharedPreferences sp = MineApplication.getInstance()
                .getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sp.getString(USER, "");
        Type type = new TypeToken<UserInfo>() {
        }.getType();
        UserInfo user = null;
        try {
            user = gson.fromJson(json, type);
        } catch (Exception e) {
            return user;
        }
        return user;
    }

    public static String getToken(Context context) {
        return context.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE)
                .getString(TOKEN, "");
    }

    /**
     * Judged only by the stored string, so any non-empty token counts as logged in.
     */
    public static boolean isLogin() {
        return !getToken(MineApplication.getInstance()).equals("");
    }

    /**
     * Serialises the whole list, so a later save replaces rather than merges.
     */
    public static void saveTabElement(List<TabElement> list) {
        SharedPreferences sp = MineApplication.getInstance()
                .getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        sp.edit()
                .putString(TABELEMENT, json)
                .apply();
    }

    /**
     * Reads the list written by saveTabElement. The TypeToken keeps the element type, so Gson
     * builds TabElement objects instead of generic maps. Returns null if nothing was saved or if
     * parsing fails.
     */
    public static List<TabElement> getTabElement() {
        SharedPreferences sp = MineApplication.getInstance()
                .getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sp.getString(TABELEMENT, "");
        Type type = new TypeToken<List<TabElement>>() {
        }.getType();
        List<TabElement> user = null;
        try {
            user = gson.fromJson(json, type);
        } catch (Exception e) {
            return user;
        }
        return user;
    }

    /**
     * This counter and the time stored below are plain numbers. Both read back as 0 until first
     * saved, and the time is kept as a long.
     */
    public static void savePushPermissionCount(Context context,int count){
        context.getSharedPreferences(Account.class.getName(),Context.MODE_PRIVATE)
                .edit()
                .putInt(NOHAVANOFI,count)
                .apply();
    }

    public static int getPushPermissionCount(Context context){
        return context.getSharedPreferences(Account.class.getName(),Context.MODE_PRIVATE)
                .getInt(NOHAVANOFI,0);
    }

    public static void savePushPermissionTime(Context context,long time){
        context.getSharedPreferences(Account.class.getName(),Context.MODE_PRIVATE)
                .edit()
                .putLong(NOHAVANOFITIME,time)
                .apply();
    }

    public static long getPushPermissionTime(Context context){
        return context.getSharedPreferences(Account.class.getName(),Context.MODE_PRIVATE)
                .getLong(NOHAVANOFITIME,0);
    }
}
