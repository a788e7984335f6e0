/*
 * Connects IntegralActivity's annotated fields to views in its layout and routes clicks on three
 * labels to its onClick. The constructor looks up each id under a root view and fails with the
 * field name in its message if a required view is missing or has the wrong type. unbind reverses
 * this: it clears every field and detaches the three listeners, and it may run only once per
 * binding.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * Kept so unbind can detach the click listener from the county label.
   */
  private View view2131689714;

  /**
   * Kept so unbind can detach the click listener from the branch members label.
   */
  private View view2131689715;

  /**
   * Kept so unbind can detach the click listener from the monthly score label.
   */
  private View view2131689719;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tvCountyIntegral, "field 'tvCountyIntegral' and method 'onClick'");
    target.tvCountyIntegral = Utils.castView(view, R.id.tvCountyIntegral, "field 'tvCountyIntegral'", TextView.class);
    view2131689714 = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBranchMyIntegral, "field 'tvBranchMyIntegral' and method 'onClick'");
    target.tvBranchMyIntegral = Utils.castView(view, R.id.tvBranchMyIntegral, "field 'tvBranchMyIntegral'", TextView.class);
    view2131689715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields have no click handler, so findRequiredViewAsType finds and casts each one in a
    // single step.
    target.tvBranchIntegral = Utils.findRequiredViewAsType(source, R.id.tvBranchIntegral, "field 'tvBranchIntegral'", TextView.class);
    target.tvBranchRanking = Utils.findRequiredViewAsType(source, R.id.tvBranchRanking, "field 'tvBranchRanking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMyMonthIntegral, "field 'tvMyMonthIntegral' and method 'onClick'");
    target.tvMyMonthIntegral = Utils.castView(view, R.id.tvMyMonthIntegral, "field 'tvMyMonthIntegral'", TextView.class);
    view2131689719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyDayIntegral = Utils.findRequiredViewAsType(source, R.id.tvMyDayIntegral, "field 'tvMyDayIntegral'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", XListView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountyIntegral = null;
    target.tvBranchMyIntegral = null;
    target.tvBranchIntegral = null;
    target.tvBranchRanking = null;
    target.tvMyMonthIntegral = null;
    target.tvMyDayIntegral = null;
    target.tvTime = null;
    target.mListView = null;
    target.imgNoData = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    view2131689714.setOnClickListener(null);
    view2131689714 = null;
    view2131689715.setOnClickListener(null);
    view2131689715 = null;
    view2131689719.setOnClickListener(null);
    view2131689719 = null;
  }
}
