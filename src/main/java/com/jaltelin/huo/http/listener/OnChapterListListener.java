/*
 * Receives the book's chapters in the order of the answer, or the failure tips text.
 */
package com.jaltelin.huo.http.listener;

import com.jaltelin.huo.http.entity.Chapter;

import java.util.List;

public interface OnChapterListListener {
    void onChapterListSuccess(List<Chapter> list);

    void onChapterListFail(String msg);
}
