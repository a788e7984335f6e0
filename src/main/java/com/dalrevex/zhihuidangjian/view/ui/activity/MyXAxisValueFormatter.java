/*
 * Maps MPAndroidChart X-axis positions to six age-band labels.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * X轴的显示
 *
 */
public class MyXAxisValueFormatter implements IAxisValueFormatter {

  private String[] xStrs={"18-30岁" ,"30-40岁","40-50岁","50-60岁","60-70岁","70岁以上"};

  public MyXAxisValueFormatter() {

  }


  @Override
  public String getFormattedValue(float value, AxisBase axisBase) {
    // The float is truncated, so 2.7 becomes index 2, which is "40-50岁".
    int index = (int) value;
    // Indexes of 6 and above wrap to the first label.
    if (index >= 6) {
      index = 0;
    }
    return  xStrs[index];
  }
}
