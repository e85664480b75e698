/*
 * Outcome of a login; success also gets the WeChat ids taken out of source.
 */
package com.jaltelin.huo.http.listener;

import com.jaltelin.huo.http.entity.Login;

public interface OnLoginListener {
    void onLoginSuccess(String tips, Login.MsgBean source, String unionid, String openid);

    void onLoginFail(String tips);
}
