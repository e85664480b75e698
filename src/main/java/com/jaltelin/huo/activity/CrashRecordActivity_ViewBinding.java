/*
 * Looks up each bound view of a CrashRecordActivity by id and assigns it to the activity's fields;
 * the Utils lookup fails when a required view is missing. The back icon gets a debouncing click
 * listener that calls onViewClicked. unbind clears the fields and that listener again.
 */
package com.jaltelin.huo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelin.huo.R;

/**
 * Binds CrashRecordActivity's views. The back icon routes clicks to onViewClicked.
 */
public class CrashRecordActivity_ViewBinding implements Unbinder {
  private CrashRecordActivity target;

  private View toolbarBackView;

  @UiThread
  public CrashRecordActivity_ViewBinding(CrashRecordActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrashRecordActivity_ViewBinding(final CrashRecordActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The back icon is both a field and a click source, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    toolbarBackView = view;
    // The debouncing listener filters out rapid repeat clicks and passes the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.tvDataHint = Utils.findRequiredViewAsType(source, R.id.tv_data_hint, "field 'tvDataHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrashRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of clearing again.
    this.target = null;

    target.toolBar = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mRecycler = null;
    target.tvDataHint = null;

    // Detaching the listener stops the view from holding the anonymous class, which refers to
    // target.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
