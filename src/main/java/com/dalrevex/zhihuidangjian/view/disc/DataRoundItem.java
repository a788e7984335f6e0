package com.dalrevex.zhihuidangjian.view.disc;

/**
 * One segment of a {@link DiscRoundView} ring: a {@link DataItem} drawn as a band of the ring.
 */
public class DataRoundItem extends DataItem {

    public DataRoundItem(int value, String name, String valueText, int color) {
        super(value, name, valueText, color);
    }
}
