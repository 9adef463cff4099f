// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served; called members only.
// Draws the lines, the fill under them and the circles of a line chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer {
    protected LineChart mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected XBounds mXBounds = new XBounds();

    // The range of entry indices of a data set to draw.
    protected class XBounds {
        public int min;
        public int max;
        public int range;

        /**
         * Always spans every entry; the library narrows it to the entries in the visible x range,
         * scaled by the animator's x phase.
         */
        public void set(LineChart chart, ILineDataSet dataSet) {
            min = 0;
            max = Math.max(0, dataSet.getEntryCount() - 1);
            range = max - min;
        }
    }

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    public void drawData(Canvas c) {
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            Path line = new Path();
            float[] pt = new float[2];
            float firstX = 0, lastX = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                pt[0] = e.getX();
                pt[1] = e.getY() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(pt);
                // Points are joined by straight segments only and animate along y alone; the
                // library also has stepped and cubic modes and an x phase.
                if (i == 0) { line.moveTo(pt[0], pt[1]); firstX = pt[0]; } else line.lineTo(pt[0], pt[1]);
                lastX = pt[0];
            }
            if (set instanceof LineDataSet) {
                LineDataSet lds = (LineDataSet) set;
                if (lds.isDrawFilledEnabled()) {
                    Path fill = new Path(line);
                    // The fill closes along the content bottom; the library closes it at the y
                    // value its fill formatter returns.
                    fill.lineTo(lastX, mViewPortHandler.content.bottom);
                    fill.lineTo(firstX, mViewPortHandler.content.bottom);
                    fill.close();
                    Drawable drawable = lds.getFillDrawable();
                    int save = c.save();
                    c.clipPath(fill);
                    if (drawable != null) {
                        drawable.setBounds((int) mViewPortHandler.content.left, (int) mViewPortHandler.content.top,
                                (int) mViewPortHandler.content.right, (int) mViewPortHandler.content.bottom);
                        drawable.draw(c);
                    } else {
                        mRenderPaint.setStyle(Paint.Style.FILL);
                        mRenderPaint.setColor(lds.getFillColor());
                        // Alpha is fixed at 85 here; the library uses the set's fill alpha.
                        mRenderPaint.setAlpha(85);
                        c.drawPath(fill, mRenderPaint);
                        mRenderPaint.setAlpha(255);
                    }
                    c.restoreToCount(save);
                }
                mRenderPaint.setStrokeWidth(lds.getLineWidth() * mViewPortHandler.density);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor(0));
            c.drawPath(line, mRenderPaint);
        }
        drawCircles(c);
    }

    protected void drawCircles(Canvas c) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        float[] pt = new float[2];
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled()) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                pt[0] = e.getX();
                pt[1] = e.getY() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(pt);
                mRenderPaint.setColor(set.getCircleColor(i));
                c.drawCircle(pt[0], pt[1], set.getCircleRadius(), mRenderPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    mRenderPaint.setColor(set.getCircleHoleColor());
                    c.drawCircle(pt[0], pt[1], set.getCircleHoleRadius(), mRenderPaint);
                }
            }
        }
    }
}
