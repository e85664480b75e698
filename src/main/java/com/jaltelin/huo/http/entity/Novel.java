/*
 * Answer of the book detail request, whose msg is a single MsgBean. The same MsgBean is the
 * element of the category and like lists and the base class of LookMore and Rank items. Gson fills
 * fields by their snake_case names, so renaming a field stops it being parsed.
 */
package com.jaltelin.huo.http.entity;

import java.io.Serializable;

// MsgBean is also the item of every book list, and travels in Intents.
public class Novel extends BaseBean<Novel.MsgBean> {

    public static class MsgBean implements Serializable {
        /**
         * The server's integer id; BookShelf stores it as a string, and PageFactory sends it with
         * chapter content requests.
         */
        private int book_id;
        private String book_name;
        private String book_author;
        // full URL of the cover image
        private String book_cover;
        private String book_brief;
        private String book_source;
        // 1 finished, 0 serializing
        private int book_complete;
        /**
         * Number of chapters; unlike most fields it has a setter, so it can also be filled
         * locally.
         */
        private int allChapter;
        private int popularity;
        private String book_score;

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getBook_author() {
            return book_author;
        }

        public String getBook_cover() {
            return book_cover;
        }

        public String getBook_brief() {
            return book_brief;
        }

        public String getBook_source() {
            return book_source;
        }

        public int getBook_complete() {
            return book_complete;
        }

        public int getAllChapter() {
            return allChapter;
        }

        public void setAllChapter(int allChapter) {
            this.allChapter = allChapter;
        }

        public int getPopularity() {
            return popularity;
        }

        public String getBook_score() {
            return book_score;
        }
    }
}
