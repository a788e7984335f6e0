/*
 * Maps a chart X-axis position to one of six fixed service-length labels by truncating the float
 * value to an int index.
 */
package com.dalrevex.zhihuidangjian.view.phone;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class LineChartValueFormatter implements IAxisValueFormatter {
    private String[] xStrs = {"0", "5年", "5-10年", "10-15年", "15-20年", "20以上 "};//把x坐标这里需要的是字符串，所以我们把数据转化成字符串再return


    /**
     * @param value X轴的刻度
     * @param axis X轴对象
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        //it为我们X轴数据x坐标刻度
        int it=(int)value;
        // Indexes above 5 fall back to label 0; for example 2.7 truncates to 2 and shows 5-10年.
        return xStrs[(it>5?0:it)];
    }
}
