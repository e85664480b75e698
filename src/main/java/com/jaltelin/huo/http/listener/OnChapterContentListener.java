/*
 * Receives one chapter with its content filled, or the failure tips text.
 */
package com.jaltelin.huo.http.listener;

import com.jaltelin.huo.http.entity.Chapter;

public interface OnChapterContentListener {
    void onChapterContentSuccess(Chapter chapter);

    void onChapterContentFail(String msg);
}
