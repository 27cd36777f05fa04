/*
 * Holds an index supplied with a point's coordinates, in a public mutable field.
 */
package unnamed;

import android.graphics.PointF;

public class PointHolder {
    public int index;

    public PointHolder(float x, float y, int index) {
        new PointF(x, y);
        this.index = index;
    }
}
