/*
 * Mutable static settings read across the modules. Until they are assigned, booleans read false,
 * ints 0 and strings null.
 */
package com.example.lib_base.constant;

/**
 * App settings, filled by the application's initAppConfig at start.
 */
public class AppConfig {
    public static boolean IS_DEBUG;
    public static String APP_NAME;
    public static String APPLICATION_ID;
    public static int VERSION_CODE;
    public static String VERSION_NAME;
    public static String COMPANY_NAME;
    /**
     * BaseOkHttpClient puts this in front of each ApiRoute path, so it must be set before the
     * first request.
     */
    public static String HTTP_URL;
    public static String PRIVACY_URL;
    public static String USER_PROTOCOL_URL;
    public static String USER_SERVICE_URL;
    public static String USER_MEMBER_URL;
    public static String APP_UMENG_CHANNEL;
    public static String APP_BEI_AN;
    public static String APP_UMENG_KEY;
    public static boolean DEBUG_AD_TEST;
    public static int APP_MARKETS;
}
