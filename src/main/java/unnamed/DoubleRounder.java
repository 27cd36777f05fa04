/*
 * Rounds a finite double to a whole value under a java.math.RoundingMode, returning either a
 * double or a long. roundToLong builds on roundToDouble and then checks the range. Both rely on
 * isIntegral, which tests wholeness from the bit layout through DoubleBits and Math.getExponent,
 * and on MathChecks for the UNNECESSARY and range checks.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;

import java.math.RoundingMode;

@GwtCompatible(emulated = true)
public final class DoubleRounder {
    static {
        Math.log(2.0);
    }

    @GwtIncompatible
    public static boolean isIntegral(double x) {
        // Zero is handled apart because its exponent is below any significand bit. Otherwise it
        // compares 52 minus the significand's trailing zero bits with the unbiased exponent: the
        // value is whole when the lowest set significand bit lies at or above the binary point.
        return DoubleBits.isFinite(x) && (x == 0.0 || 52 - Long.numberOfTrailingZeros(DoubleBits.getSignificand(x)) <= Math.getExponent(x));
    }

    @GwtIncompatible
    public static double roundToDouble(double x, RoundingMode mode) {
        // NaN and both infinities are rejected before any mode is applied.
        if (!DoubleBits.isFinite(x)) throw new ArithmeticException("input is infinite or NaN");

        switch (mode) {
            case UNNECESSARY:
                MathChecks.checkRoundingUnnecessary(isIntegral(x));
                return x;
            case FLOOR:
                if (x >= 0.0 || isIntegral(x)) return x;
                else return (long) x - 1;
            case CEILING:
                if (x <= 0.0 || isIntegral(x)) return x;
                else return (long) x + 1;
            case DOWN:
                return x;
            case UP:
                if (isIntegral(x)) return x;
                else return (long) x + (x > 0.0 ? 1 : -1);
            case HALF_EVEN:
                return Math.rint(x);
            case HALF_UP:
                double z = Math.rint(x);
                // Math.rint breaks ties toward even, so an exact 0.5 distance marks a tie; the tie
                // is pushed away from zero instead, so 2.5 gives 3 and -2.5 gives -3.
                if (Math.abs(x - z) == 0.5) return x + Math.copySign(0.5, x);
                else return z;
            case HALF_DOWN:
                z = Math.rint(x);
                if (Math.abs(x - z) == 0.5) return x;
                else return z;
            default:
                throw new AssertionError();
        }
    }

    @GwtIncompatible
    public static long roundToLong(double x, RoundingMode mode) {
        double z = roundToDouble(x, mode);
        // the rounded value must fit into a long
        MathChecks.checkInRange(z < 9.223372036854776E18 & -9.223372036854776E18 - z < 1.0);
        return (long) z;
    }
}
