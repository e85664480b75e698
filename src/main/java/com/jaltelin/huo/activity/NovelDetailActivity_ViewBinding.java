/*
 * Connects the novel detail screen's layout to a NovelDetailActivity: the constructor finds each
 * required view under the source view, stores it in the activity's fields and gives six views a
 * click listener that forwards to the activity's single onViewClicked handler. unbind undoes both
 * steps. The target field and the six stored view references are the state the two methods share,
 * so the constructor must run before unbind, and unbind may run only once.
 */
package com.jaltelin.huo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelin.huo.R;

public class NovelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as spent: a second unbind finds it null
   * and throws.
   */
  private NovelDetailActivity target;

  /**
   * Click-listening views are kept here so unbind can detach their listeners; toolbar_back, iv_vip
   * and tv_refresh have no field in the activity, so these references are the only way to reach
   * them.
   */
  private View toolbarSettingView;
  private View btnStartReaderView;
  private View btnAddShelfView;
  private View toolbarBackView;
  private View ivVipView;
  private View tvRefreshView;

  @UiThread
  public NovelDetailActivity_ViewBinding(NovelDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NovelDetailActivity_ViewBinding(final NovelDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarHint = Utils.findRequiredViewAsType(source, R.id.toolbar_hint, "field 'toolbarHint'", TextView.class);
    // The view is fetched and cast in two steps because the same instance must both fill the field
    // and receive a listener; the description string names both uses in the error raised if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_setting, "field 'toolbarSetting' and method 'onViewClicked'");
    target.toolbarSetting = Utils.castView(view, R.id.toolbar_setting, "field 'toolbarSetting'", ImageView.class);
    toolbarSettingView = view;
    // Each listener sends its click to the same onViewClicked, which must tell the views apart by
    // their ids; the debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNovelName = Utils.findRequiredViewAsType(source, R.id.tv_novel_name, "field 'tvNovelName'", TextView.class);
    target.tvNovelBanquan = Utils.findRequiredViewAsType(source, R.id.tv_novel_banquan, "field 'tvNovelBanquan'", TextView.class);
    target.tvNovelAuthor = Utils.findRequiredViewAsType(source, R.id.tv_novel_author, "field 'tvNovelAuthor'", TextView.class);
    target.ivNovelIcon = Utils.findRequiredViewAsType(source, R.id.iv_novel_icon, "field 'ivNovelIcon'", ImageView.class);
    target.tvRenqi = Utils.findRequiredViewAsType(source, R.id.tv_renqi, "field 'tvRenqi'", TextView.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    target.tvNovelBrief = Utils.findRequiredViewAsType(source, R.id.tv_novel_brief, "field 'tvNovelBrief'", TextView.class);
    target.mRecyclerLike = Utils.findRequiredViewAsType(source, R.id.recycler_like, "field 'mRecyclerLike'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_reader, "field 'btnStartReader' and method 'onViewClicked'");
    target.btnStartReader = Utils.castView(view, R.id.btn_start_reader, "field 'btnStartReader'", Button.class);
    btnStartReaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_shelf, "field 'btnAddShelf' and method 'onViewClicked'");
    target.btnAddShelf = Utils.castView(view, R.id.btn_add_shelf, "field 'btnAddShelf'", Button.class);
    btnAddShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    // Only a listener is attached here, with no field assigned, because the activity binds this id
    // for clicks alone.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip, "method 'onViewClicked'");
    ivVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields can still be
    // nulled after the binding has marked itself cleared.
    NovelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarHint = null;
    target.toolbarSetting = null;
    target.tvNovelName = null;
    target.tvNovelBanquan = null;
    target.tvNovelAuthor = null;
    target.ivNovelIcon = null;
    target.tvRenqi = null;
    target.tvPingfen = null;
    target.tvNovelBrief = null;
    target.mRecyclerLike = null;
    target.btnStartReader = null;
    target.btnAddShelf = null;
    target.flAd = null;

    // Each anonymous listener captured the final target parameter, so removing the listeners stops
    // these views from keeping the activity reachable after unbind.
    toolbarSettingView.setOnClickListener(null);
    toolbarSettingView = null;
    btnStartReaderView.setOnClickListener(null);
    btnStartReaderView = null;
    btnAddShelfView.setOnClickListener(null);
    btnAddShelfView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    ivVipView.setOnClickListener(null);
    ivVipView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
  }
}
