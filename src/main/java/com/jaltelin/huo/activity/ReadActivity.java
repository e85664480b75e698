/*
 * Runs the reading screen for one book: the launching intent gives the chapter position, page,
 * chapter content and name, the time read so far and the book, and these go with the chapter list
 * to the shared PageFactory, which draws into PageView. Page touches, the bottom menu buttons, the
 * chapter drawer and the seek bar all move through PageFactory, and its chapter-change listener
 * syncs the drawer list, seek bar and banner back. Reader settings arrive as ReadSettingEvent over
 * EventBus between initData and onDestroy. A Timer counts seconds read between onResume and
 * onPause, and onPause writes the count to a cache file. Banner and info-feed ads show only when
 * the stored ad-free end time has passed.
 */
package com.jaltelin.huo.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.zhangying.adhelper.ADHelper;
import com.jaltelin.huo.R;
import com.jaltelin.huo.ad.helper.RewardVideoHelper;
import com.jaltelin.huo.adapter.LateralSpreadsMenuAdapter;
import com.jaltelin.huo.base.BaseActivity;
import com.jaltelin.huo.event.ReadSettingEvent;
import com.jaltelin.huo.http.entity.Chapter;
import com.jaltelin.huo.http.entity.Novel;
import com.jaltelin.huo.util.BookConfig;
import com.jaltelin.huo.util.ChapterUtils;
import com.jaltelin.huo.util.Constant;
import com.jaltelin.huo.util.DateUtil;
import com.jaltelin.huo.util.FileUtil;
import com.jaltelin.huo.util.SharedPreUtils;
import com.jaltelin.huo.util.SystemBarUtils;
import com.jaltelin.huo.view.PageFactory;
import com.jaltelin.huo.view.PageView;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadActivity extends BaseActivity {

    @BindView(R.id.rl_layout)
    RelativeLayout mReadLayout;

    @BindView(R.id.page_view)
    PageView mPageView;

    /**
     * Target of the read-time count in onPause; its name comes from the moment initData ran, so
     * each activity instance writes to its own file.
     */
    private File file;

    @BindView(R.id.bottom_menu)
    LinearLayout mBottomMenu;
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.tv_novel_name)
    TextView mNovelName;
    @BindView(R.id.tv_novel_status)
    TextView mNovelStatus;
    @BindView(R.id.tv_novel_chapter_total)
    TextView mNovelChapterTotal;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.chapter_progress)
    SeekBar mChapterProgress;
    @BindView(R.id.tv_night_mode)
    TextView tvNightMode;

    @BindView(R.id.ll_novel_order)
    LinearLayout llNovelOrder;

    @BindView(R.id.ll_drawerLayout)
    LinearLayout llDrawerLayout;

    @BindView(R.id.banner_container)
    FrameLayout bannerContainer;

    // 书籍样式配置类
    private BookConfig mBookConfig;
    // 当前状态栏和虚拟按键栏的显示隐藏状态
    private boolean isFullScreen = true;
    private boolean isClose = false;
    // 菜单显示动画
    private Animation mBottomInAnim;
    // 菜单隐藏动画
    private Animation mBottomOutAnim;

    // 当前章节
    private int mCurChapterPos = 0;
    /**
     * Page inside the current chapter to open at; the intent's "page" extra, 0 when absent.
     */
    private int mCurPage = 0;

    // 章节内容
    private String mCurChapterContent;
    private String mCurChapterName;

    private Novel.MsgBean mBookBean;
    private List<Chapter> mChapterList;
    private PageFactory mPageFactory;
    private LateralSpreadsMenuAdapter mMenuAdapter;
    // Counted on the read timer's thread and written out on the main thread in onPause.
    private volatile int mCurReadTime;
    private String TAG = "ReadActivity";
    private Timer mReadTimer;
    /**
     * Starts as day whatever the stored setting is; initWidget calls changeDayOrNight once when
     * the config says night, which flips this to true.
     */
    private Boolean isNight = false;
    private FrameLayout mFrameLayout;
    /**
     * The ad page handed to PageView by setReaderAdListener; the same inflated view is returned
     * every time, and only its frame_ad child is refilled by loadInformationFlowAd.
     */
    private View coverPageView;

    /**
     * Read again from preferences on each pay-button click, so a login made elsewhere is seen on
     * the next click.
     */
    private String userId;
    @Override
    protected int getContentId() {
        return R.layout.activity_read;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String timeStamp = DateUtil.getFormattedDateTime(System.currentTimeMillis());
        file = new File(FileUtil.CACHES_PATH, timeStamp + ".txt");
        EventBus.getDefault().register(this);

        mBookConfig = BookConfig.getInstance();
        mPageFactory = PageFactory.getInstance();

        Intent intent = getIntent();
        mCurChapterPos = intent.getIntExtra("pos",0);
        mCurPage = intent.getIntExtra("page", 0);
        mCurChapterContent = intent.getStringExtra("content");
        mCurChapterName = intent.getStringExtra("name");
        // The "time" extra must hold a decimal integer string; a missing or non-numeric value
        // makes parseInt throw and stops the screen from opening.
        mCurReadTime = Integer.parseInt(intent.getStringExtra("time"));
        mBookBean = (Novel.MsgBean) intent.getSerializableExtra("bookBean");
        mChapterList = ChapterUtils.getChapterList();
        // The maximum equals the chapter count, so progress runs from 0 to size, one past the last
        // index; onStopTrackingTouch clamps the top value.
        mChapterProgress.setMax(mChapterList.size());

        loadBanner();
        //加载信息流
        coverPageView = LayoutInflater.from(this).inflate(R.layout.layout_ad_view,null,false);
        mFrameLayout = coverPageView.findViewById(R.id.frame_ad);

        coverPageView.findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userId = SharedPreUtils.getInstance().getString(Constant.USER_ID);
                if(!TextUtils.isEmpty(userId)){
                    startActivity(new Intent(ReadActivity.this, VipActivity.class));
                }else{
                    startActivity(new Intent(ReadActivity.this, LoginActivity.class));
                }
            }
        });

        coverPageView.findViewById(R.id.btn_look_video).setOnClickListener(v -> {
            // The stored end time is compared as epoch milliseconds; while now is still before it,
            // the user is told the ad-free time is not used up and no video is shown.
            if(System.currentTimeMillis() < Long.parseLong(SharedPreUtils.getInstance().getEndTime(Constant.END_TIME))){
                Toast.makeText(ReadActivity.this, "当前免广告时间还未用完", Toast.LENGTH_SHORT).show();
                return;
            }
            RewardVideoHelper.create(this).showVideoAd(this);
        });

        // PageFactory calls back here whenever it wants a fresh info-feed ad, and each call
        // refills the same frame inside coverPageView.
        mPageFactory.setAdListener(new PageFactory.AdListener() {
            @Override
            public void loadAd() {
                loadInformationFlowAd();
            }
        });
        // Loads the first ad now, so the cover page has content before PageFactory first asks for
        // one.
        loadInformationFlowAd();
        mPageView.setReaderAdListener(() -> coverPageView);
    }

    private void loadBanner(){
        // Cleared before the ad-free check so that, during an ad-free period, any banner left from
        // an earlier call is removed rather than kept; runs again on every chapter change.
        bannerContainer.removeAllViews();
        if(System.currentTimeMillis() < Long.parseLong(SharedPreUtils.getInstance().getEndTime(Constant.END_TIME))){
            return;
        }
        ADHelper.getInstance().showBannerAD(this,bannerContainer);
    }

    private void loadInformationFlowAd(){
        ADHelper.getInstance().showInfoAD(this, mFrameLayout, 0);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initBgColor();
        initCategoryMenu();
        // 针对低于4.4的版本，关闭硬件加速
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mPageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // 常亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Page mode goes to the view before openBook so the first page is drawn with the stored
        // turning style.
        mPageView.setPageMode(mBookConfig.getPageMode());

        mPageFactory.setPageView(mPageView);
        // Uses the book, chapter list, position, page, name and content that initData read, so
        // initData must have run before this.
        mPageFactory.openBook(mBookBean, mChapterList, mCurChapterPos, mCurPage, mCurChapterName, mCurChapterContent);
        // A stored night mode starts the label, icon and banner in night too.
        if (mBookConfig.getDayOrNight()) {
            changeDayOrNight();
        }
    }

    @Override
    protected void initClick() {
        super.initClick();
        // 设置触摸监听
        mPageView.setTouchListener(new PageView.TouchListener() {
            @Override
            public void center() {
                toggleMenuStatus(false);
            }

            @Override
            public Boolean prePage() {
                // The factory steps back first; false is returned when it then reports the first
                // page, true otherwise.
                mPageFactory.prePage();
                if (mPageFactory.isFirstPage()) {
                    return false;
                }
                return true;
            }

            @Override
            public Boolean nextPage() {
                // Same pattern forward: step, then false only when the factory reports the last
                // page.
                mPageFactory.nextPage();
                if (mPageFactory.isLastPage()) {
                    return false;
                }
                return true;
            }

            @Override
            public void cancel() {
                // Lets the factory undo a page turn that the touch started but did not finish.
                mPageFactory.cancelPage();
            }
        });

        // 进度监听
        mChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: with 50 chapters the bar's maximum is 50, so dragging to the end gives
                // 50, which becomes index 49; a target equal to the current chapter opens nothing.
                int target = mChapterProgress.getProgress();
                if (target == mChapterList.size()){
                    target = mChapterList.size() - 1;
                }
                if (target != mPageFactory.getCurChapterPos()){
                    mPageFactory.openPointChapter(target);
                }
            }
        });

    }

    private void initBgColor() {
        // Only types 0 and 1 are handled; any other value leaves the layout and banner backgrounds
        // as they are.
        int type = mBookConfig.getBookBgType();
        switch (type) {
            case 0:
                mReadLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                if (mBookConfig.getDayOrNight()){
                    bannerContainer.setBackgroundResource(R.drawable.icon_banner_night);
                }else{
                    bannerContainer.setBackgroundResource(R.drawable.icon_banner_day);
                }
                break;
            case 1:
                mReadLayout.setBackgroundResource(R.drawable.icon_read_bg);
                if (mBookConfig.getDayOrNight()){
                    bannerContainer.setBackgroundResource(R.drawable.icon_banner_night);
                }else{
                    bannerContainer.setBackgroundResource(R.drawable.icon_banner_normal);
                }
                break;
        }
    }

    /**
     * Opens the menu when hidden and closes it when shown; fullScreen matters only on closing,
     * where true also hides the system bars.
     */
    private void toggleMenuStatus(boolean fullScreen) {
        // 初始化菜单动画
        initMenuAnim();
        // Closing starts the slide-out before GONE; opening sets VISIBLE first so the slide-in has
        // a visible view to animate.
        if (mBottomMenu.getVisibility() == View.VISIBLE) {
            // 关闭
            mBottomMenu.startAnimation(mBottomOutAnim);
            mBottomMenu.setVisibility(View.GONE);

            //是否全屏
            if(fullScreen){
                hideSystemBar();
            }
        } else {
            mBottomMenu.setVisibility(View.VISIBLE);
            // 打开
            mBottomMenu.startAnimation(mBottomInAnim);
            showSystemBar();
        }
    }

    private void initMenuAnim() {
        // Both animations are loaded together, so checking the in-animation alone tells whether
        // the pair is ready; they load once per activity.
        if (mBottomInAnim != null) {
            return;
        }
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
    }

    /**
     * 显示系统栏
     */
    private void showSystemBar() {
        // 显示状态栏
        SystemBarUtils.showUnStableStatusBar(this);

        if (isFullScreen) {
            // 显示导航栏
            SystemBarUtils.showUnStableNavBar(this);
        }
    }

    /**
     * 隐藏系统栏
     */
    private void hideSystemBar() {
        // 隐藏状态栏
        SystemBarUtils.hideStableStatusBar(this);

        if (isFullScreen) {
            // 隐藏导航栏
            SystemBarUtils.hideStableNavBar(this);
        }
    }

    private void initCategoryMenu() {
        // Locked closed so a swipe cannot open the drawer; only the catalog button opens it,
        // through openDrawer.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        mNovelName.setText(mBookBean.getBook_name());
        mNovelChapterTotal.setText("共" + mBookBean.getAllChapter() + "章");
        // A book_complete of 0 shows the serializing label; any other value shows the finished
        // label.
        mNovelStatus.setText(mBookBean.getBook_complete() == 0 ? "连载中" : "已完结");
        mMenuAdapter = new LateralSpreadsMenuAdapter(mChapterList,this);
        mListView.setAdapter(mMenuAdapter);
        mListView.setFastScrollEnabled(true);
        // The row position is used directly as the chapter index, so the adapter must list
        // chapters in mChapterList order.
        mListView.setOnItemClickListener((parent, view, position, id) -> mPageFactory.openPointChapter(position));

        // Every chapter change, whether from the drawer, seek bar, buttons or page turns, updates
        // the highlighted row, list scroll and seek bar, closes the drawer and rechecks the
        // banner.
        mPageFactory.setOnChapterChangeListener(pos -> {
            mMenuAdapter.setPosition(pos);
            mMenuAdapter.notifyDataSetChanged();
            mListView.setSelection(pos);
            mChapterProgress.setProgress(pos);
            mDrawerLayout.closeDrawers();
            loadBanner();
        });
    }

    @OnClick({R.id.next_chapter, R.id.pre_chapter, R.id.tv_category, R.id.tv_night_mode, R.id.tv_setting, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_chapter:
                mPageFactory.nextChapter();
                break;
            case R.id.pre_chapter:
                mPageFactory.preChapter();
                break;
            case R.id.tv_category:
                // The menu closes first, then the drawer slides open over the page.
                isClose = true;
                toggleMenuStatus(false);
                mDrawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.tv_night_mode:
                changeDayOrNight();
                break;
            case R.id.tv_setting:{
                // Changes made there come back as ReadSettingEvent messages handled in
                // onGetMessage.
                startActivity(new Intent(this,ReadSettingActivity.class));
                toggleMenuStatus(false);
                break;
            }
            case R.id.tv_share:{
                startActivity(new Intent(this, ShareActivity.class));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Flips isNight and sets the button label, icon and banner to match; day picks its banner by
     * background type, while night always uses the night banner. The new state is saved to
     * BookConfig and passed to PageFactory. Example: with night stored, initWidget's call turns
     * isNight from false to true and saves true again.
     */
    private void changeDayOrNight() {
        if (isNight) {
            isNight = false;
            tvNightMode.setText(getResources().getString(R.string.read_setting_day));
            setDrawablePng(R.drawable.icon_read_day);
            switch (mBookConfig.getBookBgType()) {
                case 0:
                    bannerContainer.setBackgroundResource(R.drawable.icon_banner_day);
                    break;
                case 1:
                    bannerContainer.setBackgroundResource(R.drawable.icon_banner_normal);
                    break;
            }
        } else {
            isNight = true;
            tvNightMode.setText(getResources().getString(R.string.read_setting_night));
            setDrawablePng(R.drawable.icon_read_night);
            bannerContainer.setBackgroundResource(R.drawable.icon_banner_night);
        }
        mBookConfig.setDayOrNight(isNight);
        mPageFactory.setDayOrNight(isNight);
    }
    /**
     *  设置TextView中图标的大小
     * @param imgId
     */
    private void setDrawablePng(int imgId){
        Drawable drawable = getResources().getDrawable(imgId);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first or the icon would not show at a usable size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvNightMode.setCompoundDrawables(null, drawable, null, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ReadSettingEvent event) {

        // Each flag reads its new value back from BookConfig, so the sender must save the setting
        // there before posting: 1 font size, 2 typeface, 3 background, 4 font spacing, 5 page
        // mode.
        switch (event.getFlg()){
            case 1:
                mPageFactory.changeFontSize(mBookConfig.getFontSize());
                break;
            case 2:
                mPageFactory.changeTypeface(mBookConfig.getTypeface());
                break;
            case 3:
                // A background type other than 0 or 1 keeps the current banner but still goes to
                // changeBookBg.
                int type = mBookConfig.getBookBgType();
                switch (type) {
                    case 0:
                        bannerContainer.setBackgroundResource(R.drawable.icon_banner_day);
                        break;
                    case 1:
                        bannerContainer.setBackgroundResource(R.drawable.icon_banner_normal);
                        break;
                }
                // A new background switches night to day through the night button's own path, so
                // its label, icon and the config match the day banners set above.
                if (isNight) {
                    changeDayOrNight();
                }
                mPageFactory.changeBookBg(type);
                break;
            case 4:
                int fontSpace = mBookConfig.getFontSpace();
                mPageFactory.changeFontSpace(fontSpace);
                break;
            case 5:
                int pageMode = mBookConfig.getPageMode();
                // Page mode goes straight to PageView, unlike the other settings, which go through
                // PageFactory.
                mPageView.setPageMode(pageMode);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "mCurReadTime onResume = " + mCurReadTime);
        // Counting restarts on every resume and continues from the saved mCurReadTime value.
        startReadTimeTask();
    }

    private void startReadTimeTask(){
        // A new Timer is made whenever the field is null, because stopReadTimeTask cancels and
        // nulls it and a cancelled Timer cannot take new tasks.
        if (mReadTimer == null){
            mReadTimer = new Timer();
        }
        // First tick after one second, then one per second, on the Timer's own thread.
        mReadTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mCurReadTime++;
            }
        }, 1000, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "mCurReadTime onPause = " + mCurReadTime);
        // The timer stops before the write, so the saved number is the one the write sees.
        stopReadTimeTask();
        // Saved as a plain decimal string, the same form initData parses from the "time" extra.
        FileUtil.writeStringToFile(file,mCurReadTime + "");
    }

    private void stopReadTimeTask(){
        if (mReadTimer != null){
            mReadTimer.cancel();
            mReadTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with register in initData, so settings events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

}
