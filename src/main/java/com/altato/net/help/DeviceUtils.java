/*
 * Builds a device identifier by joining ANDROID_ID and Build.SERIAL and hashing the result with
 * MD5 into lowercase hex. If MD5 is unavailable, the raw joined string is returned unhashed
 * instead.
 */
package com.altato.net.help;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceUtils {

    @SuppressLint("HardwareIds")
    public static String getUniqueId(Context context) {

        // If getString yields null, string concatenation writes the text null in its place.
        String androidID = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        String serial = Build.SERIAL;
        String androidplus = androidID + serial;
        try {
            return toMD5(androidplus);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return androidplus;
    }

    private static String toMD5(String androidplus) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = digest.digest(androidplus.getBytes());
        StringBuilder sbmd5 = new StringBuilder();
        int len = bytes.length;
        for (int i = 0; i < len; i++) {
            // Masking with 0xFF maps each signed byte to 0..255, so a byte of -1 gives ff rather
            // than ffffffff.
            String suba = Integer.toHexString(0xFF & bytes[i]);
            // A value below 16 gets a leading zero, e.g. 10 gives a, written as 0a. Each of MD5's
            // 16 bytes therefore adds exactly two characters, 32 in all.
            if (suba.length() < 2) {
                sbmd5.append(0);
            }
            sbmd5.append(suba);
        }
        return sbmd5.toString();
    }
}
