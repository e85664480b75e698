/*
 * Plain data holder for one saved book: identity and cover fields set once when the row is first
 * created, plus a reading position that PageFactory.savePosition overwrites after every draw and
 * passes to DbController.insertOrReplace. PageFactory finds the row with searchById(bookId), so
 * bookId is the value that lookups match on.
 */
package com.jaltelin.huo.db.bean;

/**
 * One row of the bookshelf table: a book the user opened or added, and where reading stopped.
 */
public class BookShelf {

    /**
     * The server's integer book_id, written as a decimal string.
     */
    private String bookId;
    private String bookName;
    private String icon;
    // The book's book_complete value: 1 finished, 0 serializing.
    private int isUpdate;
    /**
     * Set to true each time the reader saves a position.
     */
    private boolean isReader;
    private boolean isAddShelf;
    /**
     * Page index within the chapter as PageFactory held it; it can be -1, meaning the chapter's
     * last page, if it was saved before that chapter was split into pages.
     */
    private int curPage;
    /**
     * Zero-based index into the book's chapter list, not a server chapter_id.
     */
    private int curChapterPos;
    private String chapterName;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean getIsReader() {
        return isReader;
    }

    public void setIsReader(boolean isReader) {
        this.isReader = isReader;
    }

    public boolean getIsAddShelf() {
        return isAddShelf;
    }

    public void setIsAddShelf(boolean isAddShelf) {
        this.isAddShelf = isAddShelf;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getCurChapterPos() {
        return curChapterPos;
    }

    public void setCurChapterPos(int curChapterPos) {
        this.curChapterPos = curChapterPos;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
