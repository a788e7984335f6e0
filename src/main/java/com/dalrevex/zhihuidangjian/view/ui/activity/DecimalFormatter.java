/*
 * Formats chart axis values with thousands grouping and exactly two decimals, ignoring which axis
 * asks.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class DecimalFormatter implements IAxisValueFormatter {

    private DecimalFormat format;

    public DecimalFormatter() {
        // For example 1234.5 becomes "1,234.50" and 0.5 becomes "0.50".
        format = new DecimalFormat("###,###,##0.00");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(value);
    }
}
