/*
 * Something that paints itself onto a Canvas and reports its width and height.
 */
package unnamed;

import android.graphics.Canvas;

public interface Renderable {
    void draw(Canvas canvas, int i);

    int getHeight();

    int getWidth();
}
