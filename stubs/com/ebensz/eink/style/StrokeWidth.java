// Stand-in for a node style of the Ebensz pen device SDK (not served by a registry; a device is not
// rebuilt): the width a stroke is drawn at.
package com.ebensz.eink.style;

public class StrokeWidth {
    private final float width;

    public StrokeWidth(float width) {
        this.width = width;
    }

    public float getWidth() {
        return width;
    }
}
