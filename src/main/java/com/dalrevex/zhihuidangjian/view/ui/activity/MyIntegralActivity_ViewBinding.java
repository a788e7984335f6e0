/*
 * Binds four score TextViews of MyIntegralActivity to its fields and attaches debounced click
 * listeners to the four category rows, all forwarding to onClick. The rows are not stored on the
 * activity; this binding keeps them only so that unbind can detach their listeners. unbind nulls
 * the target first and then clears fields and listeners.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.zhihuidangjian.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  private View llSignInView;
  private View llQuestionView;
  private View llReadView;
  private View llVideoView;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.tvSignIN = Utils.findRequiredViewAsType(source, R.id.tvSignIn, "field 'tvSignIN'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tvRead, "field 'tvRead'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    // Each row is needed only for its click handler, so it is kept here rather than assigned to an
    // activity field.
    view = Utils.findRequiredView(source, R.id.llSignIn, "method 'onClick'");
    llSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQuestion, "method 'onClick'");
    llQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRead, "method 'onClick'");
    llReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVideo, "method 'onClick'");
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivity target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignIN = null;
    target.tvQuestion = null;
    target.tvRead = null;
    target.tvVideo = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    llSignInView.setOnClickListener(null);
    llSignInView = null;
    llQuestionView.setOnClickListener(null);
    llQuestionView = null;
    llReadView.setOnClickListener(null);
    llReadView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
  }
}
