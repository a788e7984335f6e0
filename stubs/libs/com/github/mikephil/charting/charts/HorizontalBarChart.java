// Stand-in for MPAndroidChart's HorizontalBarChart (a chart renderer): a BarChart whose bars would
// be drawn sideways; as nothing is drawn it keeps the same data and settings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
