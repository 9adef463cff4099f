// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served; called members only.
// Charts with an x axis and two y axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightTransformer = new Transformer(mViewPortHandler);
    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawGridBackground = false;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private int mBorderColor = Color.BLACK;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDragEnabled = true;

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setGridBackgroundColor(int color) { mGridBackgroundColor = color; }
    public void setBorderColor(int color) { mBorderColor = color; }
    /**
     * The scale, pinch-zoom and drag flags are only stored and returned in this stub, because no
     * gesture pans or zooms the chart; in MPAndroidChart these flags control dragging and zooming.
     */
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public boolean isScaleXEnabled() { return mScaleEnabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public boolean isPinchZoomEnabled() { return mPinchZoom; }
    public boolean isDragEnabled() { return mDragEnabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightTransformer : mLeftTransformer;
    }

    // Value range the x axis spans; bar charts widen it by half a bar.
    protected float xPadding() { return 0f; }

    protected void prepareTransformers() {
        float xMin = mData.getXMin() - xPadding(), xMax = mData.getXMax() + xPadding();
        // The y range always reaches zero and gets no extra space above or below; MPAndroidChart
        // fits the axis to the data and adds ten percent space at each end by default.
        float yMin = Math.min(0f, mData.getYMin()), yMax = mData.getYMax();
        if (yMax <= yMin) yMax = yMin + 1;
        // Both transformers get the same y range from all data sets, and only a fixed axis minimum
        // or maximum tells them apart; MPAndroidChart takes each axis range from the data sets
        // that depend on that axis.
        for (Transformer t : new Transformer[]{mLeftTransformer, mRightTransformer}) {
            YAxis axis = t == mLeftTransformer ? mAxisLeft : mAxisRight;
            t.xMin = xMin;
            t.xMax = xMax == xMin ? xMin + 1 : xMax;
            t.yMin = axis.getAxisMinimumOrNull() != null ? axis.getAxisMinimumOrNull() : yMin;
            t.yMax = axis.getAxisMaximumOrNull() != null ? axis.getAxisMaximumOrNull() : yMax;
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepareTransformers();
        if (mDrawGridBackground) {
            mAxisPaint.setStyle(Paint.Style.FILL);
            mAxisPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mViewPortHandler.content, mAxisPaint);
        }
        drawAxes(canvas);
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);

    private void drawAxes(Canvas canvas) {
        float left = mViewPortHandler.content.left, right = mViewPortHandler.content.right;
        float top = mViewPortHandler.content.top, bottom = mViewPortHandler.content.bottom;
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mAxisPaint.setStrokeWidth(dp(1));
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        // Only the left y axis is drawn, always with five evenly spaced labels; MPAndroidChart
        // also draws the right axis, which is enabled by default, and rounds its label steps.
        if (mAxisLeft.isEnabled()) {
            float yMin = mLeftTransformer.yMin, yMax = mLeftTransformer.yMax;
            for (int i = 0; i <= 4; i++) {
                float v = yMin + (yMax - yMin) * i / 4f;
                float[] p = {mLeftTransformer.xMin, v};
                mLeftTransformer.pointValuesToPixel(p);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mAxisPaint.setColor(mAxisLeft.getGridColor());
                    canvas.drawLine(left, p[1], right, p[1], mAxisPaint);
                }
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    mTextPaint.setColor(mAxisLeft.getTextColor());
                    canvas.drawText(mAxisLeft.getFormattedLabel(v), left - dp(4), p[1], mTextPaint);
                }
            }
            mAxisPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(left, top, left, bottom, mAxisPaint);
        }
        if (mXAxis.isEnabled()) {
            boolean atTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
            float axisY = atTop ? top : bottom;
            mAxisPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(left, axisY, right, axisY, mAxisPaint);
            if (mXAxis.isDrawLabelsEnabled()) {
                mTextPaint.setColor(mXAxis.getTextColor());
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                int from = (int) Math.ceil(mLeftTransformer.xMin), to = (int) Math.floor(mLeftTransformer.xMax);
                for (int x = from; x <= to; x++) {
                    float[] p = {x + 0.5f * (xPadding() > 0 ? 1 : 0), 0};
                    mLeftTransformer.pointValuesToPixel(p);
                    canvas.drawText(mXAxis.getFormattedLabel(x), p[0], atTop ? axisY - dp(4) : axisY + dp(14), mTextPaint);
                }
            }
        }
    }
}
