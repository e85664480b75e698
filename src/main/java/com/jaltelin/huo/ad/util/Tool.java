/*
 * Ad helpers: getIMEI returns a device identifier string, and the share-value pair keeps ints in
 * the private preferences file named by AD_SHARED_NAME. That file is opened through the
 * application context, so the pair works only after BaseApplication.onCreate has stored it.
 */
package com.jaltelin.huo.ad.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jaltelin.huo.base.BaseApplication;

public class Tool {

    private static final String AD_SHARED_NAME = "huo_ad";

    /**
     * The device id, or ANDROID_ID where the device id can't be read.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (Exception e) {
            // Newer systems refuse the device id to apps.
        }
        // Covers both a refused lookup and a device id that came back null or empty.
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Callers never get null: with neither id available, the result is an empty string.
        return imei == null ? "" : imei;
    }

    /**
     * 0 when the key was never set.
     */
    public static int getShareValue(String key) {
        return preferences().getInt(key, 0);
    }

    public static void setShareValue(String key, int value) {
        // apply() writes to disk in the background, but a getShareValue call right after already
        // sees the new value.
        preferences().edit().putInt(key, value).apply();
    }

    private static SharedPreferences preferences() {
        return BaseApplication.getContext().getSharedPreferences(AD_SHARED_NAME, Context.MODE_PRIVATE);
    }
}
