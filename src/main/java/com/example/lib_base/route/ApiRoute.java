/*
 * API paths kept as plain text. BaseOkHttpClient appends each one verbatim to AppConfig.HTTP_URL,
 * so each starts with a slash.
 */
package com.example.lib_base.route;

/**
 * Routes of the app API, joined to AppConfig.HTTP_URL.
 */
public class ApiRoute {
    public static final String SEND_CODE = "/api/user/sendCode";
    public static final String USER_PHONE_LOGIN = "/api/user/phoneLogin";
    public static final String USER_ALI_LOGIN = "/api/user/aliLogin";
    public static final String USER_PHONE_LOGOUT = "/api/user/phoneLogout";
    public static final String USER_ALI_LOGOUT = "/api/user/aliLogout";
    public static final String USER_INFO = "/api/user/info";
    public static final String MEMBER_GOODS = "/api/member/goods";
    public static final String MEMBER_PRE_ORDER = "/api/member/preOrder";
    public static final String URGE_COUPON = "/api/member/urgeCoupon";
}
