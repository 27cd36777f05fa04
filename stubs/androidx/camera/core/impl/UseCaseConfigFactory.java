// Stand-in for the camera library's (androidx.camera, not served here) defaults of use case
// configs: the resolution a use case that sets none aims at, the display's size.
package androidx.camera.core.impl;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Size;

public final class UseCaseConfigFactory {
    private final Context context;

    public UseCaseConfigFactory(Context context) {
        this.context = context;
    }

    /** The display's size, longer side first, as camera sizes are given. */
    public Size a() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Size(Math.max(metrics.widthPixels, metrics.heightPixels),
                Math.min(metrics.widthPixels, metrics.heightPixels));
    }
}
