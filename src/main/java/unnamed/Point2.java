/*
 * Generic point over boxed numbers, with static geometry tests that use the x and y coordinates
 * only. isWithinDistance and squaredDistanceToLine work on squared distances, and
 * isWithinSegmentDistance chooses which point-to-line test to run from the order of the points
 * along one axis. z is carried and printed but plays no part in distance or equality.
 */
package unnamed;

import java.util.Comparator;

public abstract class Point2<T extends Number & Comparable<T>> {

    public T x;
    public T y;
    public T z;

    public static final NumberComparator COMPARATOR = new NumberComparator();

    public Point2(T x, T y, T z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * distance is compared against the squared length, so it acts as a squared threshold: (0,0)
     * and (3,4) give 25, which is within a distance of 25 but not of 24.
     */
    public static boolean isWithinDistance(final Point2<? extends Number> p1, final Point2<? extends Number> p2, final double distance) {
        final double diffX = p1.x.doubleValue() - p2.x.doubleValue();
        final double diffY = p1.y.doubleValue() - p2.y.doubleValue();
        return diffX * diffX + diffY * diffY <= distance;
    }

    /**
     * Squared perpendicular distance from X to the infinite line through A and B. For A(0,0),
     * B(2,0) and X(1,3): yDelta is 0, xDelta is 2, c is 0 and the numerator is 6, so the result is
     * 36 / 4 = 9. When A equals B the divisor is 0 and the result is NaN or infinity.
     */
    public static double squaredDistanceToLine(final Point2<? extends Number> X, final Point2<? extends Number> A, final Point2<? extends Number> B) {
        final double yDelta = (A.y.doubleValue() - B.y.doubleValue());
        final double xDelta = (B.x.doubleValue() - A.x.doubleValue());
        final double c = A.x.doubleValue() * yDelta + A.y.doubleValue() * xDelta;
        final double unnormalizedDistance = X.x.doubleValue() * yDelta + X.y.doubleValue() * xDelta - c;
        return unnormalizedDistance * unnormalizedDistance / (yDelta * yDelta + xDelta * xDelta);
    }

    /**
     * Works along the axis on which x differs more from a. If x lies between a and b on that axis
     * (the == test holds for either order of a and b), x's distance to line ab is tested; else if
     * a lies between x and b, a's distance to line xb; otherwise b's distance to line xa. The
     * comparison is strict, and distance is squared as in isWithinDistance.
     */
    public static boolean isWithinSegmentDistance(final LongPoint x, final LongPoint a, final LongPoint b, final double distance) {

        if (Math.abs(x.x.longValue() - a.x.longValue()) > Math.abs(x.y.longValue() - a.y.longValue())) {
            if ((x.x.longValue() > a.x.longValue()) == (x.x.longValue() < b.x.longValue())) {
                return squaredDistanceToLine(x, a, b) < distance;
            } else {
                if ((a.x.longValue() > x.x.longValue()) == (a.x.longValue() < b.x.longValue()))
                    return squaredDistanceToLine(a, x, b) < distance;
                else
                    return squaredDistanceToLine(b, x, a) < distance;
            }
        } else {
            if ((x.y.longValue() > a.y.longValue()) == (x.y.longValue() < b.y.longValue())) {
                return squaredDistanceToLine(x, a, b) < distance;
            } else {
                if ((a.y.longValue() > x.y.longValue()) == (a.y.longValue() < b.y.longValue()))
                    return squaredDistanceToLine(a, x, b) < distance;
                else
                    return squaredDistanceToLine(b, x, a) < distance;
            }
        }
    }

    /**
     * Matches any Point2 whose x and y compare equal through compareTo; z and the concrete
     * subclass are ignored.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof Point2<?>) {
            @SuppressWarnings("unchecked")
            final Point2<T> other = (Point2<T>) obj;
            return COMPARATOR.compare(x, other.x) == 0 && COMPARATOR.compare(y, other.y) == 0;
        } else {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "Point [x=" + x + ", y=" + y + ", z=" + z + "]";
    }

    /**
     * Long-backed point; the shorter constructors set the missing coordinates to 0.
     */
    public static class LongPoint extends Point2<Long> {
        public LongPoint() {
            this(0, 0);
        }

        public LongPoint(final long x, final long y) {
            this(x, y, 0);
        }

        public LongPoint(final long x, final long y, final long z) {
            super(x, y, z);
        }

        public long getX() {
            return this.x.longValue();
        }

        public long getY() {
            return this.y.longValue();
        }
    }

    public static class NumberComparator<T extends Number & Comparable<T>> implements Comparator<T> {
        @Override
        @SuppressWarnings("unchecked")
        public int compare(T o1, T o2) throws ClassCastException {
            return o1.compareTo(o2);
        }
    }
}
