// Stand-in for an exported pen stroke of the Ebensz pen device SDK (not served by a registry; a
// device is not rebuilt): the Strokes, drawn by a path through its points.
package com.ebensz.widget;

import android.graphics.Path;

import com.ebensz.epen.Strokes;

public class ExportStrokes extends ExportData {
    private final Strokes strokes;
    private final Path path = new Path();

    public ExportStrokes(Strokes strokes) {
        this.strokes = strokes;
        float[] points = strokes.getPoints();
        for (int i = 0; i + 1 < points.length; i += 2) {
            if (i == 0) {
                path.moveTo(points[i], points[i + 1]);
            } else {
                path.lineTo(points[i], points[i + 1]);
            }
        }
    }

    @Override
    public Strokes getData() {
        return strokes;
    }

    @Override
    public Path getRenderer() {
        return path;
    }
}
