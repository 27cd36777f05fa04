// Stand-in for the pen helpers of the Ebensz pen device SDK (not served by a registry; a device is
// not rebuilt): with no pen device, an app's request for the pen is only recorded, and the pen is
// the device's default one (black, 3 px).
package com.ebensz.util;

import android.content.Context;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public final class PenUtils {
    private static final Map<String, Boolean> PEN_MODE = new HashMap<>();

    private PenUtils() {
    }

    public static synchronized void requestPen(Context context, String packageName, boolean penMode) {
        PEN_MODE.put(packageName, penMode);
    }

    public static int getCurrentPenColor(String packageName) {
        return Color.BLACK;
    }

    public static float getCurrentPenWidth(String packageName) {
        return 3f;
    }
}
