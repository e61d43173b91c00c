package com.chinamobile.ysx.auther;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求验签用的 MD5.
 */
public class Sign {
    /** 32 位小写十六进制 MD5 */
    public static String getMD5Str(String str) {
        try {
            // A null str throws NullPointerException here, before hashing. The digest is always 16
            // bytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Each byte gives two hex digits, high nibble first. The & 0xf masks remove sign
                // extension, so byte -1 (0xff) gives "ff" and not a negative digit.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run; it is
            // rethrown as an unchecked exception so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
