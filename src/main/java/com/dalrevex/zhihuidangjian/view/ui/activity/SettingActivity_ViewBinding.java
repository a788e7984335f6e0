/*
 * Connects SettingActivity's layout to its fields and click handler and undoes that on unbind.
 * btnLogOut is both stored in a field and given a click listener, webView is only stored, and the
 * version row and About text only get listeners. All three listeners forward to the activity's
 * onClick, which switches on the view id, and each clicked view is kept in its own field so unbind
 * can detach its listener.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.zhihuidangjian.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Held only so that unbind can remove the listener set in the constructor.
   */
  private View btnLogOutView;

  private View llNewsEditionView;

  private View tvAboutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding from the decor view searches the whole window's view tree for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnLogOut, "field 'btnLogOut' and method 'onClick'");
    target.btnLogOut = Utils.castView(view, R.id.btnLogOut, "field 'btnLogOut'", Button.class);
    btnLogOutView = view;
    // DebouncingOnClickListener swallows rapid repeat clicks and forwards the clicked view, so
    // onClick sees the real view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.llNewsEdition, "method 'onClick'");
    llNewsEditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAbout, "method 'onClick'");
    tvAboutView = view;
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
    SettingActivity target = this.target;
    // Reached on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogOut = null;
    target.webView = null;

    // Removing the listeners lets these views drop the anonymous listeners that still point back
    // at the activity.
    btnLogOutView.setOnClickListener(null);
    btnLogOutView = null;
    llNewsEditionView.setOnClickListener(null);
    llNewsEditionView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
  }
}
