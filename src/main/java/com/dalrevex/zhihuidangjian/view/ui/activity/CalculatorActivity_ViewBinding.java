/*
 * Binds CalculatorActivity's views and click handlers by id. The constructor assigns tvType and
 * etNum, and it routes clicks on both tvType and the compute button to the activity's single
 * onClick, which tells them apart by view id. It keeps references to the two clicked views so that
 * unbind can detach their listeners, and a second unbind throws.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.zhihuidangjian.R;

public class CalculatorActivity_ViewBinding implements Unbinder {
  private CalculatorActivity target;

  private View tvTypeView;
  private View btnComputeView;

  @UiThread
  public CalculatorActivity_ViewBinding(CalculatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalculatorActivity_ViewBinding(final CalculatorActivity target, View source) {
    this.target = target;

    View view;
    // tvType is both a field and a click source, so it is found once, cast for the field and kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops repeated clicks that
    // arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    // The compute button has no field in the activity; it is only looked up to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btnCompute, "method 'onClick'");
    btnComputeView = view;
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
    CalculatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.etNum = null;

    // Listeners are removed so that the views stop calling into the released activity.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    btnComputeView.setOnClickListener(null);
    btnComputeView = null;
  }
}
