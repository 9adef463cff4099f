/*
 * A chart marker for MPAndroidChart that shows the highlighted entry's label as its title and its
 * y value with a unit as its subtitle. refreshContent fills both texts before drawing, and
 * getOffsetForDrawingAtPoint shifts the marker left so it stays within maxWidth.
 */
package smk.smartkeeda.ui.util;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

import smk.smartkeeda.ui.R;

public class GraphMarker extends MarkerView {

    private final List<String> labels;
    /**
     * Chooses the unit suffix: 0 gives "Sec/Q", 1 gives "%", and any other value gives none.
     */
    private final Integer position;
    private final Float maxWidth;

    public GraphMarker(Context context, Integer position, List<String> labels, Float maxWidth) {
        super(context, R.layout.layout_graph_data_marker);
        this.position = position;
        this.labels = labels;
        this.maxWidth = maxWidth;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String entryText = this.position == 0 ? "Sec/Q" :
                this.position == 1 ? "%" : "";
        // The x value is truncated to an index, so x = 2.7 picks the third label.
        String titleText = this.labels.get((int) e.getX());
        String subTitle = getContext().getString(
                R.string.entry_data_text,
                "Avg. ",
                e.getY(),
                entryText
        );

        ((TextView) findViewById(R.id.titleText)).setText(titleText);
        ((TextView) findViewById(R.id.subTitleText)).setText(subTitle);

        // Runs after both texts are set, so the base class works with the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // Shift the marker left when it would run past the chart's right edge
        float requiredXOffset = 0;
        // With maxWidth 1000, width 200 and posX 900, the offset is -100, so the right edge lands
        // at 1000.
        if (posX + this.getWidth() >= this.maxWidth) {
            requiredXOffset = this.maxWidth - (posX + this.getWidth());
        }
        return new MPPointF(requiredXOffset, 0);
    }

    @Override
    public void setOffset(float offsetX, float offsetY) {
        super.setOffset(offsetX, offsetY);
    }
}
