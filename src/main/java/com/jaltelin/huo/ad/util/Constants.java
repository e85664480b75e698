/*
 * Holds the ad network app ids and slot ids as static strings, plus the switches that showVideoAd
 * reads. AD_SHOW_ORDER picks which network or alternation pattern is used, and AD_JRTT_ON and
 * AD_Tencent_ON gate each network's requests. Fields not marked final can be reassigned at
 * runtime, and getID reads their current values each time it is called. VIDEO is the key under
 * which the alternation state for orders 1 and 2 is stored.
 */
package com.jaltelin.huo.ad.util;

public class Constants {
    public static final String APPID = "YOUR_APP_ID";
    public static final String TencentAppId = "YOUR_TENCENT_APP_ID";
    /**
     * These two network codes are separate from AD_SHOW_ORDER, whose values run from 1 to 4.
     */
    public static final int JRTT = 1;//穿山甲
    public static final int Tencent = 2;//腾讯
    public static final String JRTT_APP_ID = "YOUR_JRTT_APP_ID"; //头条app ID
    public static String JRTT_COOPEN_ID = "YOUR_JRTT_COOPEN_ID";//头条-开屏
    public static String JRTT_BANNER_ID = "YOUR_JRTT_BANNER_ID";//头条-banner
    public static String JRTT_INFO_FLOW_ID = "YOUR_JRTT_INFO_FLOW_ID";//头条-信息流&feed
    public static String JRTT_INFO_FLOW_LEFT_ID = "YOUR_JRTT_INFO_FLOW_LEFT_ID";//头条-信息流&feed
    public static String JRTT_VIDEO_ID = "YOUR_JRTT_VIDEO_ID";//头条-激励视频
    public static String JRTT_SCREEN_ID = "0";//头条-插屏
    public static final String Tencent_COOPEN_ID = "YOUR_TENCENT_COOPEN_ID";//腾讯-开屏
    public static String Tencent_INFO_FLOW_ID = "YOUR_TENCENT_INFO_FLOW_ID";//腾讯-信息流&feed
    public static final String Tencent_INFO_FLOW_LEFT_ID = "YOUR_TENCENT_INFO_FLOW_LEFT_ID";//腾讯-信息流&feed
    public static final String Tencent_Banner_ID = "YOUR_TENCENT_BANNER_ID";//腾讯-banner
    public static final String Tencent_VIDEO_ID = "YOUR_TENCENT_VIDEO_ID";//腾讯-激励视频
    public static final String Tencent_SCREEN_ID = "0";//腾讯-插屏
    //1:头条与腾讯交替，先头条
    //2:头条与腾讯交替，先腾讯
    //3:只有头条
    //4:只有腾讯
    public static int AD_SHOW_ORDER = 1;
    /**
     * When true, showVideoAd may request Pangolin; AD_Tencent_ON does the same for Tencent.
     */
    public static boolean AD_JRTT_ON = true;
    public static boolean AD_Tencent_ON = true;
    public static String IS_FIRST_START = "IS_FIRST_START";
    public static String YMD = "31/12/2020";

    public static final String VIDEO = "VIDEO";


    /**
     * Joins fourteen ids with "-": the Tencent app id and six Tencent slot ids first, then the
     * JRTT app id and six JRTT slot ids, giving 13 separators; APPID is not included.
     */
    public static String getID() {
        return Constants.TencentAppId + "-" + Tencent_COOPEN_ID + "-" + Tencent_Banner_ID
                + "-" + Tencent_SCREEN_ID + "-" + Tencent_VIDEO_ID + "-" + Tencent_INFO_FLOW_ID
                + "-" + Tencent_INFO_FLOW_LEFT_ID + "-" + JRTT_APP_ID + "-" + JRTT_COOPEN_ID + "-"
                + JRTT_BANNER_ID + "-" + JRTT_SCREEN_ID + "-" + JRTT_VIDEO_ID
                + "-" + JRTT_INFO_FLOW_ID
                + "-" + JRTT_INFO_FLOW_LEFT_ID
                ;
    }

}
