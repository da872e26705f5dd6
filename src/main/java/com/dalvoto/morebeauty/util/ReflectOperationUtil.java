/*
 * Reflection helpers that look up hidden framework resources, system properties and telephony
 * methods, or test whether a class can be loaded. Only getStatusHeight returns a value; the other
 * methods return nothing. Each method catches the reflection failures it expects and prints or
 * ignores them instead of throwing, so a device lacking a hidden class, field or method ends the
 * call early.
 */
package com.dalvoto.morebeauty.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectOperationUtil {

    /**
     * Resolves the id of the internal transient_notification layout and of its message view, then
     * inflates that layout with no parent and finds the TextView in it.
     */
    @SuppressLint("PrivateApi")
    public static void getInvisibleLayoutResource(Context context){
        TextView textView = null;   // 需要存放文本的view
        Class<?> clazz = null;

        try {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            clazz = Class.forName("com.android.internal.R$layout");
            Field field = clazz.getField("transient_notification");
            field.setAccessible(true);
            // Passing null as the receiver reads a static field; a non-static field would throw a
            // NullPointerException, which none of the catches handle.
            int layoutid = field.getInt(null);

            clazz = Class.forName("com.android.internal.R$id");
            field = clazz.getField("message");
            field.setAccessible(true);
            int messageid = field.getInt(null);

            // If the inflater service is unavailable, textView stays null and nothing is inflated.
            if (mInflater != null) {
                View layout = mInflater.inflate(layoutid, null);
                textView = (TextView) layout.findViewById(messageid);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the status bar height in pixels, or 0 when neither source yields it.
     */
    @SuppressLint("PrivateApi")
    public static int getStatusHeight(Activity activity) {
        int statusHeight  = 0;
        Rect localRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        // The top of the window's visible frame is taken as the status bar height; a top of 0
        // triggers the reflective fallback below.
        statusHeight = localRect.top;
        if (0 == statusHeight) {
            Class<?> localClass;
            try {
                localClass = Class.forName("com.android.internal.R$dimen");
                try {
                    Object localObject = localClass.newInstance();
                    // newInstance creates an object only to read the field through it; the Integer
                    // resource id is turned into an int via its string form.
                    int resourceId = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
                    // getDimensionPixelSize converts the dimension to pixels for this device;
                    // parse or resource lookup errors are not among the caught types and would
                    // propagate.
                    statusHeight = activity.getResources().getDimensionPixelSize(resourceId);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return statusHeight;
    }

    /**
     * Looks up the internal web_user_agent string id with getDeclaredField and reads that string
     * through the context; any Throwable is caught and only its message fetched, so failures print
     * nothing.
     */
    @SuppressLint("PrivateApi")
    public static void getInvisibleSystemStringResource(Context context){
        Class<?> localClass = null;
        int id;
        try {
            localClass = Class.forName("com.android.internal.R$string");
            Field localField = localClass.getDeclaredField("web_user_agent");
            // The cast unboxes the static field value; a non-Integer throws ClassCastException,
            // which the Throwable catch absorbs.
            id = (Integer) localField.get(null);
            context.getString(id);
        } catch (Throwable e) {
            e.getMessage();
        }

    }

    /**
     * Calls the hidden static SystemProperties.get(key, default) to read ro.serialno, getting
     * "unknown" when the property is unset.
     */
    @SuppressLint("PrivateApi")
    public static void getMobileDevices(){
        try {
            Class t = Class.forName("android.os.SystemProperties");
            Method method = t.getMethod("get", String.class, String.class);
            // invoke ignores the receiver for a static method, so passing the Class object t has
            // no effect.
            String serial = (String) method.invoke(t, "ro.serialno", "unknown");
            TextUtils.isEmpty(serial);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tests whether the named class can be loaded: success leaves clazz set, while a
     * ClassNotFoundException prints its trace and leaves clazz null.
     */
    @SuppressLint("PrivateApi")
    public static void getClassIsExist(){
        Class<?> clazz = null;

        try {
            clazz = Class.forName("com.xxx.xxx.util.ClassName");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dual-SIM overload: reads the static GEMINI_SIM_1 and GEMINI_SIM_2 slot ids from the internal
     * Phone class, then invokes hidden per-slot TelephonyManager methods for subscriber id, device
     * id and phone type.
     */
    @SuppressLint("PrivateApi")
    public static void getMobileDevices(Context context){
        try {
            Class phoneClass = Class.forName("com.android.internal.telephony.Phone");
            Field fields1 = phoneClass.getField("GEMINI_SIM_1");
            fields1.setAccessible(true);
            // (Object) null reads the static field; the Integer cast unboxes it, so a null value
            // throws NullPointerException, which is caught below with every other Exception.
            int simId_1 = (Integer) fields1.get((Object) null);
            Field fields2 = phoneClass.getField("GEMINI_SIM_2");
            fields2.setAccessible(true);
            int simId_2 = (Integer) fields2.get((Object) null);
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // getDeclaredMethod finds these only where TelephonyManager itself declares them;
            // otherwise NoSuchMethodException ends the method through the catch.
            Method method_getSubscriberId = TelephonyManager.class.getDeclaredMethod("getSubscriberIdGemini", int.class);
            String s1 = (String) method_getSubscriberId.invoke(telephonyManager, simId_1);
            String s2 = (String) method_getSubscriberId.invoke(telephonyManager, simId_2);

            Method method_getSubscriberDeviceId = TelephonyManager.class.getDeclaredMethod("getDeviceIdGemini", int.class);
            String s3 = (String) method_getSubscriberDeviceId.invoke(telephonyManager, simId_1);
            String s4 = (String) method_getSubscriberDeviceId.invoke(telephonyManager, simId_2);

            Method method_getSubscriberPhoneType = TelephonyManager.class.getDeclaredMethod("getPhoneTypeGemini", int.class);
            // The phone type comes back boxed and is unboxed into an int for each slot.
            int type1 = (Integer) method_getSubscriberPhoneType.invoke(telephonyManager, simId_1);
            int type2 = (Integer) method_getSubscriberPhoneType.invoke(telephonyManager, simId_2);
        } catch (Exception e){
             e.printStackTrace();
        }

    }
}
