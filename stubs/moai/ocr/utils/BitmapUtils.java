// Stand-in for the maker's OCR scanner library (moai.ocr): bitmap helpers of the scanner. The size of
// the last taken picture is shared through the TAKE_PICTURE_* fields; getUprightBmp maps the found
// quadrilateral onto an upright rectangle.
package moai.ocr.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import moai.ocr.model.AreaSize;

public final class BitmapUtils {
    /** Longest side that a taken picture is sampled down to. */
    private static final int MAX_PICTURE_SIDE = 2048;

    public static int TAKE_PICTURE_WIDTH;
    public static int TAKE_PICTURE_HEIGHT;
    public static int TAKE_PICTURE_SAMPLE_SIZE = 1;

    private BitmapUtils() {
    }

    /** The power of two by which the size is divided so that its longest side fits MAX_PICTURE_SIDE. */
    public static int calculateInSampleSize(AreaSize size) {
        int longest = Math.max(size.width, size.height);
        int sample = 1;
        while (longest / sample > MAX_PICTURE_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * Crops the quadrilateral given as x0, y0 .. x3, y3 (clockwise from the top left) out of the
     * bitmap and straightens it to a rectangle whose sides are the quadrilateral's longer opposite
     * edges. With recycle set the source bitmap is recycled.
     */
    public static Bitmap getUprightBmp(Bitmap src, double[] pts, boolean recycle) {
        if (pts == null || pts.length < 8) {
            return src;
        }
        float[] from = new float[8];
        for (int i = 0; i < 8; i++) {
            from[i] = (float) pts[i];
        }
        int width = (int) Math.round(Math.max(dist(from, 0, 1), dist(from, 3, 2)));
        int height = (int) Math.round(Math.max(dist(from, 0, 3), dist(from, 1, 2)));
        if (width <= 0 || height <= 0) {
            return src;
        }
        float[] to = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(from, 0, to, 0, 4);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(src, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        if (recycle && out != src) {
            src.recycle();
        }
        return out;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The bitmap scaled down, keeping its proportions, so that its longer side is at most maxSide;
     * a bitmap that already fits is returned as it is.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float maxSide) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= maxSide) {
            return bitmap;
        }
        float scale = maxSide / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    /** Draws src into dst through the filter; the original is drawn as it is. */
    public static void getFilterBmp(Bitmap src, Bitmap dst, moai.ocr.activity.imageedit.BitmapEditActivity.BitmapFilter filter) {
        new Canvas(dst).drawBitmap(src, 0, 0, null);
    }

    private static double dist(float[] p, int a, int b) {
        return Math.hypot(p[2 * a] - p[2 * b], p[2 * a + 1] - p[2 * b + 1]);
    }
}
