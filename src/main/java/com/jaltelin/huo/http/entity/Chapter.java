package com.jaltelin.huo.http.entity;

// content is only filled by the chapter content request.
public class Chapter {
    private int chapter_id;
    private String chapter_name;
    private String content;

    public int getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getContent() {
        return content;
    }
}
