/*
 * Binds three views of a LeadingbodyActivity to its fields and clears them again. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one does the
 * lookups, each of which throws if the view is missing or has the wrong type. unbind nulls the
 * target first, so calling it a second time throws.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.view.tailor.CustomGridView;

public class LeadingbodyActivity_ViewBinding implements Unbinder {
  private LeadingbodyActivity target;

  @UiThread
  public LeadingbodyActivity_ViewBinding(LeadingbodyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadingbodyActivity_ViewBinding(LeadingbodyActivity target, View source) {
    this.target = target;

    // The view with id gridview is a CustomGridView, yet it is stored in the field named
    // mPullRefreshListView.
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mPullRefreshListView'", CustomGridView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadingbodyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshListView = null;
    target.imgNoData = null;
    target.tvTitle = null;
  }
}
