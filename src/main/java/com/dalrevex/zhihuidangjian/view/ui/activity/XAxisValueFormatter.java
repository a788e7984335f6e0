/*
 * Turns a bar chart's x value into one of five member-count labels by truncating it to an index,
 * e.g. 2.7 gives index 2, 10-29人.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 基层党组织横向柱状图X轴的显示：按党员人数分档（deptNum 第1到5项）
 */
public class XAxisValueFormatter implements IAxisValueFormatter {

  private String[] xStrs = {"3人以下", "3-9人", "10-29人", "30-49人", "50人以上"};

  public XAxisValueFormatter() {

  }

  @Override
  public String getFormattedValue(float value, AxisBase axisBase) {
    int index = (int) value;
    // Indexes of 5 and above fall back to the first label.
    if (index >= 5) {
      index = 0;
    }
    return xStrs[index];
  }
}
