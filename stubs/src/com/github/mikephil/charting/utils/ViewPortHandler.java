// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served; called members only.
// The content rectangle of a chart, in pixels.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF content = new RectF();
    public float density = 1f;

    public boolean isInBoundsLeft(float x) {
        return content.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        return content.right >= x - 1;
    }

    public boolean isInBoundsY(float y) {
        return content.top <= y + 1 && content.bottom >= y - 1;
    }
}
