/*
 * Connects CountyIntegralActivity's @BindView fields to views by id, then releases them again. The
 * one-argument constructor searches the activity window's decor view, so the activity's content
 * must already be set when it runs. unbind nulls every bound field and the stored target, and a
 * second call throws.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.widget.MyListView;
import com.dalrevex.zhihuidangjian.R;

public class CountyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private CountyIntegralActivity target;

  @UiThread
  public CountyIntegralActivity_ViewBinding(CountyIntegralActivity target) {
    // Uses the whole window's view tree as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountyIntegralActivity_ViewBinding(CountyIntegralActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source tree or the view has another type,
    // so a layout that drops one of these ids fails here rather than later. The quoted field name
    // is used in that error message.
    target.llRanking = Utils.findRequiredViewAsType(source, R.id.llRanking, "field 'llRanking'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", MyListView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
    target.imgSecondHead = Utils.findRequiredViewAsType(source, R.id.imgSecondHead, "field 'imgSecondHead'", ImageView.class);
    target.imgFirstHead = Utils.findRequiredViewAsType(source, R.id.imgFirstHead, "field 'imgFirstHead'", ImageView.class);
    target.imgThirdlyHead = Utils.findRequiredViewAsType(source, R.id.imgThirdlyHead, "field 'imgThirdlyHead'", ImageView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tvSecondName, "field 'tvSecondName'", TextView.class);
    target.tvSecondIntegral = Utils.findRequiredViewAsType(source, R.id.tvSecondIntegral, "field 'tvSecondIntegral'", TextView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tvFirstName, "field 'tvFirstName'", TextView.class);
    target.tvFirstIntegral = Utils.findRequiredViewAsType(source, R.id.tvFirstIntegral, "field 'tvFirstIntegral'", TextView.class);
    target.tvThirdlyName = Utils.findRequiredViewAsType(source, R.id.tvThirdlyName, "field 'tvThirdlyName'", TextView.class);
    target.tvThirdlyIntegral = Utils.findRequiredViewAsType(source, R.id.tvThirdlyIntegral, "field 'tvThirdlyIntegral'", TextView.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.llFirst, "field 'llFirst'", LinearLayout.class);
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.llSecond, "field 'llSecond'", LinearLayout.class);
    target.llThirdly = Utils.findRequiredViewAsType(source, R.id.llThirdly, "field 'llThirdly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the view fields below can
    // still be reset through it.
    CountyIntegralActivity target = this.target;
    // Refuses a repeated unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field leaves the activity holding no references to these views after
    // unbind.
    target.llRanking = null;
    target.mListView = null;
    target.imgNoData = null;
    target.imgSecondHead = null;
    target.imgFirstHead = null;
    target.imgThirdlyHead = null;
    target.tvSecondName = null;
    target.tvSecondIntegral = null;
    target.tvFirstName = null;
    target.tvFirstIntegral = null;
    target.tvThirdlyName = null;
    target.tvThirdlyIntegral = null;
    target.llFirst = null;
    target.llSecond = null;
    target.llThirdly = null;
  }
}
