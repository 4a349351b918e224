package com.meltalix.jtzb.vivo;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.meltalix.jtzb.vivo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10000;
  public static final String VERSION_NAME = "1.0";
  public static final boolean isDevelop = false;
  public static final boolean isLandscape = true;
  public static final boolean isStaging = false;
  public static final String SC_PLATFORM = "vivo";
  public static final String SC_PLATFORM_CONFIG_JSON = "{\"sc_ad_config\":{\"sc_default_splash\":{\"platform_ad\":\"splash\"},\"BANNER_01\":{\"loop\":true,\"platform_ad\":\"banner_01\",\"position\":\"top\",\"refresh\":30,\"delay\":5,\"removable\":true},\"NATIVE_01\":{\"loop\":false,\"platform_ad\":\"native_01\",\"position\":\"center\",\"refresh\":30,\"delay\":20,\"width\":0,\"height\":0,\"removable\":true},\"FLOAT_ICON_01\":{\"loop\":false,\"platform_ad\":\"float_icon_01\",\"refresh\":30,\"delay\":20,\"width\":260,\"height\":60},\"FLOAT_ICON_02\":{\"loop\":true,\"platform_ad\":\"float_icon_01\",\"refresh\":30,\"delay\":10,\"width\":0,\"height\":0.47},\"INTERSTITIAL_01\":{\"platform_ad\":\"interstitial_01\",\"is_video\":false},\"REWARD_01\":{\"platform_ad\":\"reward_01\"}},\"platform_info\":{\"app_id\":\"YOUR_VIVO_APP_ID\",\"media_id\":\"YOUR_VIVO_MEDIA_ID\",\"privacy_file_name\":\"privacy-vivo\",\"health_advice_second\":3},\"platform_ads\":{\"banner_01\":{\"ad_id\":\"YOUR_BANNER_AD_ID\",\"type\":\"Banner\"},\"native_01\":{\"ad_id\":\"YOUR_NATIVE_AD_ID\",\"type\":\"Native\"},\"float_icon_01\":{\"ad_id\":\"YOUR_FLOAT_ICON_AD_ID\",\"type\":\"FloatIcon\"},\"interstitial_01\":{\"ad_id\":\"\",\"type\":\"Interstitial\"},\"reward_01\":{\"ad_id\":\"YOUR_REWARD_AD_ID\",\"type\":\"Reward\"},\"splash\":{\"ad_id\":\"YOUR_SPLASH_AD_ID\",\"type\":\"Splash\"}}}";
  public static final String SC_UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
  public static final String SC_UMENG_MESSAGE_SECRET = "";
  public static final String SC_UMENG_MANIFEST_PACKAGE_NAME = "";
}
