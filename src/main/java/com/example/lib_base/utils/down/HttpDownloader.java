/*
 * Fetches a URL with OkHttp and streams the body into a file under external storage. The result is
 * an int for success, an existing file or failure, and a partly written file is removed on error.
 */
package com.example.lib_base.utils.down;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into external storage.
 */
public class HttpDownloader {

    /**
     * @return 0 done, 1 the file already exists, -1 failed
     */
    public int downFile(String url, String dir, String fileName) {
        // dir and fileName are joined with no separator, so dir needs a trailing slash: "fonts/" +
        // "a.ttf" gives fonts/a.ttf.
        File file = new File(Environment.getExternalStorageDirectory(), dir + fileName);
        // Any existing file counts as present; its size and content are not checked.
        if (file.exists()) return 1;
        // execute() blocks; on the main thread Android throws NetworkOnMainThreadException, which
        // the catch turns into -1.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) return -1;
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            // Removing the partial file keeps a later call from returning 1 for a broken download.
            file.delete();
            return -1;
        }
    }
}
