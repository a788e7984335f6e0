/*
 * Links each view field of the statistics activity to the view with its id inside a root view, and
 * clears those fields again on unbind. The one-argument constructor uses the window's decor view
 * as that root.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.view.disc.DiscRoundView;
import com.dalrevex.zhihuidangjian.view.disc.DiscView;

public class StatisticAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the bindings as cleared.
   */
  private StatisticAnalysisActivity target;

  @UiThread
  public StatisticAnalysisActivity_ViewBinding(StatisticAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticAnalysisActivity_ViewBinding(StatisticAnalysisActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class; the quoted
    // field name goes into that error.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", BarChart.class);
    target.hBarChart = Utils.findRequiredViewAsType(source, R.id.hBarChart, "field 'hBarChart'", HorizontalBarChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvPartymemberCount = Utils.findRequiredViewAsType(source, R.id.tvPartymemberCount, "field 'tvPartymemberCount'", TextView.class);
    target.tvSubstratumParty = Utils.findRequiredViewAsType(source, R.id.tvSubstratumParty, "field 'tvSubstratumParty'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.discView = Utils.findRequiredViewAsType(source, R.id.disc, "field 'discView'", DiscView.class);
    target.discCircle = Utils.findRequiredViewAsType(source, R.id.discCircle, "field 'discCircle'", DiscRoundView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the fields, so a second unbind finds it null and throws instead
    // of clearing twice.
    StatisticAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.hBarChart = null;
    target.lineChart = null;
    target.tvPartymemberCount = null;
    target.tvSubstratumParty = null;
    target.tvSex = null;
    target.discView = null;
    target.discCircle = null;
  }
}
