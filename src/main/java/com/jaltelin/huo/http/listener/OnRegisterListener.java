/*
 * Outcome of a registration; both callbacks receive a tips string to show.
 */
package com.jaltelin.huo.http.listener;

public interface OnRegisterListener {
    void onRegisterSuccess(String tips);

    void onRegisterFail(String tips);
}
