/*
 * Abstract base for item decoration drawers, with a static helper that draws a drawable shifted by
 * an offset and clipped to its own size.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;

public abstract class ItemDecorDrawer {
    public static void drawWithOffset(
            CanvasDrawable drawable,
            DecorParams params,
            Canvas canvas,
            int mode,
            int x,
            int y) {
        int orientation = params.getOrientation();
        int offset = params.getOffset();
        int translateX;
        int translateY;
        int width = drawable.getWidth();
        int height = drawable.getHeight();
        canvas.save();
        // Orientation 0 shifts horizontally by x plus offset and vertically by y; any other
        // orientation keeps x at 0 and uses x plus offset as the vertical shift, so y goes unused
        // there.
        if (orientation == 0) {
            translateX = x + offset;
            translateY = y;
        } else {
            translateX = 0;
            translateY = x + offset;
        }
        canvas.translate((float)translateX, (float)translateY);
        // The clip is set after translating, so it covers the drawable's width and height at its
        // new origin; save and restore keep both changes from reaching later drawing on the
        // canvas.
        canvas.clipRect(0, 0, width, height);
        drawable.draw(canvas, mode);
        canvas.restore();
    }
    public abstract boolean isVisible();
    public abstract void setBounds(
            int width,
            int height);
    public abstract void clear();
    public abstract void draw(
            Canvas canvas,
            int i,
            int j,
            int k,
            boolean flag);

    public abstract int getLength();
    public ItemDecorDrawer() {
    }
    static {
        new PaintFlagsDrawFilter(0, 1);
        new PaintFlagsDrawFilter(0, 3);
    }
}
