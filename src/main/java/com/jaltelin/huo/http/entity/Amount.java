/*
 * Answer of the amount request: msg holds the withdrawable amount and the user's WeChat openid,
 * which are handed to OnAmountListener.
 */
package com.jaltelin.huo.http.entity;

public class Amount extends BaseBean<Amount.MsgBean> {

    public static class MsgBean {
        private int withdraw_amount;
        private String wx_openid;

        public int getWithdraw_amount() {
            return withdraw_amount;
        }

        public String getWx_openid() {
            return wx_openid;
        }
    }
}
