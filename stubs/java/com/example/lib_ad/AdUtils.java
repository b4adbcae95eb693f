package com.example.lib_ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.hjq.toast.ToastUtils;

/**
 * Stands in for the ad service. No ad is served: the banner stays empty and a reward video grants
 * no reward unless a test's own call sets it.
 */
public class AdUtils {

    private static final AdUtils instance = new AdUtils();
    private static boolean grantReward;

    public static AdUtils getInstance() {
        return instance;
    }

    /** For tests only. */
    public static void setGrantRewardForTest(boolean grant) {
        grantReward = grant;
    }

    public void loadBannerAd(Context context, ViewGroup container) {
        container.removeAllViews();
    }

    public void destroyBannerAd() {
    }

    public void loadRewardVideoAdDialog(Activity activity, boolean isShowProgress, boolean isShowReward, RewAdDialogInteractionListener listener) {
        if (grantReward) listener.actionListener();
        else ToastUtils.show("暂无广告");
    }

    public interface RewAdDialogInteractionListener {
        void actionListener();
    }
}
