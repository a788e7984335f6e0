// Stand-in for MPAndroidChart's shared chart-component settings (enabled flag and text size) used
// by the axes, the legend and the description. Nothing is drawn; the values are only kept.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

}
