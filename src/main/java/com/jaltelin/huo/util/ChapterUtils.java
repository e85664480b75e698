package com.jaltelin.huo.util;

import com.jaltelin.huo.http.entity.Chapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter list of the book being opened, shared by the chapter screen and the reader.
 */
public class ChapterUtils {

    private static List<Chapter> sChapterList = new ArrayList<>();

    public static List<Chapter> getChapterList() {
        return sChapterList;
    }

    public static void setChapterList(List<Chapter> chapterList) {
        sChapterList = chapterList == null ? new ArrayList<>() : chapterList;
    }
}
