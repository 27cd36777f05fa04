// Stand-in for the stroke builder of the Ebensz pen device SDK (not served by a registry; a device
// is not rebuilt): collects the points given by moveTo / lineTo into one Strokes.
package com.ebensz.epen;

import java.util.Arrays;

public class StrokesFactory {
    private float[] points = new float[16];
    private float[] pressures = new float[8];
    private int count;

    /** Starts a new stroke. */
    public void rewind() {
        count = 0;
    }

    public void moveTo(float x, float y, float pressure, long time) {
        rewind();
        lineTo(x, y, pressure, time);
    }

    public void lineTo(float x, float y, float pressure, long time) {
        if (count == pressures.length) {
            points = Arrays.copyOf(points, count * 4);
            pressures = Arrays.copyOf(pressures, count * 2);
        }
        points[count * 2] = x;
        points[count * 2 + 1] = y;
        pressures[count] = pressure;
        count++;
    }

    public Renderer getRenderer() {
        return new Renderer(new Strokes(Arrays.copyOf(points, count * 2), Arrays.copyOf(pressures, count)));
    }

    /** Holds the stroke built so far. */
    public static class Renderer {
        private final Strokes data;

        Renderer(Strokes data) {
            this.data = data;
        }

        public Strokes getData() {
            return data;
        }
    }
}
