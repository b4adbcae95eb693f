/*
 * A one-shot thread: run makes a blocking GET with a fresh OkHttpClient and, on a 2xx, sends the
 * body as a string message. Non-2xx answers and exceptions send nothing, so the handler must not
 * wait for a reply.
 */
package com.example.lib_base.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a URL on its own thread and hands a 2xx body to the handler as what = 1, "msg".
 */
public class HttpService extends Thread {

    private final String url;
    private final Handler handler;

    public HttpService(String url, Handler handler) {
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Error statuses end the thread quietly, with no message to the handler.
            if (!response.isSuccessful()) return;
            Message msg = handler.obtainMessage(1);
            Bundle bundle = new Bundle();
            bundle.putString("msg", response.body().string());
            msg.setData(bundle);
            handler.sendMessage(msg);
        } catch (Exception e) {
            // Only printed; the handler is not told about the failure.
            e.printStackTrace();
        }
    }
}
