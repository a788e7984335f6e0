/*
 * Binds the tvContent TextView of a StatisticActivity to its layout and clears it again on unbind.
 * The one-argument constructor searches the window's decor view. The lookup is required, so a
 * layout without R.id.tvContent fails at bind time.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.zhihuidangjian.R;

public class StatisticActivity_ViewBinding implements Unbinder {
  private StatisticActivity target;

  @UiThread
  public StatisticActivity_ViewBinding(StatisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticActivity_ViewBinding(StatisticActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind hits the null check above and
    // throws.
    this.target = null;

    target.tvContent = null;
  }
}
