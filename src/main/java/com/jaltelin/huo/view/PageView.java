/*
 * Shows page bitmaps and turns them by gesture. A horizontal drag past the touch slop, or a tap in
 * an outer third, asks the TouchListener for the next or previous page. The view then tracks the
 * finger in mDx and animates it either to a full page width or back to zero. Two bitmaps are kept:
 * mCurPage is on screen and mNextPage holds the page being turned to, and a completed turn swaps
 * them so the pair is reused. onDraw composes the two by mode: slide, cover with an edge shadow,
 * no animation, or by default a corner curl.
 */
package com.jaltelin.huo.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 阅读页：显示 PageFactory 画好的页面位图，处理翻页手势和动画（模式 0 仿真卷页）。广告页时广告视图作为子视图盖在页面上。
 */
public class PageView extends FrameLayout {

    /**
     * Any other mode value, including 0, falls through to the curl drawing in onDraw.
     */
    private static final int MODE_COVER = 1;
    private static final int MODE_SLIDE = 2;
    private static final int MODE_NONE = 3;

    private Bitmap mCurPage;
    private Bitmap mNextPage;
    // 有了尺寸后调用，PageFactory 借此分页
    Runnable mSizeListener;

    private TouchListener mTouchListener;
    private ReaderAdListener mReaderAdListener;
    private int mPageMode;
    private final int mTouchSlop;

    private float mDownX;
    private float mDownY;
    private float mTouchY;
    // 卷页时掀起的角在上边还是下边
    private float mCornerY;
    // 手指（或动画）相对按下点的水平位移；下一页为 [-w, 0]，上一页为 [0, w]
    private float mDx;
    // 1 翻向下一页，-1 翻向上一页，0 没有在翻页
    private int mDir;
    private boolean mMoved;
    /**
     * True while animating back to the original page, so getCurPage reports mCurPage rather than
     * the target.
     */
    private boolean mCancelling;
    private ValueAnimator mAnimator;

    private final Path mPath = new Path();
    private final Matrix mMatrix = new Matrix();

    public interface TouchListener {
        void center();

        Boolean prePage();

        Boolean nextPage();

        void cancel();
    }

    public interface ReaderAdListener {
        View getAdView();
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw unless this flag is cleared, and the pages are painted there.
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    public void setReaderAdListener(ReaderAdListener readerAdListener) {
        mReaderAdListener = readerAdListener;
    }

    public void setPageMode(int pageMode) {
        mPageMode = pageMode;
    }

    // 显示（翻页中为将要显示）当前页的位图
    Bitmap getCurPage() {
        return mDir != 0 && !mCancelling ? mNextPage : mCurPage;
    }

    Bitmap getNextPage() {
        return mNextPage;
    }

    void showAd(boolean show) {
        View ad = mReaderAdListener.getAdView();
        // Adds the ad only when it is not already a child here, so repeated calls do not add it
        // twice.
        if (show && ad.getParent() != this) {
            addView(ad);
        } else if (!show) {
            removeView(ad);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped because bitmaps of zero width or height cannot be created.
        if (w == 0 || h == 0) {
            return;
        }
        // Ending a running turn first lets its swap run on the old bitmaps before they are
        // replaced.
        abortAnimation();
        mCurPage = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        mNextPage = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        // Called without a null check, so it must be set before the first non-zero size.
        mSizeListener.run();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        int w = getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // ValueAnimator.end() jumps to the final value and fires onAnimationEnd, so a
                // running turn is finished and mDir reset before the new gesture.
                abortAnimation();
                mDownX = x;
                mDownY = event.getY();
                mTouchY = mDownY;
                // Touching the lower half lifts the bottom corner (mCornerY = height); the upper
                // half lifts the top corner (0).
                mCornerY = mDownY > getHeight() / 2f ? getHeight() : 0;
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && Math.abs(x - mDownX) > mTouchSlop) {
                    mMoved = true;
                    // Dragging left asks for the next page and right for the previous; if the
                    // listener refuses, mDir stays 0 and the rest of this drag is ignored.
                    startTurn(x < mDownX);
                }
                if (mDir != 0) {
                    // Clamps to the turn's range. With w = 1080 turning forward, a drag of -1200
                    // gives -1080, and a drag back past the start gives 0.
                    mDx = mDir > 0 ? Math.max(-w, Math.min(0, x - mDownX)) : Math.min(w, Math.max(0, x - mDownX));
                    mTouchY = event.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mMoved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // The middle third triggers center(). x >= 2w/3 turns forward and x <= w/3
                    // turns back, animated from mDx = 0.
                    if (x > w / 3f && x < w * 2 / 3f) {
                        mTouchListener.center();
                    } else if (startTurn(x >= w * 2 / 3f)) {
                        finishTurn(true);
                    }
                } else if (mDir != 0) {
                    // 松手时拖得太短就不翻了
                    boolean done = Math.abs(mDx) > w / 5f;
                    // For w = 1080 the threshold is 216 px; a shorter drag animates back and the
                    // listener is told to cancel.
                    finishTurn(done);
                    if (!done) {
                        mTouchListener.cancel();
                    }
                }
                break;
        }
        // Consuming every event keeps MOVE and UP coming to this view after DOWN.
        return true;
    }

    private boolean startTurn(boolean next) {
        Boolean turned = next ? mTouchListener.nextPage() : mTouchListener.prePage();
        mDir = turned ? (next ? 1 : -1) : 0;
        mDx = 0;
        mCancelling = false;
        return turned;
    }

    // 动画到翻完（或退回原页），无动画模式直接结束
    private void finishTurn(boolean complete) {
        mCancelling = !complete;
        if (mPageMode == MODE_NONE) {
            endTurn(complete);
            return;
        }
        // Forward turns end at -w and backward ones at +w; a cancelled turn returns to 0 from
        // wherever the finger left mDx.
        mAnimator = ValueAnimator.ofFloat(mDx, complete ? -mDir * getWidth() : 0);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(animation -> {
            mDx = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                endTurn(complete);
            }
        });
        mAnimator.start();
    }

    private void endTurn(boolean complete) {
        mAnimator = null;
        if (complete) {
            // The page just left becomes the spare bitmap, so no bitmap is allocated per turn.
            Bitmap page = mCurPage;
            mCurPage = mNextPage;
            mNextPage = page;
        }
        mDir = 0;
        mCancelling = false;
        invalidate();
    }

    private void abortAnimation() {
        if (mAnimator != null) {
            mAnimator.end();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCurPage == null) {
            return;
        }
        if (mDir == 0 || mPageMode == MODE_NONE) {
            canvas.drawBitmap(mCurPage, 0, 0, null);
            return;
        }
        int w = getWidth();
        // 翻向下一页时 mDx 从 0 到 -w，上一页从 0 到 w；nextX 是目标页（滑动时）的位置
        float nextX = mDir > 0 ? mDx + w : mDx - w;
        switch (mPageMode) {
            case MODE_SLIDE:
                canvas.drawBitmap(mCurPage, mDx, 0, null);
                canvas.drawBitmap(mNextPage, nextX, 0, null);
                break;
            case MODE_COVER:
                // 上面那页移动，下面那页不动，移动页边缘带一道阴影
                float edge;
                if (mDir > 0) {
                    canvas.drawBitmap(mNextPage, 0, 0, null);
                    canvas.drawBitmap(mCurPage, mDx, 0, null);
                    // Forward: the current page slides left and its right edge is at mDx + w.
                    // Backward: the target slides in from the left and its right edge is at mDx.
                    edge = mDx + w;
                } else {
                    canvas.drawBitmap(mCurPage, 0, 0, null);
                    canvas.drawBitmap(mNextPage, nextX, 0, null);
                    edge = nextX + w;
                }
                canvas.save();
                // Darkens an 8 dp strip just right of the moving page's edge.
                canvas.clipRect(edge, 0, edge + 8 * getResources().getDisplayMetrics().density, getHeight());
                canvas.drawColor(0x33000000);
                canvas.restore();
                break;
            default:
                drawCurl(canvas, w, getHeight());
                break;
        }
    }

    // 仿真：把右边上角或下角掀到点 T，沿角与 T 的中垂线折过去；折线外露出下一页，折起部分是镜像变淡的页背
    private void drawCurl(Canvas canvas, int w, int h) {
        // Turning forward lifts the current page off the target; turning back lays the target down
        // over the current page, so the roles swap.
        Bitmap front = mDir > 0 ? mCurPage : mNextPage;
        Bitmap below = mDir > 0 ? mNextPage : mCurPage;
        // Forward, mDx 0 puts T at x = w (the corner at rest) and -w moves it to -w; backward runs
        // from -w to w. Vertical finger travel moves T from the corner.
        float tx = (mDir > 0 ? w : -w) + 2 * mDx;
        float ty = mCornerY + (mTouchY - mDownY);
        float nx = w - tx;
        float ny = mCornerY - ty;
        // n points from T to the corner and is the fold's normal; with T within 1 px of the corner
        // there is no fold.
        if (nx * nx + ny * ny < 1) {
            canvas.drawBitmap(front, 0, 0, null);
            return;
        }
        // Example: w = 1080, bottom corner, mDx = -270 forward gives T = (540, h) and n = (540,
        // 0). M is then (810, h), so the fold is the vertical line x = 810.
        float mx = (w + tx) / 2;
        float my = (mCornerY + ty) / 2;
        // 页面矩形中位于折线靠角一侧的部分（半平面裁剪）
        float[] xs = {0, w, w, 0};
        float[] ys = {0, 0, h, h};
        mPath.reset();
        int points = 0;
        // Clips the page rectangle to the corner side (da > 0): each inside vertex is kept, and
        // each edge crossing the fold adds the point at t = da / (da - db). In the example this
        // leaves 810 <= x <= 1080.
        for (int i = 0; i < 4; i++) {
            float ax = xs[i], ay = ys[i], bx = xs[(i + 1) % 4], by = ys[(i + 1) % 4];
            float da = (ax - mx) * nx + (ay - my) * ny;
            float db = (bx - mx) * nx + (by - my) * ny;
            if (da > 0) {
                points = addPoint(points, ax, ay);
            }
            if ((da > 0) != (db > 0)) {
                float t = da / (da - db);
                points = addPoint(points, ax + t * (bx - ax), ay + t * (by - ay));
            }
        }
        mPath.close();

        canvas.save();
        canvas.clipPath(mPath, Region.Op.DIFFERENCE);
        canvas.drawBitmap(front, 0, 0, null);
        canvas.restore();
        // An empty region means the fold lies off the page, so only the front shows.
        if (points == 0) {
            return;
        }
        canvas.save();
        canvas.clipPath(mPath);
        canvas.drawBitmap(below, 0, 0, null);
        canvas.restore();

        // 沿折线镜像
        float degrees = (float) Math.toDegrees(Math.atan2(ny, nx));
        // Reflects across the fold: it moves M to the origin, rotates the normal onto the x axis
        // and flips x, then undoes the rotation and the translation.
        mMatrix.setTranslate(-mx, -my);
        mMatrix.postRotate(-degrees);
        mMatrix.postScale(-1, 1);
        mMatrix.postRotate(degrees);
        mMatrix.postTranslate(mx, my);
        canvas.save();
        canvas.concat(mMatrix);
        // Clipping after concat maps the region through the reflection, so the flap lands on the
        // far side of the fold (540 to 810 in the example) and is then lightened.
        canvas.clipPath(mPath);
        canvas.drawBitmap(front, 0, 0, null);
        canvas.drawColor(0xAAF0F0F0);
        canvas.restore();
    }

    /**
     * The first point starts the outline and later points extend it; the returned count tells
     * drawCurl whether any point was added.
     */
    private int addPoint(int points, float x, float y) {
        if (points == 0) {
            mPath.moveTo(x, y);
        } else {
            mPath.lineTo(x, y);
        }
        return points + 1;
    }
}
