// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served; called members only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private int mHoleColor = Color.WHITE;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private boolean mUsePercentValues = false;
    private CharSequence mCenterText = "";
    private int mCenterTextColor = Color.BLACK;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public void setEntryLabelColor(int color) { mEntryLabelColor = color; }
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public void setCenterText(CharSequence text) { mCenterText = text; }
    public void setCenterTextColor(int color) { mCenterTextColor = color; }

    private RectF circle() {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) - dp(8);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        return new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getY());
        if (total == 0) return;
        RectF oval = circle();
        // Slices always start at 270 degrees and cannot be turned by touch; MPAndroidChart lets
        // the user rotate the pie by default. Values here are printed with one decimal place and a
        // percent sign in percent mode, with no value formatter.
        float start = 270f;
        mSlicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / total * 360f;
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, Math.max(0f, sweep - set.getSliceSpace()), true, mSlicePaint);
            double mid = Math.toRadians(start + sweep / 2);
            float r = oval.width() / 2f * (mDrawHole ? (1 + mHoleRadiusPercent / 100f) / 2f : 0.6f);
            float tx = oval.centerX() + (float) Math.cos(mid) * r, ty = oval.centerY() + (float) Math.sin(mid) * r;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setColor(set.getValueTextColor());
                float value = mUsePercentValues ? Math.abs(e.getY()) / total * 100f : e.getY();
                canvas.drawText(String.format(java.util.Locale.US, mUsePercentValues ? "%.1f %%" : "%.1f", value), tx, ty, mTextPaint);
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mTextPaint.setColor(mEntryLabelColor);
                canvas.drawText(e.getLabel(), tx, ty + mTextPaint.getTextSize(), mTextPaint);
            }
            start += sweep;
        }
        if (mDrawHole) {
            mSlicePaint.setColor(mHoleColor);
            canvas.drawCircle(oval.centerX(), oval.centerY(), oval.width() / 2f * mHoleRadiusPercent / 100f, mSlicePaint);
            if (mCenterText != null && mCenterText.length() > 0) {
                mTextPaint.setColor(mCenterTextColor);
                canvas.drawText(mCenterText.toString(), oval.centerX(), oval.centerY(), mTextPaint);
            }
        }
    }

    @Override
    protected float[] positionOf(Entry e, int dataSetIndex) {
        PieDataSet set = mData.getDataSet();
        float total = 0, before = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float v = Math.abs(set.getEntryForIndex(i).getY());
            if (set.getEntryForIndex(i) == e) before = total;
            total += v;
        }
        if (total == 0) return null;
        RectF oval = circle();
        double mid = Math.toRadians(270f + (before + Math.abs(e.getY()) / 2f) / total * 360f);
        return new float[]{oval.centerX() + (float) Math.cos(mid) * oval.width() / 3f, oval.centerY() + (float) Math.sin(mid) * oval.width() / 3f};
    }
}
