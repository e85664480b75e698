package com.jaltelin.huo.http.listener;

// errorType 1 no data, 2 no network, 0 other server error
public interface OnWechatCrashOutListener {
    void onWechatCrashOutSuccess();

    void onWechatCrashOutFail(String result, int errorType);
}
