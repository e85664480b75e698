/*
 * The constructor finds each required view from the given root, stores it on ZhiFuBaoActivity and
 * hooks debouncing click listeners to the back icon and the submit button; the two listener views
 * are also kept here. unbind() runs once: it nulls the six activity fields, detaches both
 * listeners and throws if called again.
 */
package com.jaltelin.huo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelin.huo.R;

/**
 * Binds ZhiFuBaoActivity's views. The back icon and the submit button route clicks to
 * onViewClicked.
 */
public class ZhiFuBaoActivity_ViewBinding implements Unbinder {
  private ZhiFuBaoActivity target;

  private View toolbarBackView;

  private View btnSubmitView;

  @UiThread
  public ZhiFuBaoActivity_ViewBinding(ZhiFuBaoActivity target) {
    // Uses the decor view as the root, so the ids are searched over the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiFuBaoActivity_ViewBinding(final ZhiFuBaoActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // toolbar_back is both a field and a click target, so it is looked up once with a description
    // naming both, then cast for the field.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    // The cast fails with a message naming toolbarBack if the view is not an ImageView.
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // btn_submit has no field on the activity; it is kept only so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    ZhiFuBaoActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvMoney = null;
    target.etAccount = null;
    target.etName = null;

    // Detaching the listeners drops the reference to the activity that the anonymous listener
    // classes hold.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
