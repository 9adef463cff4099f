// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served; called members only.
// Base view: holds the data, the legend, the description and the marker, and shows the marker
// at the entry nearest to a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet>> extends View {
    protected T mData;
    /**
     * The legend is held here but never drawn in this stub, while MPAndroidChart draws it by
     * default.
     */
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected final XAxis mXAxis = new XAxis();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected IMarker mMarker;
    protected boolean mTouchEnabled = true;
    protected Highlight mHighlight;
    protected Entry mHighlightEntry;
    protected float[] mHighlightPos;
    private String mNoDataText = "No chart data available.";

    public Chart(Context context) { this(context, null); }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(10f * getResources().getDisplayMetrics().scaledDensity);
    }

    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public XAxis getXAxis() { return mXAxis; }
    public IMarker getMarker() { return mMarker; }
    public void setMarker(IMarker marker) { mMarker = marker; }
    public boolean isTouchEnabled() { return mTouchEnabled; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    /**
     * These three methods only redraw the chart, because the animator phases are fixed at one; in
     * MPAndroidChart they animate the chart over the given duration.
     */
    public void animateX(int durationMillis) { invalidate(); }
    public void animateY(int durationMillis) { invalidate(); }
    public void animateXY(int durationMillisX, int durationMillisY) { invalidate(); }

    protected float dp(float value) { return value * getResources().getDisplayMetrics().density; }

    // A wrap_content chart is 50dp each way; an EXACTLY spec gives its own size.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(50);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mViewPortHandler.content.set(getPaddingLeft() + dp(30), getPaddingTop() + dp(10),
                getWidth() - getPaddingRight() - dp(10), getHeight() - getPaddingBottom() - dp(20));
        if (mData == null || mData.getDataSetCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawChart(canvas);
        if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(5), getHeight() - dp(5), mTextPaint);
        }
        if (mMarker != null && mHighlightEntry != null && mHighlightPos != null) {
            mMarker.draw(canvas, mHighlightPos[0], mHighlightPos[1]);
        }
    }

    protected abstract void drawChart(Canvas canvas);

    // Pixel position of an entry, or null when the chart cannot tell.
    protected abstract float[] positionOf(Entry e, int dataSetIndex);

    /**
     * Only a finger lift is handled here, and it highlights or clears the nearest entry; there are
     * no drag, fling or zoom gestures as in MPAndroidChart.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            highlightNearest(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }

    private void highlightNearest(float x, float y) {
        Entry best = null;
        int bestSet = -1;
        float[] bestPos = null;
        float bestDist = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] pos = positionOf(e, s);
                if (pos == null) continue;
                float d = Math.abs(pos[0] - x) + Math.abs(pos[1] - y) * 0.1f;
                if (d < bestDist) { bestDist = d; best = e; bestSet = s; bestPos = pos; }
            }
        }
        if (best == null || (mHighlightEntry == best)) {
            mHighlightEntry = null;
            mHighlight = null;
        } else {
            mHighlightEntry = best;
            mHighlightPos = bestPos;
            mHighlight = new Highlight(best.getX(), best.getY(), bestSet);
            if (mMarker != null) mMarker.refreshContent(best, mHighlight);
        }
        invalidate();
    }
}
