package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for antonkozyriatskyi's CircularProgressIndicator, which no registry here serves:
 * it shows the progress it is given as a percentage, as text, with no circle.
 */
public class CircularProgressIndicator extends AppCompatTextView {

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(double current, double max) {
        setText(Math.round(100 * current / max) + " %");
    }
}
