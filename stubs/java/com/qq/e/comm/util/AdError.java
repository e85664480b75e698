// Stand-in for Tencent's ad SDK (优量汇) AdError; the local RewardVideoAD never reports one.
package com.qq.e.comm.util;

public class AdError {
    public int getErrorCode() {
        return 0;
    }

    public String getErrorMsg() {
        return "";
    }
}
