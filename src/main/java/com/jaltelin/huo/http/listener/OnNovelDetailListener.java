/*
 * Outcome of a book detail request: one book, or the failure tips text.
 */
package com.jaltelin.huo.http.listener;

import com.jaltelin.huo.http.entity.Novel;

public interface OnNovelDetailListener {
    void onNovelDetailSuccess(Novel.MsgBean bean);

    void onNovelDetailFail(String msg);
}
