/*
 * ImageSpan built from a bitmap, passing context and bitmap straight through.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

public class BitmapImageSpan extends ImageSpan {
    public BitmapImageSpan(Context context, Bitmap b) {
        super(context, b);
    }
}
