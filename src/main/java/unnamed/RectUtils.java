/*
 * Static helpers for float and int rectangles: rounding, scaling, centering and keeping a rect
 * over a bounds rect, containment checks, grid cells, linear interpolation and null checks. The
 * methods that take a RectF and return nothing move that RectF in place. The others build new
 * objects, except interpolate, which writes into the rect it is given.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Objects;

public class RectUtils {
    public static int floorToInt(float paramFloat) {
        return (int) Math.floor(paramFloat);
    }

    public static int ceilToInt(float paramFloat) {
        return (int) Math.ceil(paramFloat);
    }

    /**
     * Both ends are inclusive.
     */
    public static boolean isInRange(float paramFloat1, float paramFloat2, float paramFloat3) {
        if ((paramFloat1 >= paramFloat2) && (paramFloat1 <= paramFloat3)) {
            return true;
        }
        return false;
    }

    /**
     * Expects paramFloat2 to be no more than paramFloat3. The low bound is checked first.
     */
    public static float clamp(float paramFloat1, float paramFloat2, float paramFloat3) {
        if (paramFloat1 < paramFloat2) {
            return paramFloat2;
        }
        if (paramFloat1 > paramFloat3) {
            return paramFloat3;
        }
        return paramFloat1;
    }

    /**
     * Divides by the factor, then floors left and top and ceils right and bottom, so the result
     * covers the scaled rect. Example: left 3 and right 9.5 with factor 2 give 1.5 and 4.75, which
     * become 1 and 5.
     */
    public static Rect toRectScaled(RectF paramRectF, float paramFloat) {
        return new Rect(floorToInt(paramRectF.left / paramFloat), floorToInt(paramRectF.top / paramFloat), ceilToInt(paramRectF.right / paramFloat), ceilToInt(paramRectF.bottom / paramFloat));
    }

    public static Rect roundToRect(RectF paramRectF) {
        return new Rect(Math.round(paramRectF.left), Math.round(paramRectF.top), Math.round(paramRectF.right), Math.round(paramRectF.bottom));
    }

    public static void centerInRect(RectF paramRectF, Rect paramRect) {
        paramRectF.offset(paramRect.exactCenterX() - paramRectF.centerX(), paramRect.exactCenterY() - paramRectF.centerY());
    }

    public static void centerVertically(RectF paramRectF, Rect paramRect) {
        paramRectF.offset(0.0F, paramRect.exactCenterY() - paramRectF.centerY());
    }

    public static void centerHorizontally(RectF paramRectF, Rect paramRect) {
        paramRectF.offset(paramRect.exactCenterX() - paramRectF.centerX(), 0.0F);
    }

    /**
     * Centers the rect on each axis where it is smaller than the bounds, otherwise shifts it
     * so that it leaves no uncovered gap at the bounds' edges.
     */
    public static void moveInside(RectF paramRectF, Rect paramRect) {
        // Example: bounds from top 0 to bottom 100 and a rect 150 tall with top 10. The rect is
        // not shorter than the bounds and its top is below the bounds' top, so it moves up by 10
        // to top 0.
        if (paramRectF.height() < paramRect.height()) {
            centerVertically(paramRectF, paramRect);
        } else if (paramRectF.top > paramRect.top) {
            paramRectF.offset(0.0F, paramRect.top - paramRectF.top);
        } else if (paramRectF.bottom < paramRect.bottom) {
            paramRectF.offset(0.0F, paramRect.bottom - paramRectF.bottom);
        }
        if (paramRectF.width() < paramRect.width()) {
            centerHorizontally(paramRectF, paramRect);
        } else if (paramRectF.left > paramRect.left) {
            paramRectF.offset(paramRect.left - paramRectF.left, 0.0F);
        } else if (paramRectF.right < paramRect.right) {
            paramRectF.offset(paramRect.right - paramRectF.right, 0.0F);
        }
    }

    public static boolean rectContains(RectF paramRectF, Rect paramRect) {
        return paramRectF.contains(paramRect.left, paramRect.top, paramRect.right, paramRect.bottom);
    }

    public static boolean containsRounded(Rect paramRect, RectF paramRectF) {
        return paramRect.contains(Math.round(paramRectF.left), Math.round(paramRectF.top), Math.round(paramRectF.right), Math.round(paramRectF.bottom));
    }

    // largest power of two not greater than the value, at least 1
    public static int floorPowerOfTwo(int paramInt) {
        // Example: 10 is shifted 10, 5, 2, 1, which is three halvings, so the result is 8. An
        // input of 0 or less gives 1.
        if (paramInt <= 1) {
            return 1;
        }
        int i = 1;
        while (paramInt > 1) {
            paramInt >>= 1;
            i <<= 1;
        }
        return i;
    }

    public static Rect getGridCellRect(int column, int row, float cellSize, int paddingLeft, int paddingTop) {
        Rect resultRect = new Rect();
        // The cell's edges are computed as floats and then rounded. Example: column 2, row 1, cell
        // size 10.5 and padding 4 and 6 give 25, 16.5, 35.5 and 27, which round to 25, 17, 36 and
        // 27.
        new RectF(paddingLeft + cellSize * column, paddingTop + cellSize * row, paddingLeft + cellSize * (column + 1), cellSize * (row + 1) + paddingTop).round(resultRect);
        return resultRect;
    }

    public static RectF interpolate(float fraction, RectF startRect, RectF endRect, RectF resultRect) {
        // A fraction of 0 gives the start rect and 1 gives the end rect. Writing into resultRect
        // lets callers reuse one object while animating.
        resultRect.set(startRect.left + (endRect.left - startRect.left) * fraction, startRect.top + (endRect.top - startRect.top) * fraction, startRect.right + (endRect.right - startRect.right) * fraction, startRect.bottom + (endRect.bottom - startRect.bottom) * fraction);
        return resultRect;
    }

    public static <T> T requireNonNull(T paramT) {
        return Objects.requireNonNull(paramT);
    }

    public static boolean equalsNullSafe(Object objA, Object objB) {
        if (objA == null)
            return objB == null;
        return objA.equals(objB);
    }

    public static boolean isNullOrEmpty(Rect paramRect) {
        // Rect.isEmpty is true when left is not less than right, or top is not less than bottom.
        return (paramRect == null) || (paramRect.isEmpty());
    }

    public static boolean isRectNullOrEmpty(RectF paramRectF) {
        return (paramRectF == null) || (paramRectF.isEmpty());
    }
}
