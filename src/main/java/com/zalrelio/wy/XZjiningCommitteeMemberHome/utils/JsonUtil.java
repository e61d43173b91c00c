package com.zalrelio.wy.XZjiningCommitteeMemberHome.utils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.PropertyFilter;

import java.util.List;

/**
 * JSON with fastjson. Fragments held by beans (MenuItemInfo's page) are left out of the text.
 */
public class JsonUtil {

    private static final PropertyFilter NO_FRAGMENTS = (object, name, value) -> !(value instanceof Fragment);

    public static String toJson(Object object) {
        return JSON.toJSONString(object, NO_FRAGMENTS);
    }

    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /** A mutable list, or null for an empty text. */
    public static <T> List<T> parseJsonToList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
