/*
 * Turns a PEM public key into an RSA PublicKey and encrypts short byte arrays with it. The key
 * from loadPublicKey is the one encryptData takes.
 */
package com.dalvoto.morebeauty.util;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with a public key read from a PEM file.
 */
public class RSAUtil {

    /**
     * Reads a "-----BEGIN PUBLIC KEY-----" PEM (X.509 SubjectPublicKeyInfo) stream.
     */
    public static PublicKey loadPublicKey(InputStream in) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder key = new StringBuilder();
        // Header and footer lines start with dashes and are skipped. The body lines are trimmed
        // and joined, so their line breaks never reach the Base64 decoder.
        for (String line; (line = reader.readLine()) != null; ) {
            if (!line.startsWith("-----")) {
                key.append(line.trim());
            }
        }
        reader.close();
        // The joined Base64 text decodes to the DER bytes that X509EncodedKeySpec expects.
        byte[] der = Base64.decode(key.toString(), Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    public static byte[] encryptData(byte[] data, PublicKey publicKey) throws Exception {
        // PKCS#1 v1.5 padding limits one call to the key size in bytes less 11. For a 2048-bit key
        // that is 256 - 11 = 245 bytes, and doFinal throws on longer data.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
