/*
 * Connects ReadSettingActivity's annotated view fields and click handler to the views of its
 * layout, and later undoes that link. The constructor looks up each required view under a source
 * view, casts it to the field's widget type and assigns it into the activity. Each clickable view
 * also gets a listener that forwards to onViewClicked, and that view is kept in a field here.
 * unbind nulls the activity's view fields and removes those listeners; it may run only once per
 * instance.
 */
package com.jaltelin.huo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelin.huo.R;

public class  ReadSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ReadSettingActivity target;

  /**
   * Each of these fields keeps one clickable view, the back button or a settings checkbox, so that
   * unbind can detach its listener. The field holding the back button is set first in the
   * constructor.
   */
  private View view2131231033;

  private View view2131231048;

  private View view2131231047;

  private View view2131231046;

  private View view2131231045;

  private View view2131231038;

  private View view2131231044;

  private View view2131231040;

  private View view2131231043;

  private View view2131231042;

  private View view2131231039;

  private View view2131231150;

  private View view2131231034;

  private View view2131231037;

  /**
   * Searches from the window's decor view, so the activity's layout must already be in its window
   * when this runs.
   */
  @UiThread
  public ReadSettingActivity_ViewBinding(ReadSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Touches views, so it must be called on the main thread.
   */
  @UiThread
  public ReadSettingActivity_ViewBinding(final ReadSettingActivity target, View source) {
    // Stored so that unbind knows which activity's fields to clear.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is not found,
    // so a missing view fails here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    // castView fails with the description text when the view is not an ImageView, instead of a
    // bare ClassCastException.
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view2131231150 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in a single call and are not kept in a
    // field of this class.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The same lookup, cast, store and listener steps repeat for each clickable checkbox below.
    view = Utils.findRequiredView(source, R.id.rb_typeface_one, "field 'mTypefaceDefault' and method 'onViewClicked'");
    target.mTypefaceDefault = Utils.castView(view, R.id.rb_typeface_one, "field 'mTypefaceDefault'", CheckBox.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_typeface_two, "field 'mTypefaceQihei' and method 'onViewClicked'");
    target.mTypefaceQihei = Utils.castView(view, R.id.rb_typeface_two, "field 'mTypefaceQihei'", CheckBox.class);
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_typeface_three, "field 'mTypefaceKatong' and method 'onViewClicked'");
    target.mTypefaceKatong = Utils.castView(view, R.id.rb_typeface_three, "field 'mTypefaceKatong'", CheckBox.class);
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_typeface_four, "field 'mTypefaceFanti' and method 'onViewClicked'");
    target.mTypefaceFanti = Utils.castView(view, R.id.rb_typeface_four, "field 'mTypefaceFanti'", CheckBox.class);
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The seek bar gets no listener here; its change listener is attached in the activity's
    // initClick.
    target.mTextSizeProgress = Utils.findRequiredViewAsType(source, R.id.chapter_progress, "field 'mTextSizeProgress'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.rb_bg_default, "field 'rbBgDefault' and method 'onViewClicked'");
    target.rbBgDefault = Utils.castView(view, R.id.rb_bg_default, "field 'rbBgDefault'", CheckBox.class);
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bg_cow, "field 'rbBgCow' and method 'onViewClicked'");
    target.rbBgCow = Utils.castView(view, R.id.rb_bg_cow, "field 'rbBgCow'", CheckBox.class);
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_jianju_one, "field 'rbJianjuOne' and method 'onViewClicked'");
    target.rbJianjuOne = Utils.castView(view, R.id.rb_jianju_one, "field 'rbJianjuOne'", CheckBox.class);
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_jianju_two, "field 'rbJianjuTwo' and method 'onViewClicked'");
    target.rbJianjuTwo = Utils.castView(view, R.id.rb_jianju_two, "field 'rbJianjuTwo'", CheckBox.class);
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_jianju_three, "field 'rbJianjuThree' and method 'onViewClicked'");
    target.rbJianjuThree = Utils.castView(view, R.id.rb_jianju_three, "field 'rbJianjuThree'", CheckBox.class);
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fanye_fangzhen, "field 'rbFanyeFangzhen' and method 'onViewClicked'");
    target.rbFanyeFangzhen = Utils.castView(view, R.id.rb_fanye_fangzhen, "field 'rbFanyeFangzhen'", CheckBox.class);
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fanye_fugai, "field 'rbFanyeFugai' and method 'onViewClicked'");
    target.rbFanyeFugai = Utils.castView(view, R.id.rb_fanye_fugai, "field 'rbFanyeFugai'", CheckBox.class);
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fanye_huadong, "field 'rbFanyeHuadong' and method 'onViewClicked'");
    target.rbFanyeHuadong = Utils.castView(view, R.id.rb_fanye_huadong, "field 'rbFanyeHuadong'", CheckBox.class);
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fanye_none, "field 'rbFanyeNone' and method 'onViewClicked'");
    target.rbFanyeNone = Utils.castView(view, R.id.rb_fanye_none, "field 'rbFanyeNone'", CheckBox.class);
    view2131231040 = view;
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
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    ReadSettingActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolBar = null;
    target.mTypefaceDefault = null;
    target.mTypefaceQihei = null;
    target.mTypefaceKatong = null;
    target.mTypefaceFanti = null;
    target.mTextSizeProgress = null;
    target.rbBgDefault = null;
    target.rbBgCow = null;
    target.rbJianjuOne = null;
    target.rbJianjuTwo = null;
    target.rbJianjuThree = null;
    target.rbFanyeFangzhen = null;
    target.rbFanyeFugai = null;
    target.rbFanyeHuadong = null;
    target.rbFanyeNone = null;

    // Each anonymous listener holds the activity, so removing the listeners stops the views from
    // keeping it reachable; the stored fields are then nulled as well.
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
  }
}
