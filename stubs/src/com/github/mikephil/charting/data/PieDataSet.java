// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served; called members only.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private ValuePosition mXValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;
    private float mSliceSpace = 0f;
    private boolean mAutomaticallyDisableSliceSpacing = false;
    private int mValueLineColor = Color.BLACK;

    public PieDataSet(List<PieEntry> entries, String label) { super(entries, label); }

    public ValuePosition getXValuePosition() { return mXValuePosition; }
    public void setXValuePosition(ValuePosition position) { mXValuePosition = position; }
    public ValuePosition getYValuePosition() { return mYValuePosition; }
    public void setYValuePosition(ValuePosition position) { mYValuePosition = position; }
    public float getSliceSpace() { return mSliceSpace; }
    /**
     * Kept as given; the library clamps the spacing to 0–20 and converts dp to pixels.
     */
    public void setSliceSpace(float space) { mSliceSpace = space; }
    public boolean isAutomaticallyDisableSliceSpacingEnabled() { return mAutomaticallyDisableSliceSpacing; }
    public void setAutomaticallyDisableSliceSpacing(boolean enabled) { mAutomaticallyDisableSliceSpacing = enabled; }
    public int getValueLineColor() { return mValueLineColor; }
    public void setValueLineColor(int color) { mValueLineColor = color; }
}
