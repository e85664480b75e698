/*
 * Links ReadActivity's annotated fields to the views with matching ids in a source view, and sends
 * clicks from six views to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the activity's window decor view as the source. Each clickable view is also
 * kept here so unbind can remove its listener; unbind clears every field and listener and may run
 * only once per binding.
 */
package com.jaltelin.huo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelin.huo.R;
import com.jaltelin.huo.view.PageView;

public class ReadActivity_ViewBinding implements Unbinder {
  private ReadActivity target;

  private View tvNightModeView;
  private View tvCategoryView;
  private View tvSettingView;
  private View tvShareView;
  private View preChapterView;
  private View nextChapterView;

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadActivity_ViewBinding(final ReadActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with an error naming the field when the id is missing from the
    // layout or the view is of another type.
    target.mReadLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'mReadLayout'", RelativeLayout.class);
    target.mPageView = Utils.findRequiredViewAsType(source, R.id.page_view, "field 'mPageView'", PageView.class);
    target.mBottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'mBottomMenu'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNovelName = Utils.findRequiredViewAsType(source, R.id.tv_novel_name, "field 'mNovelName'", TextView.class);
    target.mNovelStatus = Utils.findRequiredViewAsType(source, R.id.tv_novel_status, "field 'mNovelStatus'", TextView.class);
    target.mNovelChapterTotal = Utils.findRequiredViewAsType(source, R.id.tv_novel_chapter_total, "field 'mNovelChapterTotal'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mChapterProgress = Utils.findRequiredViewAsType(source, R.id.chapter_progress, "field 'mChapterProgress'", SeekBar.class);
    // The night-mode view is both a field and a click source, so it is looked up once, cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_night_mode, "field 'tvNightMode' and method 'onViewClicked'");
    target.tvNightMode = Utils.castView(view, R.id.tv_night_mode, "field 'tvNightMode'", TextView.class);
    tvNightModeView = view;
    // A debouncing listener drops a click that comes before the previous click's reset has run, so
    // fast double taps do not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNovelOrder = Utils.findRequiredViewAsType(source, R.id.ll_novel_order, "field 'llNovelOrder'", LinearLayout.class);
    target.llDrawerLayout = Utils.findRequiredViewAsType(source, R.id.ll_drawerLayout, "field 'llDrawerLayout'", LinearLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
    // The catalog and later buttons have no fields in the activity; only their listeners are set
    // here.
    view = Utils.findRequiredView(source, R.id.tv_category, "method 'onViewClicked'");
    tvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_chapter, "method 'onViewClicked'");
    preChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_chapter, "method 'onViewClicked'");
    nextChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadActivity target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReadLayout = null;
    target.mPageView = null;
    target.mBottomMenu = null;
    target.mDrawerLayout = null;
    target.mNovelName = null;
    target.mNovelStatus = null;
    target.mNovelChapterTotal = null;
    target.mListView = null;
    target.mChapterProgress = null;
    target.tvNightMode = null;
    target.llNovelOrder = null;
    target.llDrawerLayout = null;
    target.bannerContainer = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // click callbacks.
    tvNightModeView.setOnClickListener(null);
    tvNightModeView = null;
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    preChapterView.setOnClickListener(null);
    preChapterView = null;
    nextChapterView.setOnClickListener(null);
    nextChapterView = null;
  }
}
