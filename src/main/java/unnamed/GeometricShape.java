package unnamed;

import com.itextpdf.awt.geom.AffineTransform;

/**
 * A geometric shape that can be tested for containment and intersection
 * and walked as a path.
 */
public interface GeometricShape {
    public abstract boolean contains(double x, double y);
    /**
     * The rectangle overloads take a corner at x, y with width w and height h.
     */
    public abstract boolean intersects(double x, double y, double w, double h);
    public abstract boolean contains(double x, double y, double w, double h);
    public abstract q32 getPathIterator(AffineTransform at);
}
