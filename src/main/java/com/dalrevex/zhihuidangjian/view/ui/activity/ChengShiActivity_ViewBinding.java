/*
 * Binds ChengShiActivity's list, no-data image and title to its fields by id, and unbind sets
 * those fields back to null. The target is cleared on the first unbind, so a second call throws.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;

public class ChengShiActivity_ViewBinding implements Unbinder {
  private ChengShiActivity target;

  @UiThread
  public ChengShiActivity_ViewBinding(ChengShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengShiActivity_ViewBinding(ChengShiActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", XListView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
    // The title field is bound to the view with id id_tv_title.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengShiActivity target = this.target;
    // A repeated unbind is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.imgNoData = null;
    target.tvTitle = null;
  }
}
