package com.albeza.flete;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.albeza.flete";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "ProductionArgentina";
  public static final int VERSION_CODE = 23;
  public static final String VERSION_NAME = "0.0.23";
  public static final String API = "https://api.freight.example/Api/";
  public static final String COUNTRY = "AR";
  public static final String FLAVOR_AppType = "Production";
  public static final String FLAVOR_Region = "Argentina";
  public static final String FLETER_COLLECTION_NAME = "onDutyFletersTest";
  public static final String WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID";
}
