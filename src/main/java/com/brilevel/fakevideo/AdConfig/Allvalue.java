/*
 * Holds the ad network keys, placement ids and test device ids that the banner and interstitial
 * classes read as static fields, plus one shared counter of closed ads.
 */
package com.brilevel.fakevideo.AdConfig;

public class Allvalue {
    public static String startAppKey = "YOUR_STARTAPP_APP_ID";
    public static String BG_BANNER_ON_HOME = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String BG_Intertitial_KEY = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String BG_Native_Banner = "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
    public static String BG_Native_KEY = "YOUR_FB_NATIVE_PLACEMENT_ID";



    public static String AM_BANNER_ON_HOME = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static String AM_INTERTITIAL = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static String AM_Rect = "";
    public static String AM_Native_Key = "YOUR_ADMOB_NATIVE_UNIT_ID";

    public static final String TestDeviceFB = "YOUR_FB_TEST_DEVICE_ID";
    public static final String TestDeviceG = "YOUR_ADMOB_TEST_DEVICE_ID";

    /**
     * IntertitialAdsnew adds one each time a network ad it showed is closed; the shown code only
     * increments and logs it.
     */
    public static int adCloseCount = 0;

}
