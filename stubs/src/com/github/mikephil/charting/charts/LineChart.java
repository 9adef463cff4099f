// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served; called members only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class LineChart extends BarLineChartBase<LineData> {
    protected LineChartRenderer mRenderer;

    public LineChart(Context context) { this(context, null); }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPortHandler.density = getResources().getDisplayMetrics().density;
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public LineData getLineData() { return mData; }

    public LineChartRenderer getRenderer() { return mRenderer; }

    public void setRenderer(LineChartRenderer renderer) { mRenderer = renderer; }

    public com.github.mikephil.charting.animation.ChartAnimator getAnimator() { return mAnimator; }

    @Override
    protected void drawData(Canvas canvas) { mRenderer.drawData(canvas); }

    /**
     * Positions come from this stub's linear Transformer, which has no zoom, pan or offset matrix,
     * unlike MPAndroidChart's Transformer.
     */
    @Override
    protected float[] positionOf(Entry e, int dataSetIndex) {
        float[] p = {e.getX(), e.getY()};
        getTransformer(mData.getDataSetByIndex(dataSetIndex).getAxisDependency()).pointValuesToPixel(p);
        return p;
    }
}
