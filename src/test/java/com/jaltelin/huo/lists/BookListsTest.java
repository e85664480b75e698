/*
 * Tests open the rank, look-more and category screens against the shared stub. They compare each
 * list with expectations built from the same seed file the stub reads. setUp splits each "book|"
 * line into fields, and names() filters those rows and can sort them by a numeric field,
 * descending, to predict a screen's order. shown() binds every adapter position into a new view
 * holder to read the names, so rows off screen count too, and waitShown polls until the names
 * match. pull() feeds drag gestures to the refresh layout to trigger refresh and load-more.
 * deadServer() yields a URL whose port has nothing listening.
 */
package com.jaltelin.huo.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltelin.huo.R;
import com.jaltelin.huo.TestServer;
import com.jaltelin.huo.activity.CategoryActivity;
import com.jaltelin.huo.activity.LookMoreActivity;
import com.jaltelin.huo.activity.NovelDetailActivity;
import com.jaltelin.huo.activity.RankActivity;
import com.jaltelin.huo.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** Rank, hot/serializing and category lists against the stub; its seed file is the oracle. */
@RunWith(RobolectricTestRunner.class)
public class BookListsTest {

    // Fields of a "book|..." line of the stub's seed file.
    private static final int ID = 1, NAME = 2, CATEGORY = 5, SEX = 6, COMPLETE = 7, READS = 8, POPULARITY = 9;
    private List<String[]> books;
    private Activity activity;
    private RecyclerView recycler;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Only lines starting with "book|" describe books. The pipe is escaped because split takes
        // a regular expression.
        books = Files.readAllLines(Paths.get("stubs/server/novels.txt")).stream()
                .filter(line -> line.startsWith("book|")).map(line -> line.split("\\|")).collect(Collectors.toList());
    }

    /**
     * Parses the field as an int and compares it to the value. A field that is not numeric throws
     * NumberFormatException.
     */
    private static Predicate<String[]> is(int field, int value) {
        return b -> Integer.parseInt(b[field]) == value;
    }

    private void open(Class<? extends Activity> screen, Intent intent) {
        activity = Robolectric.buildActivity(screen, intent).setup().get();
        recycler = activity.findViewById(R.id.recycler);
    }

    /** Names of the books that pass filter, in the stub's order or, with a field, by it descending. */
    private List<String> names(Predicate<String[]> filter, int... byField) {
        // With no field every key is 0, and sorted keeps equal keys in order on an ordered stream,
        // so the seed order stands. With a field the key is negated: reads of 300 and 500 give
        // keys -300 and -500, so the 500 book comes first.
        return books.stream().filter(filter).sorted(Comparator.comparingInt(b -> byField.length == 0 ? 0 : -Integer.parseInt(b[byField[0]])))
                .map(b -> b[NAME]).collect(Collectors.toList());
    }

    /** The item the list's adapter makes for a position, as the RecyclerView would. */
    private View item(int position) {
        // Creating and binding a holder directly reads any position without waiting for layout.
        // The holder is then thrown away.
        RecyclerView.Adapter adapter = recycler.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private List<String> shown() {
        return IntStream.range(0, recycler.getAdapter().getItemCount())
                .mapToObj(i -> ((TextView) item(i).findViewById(R.id.tv_name)).getText().toString()).collect(Collectors.toList());
    }

    private void waitShown(List<String> expected) {
        TestServer.waitFor(() -> shown().equals(expected));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolls the list to position, drags the refresh layout by dy (down > 0) and lets go; returns
     * how far the list followed the finger (0: the layout refused the pull).
     */
    private float pull(int position, int dy) {
        // Scrolls and idles first so the list already sits at the end being pulled. Which gesture
        // the layout accepts depends on that end.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup layout = activity.findViewById(R.id.refreshLayout);
        // Each pair is an action and an offset from y 300. With dy -250 the finger goes down at
        // 300, moves to 175, then moves to 50.
        int[][] steps = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy / 2}, {MotionEvent.ACTION_MOVE, dy}};
        for (int[] step : steps) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 50, 300 + step[1], 0));
        }
        // The translation is read before the release, because after ACTION_UP the list may spring
        // back.
        float moved = recycler.getTranslationY();
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 300 + dy, 0));
        return moved;
    }

    private static String deadServer() throws Exception {
        // Binding port 0 picks a free port, and try-with-resources closes the socket. Nothing then
        // listens at the returned URL.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    @Test
    public void rankTabsShowHotAndPopularityOrders() {
        // The two expected orders must differ, or switching tabs would prove nothing.
        List<String> hot = names(b -> true, READS);
        List<String> popular = names(b -> true, POPULARITY);
        assertNotEquals(hot, popular);
        open(RankActivity.class, new Intent());
        waitShown(hot);
        tap(R.id.ll_popularity_reader);
        waitShown(popular);
        assertTrue(recycler.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void rankPullUpMarksNoMoreDataAndEmptyShowsNoData() {
        open(RankActivity.class, new Intent());
        waitShown(names(b -> true, READS));
        // The first pull-up past the last row moves the list and finds no further page. The second
        // pull moves it exactly 0, which shows the no-more-data state refuses the pull.
        assertTrue(pull(books.size() - 1, -250) < 0);
        assertEquals(0, pull(books.size() - 1, -250), 0);

        // The test expects no books for this extra, so the empty-data hint must show.
        open(RankActivity.class, new Intent().putExtra("sex_category", 3));
        TestServer.waitFor(() -> activity.findViewById(R.id.ll_data_hint).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", text(R.id.tv_data_hint));
    }

    @Test
    public void rankWithoutServerShowsNoNetworkAndRefreshReloads() throws Exception {
        // Saves the stub URL, opens against a dead port, then puts the URL back before the
        // pull-down so the refresh reaches the stub.
        String server = Constant.BASE_URL;
        Constant.BASE_URL = deadServer();
        open(RankActivity.class, new Intent());
        TestServer.waitFor(() -> "暂无网络".equals(text(R.id.tv_data_hint)));
        Constant.BASE_URL = server;
        assertTrue(pull(0, 250) > 0);
        TestServer.waitFor(() -> recycler.getVisibility() == View.VISIBLE && !shown().isEmpty());
    }

    @Test
    public void hotAndSerializingListsWithTitles() {
        open(LookMoreActivity.class, new Intent().putExtra("key", Constant.HOT_KEY_WORD));
        waitShown(names(b -> true, READS));
        assertEquals("热门小说", text(R.id.toolbar_title));

        open(LookMoreActivity.class, new Intent().putExtra("key", Constant.SERIALIZE_KEY_WORD));
        // The serializing list should hold the books with COMPLETE 0, ordered by reads.
        waitShown(names(is(COMPLETE, 0), READS));
        assertEquals("连载小说", text(R.id.toolbar_title));
        assertTrue(recycler.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void lookMoreFailureIsToasted() throws Exception {
        Constant.BASE_URL = deadServer();
        open(LookMoreActivity.class, new Intent().putExtra("key", Constant.HOT_KEY_WORD));
        TestServer.waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void categoryFiltersReloadTheList() {
        open(CategoryActivity.class, new Intent());
        tap(R.id.tv_novel_risk);
        assertTrue(activity.findViewById(R.id.tv_novel_risk).isSelected());
        // After the tag tap, the expected rows are the seed books with CATEGORY 44, in seed order.
        waitShown(names(is(CATEGORY, 44)));
        tap(R.id.ll_category_girl);
        waitShown(names(is(CATEGORY, 44).and(is(SEX, 2))));
        tap(R.id.tv_novel_all);
        waitShown(names(is(SEX, 2)));
        tap(R.id.tv_status_finish);
        List<String> girlFinished = names(is(SEX, 2).and(is(COMPLETE, 1)));
        // Only the first page is awaited, at most 10 rows.
        waitShown(girlFinished.subList(0, Math.min(10, girlFinished.size())));
        assertTrue(activity.findViewById(R.id.tv_category_girl).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_indicator_girl).getVisibility());
    }

    @Test
    public void categoryPagesUntilNoneAndRefreshStartsAgain() {
        open(CategoryActivity.class, new Intent());
        // The first page holds up to 10 books, whichever is fewer.
        int firstPage = Math.min(10, books.size());
        TestServer.waitFor(() -> shown().size() == firstPage);
        int pulls = 0;
        // Each pull-up past the last row that moves the list counts as one pull, and the loop
        // waits for the list to settle at 0. Capping at books.size() bounds the loop should pulls
        // keep moving the list.
        while (pulls <= books.size() && pull(shown().size() - 1, -250) < 0) {
            pulls++;
            TestServer.waitFor(() -> recycler.getTranslationY() == 0);
        }
        // One pull per further page, and one that found none.
        assertEquals((books.size() + 9) / 10, pulls);
        // With no sort field, names gives seed order. All pages together must match the whole
        // seed.
        assertEquals(names(b -> true), shown());

        // A pull-down refresh goes back to the first page, and load-more works again after it.
        assertTrue(pull(0, 250) > 0);
        TestServer.waitFor(() -> recycler.getTranslationY() == 0);
        assertEquals(firstPage, shown().size());
        assertTrue(pull(firstPage - 1, -250) < 0);
    }

    @Test
    public void categoryChangeTogglesRowsAndNoNetworkHintAndBookOpensDetail() throws Exception {
        String server = Constant.BASE_URL;
        Constant.BASE_URL = deadServer();
        open(CategoryActivity.class, new Intent());
        TestServer.waitFor(() -> "暂无网络".equals(text(R.id.tv_data_hint)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_data_hint).getVisibility());

        tap(R.id.tv_novel_change);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_novel_category_two).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_novel_category_three).getVisibility());
        tap(R.id.iv_change);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_novel_category_three).getVisibility());

        // With the URL restored, the all-books filter loads the list. The first row is the first
        // seed book, and tapping it opens its detail screen.
        Constant.BASE_URL = server;
        tap(R.id.tv_novel_all);
        TestServer.waitFor(() -> !shown().isEmpty());
        item(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NovelDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Integer.parseInt(books.get(0)[ID]), intent.getIntExtra("book_id", 0));
    }
}
