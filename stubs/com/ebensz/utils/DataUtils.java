// Stand-in for the data helpers of the Ebensz pen device SDK (not served by a registry; a device is
// not rebuilt).
package com.ebensz.utils;

import com.ebensz.eink.data.StrokesNode;
import com.ebensz.epen.Strokes;

public final class DataUtils {
    private DataUtils() {
    }

    /** The strokes of a graphics node, or null when it holds none. */
    public static Strokes getStrokes(Object node) {
        return node instanceof StrokesNode ? ((StrokesNode) node).getStrokeData() : null;
    }
}
