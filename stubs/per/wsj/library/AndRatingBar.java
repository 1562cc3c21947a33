// Stand-in for AndRatingBar (per.wsj.library), not served by any registry here: only the members this app calls.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** The app uses only RatingBar's own methods (setRating, getProgress, getStepSize). */
public class AndRatingBar extends RatingBar {

    public AndRatingBar(Context context) {
        super(context);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
