// Stand-in for MPAndroidChart's ChartData base: the data sets a chart shows, kept in order, plus
// the value text size.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;
    private float valueTextSize = 9f;
    private int dataChangedCount;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets != null ? new ArrayList<T>(dataSets) : new ArrayList<T>();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Tells the data its sets changed; it keeps nothing derived, so it only counts the calls. */
    public void notifyDataChanged() {
        dataChangedCount++;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    // ---- Test-facing accessors ----

    /** Total number of entries over all data sets. */
    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

}
