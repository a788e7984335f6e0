/*
 * Butter Knife binding for OfferAdviceActivity. It finds the list, the no-data image and the
 * search box under a root view, assigns them to the activity's fields, and clears the same three
 * in unbind. Without a root argument, the window's decor view is searched.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;

public class OfferAdviceActivity_ViewBinding implements Unbinder {
  private OfferAdviceActivity target;

  @UiThread
  public OfferAdviceActivity_ViewBinding(OfferAdviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferAdviceActivity_ViewBinding(OfferAdviceActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another view type, so the layout must hold
    // all three views.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", XListView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
    target.etSeacher = Utils.findRequiredViewAsType(source, R.id.etSeacher, "field 'etSeacher'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferAdviceActivity target = this.target;
    // unbind works only once: target is nulled here, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.imgNoData = null;
    target.etSeacher = null;
  }
}
