/*
 * Static helpers: a phone number format check and a test of whether a package is installed.
 */
package com.jaltelin.huo.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.regex.Pattern;

public class Tool {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isPhoneNumber(String phone) {
        // Null gives false, and matches() needs the whole string to fit, so a "+86" prefix or any
        // space makes the check fail.
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isInstall(Context context, String packageName) {
        try {
            // Any lookup that does not throw NameNotFoundException counts as installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
