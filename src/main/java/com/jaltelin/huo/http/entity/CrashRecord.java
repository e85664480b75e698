/*
 * Answer of the withdrawal record request: msg is a list with one MsgBean per past withdrawal,
 * giving its amount, channel and time, and is passed whole to OnCrashRecordListener.
 */
package com.jaltelin.huo.http.entity;

import java.util.List;

public class CrashRecord extends BaseBean<List<CrashRecord.MsgBean>> {

    public static class MsgBean {
        private int amount;
        // "微信" or "支付宝"
        private String way;
        // yyyy-MM-dd HH:mm
        private String time;

        public int getAmount() {
            return amount;
        }

        public String getWay() {
            return way;
        }

        public String getTime() {
            return time;
        }
    }
}
