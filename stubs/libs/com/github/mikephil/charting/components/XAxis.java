// Stand-in for MPAndroidChart's XAxis: keeps the label position and rotation on top of the shared
// axis settings.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position;
    private float labelRotationAngle;

    public XAxis() {
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }

    /** The position given to setPosition, or null if none was set. */
    public XAxisPosition getPosition() {
        return position;
    }

}
