// Stand-in for an exported ink item of the Ebensz pen device SDK (not served by a registry; a device
// is not rebuilt): the item's data, the path that draws it, its colour, width and matrix.
package com.ebensz.widget;

import android.graphics.Matrix;

public abstract class ExportData {
    private int color;
    private float width;
    private Matrix transform;

    public abstract Object getData();

    public abstract Object getRenderer();

    /** The item's own matrix, or null when it has none. */
    public Matrix getTransform() {
        return transform;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
