// Stand-in for MPAndroidChart's Description (the chart's description label): keeps its enabled flag.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public Description() {
    }
}
