/*
 * Outcome of a login code request; both callbacks get a tips string, either the server's or the
 * network message.
 */
package com.jaltelin.huo.http.listener;

public interface OnCodeListener {
    void onCodeSuccess(String tips);

    void onCodeFail(String tips);
}
