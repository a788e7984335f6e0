/*
 * Formats MPAndroidChart Y-axis values as whole numbers with comma grouping.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Y轴的显示
 */
public class MyAxisValueFormatter implements IAxisValueFormatter {
  private DecimalFormat mFormat;
  public MyAxisValueFormatter() {
    // There are no fraction digits, so values are rounded half-even. For example, 12345.6 shows as
    // 12,346.
    mFormat = new DecimalFormat("###,###,###,##0");
  }

  @Override
  public String getFormattedValue(float value, AxisBase axisBase) {
    return mFormat.format(value);
  }
}
