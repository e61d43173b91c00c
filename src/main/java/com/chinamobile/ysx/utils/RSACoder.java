/*
 * Encrypts password bytes with an RSA public key given as Base64 X.509 text and returns Base64
 * ciphertext. The PublicKey constant holds the UTF-8 bytes of such text, while getRsaPwd takes a
 * String, so callers convert it back first.
 */
package com.chinamobile.ysx.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 登录密码的 RSA 加密 (RSA/ECB/PKCS1Padding, 结果为 Base64).
 */
public class RSACoder {
    /** 服务器 RSA 公钥 (X.509, Base64 文本) */
    public static final byte[] PublicKey = ("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDpXHgWh8udkHPFxCklJrb2QWeHPwcfPokbdieMoK+qyVbJmTZH9JUKK/FlxcRjwn1YaoRs5iDPnQ8Mg3rkUPnKQOlXh1l8c8OnkA0GYvqIRU3Fqy7GjDYRPIHCmwDoxOJSRSnRO/UFwkAHt90asoL0l2mEf6N6ig0zmFSuBpvsWwIDAQAB")
            .getBytes(StandardCharsets.UTF_8);

    /** 用 Base64 公钥加密 data; 失败时返回 null */
    public static String getRsaPwd(byte[] data, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 padding takes 11 bytes, so data can be at most the key's byte length
            // minus 11 (117 bytes for a 1024-bit key); longer input throws.
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, whether bad key text or oversized data, ends as null after the trace,
            // so callers must check for null.
            return null;
        }
    }
}
