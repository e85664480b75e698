/*
 * Outcome of an Alipay withdrawal; failure gets only the tips string from the server or the
 * network.
 */
package com.jaltelin.huo.http.listener;

public interface OnAlipayCrashOutListener {
    void onAlipayCrashOutSuccess();

    void onAlipayCrashOutFail(String result);
}
