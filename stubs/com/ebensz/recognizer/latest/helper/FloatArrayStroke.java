// Stand-in for the Ebensz handwriting recognizer's stroke over a float array (not served by a
// registry; a recognition engine is not rebuilt).
package com.ebensz.recognizer.latest.helper;

import com.ebensz.recognizer.latest.Stroke;

public class FloatArrayStroke implements Stroke {
    private final float[] points;

    public FloatArrayStroke(float[] points) {
        this.points = points;
    }

    @Override
    public float[] getPoints() {
        return points;
    }
}
