/*
 * Chart marker that fills its two text views from the highlighted entry. The position given at
 * construction picks the chart kind, which decides the series label, the unit and where the title
 * comes from. For grouped bars the fractional part of the entry's x tells which bar of the group
 * was hit, and its integer part indexes the labels list. The custom text replaces the "Topper"
 * default in several series names.
 */
package smk.smartkeeda.compose.util;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

import smk.smartkeeda.R;

public class GraphMarker extends MarkerView {

    /**
     * Chart kind selector from 0 to 12; any other value leaves the series name and unit empty.
     */
    private final Integer position;
    private final List<String> labels;
    private String text = "Topper";
    public GraphMarker(Context context, Integer position, List<String> labels) {
        super(context, R.layout.layout_graph_data_marker);
        this.position = position;
        this.labels = labels;
    }
    public GraphMarker(Context context, Integer position, List<String> labels, String text) {
        super(context, R.layout.layout_graph_data_marker);
        this.position = position;
        this.labels = labels;
        this.text =  text;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        String extra = "";
        String unit = "";
        // Truncation toward zero, so x = 2.7 gives label index 2.
        int x = (int)e.getX();
        // fractional part of x tells which series of a grouped entry was hit
        float c=  e.getX() - (int)e.getX();
        if(position == 0) {
            extra = "Accuracy";
        } else if( position == 1) {
            extra = "Percentile";
        } else if( position == 2) {
            extra = "Topic Strength";
        } else if( position == 3) {
            // Three bars per group split the fraction into thirds: x = 2.4 gives c ≈ 0.4, so the
            // second bar, "<text> Marks"; x = 2.8 gives "Your Marks".
            if(c < 0.33) {
                extra = "Cutoff Marks";
            } else if ( c >= 0.33 && c < 0.66) {
                extra = text + " Marks";
            } else {
                extra = "Your Marks";
            }
        } else if(position == 4) {
            if(c < 0.33) {
                extra = "Cutoff Marks";
            } else if ( c >= 0.33 && c < 0.66) {
                extra = "Past Marks";
            } else {
                extra = "Your Marks";
            }
        } else if(position == 5) {
            extra = "Your Accuracy";
            unit = "%";
            // Two bars per group: a fraction below 0.5 is the first bar, so x = 3.2 reads as the
            // comparison series and x = 3.7 stays "Your Accuracy".
            if (c < 0.5) {
                extra = text + " Accuracy";
            }
        } else if(position == 6) {
            extra = "Your Accuracy";
            unit = "%";
            if(c < 0.5) {
                extra = "Past Accuracy";
            }

        } else if(position == 7) {
            unit = "Min";
            if(c < 0.5) {
                extra = "By "+text;
            } else {
                extra =  "By You";
            }
        } else if(position == 8) {
            unit = "Min";
            if(c < 0.5) {
                extra =  "By Your Past";
            } else {
                extra = "By You";
            }
        } else if(position == 9) {
            extra = "Time taken";
            unit = "%";
        } else if(position == 10) {
            unit = "Sec";
            if(c < 0.5) {
                extra =  text;
            } else {
                extra = "You";
            }
        } else if(position == 11) {
            unit = "Sec";
            if(c < 0.5) {
                extra =  "Your Past";
            } else {
                extra = "You";
            }
        }

        String top;
        String bot;

        if(position == 9) {
            // For kind 9 the title index comes from the entry's attached data, which must be a
            // Float or the unboxing cast throws, and y is shown multiplied by 100, so 0.42 prints
            // as 42 with the "%" unit.
            top = labels.get((int)( (float) e.getData()));
            bot = getContext().getString(R.string.entry_data_text, extra, e.getY()*100, unit);
        } else if(position == 12) {
            // Kind 12 ignores labels and shows y as the percentile and x as the marks.
            top = getContext().getString(R.string.entry_data_text, "Percentile", e.getY(), "");
            bot = getContext().getString(R.string.entry_data_text, "Marks", e.getX(), "");

        } else {
            // labels must hold an element at index x, or this throws IndexOutOfBoundsException.
            top = labels.get(x);
            bot = getContext().getString(R.string.entry_data_text, extra, e.getY(), unit);
        }
        Log.e("adasdadadadada", bot+ "   " + extra + "       " + position + "    " +  unit);

        ((TextView)findViewById(R.id.titleText)).setText(top);
        ((TextView)findViewById(R.id.subTitleText)).setText(bot);

        // The base call re-measures and lays out the marker view, so it runs after both texts are
        // set.
        super.refreshContent(e, highlight);
    }
}
