// Stand-in for a node style of the Ebensz pen device SDK (not served by a registry; a device is not
// rebuilt): the colour a node is drawn in.
package com.ebensz.eink.style;

public class ForegroundColor {
    private final int color;

    public ForegroundColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
