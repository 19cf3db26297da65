package com.ralrirex.app_advertise;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ralrirex.app_advertise";
  public static final String BUILD_TYPE = "release";
  // Library module Constants defaults

  public static final String BASE = "https://ads-manager.example/";
  public static final String VIEW_PHP = "vsingle.php";
  public static final String HOST = "ads-manager.example";
  public static final String PRIVACY = BASE + "policy.json";
  public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
  public static final String APPMITRICA = "YOUR_APPMETRICA_API_KEY";


  public static final String API_BASE_URL = BASE + "mngapp.php?app_id=4";


}
