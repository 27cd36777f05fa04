// Stand-in for the stroke data of the Ebensz pen device SDK (not served by a registry; a device is
// not rebuilt): the points of a stroke as x,y pairs, with one pressure per point.
package com.ebensz.epen;

import android.graphics.Matrix;

public class Strokes {
    private final float[] points;
    private final float[] pressures;

    public Strokes(float[] points, float[] pressures) {
        this.points = points;
        this.pressures = pressures;
    }

    public float[] getPoints() {
        return points;
    }

    public float[] getPressures() {
        return pressures;
    }

    /** Maps every point through the matrix, in place. */
    public void transform(Matrix matrix) {
        matrix.mapPoints(points);
    }
}
