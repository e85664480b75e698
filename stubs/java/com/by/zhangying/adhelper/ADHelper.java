// Stand-in for the ad helper library's ADHelper: puts one plain "广告" placeholder (tagged "ad") where a banner or feed ad would go.
package com.by.zhangying.adhelper;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ADHelper {

    private static final ADHelper instance = new ADHelper();

    public static ADHelper getInstance() {
        return instance;
    }

    public void showBannerAD(Activity activity, ViewGroup container) {
        container.addView(placeholder(activity));
    }

    /**
     * The feed frame is filled again on every request, so the old placeholder is replaced.
     */
    public void showInfoAD(Activity activity, FrameLayout container, int type) {
        container.removeAllViews();
        container.addView(placeholder(activity));
    }

    private TextView placeholder(Activity activity) {
        TextView ad = new TextView(activity);
        ad.setText("广告");
        ad.setTag("ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.GRAY);
        ad.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return ad;
    }
}
