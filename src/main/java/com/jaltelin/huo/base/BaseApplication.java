package com.jaltelin.huo.base;

import android.app.Application;
import android.content.Context;

import com.jaltelin.huo.util.Constant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the application context for the app-wide singletons and the WeChat API used by login.
 */
public class BaseApplication extends Application {

    public static IWXAPI mWxApi;

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        mWxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, false);
        mWxApi.registerApp(Constant.WX_APP_ID);
    }

    public static Context getContext() {
        return sContext;
    }
}
