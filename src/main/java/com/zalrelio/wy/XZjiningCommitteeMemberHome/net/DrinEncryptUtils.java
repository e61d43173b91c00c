/*
 * Turns a password into the Base64 text the backend expects, using AES with the given key.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the login password the way the backend expects: AES/ECB/PKCS5Padding, Base64 output.
 */
public class DrinEncryptUtils {

    public static String key = "XZjnWyHome2020Ke";

    public static String aesEncrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes become the AES key, so they must be 16, 24 or 32 bytes long or
        // init throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output on one line, which suits a form field.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
