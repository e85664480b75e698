/*
 * Binds ChapterActivity's toolbar, novel-info and list views to its fields, and sends clicks on
 * the back icon and the novel-order row to one onViewClicked handler. The constructors do all
 * lookups up front, and unbind clears every field and both listeners. Every lookup uses Butter
 * Knife's required-view helpers, so binding fails when the layout lacks one of these ids or the
 * view has a different type.
 */
package com.jaltelin.huo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelin.huo.R;

public class ChapterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ChapterActivity target;

  /**
   * Kept only so unbind can detach the listener. The field on the activity is nulled separately.
   */
  private View toolbarBackView;

  private View llNovelOrderView;

  @UiThread
  public ChapterActivity_ViewBinding(ChapterActivity target) {
    // Searches under the window's decor view, so the activity's content must already be inflated
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterActivity_ViewBinding(final ChapterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back icon and the order row share this handler, so onViewClicked must tell them
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvNovelName = Utils.findRequiredViewAsType(source, R.id.tv_novel_name, "field 'tvNovelName'", TextView.class);
    target.ivNovelOrder = Utils.findRequiredViewAsType(source, R.id.iv_novel_order, "field 'ivNovelOrder'", ImageView.class);
    target.tvNovelOrder = Utils.findRequiredViewAsType(source, R.id.tv_novel_order, "field 'tvNovelOrder'", TextView.class);
    target.tvNovelStatus = Utils.findRequiredViewAsType(source, R.id.tv_novel_status, "field 'tvNovelStatus'", TextView.class);
    target.tvNovelChapters = Utils.findRequiredViewAsType(source, R.id.tv_novel_chapters, "field 'tvNovelChapters'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // The order row is bound only for its click. No activity field receives it.
    view = Utils.findRequiredView(source, R.id.ll_novel_order, "method 'onViewClicked'");
    llNovelOrderView = view;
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
    ChapterActivity target = this.target;
    // Calling unbind twice throws instead of failing on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvNovelName = null;
    target.ivNovelOrder = null;
    target.tvNovelOrder = null;
    target.tvNovelStatus = null;
    target.tvNovelChapters = null;
    target.mRecycler = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes that capture target.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    llNovelOrderView.setOnClickListener(null);
    llNovelOrderView = null;
  }
}
