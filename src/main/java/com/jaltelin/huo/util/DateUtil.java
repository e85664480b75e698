package com.jaltelin.huo.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * A date-time usable in a file name, such as 20261217_141530_123.
     */
    public static String getFormattedDateTime(long millis) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date(millis));
    }
}
