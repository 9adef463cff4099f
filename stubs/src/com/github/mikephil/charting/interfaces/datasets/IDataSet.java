// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served; called members only.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

/**
 * Unlike MPAndroidChart's generic IDataSet<T>, this one is untyped, so getEntryForIndex returns a
 * plain Entry.
 */
public interface IDataSet {
    boolean isVisible();
    int getEntryCount();
    Entry getEntryForIndex(int index);
    YAxis.AxisDependency getAxisDependency();
    int getColor(int index);
    int getValueTextColor();
    void setValueTextColor(int color);
    float getValueTextSize();
    void setValueTextSize(float size);
    boolean isDrawValuesEnabled();
    void setDrawValues(boolean enabled);
    float getXMin();
    float getXMax();
    float getYMin();
    float getYMax();
}
