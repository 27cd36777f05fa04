// Stand-in for the maker's OCR scanner library (moai.ocr): its loading spinner. The size is 0 for a
// small spinner, anything else for a normal one; stopAnim() stops it.
package moai.ocr.view.common;

import android.content.Context;
import android.widget.ProgressBar;

public class Loading extends ProgressBar {

    public Loading(Context context, int size) {
        super(context, null, size == 0 ? android.R.attr.progressBarStyleSmall : android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }

    public void stopAnim() {
        setIndeterminate(false);
    }
}
