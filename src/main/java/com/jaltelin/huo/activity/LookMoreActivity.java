/*
 * Shows the full list for one category, chosen by the "key" extra. The hot key loads through
 * hotLookMore into a single-column list, and the serialize key loads through serializeLookMore
 * into a two-column grid. The activity is its own OnLookMoreListener, so the reply refills
 * mLookMoreList in place and refreshes the adapter, while a failure shows the returned message as
 * a toast.
 */
package com.jaltelin.huo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelin.huo.R;
import com.jaltelin.huo.ad.util.Tool;
import com.jaltelin.huo.adapter.LookMoreAdapter;
import com.jaltelin.huo.base.BaseActivity;
import com.jaltelin.huo.http.HttpManager;
import com.jaltelin.huo.http.entity.LookMore;
import com.jaltelin.huo.http.listener.OnLookMoreListener;
import com.jaltelin.huo.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class LookMoreActivity extends BaseActivity implements OnLookMoreListener {

    @BindView(R.id.toolbar_back)
    ImageView mBarOnBack;
    @BindView(R.id.toolbar_title)
    TextView mBarTitle;
    @BindView(R.id.toolBar)
    Toolbar mBar;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    List<LookMore.MsgBean> mLookMoreList = new ArrayList<>();
    private int mKeyWord;
    private LookMoreAdapter mLookMoreAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


        // Both extras default to 0. A key matching neither constant sends no request, sets no
        // title and leaves the recycler without a layout manager.
        mKeyWord = getIntent().getIntExtra("key", 0);
        int sex_category = getIntent().getIntExtra("sex_category", 0);
        if (mKeyWord == Constant.HOT_KEY_WORD) {
            HttpManager.createInstance().hotLookMore(Constant.APPID_VALUE, Tool.getIMEI(this), sex_category, this);
        }
        if (mKeyWord == Constant.SERIALIZE_KEY_WORD) {
            HttpManager.createInstance().serializeLookMore(Constant.APPID_VALUE, Tool.getIMEI(this), sex_category, this);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mBar.setBackgroundColor(Color.WHITE);
        mBarOnBack.setImageResource(R.drawable.icon_on_back_white);
        if (mKeyWord == Constant.HOT_KEY_WORD) {
            mBarTitle.setText("热门小说");
        }
        if (mKeyWord == Constant.SERIALIZE_KEY_WORD) {
            mBarTitle.setText("连载小说");
        }
        // This replaces the white background set above, so base_color is what shows.
        mBar.setBackgroundColor(getResources().getColor(R.color.base_color));
        mBarTitle.setTextColor(getResources().getColor(R.color.white));
        initAdapter();
    }

    private void initAdapter() {
        // The adapter gets mKeyWord and the same list object that onLookMoreSuccess later refills.
        mLookMoreAdapter = new LookMoreAdapter(this, mLookMoreList, mKeyWord);

        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        if (mKeyWord == Constant.HOT_KEY_WORD) {
            mRecycler.setLayoutManager(linearManager);
        }
        if (mKeyWord == Constant.SERIALIZE_KEY_WORD) {
            mRecycler.setLayoutManager(gridLayoutManager);
        }
        mRecycler.setAdapter(mLookMoreAdapter);
    }

    @Override
    public void onLookMoreSuccess(List<LookMore.MsgBean> msg) {
        // Skips the update when the view fields are no longer bound. Otherwise the old contents
        // are replaced wholesale rather than appended to.
        if (mRecycler != null) {
            mLookMoreList.clear();
            mLookMoreList.addAll(msg);
            mLookMoreAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLookMoreFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_look_more;
    }
}
