/*
 * Shows a ranking list for a sex category read from the launching intent, with two tabs: type 1 is
 * a vertical list backed by RankAdapter and type 2 is a three-column grid backed by
 * RankRenQiAdapter. Both adapters wrap the same list, so onRankSuccess refills that list in place
 * and notifies whichever adapter mType selects. A tab click swaps the layout manager and adapter,
 * updates the tab highlight and reissues the request through HttpManager, with this activity as
 * the callback. A failure hides the list and shows a hint, pull-to-refresh repeats the current
 * request, and load-more always reports that no more data exists.
 */
package com.jaltelin.huo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelin.huo.R;
import com.jaltelin.huo.adapter.RankAdapter;
import com.jaltelin.huo.adapter.RankRenQiAdapter;
import com.jaltelin.huo.base.BaseActivity;
import com.jaltelin.huo.http.HttpManager;
import com.jaltelin.huo.http.entity.Rank;
import com.jaltelin.huo.http.listener.OnRankListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity implements OnRankListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolBar)
    Toolbar mBar;
    @BindView(R.id.toolbar_title)
    TextView mBarTitle;
    @BindView(R.id.toolbar_back)
    ImageView mBarOnBack;
    @BindView(R.id.tv_hot_reader)
    TextView mTvHotReader;
    @BindView(R.id.tv_indicator_one)
    TextView mTvIndicatorOne;
    @BindView(R.id.ll_hot_reader)
    LinearLayout llHotReader;
    @BindView(R.id.tv_popularity_reader)
    TextView mTvPopularityReader;
    @BindView(R.id.tv_indicator_two)
    TextView mTvIndicatorTwo;
    @BindView(R.id.ll_popularity_reader)
    LinearLayout llPopularityReader;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_data_hint)
    ImageView ivDataHint;
    @BindView(R.id.tv_data_hint)
    TextView tvDataHint;
    @BindView(R.id.ll_data_hint)
    LinearLayout llDataHint;
    /**
     * Read from the intent extra "sex_category" (0 when absent) and passed unchanged to every rank
     * request.
     */
    private int mSex;
    // 1: hot list, 2: popularity list
    private int mType = 1;
    /**
     * A single instance shared by both adapters; it is never replaced, only cleared and refilled,
     * so both adapters keep seeing current data.
     */
    List<Rank.MsgBean> list = new ArrayList<>();
    private RankAdapter mRankAdapter;
    private RankRenQiAdapter rankRenQiAdapter;
    /**
     * Both layout managers are built once and kept, so switching tabs only swaps references
     * instead of creating new objects.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager layoutManager;

    @Override
    protected int getContentId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mSex = getIntent().getIntExtra("sex_category", 0);
        HttpManager.createInstance().rank(mSex, mType, this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTvHotReader.setSelected(true);
        mTvIndicatorOne.setVisibility(View.VISIBLE);
        mBarOnBack.setImageResource(R.drawable.icon_on_back_white);
        mBarTitle.setText("排行榜");
        mBarTitle.setTextColor(Color.WHITE);
        mBar.setBackgroundColor(getResources().getColor(R.color.base_color));

        initAdapter();
    }

    private void initAdapter() {
        // Three columns per row for the popularity grid.
        gridLayoutManager = new GridLayoutManager(this, 3);
        rankRenQiAdapter = new RankRenQiAdapter(this, list);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRankAdapter = new RankAdapter(this, list);

        // Starts on the type-1 list, matching the initial mType of 1 and the hot tab that
        // initWidget selects.
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(mRankAdapter);
    }

    @Override
    protected void initClick() {
        super.initClick();
        mRefreshLayout.setHeaderHeight(60);
        mRefreshLayout.setFooterHeight(60);
        mRefreshLayout.finishRefresh(2000);
        mRefreshLayout.finishLoadMore(1000);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @OnClick({R.id.toolbar_back, R.id.ll_hot_reader, R.id.ll_popularity_reader})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.ll_hot_reader:
                // mType and the adapter are switched before the request, because onRankSuccess
                // picks the adapter to notify by mType. Example: tapping popularity sets mType to
                // 2, installs the grid and rankRenQiAdapter, and a later success notifies
                // rankRenQiAdapter. Until that response arrives, the shared list still holds the
                // previous tab's items, shown in the new layout.
                mType = 1;
                mRecycler.setLayoutManager(layoutManager);
                mRecycler.setAdapter(mRankAdapter);
                mTvHotReader.setSelected(true);
                mTvIndicatorOne.setVisibility(View.VISIBLE);
                mTvPopularityReader.setSelected(false);
                mTvIndicatorTwo.setVisibility(View.INVISIBLE);
                HttpManager.createInstance().rank(mSex, mType, this);
                break;
            case R.id.ll_popularity_reader:
                mType = 2;
                mRecycler.setLayoutManager(gridLayoutManager);
                mRecycler.setAdapter(rankRenQiAdapter);
                mTvHotReader.setSelected(false);
                mTvIndicatorOne.setVisibility(View.INVISIBLE);
                mTvPopularityReader.setSelected(true);
                mTvIndicatorTwo.setVisibility(View.VISIBLE);
                HttpManager.createInstance().rank(mSex, mType, this);
                break;
        }
    }

    @Override
    public void onRankSuccess(List<Rank.MsgBean> list) {
        // A success always swaps the hint back out for the list, undoing what onRankFail set.
        mRecycler.setVisibility(View.VISIBLE);
        llDataHint.setVisibility(View.INVISIBLE);
        // The parameter shadows the field, so this.list is the shared list the adapters hold; it
        // is cleared first so results from the previous tab or request do not stay in it.
        this.list.clear();
        this.list.addAll(list);
        // Any mType other than 1 is treated as the popularity tab.
        if (mType == 1) {
            mRankAdapter.notifyDataSetChanged();
        } else {
            rankRenQiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRankFail(String msg, int errorType) {
        mRecycler.setVisibility(View.INVISIBLE);
        llDataHint.setVisibility(View.VISIBLE);
        // errorType 1 shows "no data yet"; any other value shows "no network".
        if (errorType == 1) {
            tvDataHint.setText("暂无数据");
        } else {
            tvDataHint.setText("暂无网络");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The header is closed at once rather than waiting for the reply; the reissued request
        // uses the current sex and tab, and its outcome arrives through onRankSuccess or
        // onRankFail.
        mRefreshLayout.finishRefresh(true);
        HttpManager.createInstance().rank(mSex, mType, this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Rankings are not paged here, so each load-more at once marks the footer as having no
        // more data and turns off automatic load-more.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
        mRefreshLayout.setEnableAutoLoadMore(false);
    }
}
