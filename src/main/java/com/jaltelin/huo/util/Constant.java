package com.jaltelin.huo.util;

/**
 * Preference keys and app-wide values.
 */
public class Constant {
    public static final String USER_ID = "USER_ID";
    // Epoch milliseconds until which no ads are shown, stored as a string.
    public static final String END_TIME = "END_TIME";
    public static final String IS_CHOOSE_CATEGORY = "IS_CHOOSE_CATEGORY";

    // Per-category flags written by the category choice screen.
    public static final String NOVEL_RISK = "NOVEL_RISK";
    public static final String NOVEL_SOLDIER = "NOVEL_SOLIER";
    public static final String NOVEL_LISHI = "NOVEL_LISHI";
    public static final String NOVEL_GUYAN = "NOVEL_GUYAN";
    public static final String NOVEL_TONGREN = "NOVEL_TONGREN";
    public static final String NOVEL_XUANYI = "NOVEL_XUANYI";
    public static final String NOVEL_TANAN = "NOVEL_TANAN";
    public static final String NOVEL_FANTASY = "NOVEL_FANTASY";
    public static final String NOVEL_XIANYAN = "NOVEL_XIANYAN";
    public static final String NOVEL_THROUGH = "NOVEL_THROUGH";
    public static final String NOVEL_CITY = "NOVEL_CITY";

    // "key" extras of LookMoreActivity; 0 means neither.
    public static final int HOT_KEY_WORD = 1;
    public static final int SERIALIZE_KEY_WORD = 2;

    public static final String APPID_VALUE = "YOUR_APPID_VALUE";
    public static final String WX_PACKAGE_NAME = "com.tencent.mm";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    // Novel server address without a trailing slash, read on every request.
    public static String BASE_URL = System.getProperty("huo.server", "http://127.0.0.1:8080");
}
