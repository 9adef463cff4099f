// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served; called members only.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet> {
    protected List<T> mDataSets;

    public ChartData(List<T> dataSets) { mDataSets = dataSets; }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>();
        for (T set : dataSets) mDataSets.add(set);
    }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    /**
     * An index outside the list throws here, because List.get is called directly; MPAndroidChart
     * returns null instead.
     */
    public T getDataSetByIndex(int index) { return mDataSets.get(index); }

    public void setValueTextColor(int color) { for (T set : mDataSets) set.setValueTextColor(color); }
    public void setValueTextSize(float size) { for (T set : mDataSets) set.setValueTextSize(size); }
    public void setDrawValues(boolean enabled) { for (T set : mDataSets) set.setDrawValues(enabled); }

    public float getXMin() { float m = Float.MAX_VALUE; for (T s : mDataSets) if (s.getEntryCount() > 0) m = Math.min(m, s.getXMin()); return m == Float.MAX_VALUE ? 0 : m; }
    public float getXMax() { float m = -Float.MAX_VALUE; for (T s : mDataSets) if (s.getEntryCount() > 0) m = Math.max(m, s.getXMax()); return m == -Float.MAX_VALUE ? 0 : m; }
    public float getYMin() { float m = Float.MAX_VALUE; for (T s : mDataSets) if (s.getEntryCount() > 0) m = Math.min(m, s.getYMin()); return m == Float.MAX_VALUE ? 0 : m; }
    public float getYMax() { float m = -Float.MAX_VALUE; for (T s : mDataSets) if (s.getEntryCount() > 0) m = Math.max(m, s.getYMax()); return m == -Float.MAX_VALUE ? 0 : m; }
}
