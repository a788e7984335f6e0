// Stand-in for MPAndroidChart's YAxis: keeps the label position and top spacing on top of the
// shared axis settings.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public enum AxisDependency {
        LEFT
    }

    private YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;

    public YAxis() {
    }

    public void setPosition(YAxisLabelPosition position) {
        this.labelPosition = position;
    }

    /** Space above the largest value, in percent of the value range. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

}
