/*
 * Encrypts and decrypts text with DES in ECB mode. encryptDES turns UTF-8 text into one-line
 * Base64 and decryptDES reverses it with the same key string. Both build a new Cipher through the
 * cipher helper on each call. generateKey makes a random 8-character key from letters and digits.
 */
package com.chinamobile.ysx.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB/PKCS5Padding) 加解密, 密文为 Base64. 密钥取字符串的前 8 个字节.
 */
public class DesUtil {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** 随机生成 8 位密钥 */
    public static String generateKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(8);
        for (int i = 0; i < 8; i++) {
            // Each pick is one of 62 ASCII letters or digits, so the key is exactly 8 UTF-8 bytes,
            // the length DESKeySpec reads.
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String encryptDES(String plain, String key) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output free of newlines, so it fits on one line; decryptDES decodes
        // with the same flag.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decryptDES(String cipherText, String key) throws Exception {
        byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, secretKey);
        return cipher;
    }
}
