/*
 * Binds ForgetPwdActivity's three password fields and submit button by id under a root view, and
 * sends button clicks to onClick through DebouncingOnClickListener. unbind nulls the fields,
 * removes the listener and drops the target, so a second unbind throws.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.zhihuidangjian.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private ForgetPwdActivity target;

  private View btnSuccessView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The button is found once as a View, so one object serves as the btnSuccess field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.id_btn_success, "field 'btnSuccess' and method 'onClick'");
    target.btnSuccess = Utils.castView(view, R.id.id_btn_success, "field 'btnSuccess'", Button.class);
    btnSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.etOldPwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.etNewPwd2, "field 'etNewPwd2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Guards against a second unbind, since the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSuccess = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etNewPwd2 = null;

    btnSuccessView.setOnClickListener(null);
    btnSuccessView = null;
  }
}
