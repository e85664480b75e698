/*
 * Requests a rewarded video from Pangolin (TTAdNative) or Tencent (RewardVideoAD), shows it once
 * its video is cached, and finishes the given activity when the ad closes or fails. showVideoAd is
 * the entry point: it picks a network from Constants.AD_SHOW_ORDER and the on flags. For orders 1
 * and 2 it alternates between the two networks through the value stored under Constants.VIDEO.
 * Both close callbacks store an END_TIME string in SharedPreUtils before finishing. The shared
 * instance keeps the Context from its first create call and uses it for the ad native, toasts and
 * the user id.
 */
package com.jaltelin.huo.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.by.zhangying.adhelper.util.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jaltelin.huo.ad.util.Constants;
import com.jaltelin.huo.ad.util.Logger;
import com.jaltelin.huo.ad.util.Tool;
import com.jaltelin.huo.util.Constant;
import com.jaltelin.huo.util.SharedPreUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/**
 * 激励视频广告
 */

public class RewardVideoHelper {

    private static RewardVideoHelper instance;

    /**
     * Used for SDK objects, toasts and the user id; the Activity passed to each load call is the
     * one the ad is shown over and then finished.
     */
    private final Context context;

    private String TAG = "RewardVideoHelper";

    private TTAdNative mTTAdNative;

    /**
     * Set in onRewardVideoAdLoad and cleared right after showing, so a cached callback with no
     * stored ad finishes the activity instead of showing again.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Limits the onDownloadActive log to the first progress report; onIdle clears it so the next
     * active download logs once more.
     */
    private boolean mHasShowDownloadActive;//穿山甲广告

    /**
     * Kept in a field because onVideoCached calls showAD on this same object.
     */
    private RewardVideoAD rewardVideoAD;//腾讯优量汇广告

    public RewardVideoHelper(Context context) {
        this.context = context;
    }

    /**
     * Double-checked creation: the context of the first caller is stored, and contexts passed on
     * later calls are ignored while the instance exists.
     */
    public static RewardVideoHelper create(Context context) {
        if (instance == null) {
            synchronized (RewardVideoHelper.class) {
                if (instance == null) {
                    instance = new RewardVideoHelper(context);
                }
            }
        }
        return instance;
    }

    //加载穿山甲
    public void loadRewardVideoPangolin(final Activity activity) {

        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        // A new TTAdNative is created on every load and replaces the previous one in the field.
        mTTAdNative = ttAdManager.createAdNative(context);


        //创建TTAdNative对象,用于调用广告请求接口
        //穿山甲广告
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.JRTT_VIDEO_ID) //广告位 ID
                .setSupportDeepLink(true)//支持DeepLink
                .setImageAcceptedSize(1080, 1920)// 设置图片接受的大小
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量 启动时设置，否则会影响广告填充率
                .setUserID(Tool.getIMEI(context))//用户id,必传参数
                .setOrientation(1) //根据项目修改
                .build();

        // onRewardVideoAdLoad stores the ad and attaches its listeners, onRewardVideoCached shows
        // it, and onError shows a toast and finishes the activity.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.outPut(TAG, "pangolin onError : code = " + code + " message = " + message);
                Toast.makeText(context, "视频加载失败，请稍后再试", Toast.LENGTH_SHORT).show();
                //模拟流程，让流程走下去
                activity.finish();
            }

            //视频广告素材加载到缓存的回调，perload调用成功后的回调，不能代表视频广告已经缓存成功
            @Override
            public void onRewardVideoCached() {
                // Showing depends on onRewardVideoAdLoad having stored the ad first; nulling the
                // field afterwards means each loaded ad is shown at most once.
                if (null != mttRewardVideoAd) {
                    mttRewardVideoAd.showRewardVideoAd(activity);
                    mttRewardVideoAd = null;
                } else {
                    Toast.makeText(context, "请先加载广告", Toast.LENGTH_SHORT).show();
                    //模拟流程，让流程走下去
                    activity.finish();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Toast.makeText(context, "加载中，请稍后", Toast.LENGTH_SHORT).show();

                Logger.outPut(TAG, "pangolin onRewardVideoAdLoad");
                mttRewardVideoAd = ad;

                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger.outPut(TAG, "pangolin onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {

                        Logger.outPut(TAG, "pangolin onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Logger.outPut(TAG, "pangolin onAdClose");

                        //设置隐藏时间
                        long endTime = System.currentTimeMillis() + 1200000000;
                        // The stored value is now plus 1,200,000,000 ms (about 13.9 days), written
                        // as a decimal string; for example now = 1,000,000,000,000 stores
                        // "1001200000000".
                        SharedPreUtils.getInstance().putString(Constant.END_TIME, endTime + "");

                        activity.finish();
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger.outPut(TAG, "pangolin onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        Logger.outPut(TAG, "pangolin onVideoError");
                        activity.finish();
                    }

                    // The reward result is not acted on here; END_TIME is written only when the ad
                    // is closed.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.outPut(TAG, "pangolin onSkippedVideo");
                    }
                });

                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                        // Only the first progress report after onIdle, or after the ad loads, is
                        // logged; later reports leave the flag set and log nothing.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Logger.outPut(TAG, "pangolin onDownloadActive");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.outPut(TAG, "pangolin onDownloadPaused");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.outPut(TAG, "pangolin onDownloadFailed");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Logger.outPut(TAG, "pangolin onDownloadFinished");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Logger.outPut(TAG, "pangolin onInstalled");
                    }
                });
            }

        });
    }

    // 加载腾讯广告

    /**
     * 加载激励视频
     */
    public void loadRewardVideoTencent(final Activity activity) {

        // The listener reads the rewardVideoAD field, which this assignment fills before loadAD is
        // called at the end of the method.
        rewardVideoAD = new RewardVideoAD(context,
                Constants.Tencent_VIDEO_ID, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // 广告数据加载成功回调 </p> SDK发起拉取广告成功，调用ad.showAD()前的准备阶段会回调
                Logger.outPut(TAG, "tencent onADLoad");
            }

            @Override
            public void onVideoCached() {
                // 视频素材加载完成回调
                Logger.outPut(TAG, "tencent onVideoCached");
                // Display starts as soon as the material is cached, so the caller only needs to
                // call load.
                rewardVideoAD.showAD();
            }

            @Override
            public void onADShow() {
                Logger.outPut(TAG, "tencent onADShow");
            }

            @Override
            public void onADExpose() {
                Logger.outPut(TAG, "tencent onADExpose");
            }

            @Override
            public void onReward() {
                // 广告奖励回调
                // 需要给用户发放奖励时调用
                Logger.outPut(TAG, "tencent onReward");
            }

            @Override
            public void onADClick() {
                Logger.outPut(TAG, "tencent onADClick");
            }

            @Override
            public void onVideoComplete() {
                Logger.outPut(TAG, "tencent onVideoComplete");
            }

            @Override
            public void onADClose() {
                Logger.outPut(TAG, "tencent onADClose");

                // Same rule as the Pangolin close: the current time plus 1,200,000,000 ms, stored
                // as a string under END_TIME.
                long endTime = System.currentTimeMillis() + 1200000000;
                SharedPreUtils.getInstance().putString(Constant.END_TIME, endTime + "");

                // 广告被关闭回调
                activity.finish();
            }

            @Override
            public void onError(AdError e) {
                Logger.outPut(TAG, "tencent onError :" + e.getErrorCode() + " ~ " + e.getErrorMsg());
                // Any Tencent load or playback error ends the activity with no toast, unlike the
                // Pangolin load error.
                activity.finish();
            }
        });

        rewardVideoAD.loadAD();
    }

    /**
     * Picks the network by Constants.AD_SHOW_ORDER, and a network is requested only when its
     * AD_..._ON flag is true. Values outside 1 to 4 load nothing and leave the activity open.
     */
    public void showVideoAd(Activity activity){


        switch (Constants.AD_SHOW_ORDER){
            case 3:
                // With the flag off this order loads nothing, and the activity is left open.
                if(Constants.AD_JRTT_ON){
                    loadRewardVideoPangolin(activity);
                }

                break;
            case 4:
                if(Constants.AD_Tencent_ON){
                    loadRewardVideoTencent(activity);
                }
                break;
            case 2:
                // Order 2 starts with Tencent: a stored 0 or 2 writes 1 and loads Tencent, and any
                // other value writes 2 and loads Pangolin, so successive calls run Tencent,
                // Pangolin, Tencent.
                int hcValue = Tool.getShareValue(Constants.VIDEO);
                if (hcValue==2||hcValue==0){
                    // The next choice is written before the on flag is checked, so a disabled
                    // network still advances the alternation and that call loads nothing.
                    Tool.setShareValue(Constants.VIDEO,1);
                    if(Constants.AD_Tencent_ON){
                        loadRewardVideoTencent(activity);
                    }
                }else {
                    Tool.setShareValue(Constants.VIDEO,2);
                    if(Constants.AD_JRTT_ON){
                        loadRewardVideoPangolin(activity);
                    }
                }

                break;
            case 1:
                // Order 1 mirrors order 2 but starts with Pangolin: a stored 0 or 1 writes 2 and
                // loads Pangolin, and any other value writes 1 and loads Tencent.
                int hcValue2 = Tool.getShareValue(Constants.VIDEO);
                if (hcValue2==1||hcValue2==0){
                    Tool.setShareValue(Constants.VIDEO,2);
                    if(Constants.AD_JRTT_ON){
                        loadRewardVideoPangolin(activity);
                    }
                }else {
                    Tool.setShareValue(Constants.VIDEO,1);
                    if(Constants.AD_Tencent_ON){
                        loadRewardVideoTencent(activity);
                    }
                }

                break;

        }


    }



}
