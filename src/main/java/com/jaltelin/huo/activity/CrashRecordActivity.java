/*
 * Shows the stored user's withdrawal records in a RecyclerView. processLogic requests them with
 * the user id read from SharedPreUtils, and onCrashRecordSuccess refills the adapter's list. An
 * empty answer is passed to onCrashRecordFail, the same method a failed request reaches, which
 * hides the list and shows the message.
 */
package com.jaltelin.huo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelin.huo.R;
import com.jaltelin.huo.adapter.CrashRecordAdapter;
import com.jaltelin.huo.base.BaseActivity;
import com.jaltelin.huo.http.HttpManager;
import com.jaltelin.huo.http.entity.CrashRecord;
import com.jaltelin.huo.http.listener.OnCrashRecordListener;
import com.jaltelin.huo.util.Constant;
import com.jaltelin.huo.util.SharedPreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's withdrawal records, newest first. A plain text replaces the list when there are none.
 */
public class CrashRecordActivity extends BaseActivity implements OnCrashRecordListener {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_data_hint)
    TextView tvDataHint;

    /**
     * The adapter holds this list, so each answer refills it in place.
     */
    private List<CrashRecord.MsgBean> list = new ArrayList<>();
    private CrashRecordAdapter mAdapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_crash_record;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolBar.setBackgroundColor(getResources().getColor(R.color.base_color));
        toolbarBack.setImageResource(R.drawable.icon_on_back_white);
        toolbarTitle.setTextColor(Color.WHITE);
        toolbarTitle.setText("提现记录");

        mAdapter = new CrashRecordAdapter(list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // The id is read from the stored preferences at request time; the answer arrives in one of
        // the two listener methods below.
        HttpManager.createInstance().withdrawRecord(SharedPreUtils.getInstance().getString(Constant.USER_ID), this);
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onCrashRecordSuccess(List<CrashRecord.MsgBean> records) {
        list.clear();
        list.addAll(records);
        mAdapter.notifyDataSetChanged();
        // An empty answer reuses the fail path with its own message, so the hint text appears
        // instead of an empty list.
        if (list.isEmpty()) onCrashRecordFail("暂无提现记录");
    }

    @Override
    public void onCrashRecordFail(String result) {
        // Nothing in this class shows the list again, because the records are requested only once.
        mRecycler.setVisibility(View.GONE);
        tvDataHint.setVisibility(View.VISIBLE);
        tvDataHint.setText(result);
    }
}
