/*
 * Binds the two views of BranchMyIntegralActivity by id. The constructor fills the activity's
 * fields, and unbind clears them. unbind may run only once, because the stored target is cleared
 * on the first call.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.widget.MyListView;
import com.dalrevex.zhihuidangjian.R;

public class BranchMyIntegralActivity_ViewBinding implements Unbinder {
  private BranchMyIntegralActivity target;

  @UiThread
  public BranchMyIntegralActivity_ViewBinding(BranchMyIntegralActivity target) {
    // With no explicit source view, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranchMyIntegralActivity_ViewBinding(BranchMyIntegralActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", MyListView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchMyIntegralActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.imgNoData = null;
  }
}
