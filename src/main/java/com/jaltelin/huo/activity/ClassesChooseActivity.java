/*
 * Shows a three-column grid of eleven fixed novel categories that the user toggles on and off.
 * Each toggle is saved at once to a per-category preference key. Pressing next also records
 * whether at least one category is selected, and skip records false; both then open MainActivity
 * and finish. initData must build mNovelClassesList before initWidget hands it to the adapter.
 */
package com.jaltelin.huo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelin.huo.R;
import com.jaltelin.huo.adapter.ClassesKindAdapter;
import com.jaltelin.huo.base.BaseActivity;
import com.jaltelin.huo.entity.NovelClasses;
import com.jaltelin.huo.util.Constant;
import com.jaltelin.huo.util.SharedPreUtils;

import java.util.ArrayList;

/**
 * 小说分类选择界面
 *
 */

public class ClassesChooseActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Positions in this list match adapter positions, and the click callback indexes it by
     * position.
     */
    private ArrayList<NovelClasses> mNovelClassesList;
    private ClassesKindAdapter adapter;
    /**
     * Only checkStatus sets this, and only to true. Once set, it stays true for the life of the
     * activity.
     */
    private boolean isChoose;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mNovelClassesList = new ArrayList<>();
        // Every entry starts unselected, so choices saved on an earlier visit are not shown here.
        // The integer is stored as the entry's id, and nothing in this class reads it.
        mNovelClassesList.add(createNovelClasses(getResources().getString(R.string.maoxian), 44, false));
        mNovelClassesList.add(createNovelClasses(getResources().getString(R.string.junshi), 888, false));
        mNovelClassesList.add(createNovelClasses(getResources().getString(R.string.lishi), 19, false));
        mNovelClassesList.add(createNovelClasses(getResources().getString(R.string.guyan), 2, false));
        mNovelClassesList.add(createNovelClasses(getResources().getString(R.string.tongren), 666, false));
        mNovelClassesList.add(createNovelClasses(getResources().getString(R.string.xuanyi), 555, false));
        mNovelClassesList.add(createNovelClasses(getResources().getString(R.string.tanan), 45, false));
        mNovelClassesList.add(createNovelClasses(getResources().getString(R.string.xuanhuan), 17, false));
        mNovelClassesList.add(createNovelClasses(getResources().getString(R.string.xianyan), 3, false));
        mNovelClassesList.add(createNovelClasses(getResources().getString(R.string.chuanyue), 4, false));
        mNovelClassesList.add(createNovelClasses(getResources().getString(R.string.dushi), 16, false));


    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // With three columns, the eleven categories fill three full rows and leave two cells in a
        // fourth.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recycler.setLayoutManager(manager);
        adapter = new ClassesKindAdapter(this, mNovelClassesList);
        recycler.setAdapter(adapter);
        adapter.setOnLockListener(new ClassesKindAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Flips the tapped entry, redraws the whole grid and saves the new state right
                // away, so the choice persists even if the user leaves without pressing next.
                NovelClasses classes = mNovelClassesList.get(position);

                classes.setChoose(!classes.isChoose());
                adapter.notifyDataSetChanged();
                saveStatus(classes.getName(), classes.isChoose());
            }
        });
    }

    private NovelClasses createNovelClasses(String name, int id, boolean isChoose) {
        NovelClasses novelClasses = new NovelClasses();
        novelClasses.setChoose(isChoose);
        novelClasses.setName(name);
        novelClasses.setId(id);
        return novelClasses;
    }

    @OnClick({R.id.btn_next, R.id.tv_skip})
    public void onViewClicked(View view) {
        // Both buttons finish this screen after starting MainActivity, so back navigation does not
        // return here.
        switch (view.getId()) {
            case R.id.btn_next:
                // The flag is written before MainActivity starts, so the new screen can already
                // read it.
                checkStatus();
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.tv_skip:
                // Skip stores false whatever was toggled. Per-category keys that saveStatus
                // already wrote are left as they are.
                SharedPreUtils.getInstance().putBoolean(Constant.IS_CHOOSE_CATEGORY, false);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    /**
     * Scans every entry and stores IS_CHOOSE_CATEGORY as true if any is selected. For example,
     * with only the history entry toggled on, isChoose becomes true and true is stored. With none
     * on, false is stored.
     */
    private void checkStatus() {
        SharedPreUtils mInstance = SharedPreUtils.getInstance();
        for (int i = 0; i < mNovelClassesList.size(); i++) {
            NovelClasses novelClasses = mNovelClassesList.get(i);
            if (novelClasses.isChoose()) {
                isChoose = true;
            }
            mInstance.getBoolean(novelClasses.getName(), novelClasses.isChoose());
        }
        if (isChoose) {
            SharedPreUtils.getInstance().putBoolean(Constant.IS_CHOOSE_CATEGORY, true);
        } else {
            SharedPreUtils.getInstance().putBoolean(Constant.IS_CHOOSE_CATEGORY, false);
        }
    }

    /**
     * Maps a display name to its preference key by comparing it with the same string resources
     * used to build the list, so every list entry matches exactly one branch. A name that matches
     * none writes nothing.
     */
    private void saveStatus(String value, boolean isChoose) {
        SharedPreUtils mInstance = SharedPreUtils.getInstance();
        if (value.equals(getResources().getString(R.string.maoxian))) {
            mInstance.putBoolean(Constant.NOVEL_RISK, isChoose);
        } else if (value.equals(getResources().getString(R.string.junshi))) {
            mInstance.putBoolean(Constant.NOVEL_SOLDIER, isChoose);
        } else if (value.equals(getResources().getString(R.string.lishi))) {
            mInstance.putBoolean(Constant.NOVEL_LISHI, isChoose);
        } else if (value.equals(getResources().getString(R.string.guyan))) {
            mInstance.putBoolean(Constant.NOVEL_GUYAN, isChoose);
        } else if (value.equals(getResources().getString(R.string.tongren))) {
            mInstance.putBoolean(Constant.NOVEL_TONGREN, isChoose);
        } else if (value.equals(getResources().getString(R.string.xuanyi))) {
            mInstance.putBoolean(Constant.NOVEL_XUANYI, isChoose);
        } else if (value.equals(getResources().getString(R.string.tanan))) {
            mInstance.putBoolean(Constant.NOVEL_TANAN, isChoose);
        } else if (value.equals(getResources().getString(R.string.xuanhuan))) {
            mInstance.putBoolean(Constant.NOVEL_FANTASY, isChoose);
        } else if (value.equals(getResources().getString(R.string.xianyan))) {
            mInstance.putBoolean(Constant.NOVEL_XIANYAN, isChoose);
        } else if (value.equals(getResources().getString(R.string.chuanyue))) {
            mInstance.putBoolean(Constant.NOVEL_THROUGH, isChoose);
        } else if (value.equals(getResources().getString(R.string.dushi))) {
            mInstance.putBoolean(Constant.NOVEL_CITY, isChoose);
        }

    }

    /**
     * Layout this screen inflates. It must contain the recycler, btn_next and tv_skip ids the
     * binding looks up.
     */
    @Override
    protected int getContentId() {
        return R.layout.activity_classes_choose;
    }
}
