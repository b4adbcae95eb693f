package com.example.module_haq_qian_ming.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONArray;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shared catalogue data and the server addresses; the start and the tests set the URLs.
 */
public class Util {
    /**
     * Null until something assigns them, so readers must check first.
     */
    public static JSONArray CH_DATA;
    public static JSONArray EN_DATA;

    public static String CH_DATA_URL = "";
    public static String EN_DATA_URL = "";
    // prefix of each catalogue entry's imgUrl
    public static String QM_DATA_IMG_URL = "";
    // prefix to which 2309, 1018 or 1014 is appended
    public static String QM_SERVER_URL = "";

    /**
     * Reads a bitmap from an http(s) URL or a file path; null when it cannot be read.
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        // A string starting with "http" is opened as a URL, anything else as a file path. A null
        // url throws NullPointerException, which is not caught. Call this off the main thread for
        // network URLs. decodeStream also returns null for undecodable data.
        try (InputStream in = url.startsWith("http") ? new URL(url).openStream() : new FileInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
