/*
 * Immutable boxed int with value equality. Two instances are equal only when both are exactly
 * IntValue and hold the same number, and the hash is the number itself.
 */
package unnamed;

public final class IntValue {
    public static final IntValue ZERO = new IntValue(0);

    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        IntValue that = (IntValue) object;
        return value == that.value;
    }
}
