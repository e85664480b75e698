/*
 * Writes messages at error level through android.util.Log, but only while isDebug is true.
 */
package com.jaltelin.huo.ad.util;

import android.util.Log;

public class Logger {

    private static boolean isDebug = true;


    public static void outPut(String tag, String content) {
        if (isDebug) {
            Log.e(tag, content);
        }
    }


}
