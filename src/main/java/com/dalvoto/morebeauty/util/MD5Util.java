/*
 * Hashes a string with MD5 into lowercase hex, or returns the original string when hashing throws.
 */
package com.dalvoto.morebeauty.util;

import java.security.MessageDigest;

public class MD5Util {

    /**
     * @param message
     * @return
     */
    public static String messageToMD5(String message) {
        StringBuffer md5StrBuff = new StringBuffer();
        byte[] byteArray;
        try {
            byteArray = MessageDigest.getInstance("MD5").digest(message.getBytes());
            for (int i = 0; i < byteArray.length; i++) {
                // Each byte is masked to 0-255 and padded to two hex digits, e.g. 0x0a gives "0a"
                // rather than "a", so the 16-byte digest yields 32 characters.
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }
            return md5StrBuff.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the try block throws; a null message fails inside it and so returns
        // null.
        return message;
    }
}
