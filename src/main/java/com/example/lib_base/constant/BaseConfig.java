package com.example.lib_base.constant;

/**
 * Pay and member switches.
 */
public class BaseConfig {
    // One-tap sign-in key: none is issued for this build.
    public static String PAY_ALIONELOGINKEY = "";
    /**
     * These are plain statics, not constants, so code can change them while the app runs.
     */
    public static boolean PAY_WX_SWITCH = true;
    public static boolean PAY_ZFB_SWITCH = true;
    // 2 h5 WeChat, 4 Alipay SDK, 5 h5 Alipay
    public static int PAY_WXPAYTYPE = 2;
    public static int PAY_ZFBPAYTYPE = 4;
    public static boolean MEMBER_VIDEO_AD_SWITCH = true;
    // Free uses of each paid function.
    public static int FUNC_DEFAULT_QUANTITY = 3;
}
