/*
 * Shows one book's details, a page of related books and the bookshelf state, and opens the reader
 * or chapter screen with the loaded book. processLogic makes three separate requests keyed by
 * mBookId, and their callbacks fill the views, the like grid and ChapterUtils' chapter list.
 * mBookBean is set only by the detail callback, and the buttons that need it do nothing before
 * then. Shelf state is read from DbController when the widgets are built and written when the user
 * adds the book.
 */
package com.jaltelin.huo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.by.zhangying.adhelper.ADHelper;
import com.bumptech.glide.Glide;
import com.jaltelin.huo.R;
import com.jaltelin.huo.adapter.BookAdapter;
import com.jaltelin.huo.base.BaseActivity;
import com.jaltelin.huo.db.DbController;
import com.jaltelin.huo.db.bean.BookShelf;
import com.jaltelin.huo.http.HttpManager;
import com.jaltelin.huo.http.entity.Chapter;
import com.jaltelin.huo.http.entity.Novel;
import com.jaltelin.huo.http.listener.OnChapterListListener;
import com.jaltelin.huo.http.listener.OnLikeListener;
import com.jaltelin.huo.http.listener.OnNovelDetailListener;
import com.jaltelin.huo.util.ChapterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Book detail with a "you may also like" list and the ways to the reader, chapters and bookshelf. Needs int extra "book_id".
 */
public class NovelDetailActivity extends BaseActivity implements OnNovelDetailListener, OnLikeListener, OnChapterListListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_hint)
    TextView toolbarHint;
    @BindView(R.id.toolbar_setting)
    ImageView toolbarSetting;
    @BindView(R.id.tv_novel_name)
    TextView tvNovelName;
    @BindView(R.id.tv_novel_banquan)
    TextView tvNovelBanquan;
    @BindView(R.id.tv_novel_author)
    TextView tvNovelAuthor;
    @BindView(R.id.iv_novel_icon)
    ImageView ivNovelIcon;
    @BindView(R.id.tv_renqi)
    TextView tvRenqi;
    @BindView(R.id.tv_pingfen)
    TextView tvPingfen;
    @BindView(R.id.tv_novel_brief)
    TextView tvNovelBrief;
    @BindView(R.id.recycler_like)
    RecyclerView mRecyclerLike;
    @BindView(R.id.btn_start_reader)
    Button btnStartReader;
    @BindView(R.id.btn_add_shelf)
    Button btnAddShelf;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;

    /**
     * Taken from the "book_id" extra, 0 when the extra is missing; the database looks rows up by
     * its string form.
     */
    private int mBookId;
    // Null until novelDetail answers; the buttons that pass it on wait for it.
    private Novel.MsgBean mBookBean;
    // tv_refresh asks for the next page; the server wraps around.
    private int mLikePage = 1;
    /**
     * Backs mLikeAdapter, and each like answer replaces its contents rather than appending to
     * them.
     */
    private List<Novel.MsgBean> mLikeList = new ArrayList<>();
    private BookAdapter mLikeAdapter;
    private DbController mDbController;

    @Override
    protected int getContentId() {
        return R.layout.activity_novel_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mBookId = getIntent().getIntExtra("book_id", 0);
        mDbController = DbController.getInstance(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("书籍详情");
        toolbarSetting.setVisibility(View.VISIBLE);
        mLikeAdapter = new BookAdapter(this, mLikeList, R.layout.item_book_grid);
        // Related books show three to a row.
        mRecyclerLike.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerLike.setAdapter(mLikeAdapter);
        // A row can exist with its shelf flag unset, and only a set flag marks the book as already
        // on the shelf.
        BookShelf bookShelf = mDbController.searchById(mBookId + "");
        if (bookShelf != null && bookShelf.getIsAddShelf()) {
            showOnShelf();
        }
        // Places an info ad inside flAd.
        ADHelper.getInstance().showInfoAD(this, flAd, 0);
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Three separate requests, each answered through its own listener method on this activity.
        HttpManager.createInstance().novelDetail(mBookId, this);
        HttpManager.createInstance().likeList(mBookId, mLikePage, this);
        HttpManager.createInstance().chapterList(mBookId, this);
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_setting, R.id.iv_vip, R.id.tv_refresh, R.id.btn_start_reader, R.id.btn_add_shelf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_setting:
                openWithBean(ChapterActivity.class);
                break;
            case R.id.iv_vip:
                startActivity(new Intent(this, VipActivity.class));
                break;
            case R.id.tv_refresh:
                // Moves to the next page of related books, e.g. from 1 to 2, and the answer
                // replaces the grid.
                mLikePage++;
                HttpManager.createInstance().likeList(mBookId, mLikePage, this);
                break;
            case R.id.btn_start_reader:
                openWithBean(ReadPreActivity.class);
                break;
            case R.id.btn_add_shelf:
                // Before the detail answer there is nothing to store, so the click is ignored.
                if (mBookBean != null) {
                    addToShelf();
                }
                break;
        }
    }

    /**
     * Passes the whole loaded book as the "bean" extra, which ReadPreActivity reads as a
     * serializable extra; it does nothing before the detail request has answered.
     */
    private void openWithBean(Class<?> cls) {
        if (mBookBean == null) {
            return;
        }
        Intent intent = new Intent(this, cls);
        intent.putExtra("bean", mBookBean);
        startActivity(intent);
    }

    // An existing row keeps its reading position.
    private void addToShelf() {
        // The lookup uses mBookId, and the row is then written with the bean's own id.
        BookShelf bookShelf = mDbController.searchById(mBookId + "");
        if (bookShelf == null) {
            bookShelf = new BookShelf();
        }
        bookShelf.setBookId(mBookBean.getBook_id() + "");
        bookShelf.setBookName(mBookBean.getBook_name());
        bookShelf.setIcon(mBookBean.getBook_cover());
        bookShelf.setIsUpdate(mBookBean.getBook_complete());
        bookShelf.setIsAddShelf(true);
        // Writes a new row, or overwrites the row that was found, in a single call.
        mDbController.insertOrReplace(bookShelf);
        showOnShelf();
    }

    /**
     * Disabling the button keeps the book from being added twice from this screen.
     */
    private void showOnShelf() {
        btnAddShelf.setText("已在书架");
        btnAddShelf.setEnabled(false);
    }

    @Override
    public void onNovelDetailSuccess(Novel.MsgBean bean) {
        // Glide refuses a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        // Once this is stored, the reader, chapter and shelf buttons start working.
        mBookBean = bean;
        tvNovelName.setText(bean.getBook_name());
        tvNovelBanquan.setText("来源：" + bean.getBook_source());
        tvNovelAuthor.setText(bean.getBook_author());
        // The number is appended to an empty string so that setText receives text rather than a
        // resource id.
        tvRenqi.setText(bean.getPopularity() + "");
        tvPingfen.setText(bean.getBook_score());
        tvNovelBrief.setText(bean.getBook_brief());
        Glide.with(this).load(bean.getBook_cover()).into(ivNovelIcon);
    }

    @Override
    public void onNovelDetailFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLikeSuccess(List<Novel.MsgBean> list) {
        mLikeList.clear();
        mLikeList.addAll(list);
        mLikeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLikeFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChapterListSuccess(List<Chapter> list) {
        // Keeps the list in ChapterUtils for the screens opened from here, since no intent carries
        // the list itself.
        ChapterUtils.setChapterList(list);
    }

    @Override
    public void onChapterListFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
