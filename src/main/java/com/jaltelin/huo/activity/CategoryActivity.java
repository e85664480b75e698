/*
 * Lists novels filtered by sex, status and category, paging results from HttpManager.category into
 * a BookAdapter that shares mList. A filter click sets mSex, mStatus or mCategoryId, showChoice
 * repaints the selection from those fields, and load(1) fetches again; pull-to-refresh calls
 * load(1) and pull-up calls load(mPage + 1). Answers come back through onCategorySuccess and
 * onCategoryFail, which read mPage to decide between replacing and appending, so every request
 * must go through load, which sets mPage first.
 */
package com.jaltelin.huo.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelin.huo.R;
import com.jaltelin.huo.adapter.BookAdapter;
import com.jaltelin.huo.base.BaseActivity;
import com.jaltelin.huo.http.HttpManager;
import com.jaltelin.huo.http.entity.Novel;
import com.jaltelin.huo.http.listener.OnCategoryListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Books by sex, status and category, ten a page. A filter change reloads page 1.
 */
public class CategoryActivity extends BaseActivity implements OnCategoryListener, OnRefreshListener, OnLoadMoreListener {

    // Ids in the order of mNovelViews; 0 is all.
    private static final int[] CATEGORY_IDS = {0, 44, 888, 19, 2, 666, 555, 45, 17, 3, 4, 16};

    @BindView(R.id.toolbar_back)
    ImageView mBarOnBack;
    @BindView(R.id.toolbar_title)
    TextView mBarTitle;
    @BindView(R.id.toolBar)
    Toolbar mToolBar;
    @BindView(R.id.tv_category_all)
    TextView mSexAll;
    @BindView(R.id.tv_indicator_all)
    TextView mIndicatorAll;
    @BindView(R.id.ll_category_all)
    LinearLayout llSexAll;
    @BindView(R.id.tv_category_boy)
    TextView mSexBoy;
    @BindView(R.id.tv_indicator_boy)
    TextView mIndicatorBoy;
    @BindView(R.id.ll_category_boy)
    LinearLayout llSexBoy;
    @BindView(R.id.tv_category_girl)
    TextView mSexGirl;
    @BindView(R.id.tv_indicator_girl)
    TextView mIndicatorGirl;
    @BindView(R.id.ll_category_girl)
    LinearLayout llSexGirl;
    @BindView(R.id.tv_status_all)
    TextView mStatusAll;
    @BindView(R.id.tv_status_finish)
    TextView mStatusFinish;
    @BindView(R.id.tv_status_serialize)
    TextView mStatusSerialize;
    @BindView(R.id.tv_novel_all)
    TextView mNovelAll;
    @BindView(R.id.tv_novel_risk)
    TextView mNovelRisk;
    @BindView(R.id.tv_novel_junshi)
    TextView mNovelJunshi;
    @BindView(R.id.tv_novel_lishi)
    TextView mNovelLishi;
    @BindView(R.id.tv_novel_guyan)
    TextView mNovelGuyan;
    @BindView(R.id.tv_novel_tongren)
    TextView mNovelTongren;
    @BindView(R.id.tv_novel_xuanyin)
    TextView mNovelXuanyin;
    @BindView(R.id.tv_novel_tanan)
    TextView mNovelTanan;
    @BindView(R.id.tv_novel_xuanhuan)
    TextView mNovelXuanhuan;
    @BindView(R.id.tv_novel_xianyan)
    TextView mNovelXianyan;
    @BindView(R.id.tv_novel_chuanyue)
    TextView mNovelChuanyue;
    @BindView(R.id.tv_novel_dushi)
    TextView mNovelDushi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_novel_change)
    TextView mTvChange;
    @BindView(R.id.ll_novel_category_two)
    LinearLayout mNovelCategoryTwo;
    @BindView(R.id.ll_novel_category_three)
    LinearLayout mNovelCategoryThree;
    @BindView(R.id.iv_change)
    ImageView mIvChange;
    @BindView(R.id.iv_data_hint)
    ImageView mIvDataHint;
    @BindView(R.id.tv_data_hint)
    TextView mTvDataHint;
    @BindView(R.id.ll_data_hint)
    LinearLayout llDataHint;

    // sex 0 all, 1 boy, 2 girl; status 0 all, 1 finished, 2 serializing: also the tab indexes
    private int mSex;
    private int mStatus;
    /**
     * One of the CATEGORY_IDS values; it starts at 0, the all entry, so showChoice first selects
     * mNovelAll.
     */
    private int mCategoryId;
    // last page asked for
    private int mPage = 1;
    /**
     * Built in initWidget in the same order as CATEGORY_IDS; showChoice and the default click case
     * both index by position, so the two must stay aligned and equal in length.
     */
    private List<TextView> mNovelViews;
    /**
     * mAdapter is handed this same list, so the callbacks change it in place and then notify,
     * rather than assigning a new list.
     */
    private List<Novel.MsgBean> mList = new ArrayList<>();
    private BookAdapter mAdapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_category;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mBarOnBack.setImageResource(R.drawable.icon_on_back_white);
        mBarTitle.setText("分类");
        mBarTitle.setTextColor(Color.WHITE);
        mToolBar.setBackgroundColor(getResources().getColor(R.color.base_color));
        mNovelViews = Arrays.asList(mNovelAll, mNovelRisk, mNovelJunshi, mNovelLishi, mNovelGuyan, mNovelTongren,
                mNovelXuanyin, mNovelTanan, mNovelXuanhuan, mNovelXianyan, mNovelChuanyue, mNovelDushi);
        mAdapter = new BookAdapter(this, mList, R.layout.item_book);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        // Paints the starting selection of all, all and all before any data arrives.
        showChoice();
    }

    @Override
    protected void initClick() {
        super.initClick();
        // Both listeners are this activity, and onRefresh and onLoadMore both go through load.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // First request with the default filters; it asks for page 1, so the success callback
        // clears the list before adding.
        load(1);
    }

    @OnClick({R.id.toolbar_back, R.id.ll_category_all, R.id.ll_category_boy, R.id.ll_category_girl, R.id.tv_status_all,
            R.id.tv_status_finish, R.id.tv_status_serialize, R.id.tv_novel_all, R.id.tv_novel_risk, R.id.tv_novel_junshi,
            R.id.tv_novel_lishi, R.id.tv_novel_guyan, R.id.tv_novel_tongren, R.id.tv_novel_xuanyin, R.id.tv_novel_tanan,
            R.id.tv_novel_xuanhuan, R.id.tv_novel_xianyan, R.id.tv_novel_chuanyue, R.id.tv_novel_dushi,
            R.id.tv_novel_change, R.id.iv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                return;
            case R.id.tv_novel_change:
            case R.id.iv_change:
                // second and third rows of categories
                boolean show = mNovelCategoryTwo.getVisibility() != View.VISIBLE;
                mNovelCategoryTwo.setVisibility(show ? View.VISIBLE : View.GONE);
                mNovelCategoryThree.setVisibility(show ? View.VISIBLE : View.GONE);
                mTvChange.setText(show ? "收起" : "展开");
                // Returns before showChoice and load, because expanding the rows changes no
                // filter.
                return;
            case R.id.ll_category_all:
                mSex = 0;
                break;
            case R.id.ll_category_boy:
                mSex = 1;
                break;
            case R.id.ll_category_girl:
                mSex = 2;
                break;
            case R.id.tv_status_all:
                mStatus = 0;
                break;
            case R.id.tv_status_finish:
                mStatus = 1;
                break;
            case R.id.tv_status_serialize:
                mStatus = 2;
                break;
            default:
                // Only category TextViews reach this case, since every other bound id has its own
                // case; indexOf gives the view's position, e.g. mNovelLishi is at index 3, which
                // gives category id 19.
                mCategoryId = CATEGORY_IDS[mNovelViews.indexOf(view)];
                break;
        }
        // Every filter change ends here: repaint the selection, then restart at page 1 so the new
        // results replace the old ones.
        showChoice();
        load(1);
    }

    /**
     * Derives all selection state from the three fields. The sex tab at index mSex is selected and
     * its indicator shown, while the other indicators go INVISIBLE and keep their space. The
     * status tab at index mStatus is selected, and each category view is selected when its id
     * equals mCategoryId.
     */
    private void showChoice() {
        TextView[] sexes = {mSexAll, mSexBoy, mSexGirl};
        TextView[] indicators = {mIndicatorAll, mIndicatorBoy, mIndicatorGirl};
        TextView[] statuses = {mStatusAll, mStatusFinish, mStatusSerialize};
        for (int i = 0; i < 3; i++) {
            sexes[i].setSelected(i == mSex);
            indicators[i].setVisibility(i == mSex ? View.VISIBLE : View.INVISIBLE);
            statuses[i].setSelected(i == mStatus);
        }
        for (int i = 0; i < CATEGORY_IDS.length; i++) {
            mNovelViews.get(i).setSelected(CATEGORY_IDS[i] == mCategoryId);
        }
    }

    /**
     * Records the page before the request so the callbacks can tell a refresh from an append; a
     * page-1 request also clears the no-more-data state that an earlier pull-up may have set.
     */
    private void load(int page) {
        mPage = page;
        if (page == 1) {
            mRefreshLayout.setNoMoreData(false);
        }
        HttpManager.createInstance().category(mSex, mStatus, mCategoryId, page, this);
    }

    @Override
    public void onCategorySuccess(List<Novel.MsgBean> list) {
        // mPage still holds the requested page here, because load set it. Page 1 replaces the list
        // and ends the refresh animation, while later pages append and end load-more.
        if (mPage == 1) {
            mList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // Hides the hint that an earlier failed first page may have shown.
        mRecycler.setVisibility(View.VISIBLE);
        llDataHint.setVisibility(View.GONE);
    }

    @Override
    public void onCategoryFail(String msg, int errorType) {
        // A failed later page keeps the list as it is; e.g. a pull-up from page 3 asks for 4, and
        // a failure sets mPage back to 3.
        if (mPage > 1) {
            // the next pull-up asks for this page again
            mPage--;
            // errorType 1 is taken as the end of the data, which closes load-more until a page-1
            // load resets it; any other error shows a toast and leaves load-more open for a retry.
            if (errorType == 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A failed first page empties the list and shows the hint in its place: errorType 1 reads
        // as no data, and any other type as no network.
        mRefreshLayout.finishRefresh();
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mRecycler.setVisibility(View.INVISIBLE);
        llDataHint.setVisibility(View.VISIBLE);
        mTvDataHint.setText(errorType == 1 ? "暂无数据" : "暂无网络");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        load(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // mPage is the last page requested, or was rolled back after a failed pull-up, so this
        // either asks for the next page or retries the one that failed.
        load(mPage + 1);
    }
}
