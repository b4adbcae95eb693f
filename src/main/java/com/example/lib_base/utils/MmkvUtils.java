package com.example.lib_base.utils;

import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store.
 */
public class MmkvUtils {

    // Set by BaseApplication once MMKV is initialized.
    public static MMKV mmkv;

    /**
     * Throws NullPointerException while mmkv is still unset. Returns def for a missing key.
     */
    public static String get(String key, String def) {
        return mmkv.decodeString(key, def);
    }
}
