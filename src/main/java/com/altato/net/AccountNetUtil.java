/*
 * Stores account and device values (token, sex, channel, two IMEI strings, a first-use flag) in
 * one private SharedPreferences file and reads them back with fixed defaults. Every method reopens
 * the same file by name, so all callers share one store, and isLogin builds on getToken.
 */
package com.altato.net;

import android.content.Context;
import android.content.SharedPreferences;

public class AccountNetUtil {

    private static final String USER = "user";
    private static final String TOKEN = "TOKEN";
    private static final String IMEI = "imei";
    private static final String IMEI1 = "imei1";
    private static final String ISFIRSTUSEAPP = "isFirstUseApp";
    private static final String CHANNEL = "channel";
    private static final String SEX = "sex";
    /**
     * These are the values meant for saveSex. getSex returns 0, which equals WOMAN, when no sex
     * was ever saved.
     */
    public static final int WOMAN = 0;
    public static final int MAN = 1;

    public static void save(Context context, String token) {
        // The file name is the class's fully qualified name, so moving or renaming this class
        // points every method at a new, empty file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(AccountNetUtil.class.getName(), Context.MODE_PRIVATE);
        if (sharedPreferences == null) return;
        // apply() updates memory at once and writes to disk in the background. Saving a null token
        // removes the key, after which isLogin returns false.
        sharedPreferences.edit().putString(TOKEN, token).apply();
    }

    public static void saveSex(Context context, int sex) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(AccountNetUtil.class.getName(), Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(SEX, sex).apply();
    }

    public static int getSex(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(AccountNetUtil.class.getName(), Context.MODE_PRIVATE);
        // With a default of 0, an unset value cannot be told apart from a saved WOMAN.
        return sharedPreferences.getInt(SEX, 0);
    }

    public static String getToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(AccountNetUtil.class.getName(), Context.MODE_PRIVATE);
        return sharedPreferences.getString(TOKEN, "");
    }
    public static void saveChannel(Context context,String channel){
        SharedPreferences sharedPreferences = context.getSharedPreferences(AccountNetUtil.class.getName(), Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(CHANNEL, channel).apply();
    }
    public static String getChannel(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(AccountNetUtil.class.getName(), Context.MODE_PRIVATE);
        return sharedPreferences.getString(CHANNEL, "");
    }
    public static void saveIMEI(Context context,String IMEI){
        SharedPreferences sharedPreferences = context.getSharedPreferences(AccountNetUtil.class.getName(), Context.MODE_PRIVATE);
        // The parameter named IMEI hides the key constant, so the key is qualified with the class
        // name, as in the IMEI1 methods.
        sharedPreferences.edit().putString(AccountNetUtil.IMEI, IMEI).apply();
    }
    public static String getIMEI(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(AccountNetUtil.class.getName(), Context.MODE_PRIVATE);
        return sharedPreferences.getString(AccountNetUtil.IMEI, "");
    }
    public static void saveIMEI1(Context context,String IMEI1){
        SharedPreferences sharedPreferences = context.getSharedPreferences(AccountNetUtil.class.getName(), Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(AccountNetUtil.IMEI1, IMEI1).apply();
    }
    public static String getIMEI1(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(AccountNetUtil.class.getName(), Context.MODE_PRIVATE);
        return sharedPreferences.getString(AccountNetUtil.IMEI1, "");
    }
    public static void saveIsFirstUseApp(Context context,boolean isFirstUseApp){
        SharedPreferences sharedPreferences = context.getSharedPreferences(AccountNetUtil.class.getName(), Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(AccountNetUtil.ISFIRSTUSEAPP, isFirstUseApp).apply();
    }
    public static boolean getIsFirstUseApp(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(AccountNetUtil.class.getName(), Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install reports first use until false is saved.
        return sharedPreferences.getBoolean(AccountNetUtil.ISFIRSTUSEAPP, true);
    }
    public static boolean isLogin(Context context) {
        // An absent token reads as "", so equals never runs on null. For example, a stored token
        // "abc" gives true and a missing token gives false.
        return !getToken(context).equals("");
    }
}
