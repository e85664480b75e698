/*
 * Fetches a book's chapter list and then one chapter's text before the reader opens. processLogic
 * reads the "bean" extra and requests the chapters. onChapterListSuccess stores them in
 * ChapterUtils, takes the chapter and page from the bookshelf row and requests that chapter, and
 * onChapterContentSuccess starts ReadActivity with position, page, text and name. Both failures go
 * the same way: a toast, then finish.
 */
package com.jaltelin.huo.activity;

import android.content.Intent;
import android.widget.Toast;

import com.jaltelin.huo.R;
import com.jaltelin.huo.base.BaseActivity;
import com.jaltelin.huo.db.DbController;
import com.jaltelin.huo.db.bean.BookShelf;
import com.jaltelin.huo.http.HttpManager;
import com.jaltelin.huo.http.entity.Chapter;
import com.jaltelin.huo.http.entity.Novel;
import com.jaltelin.huo.http.listener.OnChapterContentListener;
import com.jaltelin.huo.http.listener.OnChapterListListener;
import com.jaltelin.huo.util.ChapterUtils;

import java.util.List;

/**
 * Loading step before the reader: fetches the chapter list and the text of the chapter the
 * bookshelf row points at (the first one when there is no row), then hands both to ReadActivity
 * and closes. Needs the "bean" extra.
 */
public class ReadPreActivity extends BaseActivity implements OnChapterListListener, OnChapterContentListener {

    private Novel.MsgBean mBookBean;
    /**
     * Left at 0, the first chapter and page, when the book has no shelf row.
     */
    private int mCurChapterPos;
    private int mCurPage;
    /**
     * Taken from the list entry, because the content answer is used only for its text.
     */
    private String mChapterName;

    @Override
    protected int getContentId() {
        return R.layout.activity_read_pre;
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        mBookBean = (Novel.MsgBean) getIntent().getSerializableExtra("bean");
        HttpManager.createInstance().chapterList(mBookBean.getBook_id(), this);
    }

    @Override
    public void onChapterListSuccess(List<Chapter> list) {
        ChapterUtils.setChapterList(list);
        BookShelf bookShelf = DbController.getInstance(this).searchById(mBookBean.getBook_id() + "");
        if (bookShelf != null) {
            mCurChapterPos = bookShelf.getCurChapterPos();
            mCurPage = bookShelf.getCurPage();
        }
        // The stored position indexes straight into the new list, e.g. a row saved at chapter 12
        // fetches list.get(12).
        Chapter chapter = list.get(mCurChapterPos);
        mChapterName = chapter.getChapter_name();
        HttpManager.createInstance().chapterContent(mBookBean.getBook_id(), chapter.getChapter_id(), this);
    }

    @Override
    public void onChapterContentSuccess(Chapter chapter) {
        Intent intent = new Intent(this, ReadActivity.class);
        intent.putExtra("pos", mCurChapterPos);
        intent.putExtra("page", mCurPage);
        intent.putExtra("content", chapter.getContent());
        intent.putExtra("name", mChapterName);
        // Reading time starts from zero each time the reader opens.
        intent.putExtra("time", "0");
        // The reader receives the book under "bookBean", a different key from the "bean" that this
        // screen received.
        intent.putExtra("bookBean", mBookBean);
        startActivity(intent);
        finish();
    }

    @Override
    public void onChapterListFail(String msg) {
        // Takes the same toast-and-close path as a failed content request.
        onChapterContentFail(msg);
    }

    @Override
    public void onChapterContentFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }
}
