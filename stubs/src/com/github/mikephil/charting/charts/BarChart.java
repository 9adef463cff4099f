// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served; called members only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Transformer;

public class BarChart extends BarLineChartBase<BarData> {
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mFitBars = false;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * The flag is stored but never read in this stub, so the x range is always widened by half a
     * bar width through xPadding; MPAndroidChart widens it only when fit-bars is turned on.
     */
    public void setFitBars(boolean enabled) { mFitBars = enabled; }

    public BarData getBarData() { return mData; }

    @Override
    protected float xPadding() { return mData.getBarWidth() / 2f; }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (BarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) continue;
            Transformer trans = getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = {e.getX() - half, e.getY() * mAnimator.getPhaseY(), e.getX() + half, 0f};
                trans.pointValuesToPixel(p);
                mBarPaint.setStyle(Paint.Style.FILL);
                mBarPaint.setColor(set.getColor(i));
                canvas.drawRect(p[0], Math.min(p[1], p[3]), p[2], Math.max(p[1], p[3]), mBarPaint);
                if (set.getBarBorderWidth() > 0) {
                    mBarPaint.setStyle(Paint.Style.STROKE);
                    mBarPaint.setStrokeWidth(set.getBarBorderWidth());
                    mBarPaint.setColor(set.getBarBorderColor());
                    canvas.drawRect(p[0], Math.min(p[1], p[3]), p[2], Math.max(p[1], p[3]), mBarPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(set.getValueTextColor());
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mAxisLeft.getFormattedLabel(e.getY()), (p[0] + p[2]) / 2f, Math.min(p[1], p[3]) - dp(2), mTextPaint);
                }
            }
        }
    }

    @Override
    protected float[] positionOf(Entry e, int dataSetIndex) {
        float[] p = {e.getX(), e.getY()};
        getTransformer(mData.getDataSetByIndex(dataSetIndex).getAxisDependency()).pointValuesToPixel(p);
        return p;
    }
}
