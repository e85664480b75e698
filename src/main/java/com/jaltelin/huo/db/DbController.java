/*
 * SQLite storage for the bookshelf: one shared instance owns an SQLiteOpenHelper that creates the
 * table on first open. searchById turns a row into a BookShelf, and insertOrReplace writes one
 * back, storing the two booleans as 1 or 0.
 */
package com.jaltelin.huo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jaltelin.huo.db.bean.BookShelf;

/**
 * The bookshelf table, one row per book id.
 */
public class DbController {

    private static final String DB_NAME = "huo.db";
    private static final String TABLE = "book_shelf";
    private static DbController sInstance;
    private final SQLiteOpenHelper mHelper;

    private DbController(Context context) {
        // The application context keeps the singleton from holding an activity. With version 1 and
        // an empty onUpgrade, a schema change needs a new version number and an upgrade step.
        mHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // book_id as primary key allows one row per book and lets CONFLICT_REPLACE find
                // the row to replace.
                db.execSQL("CREATE TABLE " + TABLE + " (book_id TEXT PRIMARY KEY, book_name TEXT, icon TEXT,"
                        + " is_update INTEGER, is_reader INTEGER, is_add_shelf INTEGER, cur_page INTEGER,"
                        + " cur_chapter_pos INTEGER, chapter_name TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * synchronized stops two threads from creating two helpers; after the first call, the context
     * argument is ignored.
     */
    public static synchronized DbController getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DbController(context);
        }
        return sInstance;
    }

    // null when there is no row
    public BookShelf searchById(String bookId) {
        // try-with-resources closes the cursor on every path, including the early null return.
        try (Cursor c = mHelper.getReadableDatabase().query(TABLE, null, "book_id = ?",
                new String[]{bookId}, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            BookShelf book = new BookShelf();
            book.setBookId(c.getString(c.getColumnIndexOrThrow("book_id")));
            book.setBookName(c.getString(c.getColumnIndexOrThrow("book_name")));
            book.setIcon(c.getString(c.getColumnIndexOrThrow("icon")));
            book.setIsUpdate(c.getInt(c.getColumnIndexOrThrow("is_update")));
            // Any stored value other than 1 reads as false.
            book.setIsReader(c.getInt(c.getColumnIndexOrThrow("is_reader")) == 1);
            book.setIsAddShelf(c.getInt(c.getColumnIndexOrThrow("is_add_shelf")) == 1);
            book.setCurPage(c.getInt(c.getColumnIndexOrThrow("cur_page")));
            book.setCurChapterPos(c.getInt(c.getColumnIndexOrThrow("cur_chapter_pos")));
            book.setChapterName(c.getString(c.getColumnIndexOrThrow("chapter_name")));
            return book;
        }
    }

    public void insertOrReplace(BookShelf book) {
        ContentValues values = new ContentValues();
        values.put("book_id", book.getBookId());
        values.put("book_name", book.getBookName());
        values.put("icon", book.getIcon());
        values.put("is_update", book.getIsUpdate());
        values.put("is_reader", book.getIsReader() ? 1 : 0);
        values.put("is_add_shelf", book.getIsAddShelf() ? 1 : 0);
        values.put("cur_page", book.getCurPage());
        values.put("cur_chapter_pos", book.getCurChapterPos());
        values.put("chapter_name", book.getChapterName());
        // CONFLICT_REPLACE deletes any row with the same book_id and inserts this one, so every
        // column comes from this object and nothing of the old row is kept.
        mHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
