/*
 * Robolectric tests that drive the reading screen end to end. Each test starts TestServer, opens
 * book 1 through ReadPreActivity and the ReadActivity it starts, then taps, clicks and seeks.
 * Results are read from the PageFactory singleton's private page list, current page index and
 * current page lines by reflection. Every controller that open() builds is kept so tearDown can
 * destroy the readers still alive.
 */
package com.jaltelin.huo.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaltelin.huo.R;
import com.jaltelin.huo.TestServer;
import com.jaltelin.huo.activity.LoginActivity;
import com.jaltelin.huo.activity.ReadActivity;
import com.jaltelin.huo.activity.ReadPreActivity;
import com.jaltelin.huo.activity.ReadSettingActivity;
import com.jaltelin.huo.activity.ShareActivity;
import com.jaltelin.huo.activity.VipActivity;
import com.jaltelin.huo.db.DbController;
import com.jaltelin.huo.http.entity.Novel;
import com.jaltelin.huo.util.BookConfig;
import com.jaltelin.huo.util.Constant;
import com.jaltelin.huo.util.FileUtil;
import com.jaltelin.huo.util.SharedPreUtils;
import com.jaltelin.huo.view.PageFactory;
import com.jaltelin.huo.view.PageView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /**
     * PageFactory is a singleton, so these reflective reads see whichever reader paginated last,
     * including a second reader opened in the same test.
     */
    private final PageFactory factory = PageFactory.getInstance();
    private ReadActivity activity;
    /**
     * Holds every controller open() builds in the test, including a first reader replaced by a
     * second open().
     */
    private final List<ActivityController<ReadActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        TestServer.start();
    }

    // readers left registered on the shared EventBus would get the next test's events
    @After
    public void tearDown() {
        for (ActivityController<ReadActivity> controller : opened) {
            // A test may destroy its own controller before reopening, so those are skipped rather
            // than destroyed twice.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Opens book 1 through ReadPreActivity, as the detail screen does. */
    private ActivityController<ReadActivity> open() {
        Novel.MsgBean bean = new Novel.MsgBean();
        bean.setBook_id(1);
        bean.setBook_name("沙海寻踪");
        bean.setAllChapter(4);
        ReadPreActivity pre = Robolectric.buildActivity(ReadPreActivity.class, new Intent().putExtra("bean", bean)).setup().get();
        Intent[] next = new Intent[1];
        // ReadPreActivity starts ReadActivity only after its own loading, so this polls for the
        // started intent; the one-slot array lets the lambda store it.
        TestServer.waitFor(() -> (next[0] = shadowOf(pre).getNextStartedActivity()) != null);
        // Reusing the exact intent hands ReadActivity the extras ReadPreActivity put on it.
        ActivityController<ReadActivity> controller = Robolectric.buildActivity(ReadActivity.class, next[0]).setup();
        activity = controller.get();
        opened.add(controller);
        // Pagination finishes asynchronously; tests may only read lines once the factory holds at
        // least one page.
        TestServer.waitFor(() -> pages().size() > 0);
        return controller;
    }

    /**
     * getDeclaredField searches only the target's own class, not its superclasses; a missing field
     * fails the test as an AssertionError.
     */
    private static Object get(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private List<?> pages() {
        return (List<?>) get(factory, "mPages");
    }

    private int page() {
        return (int) get(factory, "mCurPage");
    }

    @SuppressWarnings("unchecked")
    private List<String> lines() {
        // mCurPage indexes mPages, so this is the text of the page now shown.
        return (List<String>) get(pages().get(page()), "lines");
    }

    private String text() {
        // Joined with no separator, so startsWith checks can span a line break.
        return String.join("", lines());
    }

    private void touch(int action, float x) {
        // Event at y = 100 with down time and event time 0; x is in pixels of the page view.
        activity.findViewById(R.id.page_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
    }

    /**
     * Fraction of the view width: tests use 0.9 for the next page, 0.1 for the previous one and
     * 0.5 for the menu.
     */
    private void tap(float fraction) {
        float x = activity.findViewById(R.id.page_view).getWidth() * fraction;
        touch(MotionEvent.ACTION_DOWN, x);
        touch(MotionEvent.ACTION_UP, x);
        // A chapter change empties the page list until the new chapter is paginated, so each tap
        // waits for it.
        TestServer.waitFor(() -> !pages().isEmpty());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs work the click posted to the main looper before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesTurnAndRunIntoTheNextChapter() {
        // A large font makes chapter 0 span several pages, which the count check below depends on.
        BookConfig.getInstance().setFontSize(100);
        open();
        assertTrue(text(), text().startsWith("\u3000\u3000祖父去世的那天夜里"));
        int count = pages().size();
        assertTrue(count > 1);
        tap(0.9f);
        assertEquals(1, page());
        // Turning a page already stores the page index in the bookshelf row for book "1".
        assertEquals(1, DbController.getInstance(activity).searchById("1").getCurPage());
        tap(0.1f);
        assertEquals(0, page());
        // a drag let go short of a fifth of the width turns nothing
        touch(MotionEvent.ACTION_DOWN, 250);
        touch(MotionEvent.ACTION_MOVE, 230);
        // Moving left by 20 pixels moves mCurPage to the next page while the finger is still down;
        // the release decides whether it stays.
        assertEquals(1, page());
        PageView view = activity.findViewById(R.id.page_view);
        // Draws the held drag in each of the four page modes, which only has to complete without
        // throwing.
        for (int mode = 0; mode < 4; mode++) {
            view.setPageMode(mode);
            view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565)));
        }
        touch(MotionEvent.ACTION_UP, 230);
        assertEquals(0, page());
        // From page 0, count taps pass the last of count pages and one more enters chapter 1.
        for (int i = 0; i < count; i++) {
            tap(0.9f);
        }
        assertEquals(1, factory.getCurChapterPos());
        assertTrue(text().startsWith("\u3000\u3000表哥赵川"));
        // The bottom seek bar tracks the chapter index.
        assertEquals(1, ((SeekBar) activity.findViewById(R.id.chapter_progress)).getProgress());
        // back from a chapter's first page lands on the last page of the one before
        tap(0.1f);
        assertEquals(0, factory.getCurChapterPos());
        assertEquals(count - 1, page());
    }

    @Test
    public void menuButtonsDrawerAndSeekBarJump() {
        open();
        View menu = activity.findViewById(R.id.bottom_menu);
        tap(0.5f);
        assertEquals(View.VISIBLE, menu.getVisibility());
        tap(0.5f);
        assertEquals(View.GONE, menu.getVisibility());

        SeekBar progress = activity.findViewById(R.id.chapter_progress);
        click(R.id.next_chapter);
        TestServer.waitFor(() -> !pages().isEmpty());
        assertEquals(1, factory.getCurChapterPos());
        assertEquals(1, progress.getProgress());
        ListView list = activity.findViewById(R.id.list_view);
        // Item position 3 opens chapter index 3, confirmed by the bar and the chapter's opening
        // text.
        list.performItemClick(null, 3, 3);
        TestServer.waitFor(() -> !pages().isEmpty());
        assertEquals(3, progress.getProgress());
        assertTrue(text().startsWith("\u3000\u3000天亮以后"));
        click(R.id.pre_chapter);
        assertEquals(2, factory.getCurChapterPos());
        // the far end of the bar (the chapter count) opens the last chapter
        progress.setProgress(4);
        // setProgress does not call onStopTrackingTouch, and the jump happens only there, so it is
        // called directly.
        shadowOf(progress).getOnSeekBarChangeListener().onStopTrackingTouch(progress);
        assertEquals(3, factory.getCurChapterPos());
        // The bottom banner holds one ad view while no ad-free time is stored.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void nightModeAndSettingsPersistAndChangeThePages() {
        open();
        click(R.id.tv_night_mode);
        assertEquals("夜间", ((TextView) activity.findViewById(R.id.tv_night_mode)).getText().toString());
        assertTrue(BookConfig.getInstance().getDayOrNight());
        // A fresh reader reads the stored config, so the night label survives reopening.
        open();
        assertEquals("夜间", ((TextView) activity.findViewById(R.id.tv_night_mode)).getText().toString());

        int before = lines().size();
        ReadSettingActivity setting = Robolectric.buildActivity(ReadSettingActivity.class).setup().get();
        // On the settings screen this id is the font size bar; the test expects progress 20 to
        // give size 50.
        SeekBar size = setting.findViewById(R.id.chapter_progress);
        size.setProgress(20);
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        assertEquals(50f, BookConfig.getInstance().getFontSize(), 0);
        // The reader still open repaginates at the new size, changing how many lines fit on a
        // page.
        assertNotEquals(before, lines().size());
        int atFifty = lines().size();
        // Choosing another line spacing changes the lines per page again.
        setting.findViewById(R.id.rb_jianju_three).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(atFifty, lines().size());
        setting.findViewById(R.id.rb_bg_cow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.rb_typeface_three).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.rb_fanye_none).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a new background switches back to day, the button too, and its next tap turns night on
        assertTrue(!BookConfig.getInstance().getDayOrNight());
        TextView night = activity.findViewById(R.id.tv_night_mode);
        assertEquals("日间", night.getText().toString());
        assertEquals(R.drawable.icon_read_day, shadowOf(night.getCompoundDrawables()[1]).getCreatedFromResId());
        click(R.id.tv_night_mode);
        assertEquals("夜间", night.getText().toString());
        assertTrue(BookConfig.getInstance().getDayOrNight());
        // the page was drawn again in night's text colour
        assertEquals(0xFF8A8A8A, ((Paint) get(factory, "mTextPaint")).getColor());

        // A new settings screen restores the saved bar position and options.
        ReadSettingActivity again = Robolectric.buildActivity(ReadSettingActivity.class).setup().get();
        assertEquals(20, ((SeekBar) again.findViewById(R.id.chapter_progress)).getProgress());
        for (int id : new int[]{R.id.rb_jianju_three, R.id.rb_bg_cow, R.id.rb_typeface_three, R.id.rb_fanye_none}) {
            assertTrue(((CheckBox) again.findViewById(id)).isChecked());
        }
        assertTrue(!((CheckBox) again.findViewById(R.id.rb_jianju_two)).isChecked());
        assertEquals("font/fzkatong.ttf", BookConfig.getInstance().getTypefacePath());
    }

    @Test
    public void adPageButtonsAndRewardVideo() {
        BookConfig.getInstance().setFontSize(100);
        open();
        // Four turns still show no pay button; the fifth reaches the page that carries it.
        for (int i = 0; i < 4; i++) {
            tap(0.9f);
        }
        assertEquals(null, activity.findViewById(R.id.btn_pay));
        tap(0.9f);
        activity.findViewById(R.id.btn_pay).performClick();
        // With no USER_ID stored, pay sends the reader to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SharedPreUtils.getInstance().putString(Constant.USER_ID, "10001");
        activity.findViewById(R.id.btn_pay).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        View video = activity.findViewById(R.id.btn_look_video);
        video.performClick();
        // END_TIME stays "0" until the reward video's callbacks run, so this polls until a time is
        // stored.
        TestServer.waitFor(() -> !"0".equals(SharedPreUtils.getInstance().getEndTime(Constant.END_TIME)));
        long left = Long.parseLong(SharedPreUtils.getInstance().getEndTime(Constant.END_TIME)) - System.currentTimeMillis();
        // Watching the video grants about 1,200,000,000 ms of ad-free time, checked within one
        // minute.
        assertEquals(1200000000L, left, 60000);
        click(R.id.next_chapter);
        // While ad-free time remains, a chapter change leaves the banner container empty.
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        video.performClick();
        // A second video request before the time runs out only shows this toast.
        assertEquals("当前免广告时间还未用完", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseWritesReadTimeAndReopeningResumes() throws Exception {
        BookConfig.getInstance().setFontSize(100);
        ActivityController<ReadActivity> controller = open();
        click(R.id.next_chapter);
        TestServer.waitFor(() -> !pages().isEmpty());
        tap(0.9f);
        // Waits over a second so the read time written on pause is at least 1.
        Thread.sleep(1100);
        controller.pause();
        File file = (File) get(activity, "file");
        assertEquals(new File(FileUtil.CACHES_PATH), file.getParentFile());
        // The file holds the read time as decimal text in UTF-8.
        assertTrue(Integer.parseInt(new String(Files.readAllBytes(file.toPath()), "UTF-8")) >= 1);
        // Destroying here makes tearDown skip this controller.
        controller.stop().destroy();

        open();
        // The reopened reader resumes at the stored chapter 1, page 1.
        assertEquals(1, factory.getCurChapterPos());
        assertEquals(1, page());
    }

    @Test
    public void shareOpensTheSystemShareSheet() {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The chooser carries the SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("小说阅读"));
    }
}
