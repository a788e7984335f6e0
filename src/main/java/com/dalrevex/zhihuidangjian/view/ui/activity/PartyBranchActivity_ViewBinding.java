/*
 * Butter Knife binding for PartyBranchActivity. The constructor finds the grid, the no-data image
 * and the title view under a root view and stores them in the activity, and unbind nulls them. The
 * grid's id is gridview while its field is mPullRefreshListView; each description string names the
 * field for error messages.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.dalrevex.zhihuidangjian.R;

public class PartyBranchActivity_ViewBinding implements Unbinder {
  private PartyBranchActivity target;

  @UiThread
  public PartyBranchActivity_ViewBinding(PartyBranchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyBranchActivity_ViewBinding(PartyBranchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or is not a PullToRefreshGridView.
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mPullRefreshListView'", PullToRefreshGridView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyBranchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshListView = null;
    target.imgNoData = null;
    target.tvTitle = null;
  }
}
