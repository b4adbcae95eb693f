/*
 * A single shared instance starts a thread per call to pay. On that thread the SDK's blocking
 * payV2 runs, and only the resultStatus entry of its result map is passed back on the activity's
 * UI thread.
 */
package com.example.lib_base.paysdk;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay SDK payment: runs off the main thread, answers on it.
 */
public class AliPayUtils {

    private static final AliPayUtils instance = new AliPayUtils();

    public static AliPayUtils getInstance() {
        return instance;
    }

    public void pay(Activity activity, String orderString, boolean showLoading, AliPayListener listener) {
        // payV2 blocks until the payment ends, so it must not run on the main thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderString, showLoading);
            String resultStatus = result.get("resultStatus");
            // resultStatus is null if the map has no such key, and the listener must cope with
            // that.
            activity.runOnUiThread(() -> listener.callBack(resultStatus));
        }).start();
    }

    public interface AliPayListener {
        void callBack(String resultStatus);
    }
}
