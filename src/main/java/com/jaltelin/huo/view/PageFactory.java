/*
 * Turns chapter text into pages and draws them onto PageView's bitmaps, tracking the position as a
 * chapter index, a page index and an ad-page flag. setPageView must come before openBook, because
 * splitting and drawing read the view's size and resources. Chapter text is cached per index in
 * mTexts; a chapter not yet cached is fetched through HttpManager and shown as a status line until
 * it arrives. Turns draw onto the next bitmap for PageView to animate, jumps redraw the current
 * one, and every draw writes the position to the bookshelf row.
 */
package com.jaltelin.huo.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.jaltelin.huo.R;
import com.jaltelin.huo.db.DbController;
import com.jaltelin.huo.db.bean.BookShelf;
import com.jaltelin.huo.http.HttpManager;
import com.jaltelin.huo.http.entity.Chapter;
import com.jaltelin.huo.http.entity.Novel;
import com.jaltelin.huo.http.listener.OnChapterContentListener;
import com.jaltelin.huo.util.BookConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 阅读引擎：把章节文字分页，画到 PageView 的位图上，并记住读到的位置（章节序号, 页码；页码 -1 为该章最后一页）。
 */
public class PageFactory {

    // 每翻这么多页插入一页广告
    private static final int AD_INTERVAL = 5;
    /**
     * Shown while a chapter is being fetched; the tips text replaces it if the fetch fails.
     */
    private static final String LOADING = "正在加载…";

    private static PageFactory sInstance;

    private final BookConfig mConfig = BookConfig.getInstance();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paint for the chapter title and the page number, sized by smallSize on each draw.
     */
    private final Paint mSmallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 已取到的章节文字，按章节序号
    private final Map<Integer, String> mTexts = new HashMap<>();
    /**
     * Pages of mText for the current size, font and spacing; it stays empty until the view has a
     * width.
     */
    private List<Page> mPages = new ArrayList<>();

    private PageView mPageView;
    private Novel.MsgBean mBookBean;
    private List<Chapter> mChapterList;
    private String mChapterName;
    // 还没取到时为 null，页面显示 mStatus
    private String mText;
    private String mStatus = LOADING;
    private int mSpace;
    private int mCurChapterPos;
    /**
     * Index into mPages; it is -1 after a backward chapter turn until split turns it into the last
     * page.
     */
    private int mCurPage;
    /**
     * While true, the position fields still point at the text page the ad follows.
     */
    private boolean mIsAdPage;
    /**
     * Forward turns counted since openBook; each AD_INTERVAL-th one shows an ad instead of moving.
     */
    private int mTurnCount;
    /**
     * Both flags are rewritten on every prePage or nextPage call, so they describe only the latest
     * attempt.
     */
    private boolean mIsFirstPage;
    private boolean mIsLastPage;
    // 上次翻页前的章节、页、是否广告页、翻页计数，cancelPage 用
    private final int[] mSaved = new int[4];

    private OnChapterChangeListener mOnChapterChangeListener;
    /**
     * Must be set before the AD_INTERVAL-th forward turn, because nextPage calls loadAd on it
     * directly.
     */
    private AdListener mAdListener;

    /**
     * Receives the chapter index on every openChapter call, including backward turns across a
     * chapter start and cancelPage.
     */
    public interface OnChapterChangeListener {
        void onChapterChange(int pos);
    }

    public interface AdListener {
        void loadAd();
    }

    // start 是首字在章节文字中的位置
    private static class Page {
        /**
         * relayout uses this to find the page that holds the same character after the text is
         * split again.
         */
        final int start;
        final List<String> lines = new ArrayList<>();

        Page(int start) {
            this.start = start;
        }
    }

    public static synchronized PageFactory getInstance() {
        if (sInstance == null) {
            sInstance = new PageFactory();
        }
        return sInstance;
    }

    public void setPageView(PageView pageView) {
        mPageView = pageView;
        // Hands relayout to PageView as its size hook, so pages are built again whenever the view
        // invokes it.
        pageView.mSizeListener = this::relayout;
    }

    public void setOnChapterChangeListener(OnChapterChangeListener listener) {
        mOnChapterChangeListener = listener;
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    /**
     * pos is a chapter index, and page may be -1 for that chapter's last page; non-null content is
     * formatted and cached so that chapter needs no request.
     */
    public void openBook(Novel.MsgBean bookBean, List<Chapter> chapterList, int pos, int page, String name, String content) {
        mBookBean = bookBean;
        mChapterList = chapterList;
        // Cached text belongs to the previous book, so it is dropped before the new chapter opens.
        mTexts.clear();
        mTurnCount = 0;
        // Font, typeface and spacing are read only here; later changes arrive through
        // changeFontSize, changeTypeface and changeFontSpace.
        mTextPaint.setTextSize(mConfig.getFontSize());
        mTextPaint.setTypeface(mConfig.getTypeface());
        mSpace = mConfig.getFontSpace();
        if (content != null) {
            mTexts.put(pos, format(content));
        }
        openChapter(pos, page);
        drawCurrent();
    }

    public int getCurChapterPos() {
        return mCurChapterPos;
    }

    // 上次 prePage 前面已没有页
    public boolean isFirstPage() {
        return mIsFirstPage;
    }

    public boolean isLastPage() {
        return mIsLastPage;
    }

    public void nextPage() {
        // A forward turn needs loaded text and either a later page or a later chapter; while mText
        // is null, not even an ad turn happens.
        boolean canMove = mText != null && (mCurPage < mPages.size() - 1 || mCurChapterPos < mChapterList.size() - 1);
        mIsLastPage = !canMove;
        if (!canMove) {
            return;
        }
        // Saved before the move so that cancelPage can put the state back.
        savePrevious();
        // Leaving an ad page moves on past the text page the ad followed and does not count as a
        // turn.
        if (mIsAdPage) {
            mIsAdPage = false;
            forward();
        } else if (++mTurnCount % AD_INTERVAL == 0) {
            mIsAdPage = true;
            mAdListener.loadAd();
        } else {
            forward();
        }
        drawTurn();
    }

    public void prePage() {
        // An ad page can always be left backwards, even before the text has loaded.
        boolean canMove = mIsAdPage || (mText != null && (mCurPage > 0 || mCurChapterPos > 0));
        mIsFirstPage = !canMove;
        if (!canMove) {
            return;
        }
        savePrevious();
        if (mIsAdPage) {
            // 广告页插在当前页之后，往回翻就回到当前页
            mIsAdPage = false;
        } else if (mCurPage > 0) {
            mCurPage--;
        } else {
            // Opens the previous chapter at page -1 so that split lands on its last page; if that
            // text is not cached, this happens when it arrives.
            openChapter(mCurChapterPos - 1, -1);
        }
        drawTurn();
    }

    public void cancelPage() {
        // Reopens a chapter only when the turn crossed into another one; the saved values then
        // overwrite what openChapter set.
        if (mSaved[0] != mCurChapterPos) {
            openChapter(mSaved[0], mSaved[1]);
        }
        mCurPage = mSaved[1];
        mIsAdPage = mSaved[2] == 1;
        mTurnCount = mSaved[3];
        drawCurrent();
    }

    public void nextChapter() {
        // Does nothing on the last chapter, just as preChapter does nothing on the first.
        if (mCurChapterPos < mChapterList.size() - 1) {
            openPointChapter(mCurChapterPos + 1);
        }
    }

    public void preChapter() {
        if (mCurChapterPos > 0) {
            openPointChapter(mCurChapterPos - 1);
        }
    }

    public void openPointChapter(int pos) {
        // Jumps always land on page 0 and redraw in place, without a turn animation.
        openChapter(pos, 0);
        drawCurrent();
    }

    // 日夜和背景在画页时从 BookConfig 读
    public void setDayOrNight(boolean isNight) {
        drawCurrent();
    }

    public void changeFontSize(float fontSize) {
        mTextPaint.setTextSize(fontSize);
        relayout();
    }

    public void changeTypeface(Typeface typeface) {
        mTextPaint.setTypeface(typeface);
        relayout();
    }

    public void changeBookBg(int type) {
        drawCurrent();
    }

    public void changeFontSpace(int space) {
        mSpace = space;
        relayout();
    }

    private void forward() {
        // Past the chapter's last page, this opens the next chapter at page 0; nextPage has
        // already checked that it exists.
        if (mCurPage < mPages.size() - 1) {
            mCurPage++;
        } else {
            openChapter(mCurChapterPos + 1, 0);
        }
    }

    private void savePrevious() {
        mSaved[0] = mCurChapterPos;
        mSaved[1] = mCurPage;
        mSaved[2] = mIsAdPage ? 1 : 0;
        mSaved[3] = mTurnCount;
    }

    private void openChapter(int pos, int page) {
        // Resets all per-chapter state; pages come from cached text, or stay empty while
        // loadChapter fetches it.
        mCurChapterPos = pos;
        mCurPage = page;
        mIsAdPage = false;
        // pos must be a valid index into mChapterList.
        mChapterName = mChapterList.get(pos).getChapter_name();
        mText = mTexts.get(pos);
        mPages = new ArrayList<>();
        if (mText != null) {
            split();
        } else {
            mStatus = LOADING;
            // Each visit to an uncached chapter sends a new request; answers are matched by book
            // and chapter index.
            loadChapter(pos);
        }
        if (mOnChapterChangeListener != null) {
            mOnChapterChangeListener.onChapterChange(pos);
        }
    }

    private void loadChapter(int pos) {
        // The book at request time is captured so that a late answer can be compared with the book
        // now open.
        final Novel.MsgBean book = mBookBean;
        HttpManager.createInstance().chapterContent(book.getBook_id(), mChapterList.get(pos).getChapter_id(), new OnChapterContentListener() {
            @Override
            public void onChapterContentSuccess(Chapter chapter) {
                // 期间换了书就丢掉
                if (book != mBookBean) {
                    return;
                }
                // Cached even if the reader has moved on, so coming back to this chapter needs no
                // request.
                mTexts.put(pos, format(chapter.getContent()));
                // Draws only if the reader is still on this chapter without text; split keeps the
                // page openChapter set (0 or -1).
                if (pos == mCurChapterPos && mText == null) {
                    mText = mTexts.get(pos);
                    split();
                    drawCurrent();
                }
            }

            @Override
            public void onChapterContentFail(String msg) {
                // Replaces the loading line with the tips text, but only for the chapter still on
                // screen.
                if (book == mBookBean && pos == mCurChapterPos && mText == null) {
                    mStatus = msg;
                    drawCurrent();
                }
            }
        });
    }

    // 段首缩进两个全角空格，去掉空段落
    private static String format(String content) {
        StringBuilder sb = new StringBuilder();
        for (String paragraph : content.split("\n")) {
            paragraph = paragraph.trim();
            if (!paragraph.isEmpty()) {
                sb.append("\u3000\u3000").append(paragraph).append('\n');
            }
        }
        return sb.toString();
    }

    // 重新分页，停在含原页首字的那页
    private void relayout() {
        if (mText == null) {
            drawCurrent();
            return;
        }
        // The first character index of the current page, taken from the last page if the index has
        // run past the end; it is -1 when there are no pages or the page is -1.
        int offset = mPages.isEmpty() || mCurPage < 0 ? -1 : mPages.get(Math.min(mCurPage, mPages.size() - 1)).start;
        split();
        // Keeps the last page that starts at or before offset. Example: with offset 900 and new
        // starts 0, 450, 900 and 1350, the result is page 2.
        for (int i = 0; offset >= 0 && i < mPages.size(); i++) {
            if (mPages.get(i).start <= offset) {
                mCurPage = i;
            }
        }
        drawCurrent();
    }

    private float margin() {
        // 15 dp in pixels, kept on every side of the page.
        return 15 * mPageView.getResources().getDisplayMetrics().density;
    }

    // 标题和页码的字号，也决定它们占的高度
    private float smallSize() {
        return 12 * mPageView.getResources().getDisplayMetrics().density;
    }

    private float lineHeight() {
        // Example: 48 px text at spacing 1 gives 48 × 1.3 = 62.4 px per line.
        return mTextPaint.getTextSize() * (1 + 0.3f * mSpace);
    }

    private float contentTop() {
        // The same height is kept free at the bottom for the page number, which is why split
        // subtracts it twice.
        return margin() + smallSize() * 1.5f;
    }

    // 视图有尺寸前不分页；越界（或 -1）的页码成为最后一页
    private void split() {
        // Lines cannot be measured without a width, so pages stay empty until relayout runs with a
        // size.
        if (mPageView.getWidth() == 0) {
            return;
        }
        float width = mPageView.getWidth() - 2 * margin();
        // Example: height 1920, contentTop 81 and line height 64 give (1920 − 162) / 64 = 27
        // lines; a tiny view still gets 1.
        int linesPerPage = Math.max(1, (int) ((mPageView.getHeight() - 2 * contentTop()) / lineHeight()));
        List<Page> pages = new ArrayList<>();
        Page page = new Page(0);
        int i = 0;
        while (i < mText.length()) {
            // Because format ends every paragraph with '\n', end is never -1 here.
            int end = mText.indexOf('\n', i);
            while (i < end) {
                // A line always takes at least one character, even one wider than the page, so i
                // always moves forward.
                int j = i + 1;
                float w = mTextPaint.measureText(mText, i, j);
                // Adds characters one at a time while the measured width still fits the text area.
                while (j < end) {
                    float charWidth = mTextPaint.measureText(mText, j, j + 1);
                    if (w + charWidth > width) {
                        break;
                    }
                    w += charWidth;
                    j++;
                }
                // A full page is closed only when another line needs room, so a page is never left
                // empty except when the whole text is empty.
                if (page.lines.size() == linesPerPage) {
                    pages.add(page);
                    // The new page starts at this line's first character, which relayout later
                    // matches against.
                    page = new Page(i);
                }
                page.lines.add(mText.substring(i, j));
                i = j;
            }
            // Skips the newline, so two paragraphs never share a line.
            i = end + 1;
        }
        // Leaves at least one page even when the text is empty, where the page shows "1/1" and no
        // lines.
        pages.add(page);
        mPages = pages;
        // Example: page -1 from a backward chapter turn, or page 30 after a larger font leaves
        // only 20 pages, becomes the last page.
        if (mCurPage < 0 || mCurPage >= pages.size()) {
            mCurPage = pages.size() - 1;
        }
    }

    // 翻页：新位置画到下一页位图上，由 PageView 做翻页动画
    private void drawTurn() {
        drawPage(mPageView.getNextPage());
        mPageView.showAd(mIsAdPage);
        // Stores the position after every turn; if cancelPage undoes the turn, drawCurrent stores
        // it again.
        savePosition();
    }

    private void drawCurrent() {
        // Redraws the visible bitmap and invalidates it; used for jumps, relayout, loaded text and
        // cancelPage.
        drawPage(mPageView.getCurPage());
        mPageView.showAd(mIsAdPage);
        mPageView.invalidate();
        savePosition();
    }

    private void drawPage(Bitmap bitmap) {
        // Skips drawing while PageView has no bitmap to draw on.
        if (bitmap == null) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        // Night mode overrides the background choice, so the picture background is used only by
        // day.
        boolean night = mConfig.getDayOrNight();
        if (night) {
            canvas.drawColor(0xFF1C1C1E);
        } else if (mConfig.getBookBgType() == 1) {
            Drawable bg = mPageView.getResources().getDrawable(R.drawable.icon_read_bg);
            bg.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            bg.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // 广告页只画背景，广告视图盖在上面
        if (mIsAdPage) {
            return;
        }
        float margin = margin();
        // Colours are set again on each draw because the same paints serve both bitmaps and both
        // modes.
        mTextPaint.setColor(night ? 0xFF8A8A8A : 0xFF333333);
        mSmallPaint.setColor(night ? 0xFF5E5E5E : 0xFF999999);
        mSmallPaint.setTextSize(smallSize());
        canvas.drawText(mChapterName, margin, margin + smallSize(), mSmallPaint);
        // Without split text (still loading, failed, or the view not yet measured), the status
        // line is drawn halfway down the page.
        if (mText == null || mPages.isEmpty()) {
            canvas.drawText(mStatus, margin, bitmap.getHeight() / 2f, mTextPaint);
            return;
        }
        // The first baseline sits one text size below contentTop.
        float y = contentTop() + mTextPaint.getTextSize();
        for (String line : mPages.get(mCurPage).lines) {
            canvas.drawText(line, margin, y, mTextPaint);
            y += lineHeight();
        }
        // 1-based page number such as "3/27", right-aligned against the bottom margin.
        String number = (mCurPage + 1) + "/" + mPages.size();
        canvas.drawText(number, bitmap.getWidth() - margin - mSmallPaint.measureText(number), bitmap.getHeight() - margin, mSmallPaint);
    }

    // ReadPreActivity 从书架行里的位置重新打开
    private void savePosition() {
        // Runs on every draw: it finds this book's shelf row, creating one from the book fields if
        // none exists, and overwrites its position.
        DbController db = DbController.getInstance(mPageView.getContext());
        String bookId = mBookBean.getBook_id() + "";
        BookShelf shelf = db.searchById(bookId);
        if (shelf == null) {
            shelf = new BookShelf();
            shelf.setBookId(bookId);
            shelf.setBookName(mBookBean.getBook_name());
            shelf.setIcon(mBookBean.getBook_cover());
            shelf.setIsUpdate(mBookBean.getBook_complete());
        }
        // Only these fields are rewritten; name, cover and completion keep the values from when
        // the row was first created.
        shelf.setIsReader(true);
        shelf.setCurChapterPos(mCurChapterPos);
        shelf.setCurPage(mCurPage);
        shelf.setChapterName(mChapterName);
        db.insertOrReplace(shelf);
    }
}
