/*
 * Outcome of a withdrawal history request; success gets every record, failure only the tips text.
 */
package com.jaltelin.huo.http.listener;

import com.jaltelin.huo.http.entity.CrashRecord;

import java.util.List;

public interface OnCrashRecordListener {
    void onCrashRecordSuccess(List<CrashRecord.MsgBean> list);

    void onCrashRecordFail(String msg);
}
