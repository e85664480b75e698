/*
 * Binds ClassesChooseActivity's recycler field and sends clicks on the skip text and the next
 * button to its onViewClicked, which branches on view id. unbind clears the field and both
 * listeners and throws if called a second time.
 */
package com.jaltelin.huo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelin.huo.R;

public class ClassesChooseActivity_ViewBinding implements Unbinder {
  private ClassesChooseActivity target;

  private View tvSkipView;

  private View btnNextView;

  @UiThread
  public ClassesChooseActivity_ViewBinding(ClassesChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassesChooseActivity_ViewBinding(final ClassesChooseActivity target, View source) {
    this.target = target;

    View view;
    // Only the recycler becomes a field. The two buttons are looked up solely to attach listeners.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The skip view is stored so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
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
    ClassesChooseActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
