package com.example.lib_base.utils;

import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store.
 */
public class MmkvUtils {

    public static MMKV mmkv;

    static {
        mmkv = MMKV.defaultMMKV();
    }

    public static String get(String key, String def) {
        return mmkv.decodeString(key, def);
    }
}
