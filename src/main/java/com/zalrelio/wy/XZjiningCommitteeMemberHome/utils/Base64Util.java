package com.zalrelio.wy.XZjiningCommitteeMemberHome.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Util {

    /** Base64 of the UTF-8 bytes of s, on one line. */
    public static String getBase64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
