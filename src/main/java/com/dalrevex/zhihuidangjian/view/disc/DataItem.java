package com.dalrevex.zhihuidangjian.view.disc;

/**
 * One slice of a {@link DiscView}: its size, the name and value text shown in the legend, and its
 * colour.
 */
public class DataItem {
    private final int value;
    private final String name;
    private final String valueText;
    private final int color;

    /**
     * @param value     slice size; the slice's angle is its share of the sum of all values
     * @param name      legend label, e.g. 大专
     * @param valueText text shown after the label, usually the value itself
     * @param color     ARGB colour of the slice and its legend swatch
     */
    public DataItem(int value, String name, String valueText, int color) {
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
