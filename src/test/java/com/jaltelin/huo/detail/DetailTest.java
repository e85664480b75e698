/*
 * Robolectric tests drive the book detail screen, its chapter list and the pre-reading screen
 * against the server started by TestServer. Each test first clears the static chapter list in
 * ChapterUtils. It then opens the detail screen through openDetail, which waits until the book
 * name, the recommendation rows and the chapter list have all arrived. Chapter tests reach the
 * chapter screen by tapping the detail screen's toolbar button and building the activity from the
 * intent that tap queued. ChapterUtils still holds the list the detail screen loaded. Bookshelf
 * data written through DbController is read back to check what a tap stored.
 */
package com.jaltelin.huo.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaltelin.huo.R;
import com.jaltelin.huo.TestServer;
import com.jaltelin.huo.activity.ChapterActivity;
import com.jaltelin.huo.activity.NovelDetailActivity;
import com.jaltelin.huo.activity.ReadActivity;
import com.jaltelin.huo.activity.ReadPreActivity;
import com.jaltelin.huo.db.DbController;
import com.jaltelin.huo.db.bean.BookShelf;
import com.jaltelin.huo.http.entity.Novel;
import com.jaltelin.huo.util.ChapterUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    // Book 1 of stubs/server/novels.txt.
    private static final int CHAPTERS = 4;

    @Before
    public void setUp() {
        TestServer.start();
        // Clearing the static list keeps a list left by an earlier test from satisfying the wait
        // in openDetail.
        ChapterUtils.setChapterList(null);
    }

    /**
     * Builds the detail screen with the book id extra, then polls until three asynchronous loads
     * have landed: a non-empty name, at least one laid-out recommendation row and a chapter list.
     * Without this wait, assertions would race the server replies.
     */
    private NovelDetailActivity openDetail(int bookId) {
        Intent intent = new Intent().putExtra("book_id", bookId);
        NovelDetailActivity activity = Robolectric.buildActivity(NovelDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_novel_name);
        RecyclerView like = activity.findViewById(R.id.recycler_like);
        TestServer.waitFor(() -> name.length() > 0 && like.getChildCount() > 0 && !ChapterUtils.getChapterList().isEmpty());
        return activity;
    }

    /**
     * Casts without checking, so it works only on views that are TextViews.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Idling the main looper runs the work the click posted, so assertions made right after it see
     * the result.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the whole row view as text. findViewHolderForAdapterPosition returns null for
     * positions that are not laid out, so only rows on screen can be read.
     */
    private static String row(RecyclerView recycler, int position) {
        return text(recycler.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void detailShowsBookLikesAndChapters() {
        NovelDetailActivity activity = openDetail(1);
        assertEquals("沙海寻踪", text(activity.findViewById(R.id.tv_novel_name)));
        assertEquals("陆行舟", text(activity.findViewById(R.id.tv_novel_author)));
        assertEquals(CHAPTERS, ChapterUtils.getChapterList().size());
        RecyclerView like = activity.findViewById(R.id.recycler_like);
        String first = text(like.getChildAt(0).findViewById(R.id.tv_name));
        // The refresh button swaps the recommendation rows. A changed first name shows that a new
        // batch arrived.
        click(activity, R.id.tv_refresh);
        TestServer.waitFor(() -> !first.equals(text(like.getChildAt(0).findViewById(R.id.tv_name))));
        // Tapping a recommended book starts another detail screen, carrying a book id other than
        // this one.
        like.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NovelDetailActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals(1, next.getIntExtra("book_id", 1));
    }

    @Test
    public void addToShelfKeepsPositionAndShowsOnReopen() {
        // Seeds a shelf row holding a reading position before the screen opens. Adding to the
        // shelf must then keep chapter 2 and page 3 instead of resetting them.
        BookShelf row = new BookShelf();
        row.setBookId("1");
        row.setCurChapterPos(2);
        row.setCurPage(3);
        DbController.getInstance(RuntimeEnvironment.getApplication()).insertOrReplace(row);
        NovelDetailActivity activity = openDetail(1);
        Button add = activity.findViewById(R.id.btn_add_shelf);
        assertTrue(add.isEnabled());
        click(activity, R.id.btn_add_shelf);
        BookShelf stored = DbController.getInstance(activity).searchById("1");
        assertTrue(stored.getIsAddShelf());
        assertEquals(2, stored.getCurChapterPos());
        assertEquals(3, stored.getCurPage());
        // A second detail screen for the same book reads the stored flag and shows the button as
        // disabled.
        Button again = openDetail(1).findViewById(R.id.btn_add_shelf);
        assertEquals("已在书架", again.getText().toString());
        assertFalse(again.isEnabled());
    }

    /**
     * Taps the toolbar button on a loaded detail screen for book 1 and builds the chapter screen
     * from the queued intent. The last idle lets work posted during setup finish.
     */
    private ChapterActivity openChapters() {
        NovelDetailActivity detail = openDetail(1);
        click(detail, R.id.toolbar_setting);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        ChapterActivity activity = Robolectric.buildActivity(ChapterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void chapterOrderReversesAndBack() {
        ChapterActivity activity = openChapters();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // The expected rows come from the same static list the detail screen loaded.
        String firstName = ChapterUtils.getChapterList().get(0).getChapter_name();
        String lastName = ChapterUtils.getChapterList().get(CHAPTERS - 1).getChapter_name();
        assertEquals(firstName, row(recycler, 0));
        // The first toggle reverses the list, so the last chapter moves to the top and the order
        // label changes. A second toggle restores both.
        click(activity, R.id.ll_novel_order);
        assertEquals("正序", text(activity.findViewById(R.id.tv_novel_order)));
        assertEquals(lastName, row(recycler, 0));
        click(activity, R.id.ll_novel_order);
        assertEquals("倒序", text(activity.findViewById(R.id.tv_novel_order)));
        assertEquals(firstName, row(recycler, 0));
    }

    @Test
    public void reversedTapOpensThatChapterInReader() {
        ChapterActivity activity = openChapters();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Once reversed, adapter position 1 holds the second-to-last chapter. With 4 chapters that
        // is index 4 - 2 = 2, and the tap stores that index as the current chapter.
        click(activity, R.id.ll_novel_order);
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(CHAPTERS - 2, DbController.getInstance(activity).searchById("1").getCurChapterPos());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The pre-reading screen loads the chapter and finishes itself when done, so isFinishing
        // marks the end of the load.
        ReadPreActivity pre = Robolectric.buildActivity(ReadPreActivity.class, intent).setup().get();
        TestServer.waitFor(pre::isFinishing);
        Intent read = shadowOf(pre).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // The reader intent carries the chapter index, its name, its text and a time extra of "0".
        assertEquals(CHAPTERS - 2, read.getIntExtra("pos", -1));
        assertEquals(ChapterUtils.getChapterList().get(CHAPTERS - 2).getChapter_name(), read.getStringExtra("name"));
        assertTrue(read.getStringExtra("content").startsWith("那行小字"));
        assertEquals("0", read.getStringExtra("time"));
    }

    @Test
    public void readPreFailureToastsAndCloses() {
        // Gives the screen a bean with only a book id the server fails for. The screen must then
        // show a toast and finish without starting the reader.
        Novel.MsgBean bean = new Novel.MsgBean();
        bean.setBook_id(9999);
        Intent intent = new Intent().putExtra("bean", bean);
        ReadPreActivity pre = Robolectric.buildActivity(ReadPreActivity.class, intent).setup().get();
        TestServer.waitFor(pre::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        assertEquals(null, shadowOf(pre).getNextStartedActivity());
    }
}
