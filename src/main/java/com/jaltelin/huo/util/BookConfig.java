/*
 * Reads and writes the reader's settings in a private SharedPreferences file, and each getter
 * supplies the default used before anything has been saved. Every call opens the preferences again
 * through the application context. Setters use apply, so a write is visible to the next read at
 * once and reaches disk in the background. PageFactory reads font size, typeface and spacing when
 * a book opens, and reads day or night and the background every time it draws a page.
 */
package com.jaltelin.huo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.jaltelin.huo.base.BaseApplication;

/**
 * The reader's settings, kept in their own preferences file.
 */
public class BookConfig {

    private static final String SHARED_NAME = "book_config";
    private static final String FONT_SIZE = "fontSize";
    private static final String TYPEFACE = "typeface";
    private static final String BOOK_BG = "bookBg";
    private static final String NIGHT = "night";
    private static final String FONT_SPACE = "fontSpace";
    private static final String PAGE_MODE = "pageMode";

    private static BookConfig sInstance;

    public static synchronized BookConfig getInstance() {
        if (sInstance == null) {
            sInstance = new BookConfig();
        }
        return sInstance;
    }

    // pixels
    public float getFontSize() {
        // Handed directly to Paint.setTextSize by PageFactory, so the value is never scaled for
        // screen density.
        return sp().getFloat(FONT_SIZE, 40);
    }

    public void setFontSize(int fontSize) {
        sp().edit().putFloat(FONT_SIZE, fontSize).apply();
    }

    // an asset path such as "font/qihei.ttf", or "" for the system font
    public String getTypefacePath() {
        return sp().getString(TYPEFACE, "");
    }

    public void setTypeface(String path) {
        sp().edit().putString(TYPEFACE, path).apply();
    }

    public Typeface getTypeface() {
        return getTypeface(getTypefacePath());
    }

    public Typeface getTypeface(String path) {
        // A null or empty path gives the platform default typeface; any other path loads the font
        // from assets again on every call.
        if (TextUtils.isEmpty(path)) {
            return Typeface.DEFAULT;
        }
        return Typeface.createFromAsset(BaseApplication.getContext().getAssets(), path);
    }

    // 0 plain white, 1 the icon_read_bg picture
    public int getBookBgType() {
        return sp().getInt(BOOK_BG, 0);
    }

    public void setBookBg(int type) {
        sp().edit().putInt(BOOK_BG, type).apply();
    }

    // true is night
    public boolean getDayOrNight() {
        return sp().getBoolean(NIGHT, false);
    }

    public void setDayOrNight(boolean isNight) {
        sp().edit().putBoolean(NIGHT, isNight).apply();
    }

    // 1, 2 or 3, from narrow to wide line spacing
    public int getFontSpace() {
        // Defaults to 2. PageFactory makes the line height textSize × (1 + 0.3 × space), so 40 px
        // text gives lines of 52, 64 or 76 px.
        return sp().getInt(FONT_SPACE, 2);
    }

    public void setFontSpace(int space) {
        sp().edit().putInt(FONT_SPACE, space).apply();
    }

    // 0 simulation, 1 cover, 2 slide, 3 none
    public int getPageMode() {
        return sp().getInt(PAGE_MODE, 0);
    }

    public void setPageMode(int pageMode) {
        sp().edit().putInt(PAGE_MODE, pageMode).apply();
    }

    private SharedPreferences sp() {
        // Looked up on every call rather than cached, so it depends only on BaseApplication's
        // context.
        return BaseApplication.getContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }
}
