// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): holds one content view; a pull down at its top refreshes, a pull up at its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

// The drag moves the content; it stays open by the header (footer) height until finishRefresh / finishLoadMore.
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float headerHeight = 60, footerHeight = 60;//dp
    private boolean autoLoadMore = true, noMoreData, refreshing, loading;
    // 1 pulling down, -1 pulling up, 0 not dragging
    private int dragging;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Auto load more: scrolling to the end loads more without a pull.
        getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (autoLoadMore && content().canScrollVertically(-1) && !content().canScrollVertically(1)) {
                startLoadMore();
            }
        });
    }

    private View content() {
        return getChildAt(0);
    }

    private float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /** Which pull a vertical move of dy starts, given where the content stands. */
    private int direction(float dy) {
        if (refreshing || loading) return 0;
        if (dy > touchSlop && refreshListener != null && !content().canScrollVertically(-1)) return 1;
        if (dy < -touchSlop && loadMoreListener != null && !noMoreData && !content().canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging == 0) {
            dragging = direction(ev.getY() - downY);
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) dragging = direction(dy);
                if (dragging != 0) content().setTranslationY(dragging > 0 ? Math.max(dy, 0) : Math.min(dy, 0));
                break;
            case MotionEvent.ACTION_UP:
                if (dragging > 0 && dy >= px(headerHeight)) startRefresh();
                else if (dragging < 0 && -dy >= px(footerHeight)) startLoadMore();
                else settle();
                dragging = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                settle();
                dragging = 0;
                break;
        }
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        content().setTranslationY(px(headerHeight));
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (refreshing || loading || noMoreData || loadMoreListener == null) return;
        loading = true;
        content().setTranslationY(-px(footerHeight));
        loadMoreListener.onLoadMore(this);
    }

    /** Closes the gap unless a refresh or load is still running. */
    private void settle() {
        if (!refreshing && !loading) content().setTranslationY(0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setHeaderHeight(float dp) {
        headerHeight = dp;
    }

    public void setFooterHeight(float dp) {
        footerHeight = dp;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        settle();
        return this;
    }

    public void finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
    }

    public void finishRefresh(boolean success) {
        finishRefresh();
    }

    public void finishLoadMore() {
        loading = false;
        settle();
    }

    public void finishLoadMore(int delayed) {
        postDelayed(this::finishLoadMore, delayed);
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore();
        return this;
    }
}
