/*
 * Ranking answer; each item is a book carrying every Novel.MsgBean field.
 */
package com.jaltelin.huo.http.entity;

import java.util.List;

public class Rank extends BaseBean<List<Rank.MsgBean>> {

    public static class MsgBean extends Novel.MsgBean {
    }
}
