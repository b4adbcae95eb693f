/*
 * Writes a Bitmap into the shared Pictures directory as PNG or JPEG, asks the media scanner to
 * index the new file and shows a toast with its path. If the directory can't be created or the
 * image can't be encoded, an IOException is thrown.
 */
package com.example.lib_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture into the public pictures folder.
 */
public class DownBitmap {

    public static void saveBitmap2File(Context context, Bitmap bitmap, String name, String ext) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        // A null name becomes the current time in milliseconds, so unnamed saves don't overwrite
        // each other.
        if (name == null) name = String.valueOf(System.currentTimeMillis());
        File file = new File(dir, name + ext);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only ".png" in any case gives PNG; every other ext, including ".jpg", gives JPEG at
            // quality 100.
            Bitmap.CompressFormat format = ".png".equalsIgnoreCase(ext) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            if (!bitmap.compress(format, 100, out)) throw new IOException("cannot write " + file);
        }
        // The scan runs after try-with-resources has closed the stream, so the scanner indexes a
        // complete file.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        ToastUtils.show("图片已保存至" + file.getAbsolutePath());
    }
}
