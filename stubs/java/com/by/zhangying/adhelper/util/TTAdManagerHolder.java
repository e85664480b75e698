// Stand-in for the ad helper library's TTAdManagerHolder: holds the one local Pangolin TTAdManager.
package com.by.zhangying.adhelper.util;

import com.bytedance.sdk.openadsdk.TTAdManager;

public class TTAdManagerHolder {

    private static final TTAdManager manager = new TTAdManager();

    public static TTAdManager get() {
        return manager;
    }
}
