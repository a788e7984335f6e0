/*
 * Connects TailorAty to its layout with ButterKnife. It looks up the clip layout and stores it in
 * the activity's field, and it routes clicks on tvSave to onViewClicked; unbind undoes both.
 */
package com.dalrevex.zhihuidangjian.view.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.view.tailor.ClipImageLayout;

public class TailorAty_ViewBinding implements Unbinder {
  private TailorAty target;

  private View tvSaveView;

  @UiThread
  public TailorAty_ViewBinding(TailorAty target) {
    // Searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TailorAty_ViewBinding(final TailorAty target, View source) {
    this.target = target;

    target.idClipImageLayout = Utils.findRequiredViewAsType(source, R.id.id_clipImageLayout, "field 'idClipImageLayout'", ClipImageLayout.class);
    View view;
    // A missing id fails here, with the quoted description, rather than later.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    tvSaveView = view;
    // The debouncing listener filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TailorAty target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idClipImageLayout = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
