/*
 * Lets the reader change font size, typeface, background, line spacing and page-turn mode, and
 * stores each choice in the shared BookConfig singleton. initWidget loads the stored values into
 * the widgets. initTypeface, initSpace and initPageAnimation also post a ReadSettingEvent, so
 * listeners hear the current state as soon as the screen opens. After that, the seek bar listener
 * and onViewClicked handle user input: each updates its checkboxes, writes BookConfig, then posts
 * an event whose code follows the numbered list in the class comment. Each checkbox group acts as
 * a single choice only because every branch explicitly sets every box in its group.
 */
package com.jaltelin.huo.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.huo.R;
import com.jaltelin.huo.base.BaseActivity;
import com.jaltelin.huo.event.ReadSettingEvent;
import com.jaltelin.huo.util.BookConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * 1 字号
 * 2 字体
 * 3 背景
 * 4 间距
 * 5 翻页
 */

public class ReadSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    /**
     * Despite its id, this seek bar sets the font size: its progress is the stored font size minus
     * 30.
     */
    @BindView(R.id.chapter_progress)
    SeekBar mTextSizeProgress;
    @BindView(R.id.rb_bg_default)
    CheckBox rbBgDefault;
    @BindView(R.id.rb_bg_cow)
    CheckBox rbBgCow;
    @BindView(R.id.rb_jianju_one)
    CheckBox rbJianjuOne;
    @BindView(R.id.rb_jianju_two)
    CheckBox rbJianjuTwo;
    @BindView(R.id.rb_jianju_three)
    CheckBox rbJianjuThree;
    @BindView(R.id.rb_typeface_one)
    CheckBox mTypefaceDefault;
    @BindView(R.id.rb_typeface_two)
    CheckBox mTypefaceQihei;
    @BindView(R.id.rb_typeface_three)
    CheckBox mTypefaceKatong;
    @BindView(R.id.rb_typeface_four)
    CheckBox mTypefaceFanti;
    @BindView(R.id.rb_fanye_fangzhen)
    CheckBox rbFanyeFangzhen;
    @BindView(R.id.rb_fanye_huadong)
    CheckBox rbFanyeHuadong;
    @BindView(R.id.rb_fanye_fugai)
    CheckBox rbFanyeFugai;
    @BindView(R.id.rb_fanye_none)
    CheckBox rbFanyeNone;

    /**
     * Stored font size as read when the screen opens, truncated to int.
     */
    private int currentFontSize;
    private int FONT_SIZE_MIN;
    private int FONT_SIZE_MAX;

    /**
     * Shared settings object, assigned at the start of initWidget; every init helper below reads
     * and writes through it, so it must be set before they run.
     */
    private BookConfig config;

    @Override
    protected int getContentId() {
        return R.layout.activity_read_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Must come before the helpers below, since each of them dereferences config.
        config = BookConfig.getInstance();

        initToolBar();

        // Each helper touches only its own checkbox group, so their order only decides the order
        // in which the typeface, spacing and page-mode events are posted.
        initFontSize();

        initTypeface();

        initBookBg();

        initSpace();

        initPageAnimation();
    }

    private void initBookBg() {
        // Background type 0 checks the default box and 1 checks the other, the same codes the
        // click branches store.
        int type = config.getBookBgType();
        selectReaderBG(type);
    }

    /**
     * Syncs the two background boxes with type and writes type back to BookConfig without posting
     * an event. For a type other than 0 or 1, both boxes keep their current state but the value is
     * still stored.
     */
    private void selectReaderBG(int type) {
        switch (type) {
            case 0:
                rbBgDefault.setChecked(true);
                rbBgCow.setChecked(false);
                break;
            case 1:
                rbBgDefault.setChecked(false);
                rbBgCow.setChecked(true);
                break;
            default:
                break;
        }
        config.setBookBg(type);
    }

    @Override
    protected void initClick() {
        super.initClick();

        // Only the end of a drag is handled, so BookConfig and listeners get one update per
        // gesture rather than one per progress step.
        mTextSizeProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int fontSize = seekBar.getProgress();

                // Inverse of the minus-30 offset in initFontSize: releasing the bar at progress 12
                // stores 42, which initFontSize turns back into progress 12 next time.
                config.setFontSize(fontSize + 30);
                // Posted after the new size is stored, so a listener that reads BookConfig on code
                // 1 sees the new value.
                EventBus.getDefault().post(new ReadSettingEvent(1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }


    /**
     * One handler serves the back button and every settings checkbox, and the view id picks the
     * branch. By the time it runs, the tapped CheckBox has already toggled itself. Each branch
     * therefore sets it checked again, which undoes an untick of an option that was already
     * selected, and clears the rest of its group.
     */
    @OnClick({R.id.toolbar_back, R.id.rb_typeface_one, R.id.rb_typeface_two, R.id.rb_typeface_three, R.id.rb_typeface_four,
            R.id.rb_bg_default, R.id.rb_bg_cow, R.id.rb_fanye_fangzhen, R.id.rb_fanye_fugai,
            R.id.rb_fanye_huadong, R.id.rb_fanye_none, R.id.rb_jianju_one, R.id.rb_jianju_two, R.id.rb_jianju_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                // Closes the screen; the values already written to BookConfig are left as they
                // are.
                finish();
                break;
            case R.id.rb_typeface_one:
                mTypefaceDefault.setChecked(true);
                mTypefaceQihei.setChecked(false);
                mTypefaceKatong.setChecked(false);
                mTypefaceFanti.setChecked(false);
                // An empty path selects the default typeface. initTypeface matches these same four
                // path strings, so a font added here must also be added there, or it will not show
                // as checked when the screen reopens.
                config.setTypeface("");
                EventBus.getDefault().post(new ReadSettingEvent(2));
                break;
            case R.id.rb_typeface_two:
                mTypefaceDefault.setChecked(false);
                mTypefaceQihei.setChecked(true);
                mTypefaceKatong.setChecked(false);
                mTypefaceFanti.setChecked(false);
                config.setTypeface("font/qihei.ttf");
                EventBus.getDefault().post(new ReadSettingEvent(2));

                break;
            case R.id.rb_typeface_three:
                mTypefaceDefault.setChecked(false);
                mTypefaceQihei.setChecked(false);
                mTypefaceKatong.setChecked(true);
                mTypefaceFanti.setChecked(false);
                config.setTypeface("font/fzkatong.ttf");
                EventBus.getDefault().post(new ReadSettingEvent(2));
                break;
            case R.id.rb_typeface_four:
                mTypefaceDefault.setChecked(false);
                mTypefaceQihei.setChecked(false);
                mTypefaceKatong.setChecked(false);
                mTypefaceFanti.setChecked(true);
                config.setTypeface("font/bysong.ttf");
                EventBus.getDefault().post(new ReadSettingEvent(2));
                break;
            case R.id.rb_bg_default:
                rbBgDefault.setChecked(true);
                rbBgCow.setChecked(false);
                // Same 0/1 codes that selectReaderBG reads back on the next open.
                config.setBookBg(0);
                EventBus.getDefault().post(new ReadSettingEvent(3));
                break;
            case R.id.rb_bg_cow:
                rbBgDefault.setChecked(false);
                rbBgCow.setChecked(true);
                config.setBookBg(1);
                EventBus.getDefault().post(new ReadSettingEvent(3));
                break;
            case R.id.rb_jianju_one:
                rbJianjuOne.setChecked(true);
                rbJianjuTwo.setChecked(false);
                rbJianjuThree.setChecked(false);
                // Spacing is stored as 1 to 3, matching the cases in selectReaderSpace.
                config.setFontSpace(1);
                EventBus.getDefault().post(new ReadSettingEvent(4));
                break;
            case R.id.rb_jianju_two:
                rbJianjuOne.setChecked(false);
                rbJianjuTwo.setChecked(true);
                rbJianjuThree.setChecked(false);
                config.setFontSpace(2);
                EventBus.getDefault().post(new ReadSettingEvent(4));
                break;
            case R.id.rb_jianju_three:
                rbJianjuOne.setChecked(false);
                rbJianjuTwo.setChecked(false);
                rbJianjuThree.setChecked(true);
                config.setFontSpace(3);
                EventBus.getDefault().post(new ReadSettingEvent(4));
                break;
            case R.id.rb_fanye_fangzhen:
                rbFanyeFangzhen.setChecked(true);
                rbFanyeFugai.setChecked(false);
                rbFanyeHuadong.setChecked(false);
                rbFanyeNone.setChecked(false);
                // setPageMode itself stores the mode and posts event 5, so listeners receive event
                // 5 twice for this click.
                setPageMode(0);
                EventBus.getDefault().post(new ReadSettingEvent(5));
                break;
            case R.id.rb_fanye_fugai:
                rbFanyeFangzhen.setChecked(false);
                rbFanyeFugai.setChecked(true);
                rbFanyeHuadong.setChecked(false);
                rbFanyeNone.setChecked(false);
                setPageMode(1);
                EventBus.getDefault().post(new ReadSettingEvent(5));
                break;
            case R.id.rb_fanye_huadong:
                rbFanyeFangzhen.setChecked(false);
                rbFanyeFugai.setChecked(false);
                rbFanyeHuadong.setChecked(true);
                rbFanyeNone.setChecked(false);
                setPageMode(2);
                EventBus.getDefault().post(new ReadSettingEvent(5));
                break;
            case R.id.rb_fanye_none:
                rbFanyeFangzhen.setChecked(false);
                rbFanyeFugai.setChecked(false);
                rbFanyeHuadong.setChecked(false);
                rbFanyeNone.setChecked(true);
                setPageMode(3);
                EventBus.getDefault().post(new ReadSettingEvent(5));
                break;
            default:
                break;
        }
    }

    private void initToolBar() {
        toolbarBack.setImageResource(R.drawable.icon_on_back_black);
        toolbarTitle.setText("阅读设置");
        toolbarTitle.setTextColor(getResources().getColor(R.color.gray3));
        toolBar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Maps the stored size onto the seek bar with a fixed offset of 30: a stored size of 48 shows
     * as progress 18. A stored size below 30 gives a negative value, which SeekBar clamps to its
     * minimum.
     */
    private void initFontSize() {
        FONT_SIZE_MIN = (int) getResources().getDimension(R.dimen.read_min_text_size);
        FONT_SIZE_MAX = (int) getResources().getDimension(R.dimen.read_max_text_size);
        currentFontSize = (int) config.getFontSize();
        mTextSizeProgress.setProgress(currentFontSize - 30);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to the inflated layout; the widgets can
        // be used only after this call.
        ButterKnife.bind(this);
    }

    private void initTypeface() {
        // Each option label is drawn in its own typeface, so the list previews the fonts.
        mTypefaceDefault.setTypeface(config.getTypeface(""));
        mTypefaceQihei.setTypeface(config.getTypeface("font/qihei.ttf"));
        mTypefaceKatong.setTypeface(config.getTypeface("font/fzkatong.ttf"));
        mTypefaceFanti.setTypeface(config.getTypeface("font/bysong.ttf"));

        // A switch on a String throws NullPointerException if getTypefacePath returns null. A path
        // not listed here leaves all four boxes as they were.
        switch (config.getTypefacePath()) {
            case "":
                mTypefaceDefault.setChecked(true);
                mTypefaceQihei.setChecked(false);
                mTypefaceKatong.setChecked(false);
                mTypefaceFanti.setChecked(false);
                break;
            case "font/qihei.ttf":
                mTypefaceDefault.setChecked(false);
                mTypefaceQihei.setChecked(true);
                mTypefaceKatong.setChecked(false);
                mTypefaceFanti.setChecked(false);
                break;
            case "font/fzkatong.ttf":
                mTypefaceDefault.setChecked(false);
                mTypefaceQihei.setChecked(false);
                mTypefaceKatong.setChecked(true);
                mTypefaceFanti.setChecked(false);
                break;
            case "font/bysong.ttf":
                mTypefaceDefault.setChecked(false);
                mTypefaceQihei.setChecked(false);
                mTypefaceKatong.setChecked(false);
                mTypefaceFanti.setChecked(true);
                break;
        }

        // Posted unconditionally, so opening the screen always announces the typeface even when
        // nothing has changed.
        EventBus.getDefault().post(new ReadSettingEvent(2));
    }

    private void initSpace() {
        int space = config.getFontSpace();

        selectReaderSpace(space);
    }

    /**
     * Syncs the three spacing boxes with space, stores the value again and posts event 4. A value
     * outside 1 to 3 leaves the boxes unchanged but is still stored and posted.
     */
    private void selectReaderSpace(int space) {
        switch (space) {
            case 1:
                rbJianjuOne.setChecked(true);
                rbJianjuTwo.setChecked(false);
                rbJianjuThree.setChecked(false);
                break;
            case 2:
                rbJianjuOne.setChecked(false);
                rbJianjuTwo.setChecked(true);
                rbJianjuThree.setChecked(false);
                break;
            case 3:
                rbJianjuOne.setChecked(false);
                rbJianjuTwo.setChecked(false);
                rbJianjuThree.setChecked(true);
                break;
        }

        config.setFontSpace(space);
        EventBus.getDefault().post(new ReadSettingEvent(4));
    }

    private void initPageAnimation() {
        // Modes 0 to 3 map to fangzhen, fugai, huadong and none in that order, the same codes
        // onViewClicked passes to setPageMode.
        int type = config.getPageMode();

        switch (type) {
            case 0:
                rbFanyeFangzhen.setChecked(true);
                rbFanyeFugai.setChecked(false);
                rbFanyeHuadong.setChecked(false);
                rbFanyeNone.setChecked(false);
                break;
            case 1:
                rbFanyeFangzhen.setChecked(false);
                rbFanyeFugai.setChecked(true);
                rbFanyeHuadong.setChecked(false);
                rbFanyeNone.setChecked(false);
                break;
            case 2:
                rbFanyeFangzhen.setChecked(false);
                rbFanyeFugai.setChecked(false);
                rbFanyeHuadong.setChecked(true);
                rbFanyeNone.setChecked(false);
                break;
            case 3:
                rbFanyeFangzhen.setChecked(false);
                rbFanyeFugai.setChecked(false);
                rbFanyeHuadong.setChecked(false);
                rbFanyeNone.setChecked(true);
                break;
        }

        // Writes back the value just read and posts event 5, so listeners learn the current mode
        // when the screen opens.
        setPageMode(type);
    }


    /**
     * 设置翻页的模式
     */
    public void setPageMode(int pageMode) {
        // Stored before posting, so any listener that reads BookConfig on receiving event 5 sees
        // the new mode.
        config.setPageMode(pageMode);
        EventBus.getDefault().post(new ReadSettingEvent(5));
    }
}
