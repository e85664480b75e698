package com.jaltelin.huo.stubs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SmartRefreshLayoutTest {

    private static void drag(View view, float fromY, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void pullDownAtTopRefreshesAndPullUpAtEndLoadsMore() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
                TextView item = new TextView(parent.getContext());
                item.setHeight(100);
                return new RecyclerView.ViewHolder(item) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        SmartRefreshLayout layout = new SmartRefreshLayout(activity, null);
        layout.addView(recycler);
        activity.setContentView(layout);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        int[] calls = new int[2];
        layout.setOnRefreshListener(l -> { calls[0]++; l.finishRefresh(); });
        layout.setOnLoadMoreListener(l -> { calls[1]++; l.finishLoadMoreWithNoMoreData(); });

        drag(layout, 100, 400);
        assertEquals(1, calls[0]);
        // not at the end yet: the list scrolls instead
        drag(layout, 400, 100);
        assertEquals(0, calls[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // fling ends
        recycler.scrollBy(0, 10000);
        drag(layout, 400, 100);
        assertEquals(1, calls[1]);
        // no more data: a further pull up loads nothing
        drag(layout, 400, 100);
        assertEquals(1, calls[1]);
    }
}
