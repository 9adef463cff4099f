// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served; called members only.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    protected int mGridColor = Color.GRAY;
    protected int mAxisLineColor = Color.GRAY;
    protected boolean mDrawLabels = true;
    protected boolean mDrawGridLines = true;
    protected List<String> mLabels;
    protected float mGranularity = 0f;

    public int getGridColor() { return mGridColor; }
    public void setGridColor(int color) { mGridColor = color; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public float getGranularity() { return mGranularity; }
    /**
     * Granularity is stored but never read in this stub, so label spacing ignores it;
     * MPAndroidChart uses it as the smallest step between axis labels.
     */
    public void setGranularity(float granularity) { mGranularity = granularity; }

    // Text for the label at an axis value; whole values index the labels when they are set.
    public String getFormattedLabel(float value) {
        int i = Math.round(value);
        if (mLabels != null && Math.abs(value - i) < 0.001f) return i >= 0 && i < mLabels.size() ? mLabels.get(i) : "";
        return value == (long) value ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);
    }

    public void setLabels(List<String> labels) { mLabels = labels; }
}
