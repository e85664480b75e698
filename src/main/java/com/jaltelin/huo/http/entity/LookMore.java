/*
 * Hot or serializing list answer; each item carries every Novel.MsgBean field.
 */
package com.jaltelin.huo.http.entity;

import java.util.List;

public class LookMore extends BaseBean<List<LookMore.MsgBean>> {

    public static class MsgBean extends Novel.MsgBean {
    }
}
