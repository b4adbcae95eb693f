/*
 * Writes a string as UTF-8 to <Download>/<fileName>.txt, replacing any file with that name. It
 * then shows a toast with the saved path or with the IOException message.
 */
package com.example.module_user.util;

import android.os.Environment;

import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes text files into the public Download folder.
 */
public class UserFileOperations {

    public static void writeData(String fileName, String text) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir, fileName + ".txt");
        // The result of mkdirs is ignored. If the folder cannot be made, opening the stream throws
        // and the failure toast is shown.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            ToastUtils.show("已保存到：" + file.getAbsolutePath());
        } catch (IOException e) {
            ToastUtils.show("保存失败：" + e.getMessage());
        }
    }
}
