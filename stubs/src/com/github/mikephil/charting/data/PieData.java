// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served; called members only.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) { super(dataSet); }

    public PieDataSet getDataSet() { return mDataSets.get(0); }
}
