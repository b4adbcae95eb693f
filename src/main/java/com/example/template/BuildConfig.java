package com.example.template;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.uovwio.vcvc";
  public static final String BUILD_TYPE = "release";
  public static final String APP_NAME = "艺术签名生成器";
  public static final String VERSION_NAME = "V1.0.7";
  public static final int VERSION_CODE = 8;
  public static final String COMPANY_NAME = "示例软件有限公司";
  public static final String HTTP_URL = "https://api.appmaker.example";
  public static final String PRIVACY_URL = "http://cdn.appmaker.example/html_file/com.uovwio.vcvc/HWPrivacyPolicy.html";
  public static final String USER_PROTOCOL_URL = "http://cdn.appmaker.example/html_file/com.uovwio.vcvc/HWUserPolicy.html";
  public static final String USER_SERVICE_URL = "http://en.fmkefu.com/n/YOUR_KEFU_ID?c=other";
  public static final String USER_MEMBER_URL = "http://cdn.appmaker.example/html_file/com.uovwio.vcvc/HWUserPolicy.html";
  public static final String APP_UMENG_CHANNEL = "YYB";
  public static final String APP_BEI_AN = "粤ICP备0000000000号-1";
  public static final String APP_UMENG_KEY = "";
  public static final String DEBUG_AD_TEST = "false";
}
