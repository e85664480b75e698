/*
 * Robolectric tests for utilities: the phone number rule, the default stored end time, BookConfig
 * settings that outlive a reset singleton, and bookshelf rows replaced by book id.
 */
package com.jaltelin.huo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jaltelin.huo.TestServer;
import com.jaltelin.huo.base.BaseApplication;
import com.jaltelin.huo.db.DbController;
import com.jaltelin.huo.db.bean.BookShelf;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void phoneNumberRule() {
        // An 11-digit number starting 13 passes; a second digit of 2, a letter, or a twelfth digit
        // fails.
        assertTrue(Tool.isPhoneNumber("13800138000"));
        assertFalse(Tool.isPhoneNumber("12800138000"));
        assertFalse(Tool.isPhoneNumber("1380013800a"));
        assertFalse(Tool.isPhoneNumber("138001380001"));
    }

    @Test
    public void endTimeIsZeroUntilStored() {
        SharedPreUtils prefs = SharedPreUtils.getInstance();
        // Before anything is stored, END_TIME reads as "0".
        assertEquals(0L, Long.parseLong(prefs.getEndTime(Constant.END_TIME)));
        prefs.putString(Constant.END_TIME, "1234");
        assertEquals("1234", prefs.getEndTime(Constant.END_TIME));
    }

    @Test
    public void bookConfigPersistsAcrossInstances() throws Exception {
        BookConfig config = BookConfig.getInstance();
        assertEquals("", config.getTypefacePath());
        config.setFontSize(36);
        config.setTypeface("font/qihei.ttf");
        config.setDayOrNight(true);
        config.setPageMode(2);
        Field instance = BookConfig.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // Clearing the private static instance forces getInstance to build a new object, so the
        // values below must come from storage, not memory.
        instance.set(null, null);

        BookConfig again = BookConfig.getInstance();
        assertEquals(36, (int) again.getFontSize());
        assertEquals("font/qihei.ttf", again.getTypefacePath());
        assertTrue(again.getDayOrNight());
        assertEquals(2, again.getPageMode());
    }

    @Test
    public void bookshelfInsertOrReplaceByBookId() {
        TestServer.start();
        DbController db = DbController.getInstance(BaseApplication.getContext());
        assertNull(db.searchById("7"));
        BookShelf book = new BookShelf();
        book.setBookId("7");
        book.setCurChapterPos(1);
        // Both saves use book id "7", so the second replaces the first row instead of adding one.
        db.insertOrReplace(book);
        book.setCurChapterPos(3);
        book.setIsAddShelf(true);
        db.insertOrReplace(book);

        BookShelf stored = db.searchById("7");
        // The row read back holds the values of the second save.
        assertEquals(3, stored.getCurChapterPos());
        assertTrue(stored.getIsAddShelf());
    }
}
