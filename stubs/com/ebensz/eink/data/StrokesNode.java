// Stand-in for a strokes node of the Ebensz pen device SDK's ink data (not served by a registry; a
// device is not rebuilt): one stroke with the colour and width it is drawn in.
package com.ebensz.eink.data;

import com.ebensz.eink.style.ForegroundColor;
import com.ebensz.eink.style.StrokeWidth;
import com.ebensz.epen.Strokes;

public class StrokesNode implements InkNode {
    private Strokes strokes;
    private int color = 0xFF000000;
    private float width = 3f;

    public void setStrokeData(Strokes strokes) {
        this.strokes = strokes;
    }

    public Strokes getStrokeData() {
        return strokes;
    }

    public void setAttribute(ForegroundColor color) {
        this.color = color.getColor();
    }

    public void setAttribute(StrokeWidth width) {
        this.width = width.getWidth();
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
