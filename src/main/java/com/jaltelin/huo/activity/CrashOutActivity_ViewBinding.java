/*
 * Binds eleven CrashOutActivity view fields and attaches click listeners to five views: back, the
 * record hint, the two payout rows and the withdraw button. All five forward to the activity's
 * onViewClicked, which branches on view id. unbind nulls every field, removes all five listeners
 * and throws if called twice.
 */
package com.jaltelin.huo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelin.huo.R;

public class CrashOutActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private CrashOutActivity target;

  /**
   * This and the next four View fields exist only so unbind can detach the listeners.
   */
  private View toolbarBackView;

  private View toolbarHintView;

  private View llPayWxView;

  private View llPayZhifubaoView;

  private View btnCrashView;

  @UiThread
  public CrashOutActivity_ViewBinding(CrashOutActivity target) {
    // Uses the decor view as the search root, so the content layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrashOutActivity_ViewBinding(final CrashOutActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, cast for the field and
    // then reused for the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_hint, "field 'toolbarHint' and method 'onViewClicked'");
    target.toolbarHint = Utils.castView(view, R.id.toolbar_hint, "field 'toolbarHint'", TextView.class);
    toolbarHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvAmountNum = Utils.findRequiredViewAsType(source, R.id.tv_amount_num, "field 'tvAmountNum'", TextView.class);
    // toolbarSetting is bound as a field but gets no listener, so clicks on it do nothing here.
    target.toolbarSetting = Utils.findRequiredViewAsType(source, R.id.toolbar_setting, "field 'toolbarSetting'", ImageView.class);
    target.tvPayWx = Utils.findRequiredViewAsType(source, R.id.tv_pay_wx, "field 'tvPayWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_wx, "field 'llPayWx' and method 'onViewClicked'");
    target.llPayWx = Utils.castView(view, R.id.ll_pay_wx, "field 'llPayWx'", LinearLayout.class);
    llPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_pay_zhifubao, "field 'tvPayZhifubao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_zhifubao, "field 'llPayZhifubao' and method 'onViewClicked'");
    target.llPayZhifubao = Utils.castView(view, R.id.ll_pay_zhifubao, "field 'llPayZhifubao'", LinearLayout.class);
    llPayZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_crash, "field 'btnCrash' and method 'onViewClicked'");
    target.btnCrash = Utils.castView(view, R.id.btn_crash, "field 'btnCrash'", Button.class);
    btnCrashView = view;
    // This debouncing stacks with the activity disabling btnCrash while a withdrawal is in
    // progress.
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
    CrashOutActivity target = this.target;
    // A second unbind throws rather than dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarHint = null;
    target.toolBar = null;
    target.tvAmountNum = null;
    target.toolbarSetting = null;
    target.tvPayWx = null;
    target.llPayWx = null;
    target.tvPayZhifubao = null;
    target.llPayZhifubao = null;
    target.btnCrash = null;

    // Detaching the listeners releases their captured reference to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarHintView.setOnClickListener(null);
    toolbarHintView = null;
    llPayWxView.setOnClickListener(null);
    llPayWxView = null;
    llPayZhifubaoView.setOnClickListener(null);
    llPayZhifubaoView = null;
    btnCrashView.setOnClickListener(null);
    btnCrashView = null;
  }
}
