// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served; called members only.
// Maps chart values to pixels in the content rectangle.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    public float xMin, xMax, yMin, yMax;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void pointValuesToPixel(float[] pts) {
        float xRange = xMax - xMin == 0 ? 1 : xMax - xMin;
        float yRange = yMax - yMin == 0 ? 1 : yMax - yMin;
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = viewPortHandler.content.left + (pts[i] - xMin) / xRange * viewPortHandler.content.width();
            pts[i + 1] = viewPortHandler.content.bottom - (pts[i + 1] - yMin) / yRange * viewPortHandler.content.height();
        }
    }
}
