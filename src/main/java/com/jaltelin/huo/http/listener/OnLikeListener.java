/*
 * Outcome of a related books request: a page of books, or the failure tips text.
 */
package com.jaltelin.huo.http.listener;

import com.jaltelin.huo.http.entity.Novel;

import java.util.List;

public interface OnLikeListener {
    void onLikeSuccess(List<Novel.MsgBean> list);

    void onLikeFail(String msg);
}
