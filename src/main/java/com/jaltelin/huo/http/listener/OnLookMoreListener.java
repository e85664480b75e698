/*
 * Outcome of a hot or serializing list request; failure drops errorType and keeps only tips.
 */
package com.jaltelin.huo.http.listener;

import com.jaltelin.huo.http.entity.LookMore;

import java.util.List;

public interface OnLookMoreListener {
    void onLookMoreSuccess(List<LookMore.MsgBean> msg);

    void onLookMoreFail(String msg);
}
