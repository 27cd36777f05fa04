// Stand-in for the maker's OCR scanner library (moai.ocr): its screen helpers. The screen's size comes
// from the display metrics of the system resources, so it needs no context.
package moai.ocr.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

public final class UIKit {

    private UIKit() {
    }

    /** The given density-independent length in pixels of the context's screen, rounded. */
    public static int dip2px(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    /** The colour of the resource, as the context's theme gives it. */
    public static int getColorWrapper(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** The screen's long side over its short side (the camera preview's best aspect ratio). */
    public static float getScreenRatio() {
        DisplayMetrics dm = metrics();
        return (float) Math.max(dm.widthPixels, dm.heightPixels) / Math.min(dm.widthPixels, dm.heightPixels);
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
