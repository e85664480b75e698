/*
 * Shows a book's chapter list and lets the user either open the reader at a chosen chapter or flip
 * the order of the list. initData reads the book passed under the "bean" extra and looks it up in
 * the local database to learn whether it is already on the shelf. initWidget fills the header and
 * loads the chapters from ChapterUtils into chapterList, which the adapter displays. A tap on a
 * chapter writes a BookShelf record and starts ReadPreActivity. The order toggle reverses
 * chapterList in place, and isOrder tracks which way it runs so a tapped row still maps to its
 * original index.
 */
package com.jaltelin.huo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelin.huo.R;
import com.jaltelin.huo.adapter.ChapterListAdapter;
import com.jaltelin.huo.base.BaseActivity;
import com.jaltelin.huo.db.DbController;
import com.jaltelin.huo.db.bean.BookShelf;
import com.jaltelin.huo.http.entity.Chapter;
import com.jaltelin.huo.http.entity.Novel;
import com.jaltelin.huo.util.ChapterUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChapterActivity extends BaseActivity {

    private ChapterListAdapter mAdapter;

    /**
     * Filled once in initWidget and reversed in place by changeChapterOrder, so adapter positions
     * always index the order currently on screen.
     */
    private List<Chapter> chapterList = new ArrayList<>();
    private Novel.MsgBean bookBean;
    private DbController mDbController;
    /**
     * True while chapterList is in the order ChapterUtils returned. onItemClick uses it to turn a
     * tapped position back into that original index.
     */
    private boolean isOrder = true;
    /**
     * Copied from the stored BookShelf record when one exists, so rewriting the record on a
     * chapter tap keeps the shelf flag. It stays false when the book has no record.
     */
    private boolean isAddShelf;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_novel_order)
    ImageView ivNovelOrder;
    @BindView(R.id.tv_novel_order)
    TextView tvNovelOrder;
    @BindView(R.id.tv_novel_name)
    TextView tvNovelName;
    @BindView(R.id.tv_novel_chapters)
    TextView tvNovelChapters;
    @BindView(R.id.tv_novel_status)
    TextView tvNovelStatus;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;


    @Override
    protected int getContentId() {
        return R.layout.activity_chapter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        bookBean = (Novel.MsgBean) getIntent().getSerializableExtra("bean");
        mDbController = DbController.getInstance(this);
        BookShelf bookShelf = mDbController.searchById(bookBean.getBook_id() + "");
        if (bookShelf != null) {
            isAddShelf = bookShelf.getIsAddShelf();
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("书籍目录");
        toolbarBack.setImageResource(R.drawable.icon_on_back_black);
        ivNovelOrder.setImageResource(R.drawable.order_down);
        tvNovelOrder.setText("倒序");
        tvNovelName.setText(bookBean.getBook_name());
        tvNovelChapters.setText("共" + bookBean.getAllChapter() + "章");
        // Only book_complete equal to 1 counts as finished; every other value shows the unfinished
        // label.
        tvNovelStatus.setText(bookBean.getBook_complete() == 1 ? "已完结" : "未完结");

        List<Chapter> chapters = ChapterUtils.getChapterList();
        // Clearing before adding keeps the list from doubling if initWidget runs again on the same
        // instance.
        chapterList.clear();
        chapterList.addAll(chapters);
        mAdapter = new ChapterListAdapter(chapterList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ChapterListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BookShelf bookShelf = new BookShelf();
                bookShelf.setBookId(bookBean.getBook_id() + "");
                bookShelf.setBookName(bookBean.getBook_name());
                bookShelf.setIcon(bookBean.getBook_cover());
                bookShelf.setIsUpdate(bookBean.getBook_complete());
                // The record marks the book as being read and resets the page to 0. A previously
                // saved page is replaced even when the same chapter is chosen again.
                bookShelf.setIsReader(true);
                bookShelf.setIsAddShelf(isAddShelf);
                bookShelf.setCurPage(0);
                // Example: with 10 chapters shown reversed, tapping position 0 (the last chapter)
                // stores 10 - 1 - 0 = 9, its index in the original order. In original order the
                // position already is that index.
                if (isOrder) {
                    bookShelf.setCurChapterPos(position);
                } else {
                    bookShelf.setCurChapterPos(chapterList.size() - 1 - position);
                }
                // The name is read at the displayed position, which refers to the same chapter as
                // the index stored above.
                bookShelf.setChapterName(chapterList.get(position).getChapter_name());
                mDbController.insertOrReplace(bookShelf);

                // The chosen chapter reaches the next screen only through the record just saved,
                // because the Intent carries only the book bean.
                Intent intent = new Intent(ChapterActivity.this, ReadPreActivity.class);
                intent.putExtra("bean", bookBean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initClick() {
        super.initClick();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }


    /**
     * ButterKnife routes clicks on both ids here. Without a check, the order toggle would still
     * run on an empty list, so it is ignored when no chapters were loaded.
     */
    @OnClick({R.id.toolbar_back, R.id.ll_novel_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.ll_novel_order:
                if (chapterList.size() > 0) {
                    changeChapterOrder();
                }
                break;
        }
    }

    /**
     * The label text, not isOrder, decides which branch runs, so the text and the flag must always
     * change together. Both branches reverse the same list, which means two taps bring back the
     * original order.
     */
    private void changeChapterOrder() {
        if (chapterList != null && chapterList.size() > 0) {
            if (tvNovelOrder.getText().toString().equals("倒序")) {
                isOrder = false;
                tvNovelOrder.setText("正序");
                ivNovelOrder.setImageResource(R.drawable.order_up);
                Collections.reverse(chapterList);
                mAdapter.notifyDataSetChanged();
            } else {
                isOrder = true;
                ivNovelOrder.setImageResource(R.drawable.order_down);
                tvNovelOrder.setText("倒序");
                Collections.reverse(chapterList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
