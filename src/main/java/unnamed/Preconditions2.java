/*
 * Static argument, null and state checks that throw IllegalArgumentException, NullPointerException
 * or IllegalStateException when a condition fails and otherwise return quietly, several handing
 * the checked value back so the call can be used inline.
 */
package unnamed;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.Locale;
import java.util.Objects;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class Preconditions2 {

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithMessage(boolean expression, @NonNull Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message object into the text null instead of failing.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    @IntRange(from = 0L)
    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /**
     * Both bounds are inclusive: with lower 0 and upper 10, a value of 10 passes and 11 throws the
     * too-high message; if lower exceeds upper, every value fails one of the two checks.
     */
    public static int checkInRange(int value, int lower, int upper, @NonNull String valueName) {
        if (value < lower) {
            throw new IllegalArgumentException(String.format(Locale.US,
                    "%s is out of range of [%d, %d] (too low)", valueName, lower, upper));
        }
        if (value > upper) {
            throw new IllegalArgumentException(String.format(Locale.US,
                    "%s is out of range of [%d, %d] (too high)", valueName, lower, upper));
        }
        return value;
    }

    @NonNull
    public static <T> T requireNonNull(@Nullable T obj) {
        // Throws NullPointerException without a message when obj is null.
        return Objects.requireNonNull(obj);
    }

    @NonNull
    public static <T> T checkNotNull(@Nullable T reference, @NonNull Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        // Delegates with a null message, so the thrown IllegalStateException carries no message.
        checkStateWithMessage(expression, null);
    }

    public static void checkStateWithMessage(boolean expression, @Nullable String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
