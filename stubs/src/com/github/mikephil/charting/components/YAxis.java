// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served; called members only.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public enum AxisDependency { LEFT, RIGHT }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private final AxisDependency mAxisDependency;
    private Float mAxisMinimum;
    private Float mAxisMaximum;

    public YAxis(AxisDependency dependency) { mAxisDependency = dependency; }

    public AxisDependency getAxisDependency() { return mAxisDependency; }
    public YAxisLabelPosition getLabelPosition() { return mPosition; }
    /**
     * Stored but never read in this stub; labels are always drawn outside the content area on the
     * left.
     */
    public void setPosition(YAxisLabelPosition position) { mPosition = position; }
    public void setAxisMinimum(float min) { mAxisMinimum = min; }
    public void setAxisMaximum(float max) { mAxisMaximum = max; }
    public Float getAxisMinimumOrNull() { return mAxisMinimum; }
    public Float getAxisMaximumOrNull() { return mAxisMaximum; }
}
