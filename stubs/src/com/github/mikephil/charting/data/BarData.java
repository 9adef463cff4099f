// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served; called members only.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) { super(dataSets); }

    public BarData(List<BarDataSet> dataSets) { super(dataSets); }

    public float getBarWidth() { return mBarWidth; }
    public void setBarWidth(float width) { mBarWidth = width; }
}
