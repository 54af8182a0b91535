package io.agora.edu;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "io.agora.edu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String API_BASE_URL = "https://api.vendor.example";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String LOG_OSS_CALLBACK_HOST = "https://api-solutions.vendor.example";
  public static final String NETLESS_API_BASE_URL = "https://cloudcapiv4.herewhite.com/";
  public static final String POLICY_URL = "https://www.vendor.example/privacy-policy";
  public static final String REPLAY_BASE_URL = "https://replay-artifacts.vendor.example";
  public static final String SDK_VERSION = "1.0.0";
}
