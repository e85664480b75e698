/*
 * A singleton over one private SharedPreferences file that holds app-wide strings and booleans
 * under the keys in Constant. Reads return a default instead of null, and writes use apply, so
 * they return before the value is on disk.
 */
package com.jaltelin.huo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaltelin.huo.base.BaseApplication;

/**
 * The app's one preferences file.
 */
public class SharedPreUtils {

    private static final String SHARED_NAME = "huo_pref";
    private static SharedPreUtils sInstance;

    public static synchronized SharedPreUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPreUtils();
        }
        return sInstance;
    }

    public String getString(String key) {
        // Returns an empty string when the key is absent, so callers must test for emptiness
        // rather than null.
        return sp().getString(key, "");
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    // "0" when none is stored
    public String getEndTime(String key) {
        // Uses a different default from getString, so the same key reads differently through the
        // two methods when nothing is stored.
        return sp().getString(key, "0");
    }

    private SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }
}
