/*
 * Outcome of a password reset; both callbacks receive a tips string to show.
 */
package com.jaltelin.huo.http.listener;

public interface OnResetListener {
    void onResetSuccess(String tips);

    void onResetFail(String tips);
}
