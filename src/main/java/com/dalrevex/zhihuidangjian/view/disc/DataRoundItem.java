package com.dalrevex.zhihuidangjian.view.disc;

/**
 * One segment of a {@link DiscRoundView} ring: its size, the name and value text shown in the
 * legend, and its colour.
 */
public class DataRoundItem {
    private final int value;
    private final String name;
    private final String valueText;
    private final int color;

    /**
     * @param value     segment size; the segment's angle is its share of the sum of all values
     * @param name      legend label, e.g. 大专
     * @param valueText text shown after the label, usually the value itself
     * @param color     ARGB colour of the segment and its legend swatch
     */
    public DataRoundItem(int value, String name, String valueText, int color) {
        this.value = value;
        this.name = name;
        this.valueText = valueText;
        this.color = color;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getValueText() {
        return valueText;
    }

    public int getColor() {
        return color;
    }
}
