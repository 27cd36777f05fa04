// Stand-in for the maker's OCR scanner library (moai.ocr): point helpers of the region finder.
package moai.ocr.utils;

import android.graphics.Point;

public final class MathUtil {
    private MathUtil() {
    }

    /** x0, y0, x1, y1, ... of the given corners. */
    public static double[] getArrayFromPoints(Point[] points) {
        if (points == null) {
            return new double[0];
        }
        double[] result = new double[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            result[2 * i] = points[i].x;
            result[2 * i + 1] = points[i].y;
        }
        return result;
    }

    public static String pointToString(Point[] points) {
        if (points == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < points.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append('(').append(points[i].x).append(',').append(points[i].y).append(')');
        }
        return sb.append(']').toString();
    }
}
