/*
 * Line chart renderer that draws each visible point's circle from a bitmap, giving the last
 * visible point of every data set a separate hole color. drawCircles walks the visible index range
 * of each data set, turns each entry into pixels through the shared buffer, skips or stops at
 * points outside the viewport, then asks drawCircle for a bitmap painted with the hole paint. The
 * hole paint's color is changed before every point, so it is state shared across the whole draw
 * pass.
 */
package smk.smartkeeda.compose.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class ModifiedLineChartRenderer extends LineChartRenderer {

    /**
     * Hole color for the last point in the visible range of each data set.
     */
    private final int lastHoleColor;

    public ModifiedLineChartRenderer(
            LineChart chart,
             ChartAnimator animator,
             ViewPortHandler viewPortHandler,
            Integer lastHoleColor) {
        super(chart, animator, viewPortHandler);
        this.lastHoleColor = lastHoleColor;
        // The hole paint is built here with the last-point color; drawCircles resets its color
        // before every point anyway.
        mCirclePaintInnerHole = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInnerHole.setStyle(Paint.Style.FILL);
        mCirclePaintInnerHole.setColor(lastHoleColor);
    }

    /**
     * Holds one point as x then y, first in chart values and then in pixels after the in-place
     * transform.
     */
    private final float[] mCirclesBuffer = new float[2];
    protected Paint mCirclePaintInnerHole;


    @Override
    protected void drawCircles(Canvas c) {
        mRenderPaint.setStyle(Paint.Style.FILL);

        float phaseY = mAnimator.getPhaseY();

        mCirclesBuffer[0] = 0;
        mCirclesBuffer[1] = 0;

        List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();

        for (int i = 0; i < dataSets.size(); i++) {

            ILineDataSet dataSet = dataSets.get(i);

            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() ||
                    dataSet.getEntryCount() == 0)
                continue;

            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

            // Fills mXBounds with the first visible entry index and the span from it to the last
            // one.
            mXBounds.set(mChart, dataSet);

            float circleRadius = dataSet.getCircleRadius();
            float circleHoleRadius = dataSet.getCircleHoleRadius();
            boolean drawCircleHole = dataSet.isDrawCircleHoleEnabled() &&
                    circleHoleRadius < circleRadius &&
                    circleHoleRadius > 0.f;

            // j stays 0, so every point is written into the same two buffer slots.
            int j = 0;
            // Index of the last visible entry; the loop is inclusive, so min = 3 and range = 4
            // visit 3 to 7, and only entry 7 gets lastHoleColor.
            int length = mXBounds.range+mXBounds.min;
            for (int jj = mXBounds.min; jj <= length; jj++) {

                // the last visible point gets its own hole color
                if(jj < length) {
                    mCirclePaintInnerHole.setColor(dataSet.getCircleHoleColor());
                } else {
                    mCirclePaintInnerHole.setColor(lastHoleColor);
                }

                Entry e = dataSet.getEntryForIndex(jj);

                if (e == null)
                    break;

                mCirclesBuffer[j*2] = e.getX();
                mCirclesBuffer[j*2 + 1] = e.getY() * phaseY;

                // Converts the buffer from chart values to screen pixels in place.
                trans.pointValuesToPixel(mCirclesBuffer);

                // Once a point lies past the right edge, the rest of this data set is skipped.
                if (!mViewPortHandler.isInBoundsRight(mCirclesBuffer[0]))
                    break;

                // Points left of the viewport or above or below it are skipped, but the loop goes
                // on to later points.
                if (!mViewPortHandler.isInBoundsLeft(mCirclesBuffer[0]) ||
                        !mViewPortHandler.isInBoundsY(mCirclesBuffer[1]))
                    continue;

                Bitmap circleBitmap = drawCircle(dataSet, drawCircleHole, mCirclePaintInnerHole);

                if (circleBitmap != null) {
                    // The bitmap's top-left is moved back by the radius so the circle is centered
                    // on the point.
                    c.drawBitmap(circleBitmap, mCirclesBuffer[0] - circleRadius, mCirclesBuffer[1] - circleRadius, null);
                }

            }
        }
    }

    /**
     * Returns the bitmap made for the last circle color of the data set, or null when it has no
     * circle colors; the hole is painted with the given paint.
     */
    protected Bitmap drawCircle(
            ILineDataSet dataSet,
            boolean drawCircleHole,
            Paint lastHole) {

        Bitmap circleBitmap = null;

        int mCircleColorCount = dataSet.getCircleColorCount();
        float circleRadius = dataSet.getCircleRadius();
        float circleHoleRadius = dataSet.getCircleHoleRadius();

        for (int index = 0; index < mCircleColorCount; index++) {

            // A side of 2.1 times the radius leaves a margin around the circle, e.g. radius 4
            // gives (int) 8.4 = 8 pixels.
            circleBitmap = Bitmap.createBitmap(
                    (int) (circleRadius * 2.1),
                    (int) (circleRadius * 2.1),
                    Bitmap.Config.ARGB_4444
            );

            Canvas canvas = new Canvas(circleBitmap);
            // mRenderPaint is the renderer's shared paint, so its color stays set to the last
            // circle color after this call.
            mRenderPaint.setColor(dataSet.getCircleColor(index));

            canvas.drawCircle(
                    circleRadius,
                    circleRadius,
                    circleRadius,
                    mRenderPaint
            );

            // The hole is painted over the filled circle, so it must come second to stay visible.
            if (drawCircleHole) {
                canvas.drawCircle(
                        circleRadius,
                        circleRadius,
                        circleHoleRadius,
                        lastHole
                );
            }
        }

        return circleBitmap;
    }
}
